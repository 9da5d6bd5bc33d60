/*
 * Declares both sides of the login exchange: a view that receives each result or error with an int
 * code naming the request, and the login requests a presenter offers.
 */
package com.zalsavo.modapet.modulehome.mvp;

import com.sugar.sugarlibrary.base.BaseIView;

import okhttp3.RequestBody;

public class LoginContract {
    public interface IView<T> extends BaseIView {

        void bindData(T t, int code);

        void bindError(Throwable throwable, int code);
    }

    public interface PView{
        /**
         * 社交平台登录
         *
         * @param requestBody */
        void loginBySocialPlatform(RequestBody requestBody, boolean showLoading);

        /**
         * token登录
         *
         * @param token*/
        void loginByToken(String token, int uid,boolean showLoading);

        void tokenLoginWithPushId(String token, int uid, String pushId,boolean showLoading);
    }
}
