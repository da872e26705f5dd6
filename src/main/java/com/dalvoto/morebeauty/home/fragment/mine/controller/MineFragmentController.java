/*
 * Callbacks through which a personal-data load returns its response or an error message.
 */
package com.dalvoto.morebeauty.home.fragment.mine.controller;

import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalBean;

public interface MineFragmentController {

    void onGetDataSuccess(PersonalBean bean);

    void onGetDataFailure(String msg);

}
