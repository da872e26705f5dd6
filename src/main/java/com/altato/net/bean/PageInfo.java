package com.altato.net.bean;

import com.altato.net.help.PageBean;

/**
 * The same "pageInfo" object as PageBean, under the name some answers use.
 */
public class PageInfo extends PageBean {
}
