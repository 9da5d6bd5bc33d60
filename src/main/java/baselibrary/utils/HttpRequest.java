package baselibrary.utils;

import java.util.TreeMap;

import baselibrary.utils.mmkv.MMKVConfig;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * xUtils requests for the floating pet (outside the Retrofit services). Each request carries the
 * stored login as headers token and uid.
 */
public class HttpRequest {
    private static final HttpRequest INSTANCE = new HttpRequest();

    public static HttpRequest getInstance() {
        return INSTANCE;
    }

    /**
     * Sends params in the query string with the given method; no dialog, no toast.
     */
    public void doRequestnoDialog(HttpMethod method, TreeMap<String, String> params, String url, IResponseCallback callBack) {
        RequestParams requestParams = new RequestParams(url);
        for (String key : params.keySet()) {
            requestParams.addQueryStringParameter(key, params.get(key));
        }
        requestParams.addHeader("token", MMKVConfig.getString("token_string"));
        requestParams.addHeader("uid", String.valueOf(MMKVConfig.getInt("uId_int")));
        x.http().request(method, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.OnSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                callBack.OnFail();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callBack.OnFinish();
            }
        });
    }
}
