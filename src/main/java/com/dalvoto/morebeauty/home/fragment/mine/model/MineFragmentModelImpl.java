/*
 * Fetches personal-centre data with one HTTP GET and passes the outcome to the caller's
 * controller. On success the controller gets a PersonalBean parsed from the response, and on
 * failure it gets the error message. The anonymous handler holds on to the controller until the
 * request finishes, so the controller must still be able to handle either callback at that point.
 */
package com.dalvoto.morebeauty.home.fragment.mine.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalBean;
import com.dalvoto.morebeauty.home.fragment.mine.controller.MineFragmentController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

public class MineFragmentModelImpl implements MineFragmentModel {
    @Override
    public void getPersonalData(final MineFragmentController mineFragmentController, Context context) {
        // The URL is the host string resource directly followed by the path resource, with no
        // separator added. Any needed slash must already be in one of the two strings.
        String url = context.getString(R.string.service_host_address).concat(context.getString(R.string.personalCentor));
        // No request parameters are sent, and the status code is dropped before the result reaches
        // the controller.
        MyOkHttp.get().get(context, url, null, new GsonResponseHandler<PersonalBean>() {
            @Override
            public void onSuccess(int statusCode, PersonalBean response) {
                mineFragmentController.onGetDataSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mineFragmentController.onGetDataFailure(error_msg);
            }
        });
    }
}
