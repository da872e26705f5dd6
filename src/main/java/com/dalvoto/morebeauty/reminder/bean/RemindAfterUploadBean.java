package com.dalvoto.morebeauty.reminder.bean;

import com.dalvoto.morebeauty.register.bean.BaseBean;

/**
 * Reply of insertFourStates: err "成功" on success, errno "401" when the login has expired.
 */
public class RemindAfterUploadBean extends BaseBean {
}
