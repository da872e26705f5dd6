package com.dalvoto.morebeauty.home.fragment.mine.bean;

import com.dalvoto.morebeauty.register.bean.BaseBean;

/**
 * Reply of the personal data calls: err "成功" on success, errno "401" when the login has expired,
 * and the profile in rst.
 */
public class PersonalBean extends BaseBean {

    private PersonalRstBean rst;

    public PersonalRstBean getRst() {
        return rst;
    }
}
