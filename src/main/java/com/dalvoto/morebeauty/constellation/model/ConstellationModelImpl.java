/*
 * Fetches constellation data over HTTP through MyOkHttp and passes each parsed result or error
 * message to the ConstellationController it is given. The list request sends no query parameters.
 * The single-constellation request sends the map that setParam last built, so setParam should run
 * before getConstellation. Both fetch methods return at once; the controller is called later, from
 * GsonResponseHandler callbacks.
 */
package com.dalvoto.morebeauty.constellation.model;

import android.content.Context;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.constellation.bean.ConstellationBean;
import com.dalvoto.morebeauty.constellation.bean.ConstellationListBean;
import com.dalvoto.morebeauty.constellation.controller.ConstellationController;
import com.dalvoto.morebeauty.okhttp.MyOkHttp;
import com.dalvoto.morebeauty.okhttp.handler.GsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstellationModelImpl implements ConstellationModel {
    /**
     * Query map for getConstellation. It stays null until setParam runs, and in that case the
     * request goes out with a null map, as the list request does.
     */
    private Map<String, String> params;

    @Override
    public void getConstellationList(final ConstellationController constellationController, Context context) {
        // The full URL is a host string followed by a path string, both read from resources.
        String URL = context.getString(R.string.service_host_address)
                .concat(context.getString(R.string.constellationList));

        MyOkHttp.get().get(context, URL, null, new GsonResponseHandler<List<ConstellationListBean>>() {
            @Override
            public void onSuccess(int statusCode, List<ConstellationListBean> response) {
                constellationController.getConstellationListSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                constellationController.Failure(error_msg);
            }
        });
    }

    @Override
    public void getConstellation(final ConstellationController constellationController, Context context) {
        // This URL comes from one string resource, with no host prefix added.
        String URL = context.getString(R.string.constellation);

        MyOkHttp.get().get(context, URL, params, new GsonResponseHandler<ConstellationBean>() {
            @Override
            public void onSuccess(int statusCode, ConstellationBean response) {
                constellationController.getConstellationSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                constellationController.Failure(error_msg);
            }
        });
    }

    @Override
    public void setParam(String constellation) {
        // Each call builds a new map, so only the most recent constellation name is sent.
        params = new HashMap<>();
        params.put("constellation", constellation);
    }
}
