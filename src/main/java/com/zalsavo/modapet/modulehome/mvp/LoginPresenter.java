/*
 * Runs the three login requests through the repository that initRepository creates, and passes
 * each outcome to the view. Each method subscribes to the observable the repository returns. A
 * value goes to bindData and a failure goes to bindError, both with a request code. Both token
 * logins report under CODE_LOGIN_BY_TOKEN, so the view cannot tell them apart by code.
 */
package com.zalsavo.modapet.modulehome.mvp;

import baselibrary.bean.UserInfoBean;

import com.zalsavo.modapet.modulehome.http.repository.LoginRespository;
import com.sugar.sugarlibrary.base.presenter.BasePresenter;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.IView,LoginRespository>implements LoginContract.PView {

    public static final int CODE_LOGIN_BY_SOCIAL_PLATFORM = 1;

    public static final int CODE_LOGIN_BY_TOKEN = 2;

    @Override
    protected void initRepository() {
        // The repository is given the view; mModel must be set here before any login method runs,
        // since each one calls it directly.
        mModel=new LoginRespository(mView);
    }

    @Override
    public void loginBySocialPlatform(RequestBody requestBody, boolean showLoading) {
        mModel.loginBySocialPlatform(requestBody,showLoading).subscribe(new ErrorHandleSubscriber<UserInfoBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable throwable) {
                // Calling super first lets the shared rxErrorHandler handle the failure before the
                // view gets its own callback with the request code.
                super.onError(throwable);
                mView.bindError(throwable, CODE_LOGIN_BY_SOCIAL_PLATFORM);
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                mView.bindData(userInfoBean,CODE_LOGIN_BY_SOCIAL_PLATFORM);
            }
        });
    }

    @Override
    public void loginByToken(String token,int uid,boolean showLoading) {
        mModel.loginByToken(token,uid,showLoading).subscribe(new ErrorHandleSubscriber<UserInfoBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.bindError(throwable, CODE_LOGIN_BY_TOKEN);
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                mView.bindData(userInfoBean,CODE_LOGIN_BY_TOKEN);

            }
        });

    }

    @Override
    public void tokenLoginWithPushId(String token, int uid, String pushId,boolean showLoading) {
        mModel.tokenLoginWithPushId(token,uid,pushId,showLoading).subscribe(new ErrorHandleSubscriber<UserInfoBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // This reuses the token code, so the view handles a push-id login result the same
                // way as a plain token login.
                mView.bindError(throwable, CODE_LOGIN_BY_TOKEN);
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                mView.bindData(userInfoBean,CODE_LOGIN_BY_TOKEN);

            }
        });
    }
}
