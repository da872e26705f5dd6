package com.dalvoto.morebeauty.suggestion.bean;

import com.dalvoto.morebeauty.register.bean.BaseBean;

/**
 * Reply envelope with errno and err; also read from a body MyOkHttp could not parse.
 */
public class MessageBaseBean extends BaseBean {
}
