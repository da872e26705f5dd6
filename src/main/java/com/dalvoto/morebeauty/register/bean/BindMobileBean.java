package com.dalvoto.morebeauty.register.bean;

/**
 * Reply to bindMobile: errno and err ("成功" once the phone is bound).
 */
public class BindMobileBean extends BaseBean {
}
