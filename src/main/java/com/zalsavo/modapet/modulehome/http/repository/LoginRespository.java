/*
 * Turns the three login calls of the Login service into Observables of UserInfoBean. Each public
 * method gets the service, composes its call with transformer(), which unwraps an HttpResponse
 * into its data or an HttpException, and hands the result to the inherited addObservable with a
 * mode value. The Observable that addObservable returns is what the caller subscribes to. The view
 * given to the constructor goes to SugarRepository.
 */
package com.zalsavo.modapet.modulehome.http.repository;

import android.text.TextUtils;

import baselibrary.bean.HttpResponse;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;

import com.zalsavo.modapet.modulehome.http.api.Login;
import com.sugar.sugarlibrary.base.BaseIView;
import com.sugar.sugarlibrary.http.AppHttpClient;
import com.sugar.sugarlibrary.http.SugarRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import okhttp3.RequestBody;

public class LoginRespository extends SugarRepository implements RepositoryContract.LoginModel{


    public LoginRespository(BaseIView iView) {
        super(iView);
    }

    @Override
    public Login getService() {
        return AppHttpClient.getInstance().initService(Login.class);
    }

    @Override
    public <T> ObservableTransformer<HttpResponse<T>, T> transformer() {
        // Data is checked before the code, so any response carrying data is emitted whatever its
        // code. Code 500 with data yields that data, while code 500 with null data and message "x"
        // fails as HttpException("x", 500).
        return upstream -> upstream.flatMap(tHttpResponse -> {
            if (tHttpResponse == null) {
                return Observable.error(new HttpException("返回值为null", 201));
            } else if (tHttpResponse.getData() != null) {
                return Observable.just(tHttpResponse.getData());
            } else if (tHttpResponse.getCode() == 200){
                // Code 200 with null data has no T to emit, so it is an error as a null response is.
                return Observable.error(new HttpException("返回值为null", 201));
            }  else if (!TextUtils.isEmpty(tHttpResponse.getMsg())) {
                return Observable.error(new HttpException(tHttpResponse.getMsg(), tHttpResponse.getCode()));
            } else {
                // Reached only with null data, a code other than 200 and a null or empty message;
                // the error uses the fixed message but keeps the server's code.
                return Observable.error(new HttpException("接口异常", tHttpResponse.getCode()));
            }
        });
    }

    @Override
    public Observable<UserInfoBean> loginBySocialPlatform(RequestBody body, boolean showLoading) {
        Observable<UserInfoBean> ob =
                getService()
                        .loginBySocialPlatform(body)
                        .compose(transformer());
        // showLoading only changes the second argument to addObservable, 4 when true and 0 otherwise.
        // The request itself is built the same way either way.
        if (showLoading)
            return addObservable(ob, 4);
        return addObservable(ob, 0);
    }

    @Override
    public Observable<UserInfoBean> loginByToken(String token, int uid, boolean showLoading) {
        Observable<UserInfoBean> ob =
                getService()
                        .loginByToken(token, uid)
                        .compose(transformer());
        if (showLoading)
            return addObservable(ob, 4);
        return addObservable(ob, 0);
    }

    @Override
    public Observable<UserInfoBean> tokenLoginWithPushId(String token, int uid, String pushId, boolean showLoading) {
        Observable<UserInfoBean> ob =
                getService()
                        .tokenLoginWithPushId(token, uid, pushId)
                        .compose(transformer());
        if (showLoading)
            return addObservable(ob, 4);
        return addObservable(ob, 0);
    }
}
