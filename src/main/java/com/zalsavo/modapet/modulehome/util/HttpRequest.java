/*
 * Sends HTTP requests through xUtils, stamping each with token and uid headers read from MMKV, and
 * reports results to an IResponseCallback. doRequest always uses GET, adds params as request
 * parameters, and wraps the call in a loading dialog that onFinished dismisses. doRequestnoDialog
 * takes the method, puts params in the query string, shows no dialog, and prints errors instead of
 * showing a toast. In both, xUtils calls onSuccess or onError and then onFinished, which forwards
 * OnFinish. Cancellation forwards nothing.
 */
package com.zalsavo.modapet.modulehome.util;

import android.app.Activity;
import android.app.Dialog;

import baselibrary.utils.IResponseCallback;
import baselibrary.utils.mmkv.MMKVConfig;

import com.hjq.toast.ToastUtils;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.config.AppConfig;

import java.util.Arrays;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public  class HttpRequest {
    /**
     * Created eagerly; the constructor is package-private, so code outside this package goes
     * through getInstance.
     */
    private static HttpRequest INSTANCE = new HttpRequest();
    private static baselibrary.utils.HttpRequest instance;
    /**
     * One dialog serves the shared instance: a second doRequest while the first runs reuses the
     * showing dialog, and whichever request finishes first dismisses it.
     */
    protected Dialog mDialog;
    static private final String SUCCESS = "200";

    public static HttpRequest getInstance() {
        return INSTANCE;
    }

    HttpRequest(){

    }

    public void doRequest(Activity activity, TreeMap<String, Object> params, String httpURL, IResponseCallback callBack) {
        showDialogLoading(activity);
        RequestParams mParams = new RequestParams(httpURL);

        // TreeMap iteration adds the parameters in ascending key order.
        for (String key : params.keySet()) {
            mParams.addParameter(key, params.get(key));
        }
        addHeader(mParams);
        KLog.v("onSuccess-URL="+ httpURL+"--"+ Arrays.toString(params.entrySet().toArray()));

        x.http().request(HttpMethod.GET, mParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                KLog.v("onSuccess-"+ s);
                callBack.OnSuccess(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.show("网络错误");
                callBack.OnFail();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // OnFinish runs before the dialog is dismissed.
                callBack.OnFinish();
                hideDialogLoading();
            }
        });
    }

    public void doRequestnoDialog(HttpMethod httpType,TreeMap<String, String> params, String httpURL, IResponseCallback callBack) {
        RequestParams mParams = new RequestParams(httpURL);
        for (String key : params.keySet()) {
            // Values go into the URL query string whatever the method, even for POST.
            mParams.addQueryStringParameter(key, params.get(key));
        }
        addHeader(mParams);
        KLog.v("onSuccess URL= "+ httpURL+"，params: "+ Arrays.toString(params.entrySet().toArray()));
        x.http().request(httpType, mParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                KLog.v("onSuccess-"+ s);
                callBack.OnSuccess(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                throwable.printStackTrace();
                callBack.OnFail();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                callBack.OnFinish();
            }
        });

    }

    private void addHeader(RequestParams mParams) {
        String token = MMKVConfig.getString("token_string");
        int uid = MMKVConfig.getInt("uId_int");
        // Both headers are added on every request; the uid is sent as its decimal string.
        mParams.addHeader("token", token);
        mParams.addHeader("uid", String.valueOf(uid));
    }

    public void showDialogLoading(Activity activity) {
        showDialogLoading(activity, "");
    }


    public void showDialogLoading(Activity activity, String msg) {
        // msg is used only when a dialog is built; while one exists, a new message is ignored.
        if (mDialog == null) {
            mDialog = AppConfig.INSTANCE.getLoadingDialog(activity, msg);
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void hideDialogLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the field makes the next show build a new dialog for the activity passed in
            // then.
            mDialog=null;
        }
    }
}
