/*
 * Drives third-party social login from a bottom-sheet panel. A throttled QQ or WeChat click goes
 * ahead only while the agreement box is checked. It then checks that the client is installed, asks
 * the social SDK for the user's profile, copies the profile fields into this fragment's state,
 * hides the sheet and hands a parameter map to the subclass's doLogin. setSheetBehaviorListener
 * must run before any login, because the completion, error and cancel callbacks all set the state
 * of behavior. handleLogin stores a returned token and uid, publishes the user and calls the
 * subclass's hidePanel.
 */
package com.zalsavo.modapet.modulehome.fragment.base;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import baselibrary.bean.UserInfoBean;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.mmkv.MMKVConfig;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class BaseNeedLoginFragment extends BaseLazyBindingFragmentation {

    /**
     * 登录平台类型
     */
    private int type = 4;
    /**
     * Filled by the last successful authorization: for Sina it becomes idstr and id joined by an
     * underscore, and for other platforms the SDK's openid value.
     */
    private String openId = "";
    /**
     * 设置昵称
     */
    private String nickName = "";
    /**
     * 设置头像
     */
    private String avatar = "";
    /**
     * 设置性别
     */
    private int sex;

    /**
     * Null until setSheetBehaviorListener runs; the auth callbacks dereference it, so that call
     * must come first.
     */
    public BottomSheetBehavior<NestedScrollView> behavior;

    /**
     * Wires the sheet so the separate mDialog view is hidden whenever the sheet collapses or
     * hides; expanded, dragging and settling states leave it as it is, and slide offsets are
     * ignored.
     */
    protected void setSheetBehaviorListener(NestedScrollView loginDialog, View mDialog) {
        behavior = BottomSheetBehavior.from(loginDialog);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                switch (i) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        mDialog.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        mDialog.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onSlide(View view, float v) {

            }
        });
    }

    /**
     * 第三方授权并获取用户信息
     */
    private void authorization(SHARE_MEDIA share_media) {
        // Only onComplete continues to the server login; error and cancel just close the sheet,
        // and onStart does nothing.
        UMShareAPI.get(mContext).getPlatformInfo(this._mActivity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                type = getLoginType(platform);
                String gender = data.get("gender");
                // Only the exact string 男 gives 1; any other value, such as 女 or an empty string,
                // gives 2.
                sex = gender.equals("男") ? 1 : 2;
                if (platform == SHARE_MEDIA.SINA) {
                    String id = data.get("id");
                    String idstr = data.get("idstr");
                    // For example idstr "abc" and id "123" give openId "abc_123". Sina does not
                    // set avatar, so it keeps its previous value, which is empty on a first login.
                    openId = idstr + "_" + id;
                    Log.i("openid", openId);

                    nickName = data.get("screen_name");
                } else {

                    openId = data.get("openid");
                    nickName = data.get("name");
                    avatar = data.get("iconurl");
                }
                KLog.v("nickName=" + nickName + "avatar=" + avatar + "sex=" + sex + "type=" + type + "openId=" + openId);
                // loginReg switched auth-on-get-user-info on before the request; it is switched
                // off again here once the profile is in hand.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(false);
                UMShareAPI.get(mContext).setShareConfig(config);
                // The sheet is hidden before the login request is built, so it closes whether or
                // not the server call later succeeds.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // 登录
                loginBySocialPlatform();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action,
                                Throwable t) {
                Timber.e("platform=" + platform + ", action=" + action + ", Throwable=" + t.toString());
                t.printStackTrace();
                ToastUtils.show("授权失败");
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
    }


    /**
     * 第三方登录，未安装客户端时提示，否则走授权逻辑
     */
    protected void loginReg(SHARE_MEDIA share_media) {
        // The message is only used when the client is missing; platforms other than QQ and WeChat
        // get no name between the two fixed parts.
        StringBuilder sb = new StringBuilder();
        sb.append("尚未安装");
        if (share_media == SHARE_MEDIA.QQ) {
            sb.append("QQ");
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            sb.append("微信");
        }
        sb.append("客户端");
        // Authorization runs only when the platform's app is installed; otherwise only the toast
        // is shown and no fields change.
        if (UMShareAPI.get(mContext).isInstall(this._mActivity, share_media)) {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(mContext).setShareConfig(config);
            authorization(share_media);
        } else {
            ToastUtils.show(sb);
        }
    }

    /**
     * 处理第三方登录
     */
    private void loginBySocialPlatform() {
        //登录
        HashMap<String, Object> params = new HashMap<>();
        // All values come from the fields written by the last onComplete, so this must run after
        // them; socialType is the code from getLoginType.
        params.put("openId", openId);
        params.put("socialType", type);
        params.put("nickName", nickName);
        params.put("avatarUrl", avatar);
        params.put("sex", sex);
        String channelInfo = ToolsUtil.getChannelInfo();
        params.put("channel", channelInfo);
        // The push registration id is read from the application context at login time and sent
        // along with the distribution channel.
        String pushId = JPushInterface.getRegistrationID(AppConfig.INSTANCE.getApplication());
        params.put("pushId", pushId);
        doLogin(params);
    }

    /**
     * Writes the token and uid to both SharedPreferences and MMKV under the same keys, so readers
     * of either store see the new login. It then posts the user to the view model and to the
     * LIVE_CHANGE_USER bus and finally calls hidePanel. postValue delivers later on the main
     * thread, so observers may run after hidePanel.
     */
    protected void handleLogin(UserInfoBean data) {

        // This log and the one after the writes report whether an MMKV token exists before and
        // after storing.
        KLog.v("登录信息loginData111：" + (MMKVConfig.getString("token_string") != null));
        SharedPreferenceLess.$put("token_string", data.getLoginToken());
        SharedPreferenceLess.$put("uId_int", data.getUid());
        MMKVConfig.putString("token_string", data.getLoginToken());
        MMKVConfig.putInt("uId_int", data.getUid());
        KLog.v("登录信息loginData：" + (MMKVConfig.getString("token_string") != null));
        userInfoViewModel.userInfoBeanMld.postValue(data);
        LiveDataBus.get().with("LIVE_CHANGE_USER").postValue(data);
        hidePanel();
    }

    /**
     * Called as the last step of handleLogin; subclasses close their login panel here.
     */
    protected abstract void hidePanel();

    /**
     * Receives the map built by loginBySocialPlatform, with keys openId, socialType, nickName,
     * avatarUrl, sex, channel and pushId; the subclass sends the request.
     */
    protected abstract void doLogin(HashMap<String, Object> params);

    /**
     * 根据登录方式获取平台值
     */
    private int getLoginType(SHARE_MEDIA platform) {
        // Server platform codes are WEIXIN 1, SINA 2, QQ 3, and 4 for any other platform, which is
        // also the initial value of type.
        switch (platform) {
            case WEIXIN:
                return 1;
            case SINA:
                return 2;
            case QQ:
                return 3;
            default:
                return 4;
        }
    }

    /**
     * 用户协议和隐私协议
     */
    protected void protocolText(TextView iv_label_agreement) {
        // Builds the agreement line as one spanned text. The lead-in and the connector share one
        // color, while the two bracketed titles use another and are each clickable, opening their
        // page in WebViewActivity.
        SpanUtils.with(iv_label_agreement)
                .append("我已阅读并同意")
                .setForegroundColor(ColorUtils.string2Int("#303233"))
                .append("《用户协议》")
                .setForegroundColor(ColorUtils.string2Int("#25AFF5"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        gotoUserProtocol();
                    }
                })
                .append("和")
                .setForegroundColor(ColorUtils.string2Int("#303233"))
                .append("《隐私协议》")
                .setForegroundColor(ColorUtils.string2Int("#25AFF5"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        gotoPrivateProtocol();
                    }
                })
                .create();
    }

    /**
     * 跳转到用户协议页面
     */
    private void gotoUserProtocol() {
        // The page address travels as the NAVIGATE_URL extra; the intent is built with
        // getActivity() but started on _mActivity.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("NAVIGATE_URL", "http://www.petapp.example/regProtocol");
        _mActivity.startActivity(intent);
    }

    /**
     * 跳转到隐私协议页面
     */
    private void gotoPrivateProtocol() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("NAVIGATE_URL", "http://www.petapp.example/private.html");
        _mActivity.startActivity(intent);
    }

    protected void setLoginClickListener(View tv_login_section_qqLogin, View tv_login_section_wechat, TextView iv_label_agreement, CheckBox agreement_join) {
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a double tap starts one authorization; AutoDispose ends the subscription at
        // ON_DESTROY.
        RxView.clicks(tv_login_section_qqLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    // Without the checked agreement box, only a toast asking the user to agree is
                    // shown.
                    if (agreement_join.isChecked()) {
                        loginReg(SHARE_MEDIA.QQ);
                    } else {
                        ToastUtils.show("请阅读并勾选条款");
                    }
                });

        // Same gating and throttling as the QQ button, for WeChat.
        RxView.clicks(tv_login_section_wechat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    if (agreement_join.isChecked()) {
                        loginReg(SHARE_MEDIA.WEIXIN);
                    } else {
                        ToastUtils.show("请阅读并勾选条款");
                    }
                });
        // The agreement text is applied here, so callers need not call protocolText separately.
        protocolText(iv_label_agreement);
    }
}
