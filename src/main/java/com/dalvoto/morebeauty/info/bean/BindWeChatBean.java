package com.dalvoto.morebeauty.info.bean;

import com.dalvoto.morebeauty.register.bean.BaseBean;

/**
 * Reply to bindWeChat: errno and err ("成功" once WeChat is bound).
 */
public class BindWeChatBean extends BaseBean {
}
