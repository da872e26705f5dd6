package com.dalvoto.morebeauty.login.bean;

import com.dalvoto.morebeauty.register.bean.RegisterBean;

/**
 * Reply to weChatLogin: the same answer as register and login (err and rst.data.token).
 */
public class WeChatLoginBean extends RegisterBean {
}
