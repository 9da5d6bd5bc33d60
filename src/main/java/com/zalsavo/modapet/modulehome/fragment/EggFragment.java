/*
 * Runs a paid lucky-draw page: a two-column grid of winnable pets, a pay button, and an SVGA
 * animation that reveals the prize. newLazyLoadData asks PetPresenter for the luck-pay pet list,
 * and bindData fills the grid with it. The submit button either opens the login sheet or starts
 * payment through PayUtils. When the payment handler gets message 30 it waits 3 s and requests the
 * pay result. Tag 2027 in bindData stores that result, plays the animation and refreshes the login
 * token. When the animation ends, mergeRewardData maps the won pets onto petList, adds their coins
 * to the shared userInfoBean and shows the prize dialog.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;

import cn.jpush.android.api.JPushInterface;

import com.empiregame.myapplication.sdk.PaymentCallbackInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.EggPetItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentEggBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.PayUtils;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.opensource.svgaplayer.SVGACallback;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class EggFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView{
    FragmentEggBinding fragmentEggBinding;

    // Pet configs taken from the arguments in init; mergeRewardData looks won pets up here by
    // cfgId. It stays null if the argument is absent.
    PetConfigListRet petList;
    EggPetItemAdapter adapter;

    @PresenterVariable
    PetPresenter petPresenter;

    @PresenterVariable
    LoginPresenter loginPresenter;

    // Created lazily by getSafeHandler on the main looper and reused for every payment.
    private Handler handler;

    // Marks this page in LiveDataBus coin messages and in the ads dialog.
    private static final int PAGE_EGG = 2;
    public static EggFragment newInstance(Parcelable parcelable) {
        EggFragment fragment = new EggFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", parcelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (getArguments()!= null && getArguments().containsKey("parcelable")) {
            this.petList = getArguments().getParcelable("parcelable");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_egg;
    }

    @Override
    protected void initOthers() {
        fragmentEggBinding = (FragmentEggBinding) binding;
        fragmentEggBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        this.userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        KLog.v("onUserChange-"+userInfoBean.getNickName());
        // Unlike the coin log page, the grid is not cleared here; mergeData replaces it with
        // setNewData when the new list arrives.
        fragmentEggBinding.setUserInfo(userInfoBean);
        //重新加载数据
        newLazyLoadData();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.5f)
                .barColor(R.color.imbar_transparent).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();
    }

    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {
        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        initView();
        initListener();
        setUserVisibleHint(true);
    }

    private void initListener() {
        fragmentEggBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onNavCLick() {
                _mActivity.onBackPressed();
            }

            @Override
            public void onPopCLick() {
            }
        });

        RxView.clicks(fragmentEggBinding.sheetRoot).throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> hidePanel());

        // Throttled to two seconds, longer than the other buttons, so one double tap does not
        // start two payments.
        RxView.clicks(fragmentEggBinding.submitBtn).throttleFirst(2, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> dealPetAction());

        setSheetBehaviorListener(fragmentEggBinding.bottomSheetLayout, fragmentEggBinding.sheetRoot);

        setLoginClickListener(fragmentEggBinding.loginLay.loginQq, fragmentEggBinding.loginLay.loginWeixin, fragmentEggBinding.loginLay.loginProtocol, fragmentEggBinding.loginLay.loginProtocolChk);
        fragmentEggBinding.eggAniSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Hides the overlay, then turns the stored pay result into the prize list. That
                // list is changed in place on the bound object before it goes to the dialog.
                fragmentEggBinding.sheetRoot.setVisibility(View.GONE);
                fragmentEggBinding.eggAniSvga.setVisibility(View.GONE);
                PetLuckRet luckRet = mergeRewardData(fragmentEggBinding.getPetLuckPayRet());
                DialogPannel.getInstance().showLuckPetDialog(getFragmentManager(), luckRet);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        // Only the value 9 shows the ads coin dialog for this page; other values are ignored.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, (value) -> {
            if(value instanceof Integer && ((Integer)value)==9) {
                DialogPannel.getInstance().showAdsCoinOpenedDialog(getFragmentManager(), PAGE_EGG, 0);
            }
        });

        //接收别的页面加金币
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, (value) -> {
            // Key 0 holds the target page and key 1 the coin delta. For example, {0: 2, 1: 50}
            // with 100 coins posts 150. A missing key 1 reads as 0 and adds nothing.
            if(value instanceof SparseIntArray) {
                SparseIntArray sp = (SparseIntArray)value;
                if(sp.get(0) == PAGE_EGG) {
                    int old = userInfoBean.getCoin();
                    old += sp.get(1);
                    userInfoBean.setCoin(old);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
            }
        });
    }

    private void dealPetAction() {
        // The check is on the binding's user rather than on userInfoBean: no user opens the login
        // sheet, otherwise payment starts.
        if (fragmentEggBinding.getUserInfo() == null) {
            loginOrReg();
        } else {
            payment();
        }
    }


    //调支付插件
    private void payment() {
        KLog.v("payment--"+userInfoBean.getUid()+"--"+userInfoBean.getNickName());
        // The handler from getSafeHandler is passed along so that the end-of-payment message
        // reaches its handleMessage.
        PayUtils.instance().startPay(getSafeHandler(), AppConfig.INSTANCE.getApplication(), 3.0,0,userInfoBean.getUid(),2,userInfoBean.getNickName(), userInfoBean);
    }

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    private void loadList() {
        // Without a logged-in user no request is sent, and the grid keeps whatever it already
        // shows.
        if (userInfoBean != null) {
            petPresenter.getLuckPayPetList(userInfoBean.getUid());
        }
    }

    private void initView() {
        adapter = new EggPetItemAdapter();
        // Two columns.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        fragmentEggBinding.dataList.setLayoutManager(gridLayoutManager);
        fragmentEggBinding.dataList.setAdapter(adapter);
        adapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.empty_footer, null, false));
        adapter.setOnItemClickListener((adapter, view, position) -> gotoDetail(position));
    }

    private void gotoDetail(int position) {
        // Positions with no item, such as out-of-range ones, are ignored.
        if(adapter.getItem(position)==null)  return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("currentItem", adapter.getItem(position));
        // The detail page gets the clicked pet plus an upgrade flag from PetDataSource, looked up
        // by cfgId, and is started with request code 2.
        bundle.putBoolean("upgradeAble", PetDataSource.getInstance().isUpgradePet(adapter.getItem(position).getCfgId()));
        start(DetailWithUpgradeFragment.newInstance(bundle), 2);
    }

    public void loginOrReg() {
        fragmentEggBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentEggBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void bindError(Throwable e, int tag) {
        KLog.v("bindError"+tag+e);
        String msg = "连接服务器失败";
        if(e instanceof HttpException) {
            msg = ((HttpException)e).getErrorMsg();
        }
        if(!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void bindData(Object obj, int tag) {
        switch(tag){
            case LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM:
            case LoginPresenter.CODE_LOGIN_BY_TOKEN:
                handleLogin((UserInfoBean)obj);
                break;
            case PetPresenter.CODE_LUCK_PAY_LIST: {
                if (obj instanceof PetLuckRet) {
                    PetLuckRet ret = (PetLuckRet)obj;
                    fragmentEggBinding.setPetLuckRet(ret);
                    mergeData(ret);
                }
                break;
            }
            // Pay result. As the last case, it simply leaves the switch without a break.
            case 2027:{
                if (obj instanceof PetLuckRet) {
                    PetLuckRet ret = (PetLuckRet)obj;
                    // Stored on the binding so that onFinished can read it after the animation
                    // ends.
                    fragmentEggBinding.setPetLuckPayRet(ret);
                    fragmentEggBinding.sheetRoot.setVisibility(View.VISIBLE);
                    fragmentEggBinding.eggAniSvga.setVisibility(View.VISIBLE);
                    // The token login runs while the animation plays, and its reply comes back
                    // under CODE_LOGIN_BY_TOKEN to handleLogin.
                    fragmentEggBinding.eggAniSvga.startAnimation();
                    //充值成功
                    loginPresenter.tokenLoginWithPushId(userInfoBean.getLoginToken(), userInfoBean.getUid(), JPushInterface.getRegistrationID(AppConfig.INSTANCE.getApplication()), true);
                }

            }

        }
    }

    private void mergeData(PetLuckRet petLuckRet) {
        fragmentEggBinding.setPetLuckRet(petLuckRet);

        // setNewData replaces all rows, so repeated loads never stack up.
        adapter.setNewData(petLuckRet.getLuckPayPets());
        adapter.loadMoreComplete();


    }

    //抽到的金币宠物合并为宠物金币宠物
    private PetLuckRet mergeRewardData(PetLuckRet petLuckRet) {
        // Example: won pets [A with 30, B with 0, A with 20], with A and B both in petList, give
        // copies A(30), B(0), A(20) and a sum of 50, so 100 coins become 150. A won pet with no
        // matching config is dropped from the list.
        ArrayList<PetBean> list = new ArrayList<>();
        int sum = 0;
        for(PetBean luckPet: petLuckRet.getLuckPayPets()) {

            for(PetBean configPet: petList.getData()){
                if(luckPet.getPetId() == configPet.getCfgId()) {
                    // A negative or zero coin value counts as 0, both in the sum and on the copy.
                    sum += luckPet.getCoin()>0?luckPet.getCoin():0;
                    // A copy of the entry in petList carries this win's coins, so two wins of the
                    // same pet keep their own amounts and petList is left as it was.
                    Parcel parcel = Parcel.obtain();
                    configPet.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    PetBean won = PetBean.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    won.setCoin(luckPet.getCoin()>0?luckPet.getCoin():0);
                    list.add(won);
                    break;
                }
            }
        }
        // When the sum is zero, nothing is posted and the user's coins stay as they were.
        if(sum>0){
            int old = userInfoBean.getCoin();
            old += sum;
            userInfoBean.setCoin(old);
            userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
        }
        // The list is replaced on the object passed in, so the caller's bound pay result changes
        // too.
        petLuckRet.setLuckPayPets(list);
        return petLuckRet;
    }



    private Handler getSafeHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Message 30 marks the end of a payment; any other message is ignored.
                    if (msg.what == 30) {
                        KLog.v("pay 充值结束");
                        PaymentCallbackInfo payInfo = (PaymentCallbackInfo)msg.obj;
                        // Status -10 only logs and returns: no panel change and no result request.
                        if(payInfo.statusCode == -10) {
                            KLog.v(payInfo.statusCode+" "+payInfo.desc);
                            return;
                        }
                        //请求充值结果
                        hidePanel();
                        // After the panel is hidden, a loading dialog covers a fixed 3000 ms wait
                        // on MainHandler. The wait ends by hiding the dialog and requesting the
                        // pay result.
                        showDialogLoading("正在获取支付结果");
                        MainHandler.getHandler().postDelayed(()->{
                            hideDialogLoading();
                            petPresenter.getLuckPayResult(userInfoBean.getUid());
                        }, 3000);
                    }
                }
            };
        }
        return handler;
    }

    @Override
    protected void doLogin(HashMap<String, Object> params) {
        // The login parameters are turned into a request body before the social-platform login
        // call.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(params), true);
    }

    @Override
    protected void hidePanel() {
        // While the reveal animation is playing, taps on the overlay and the payment handler
        // cannot close the sheet.
        if(fragmentEggBinding.eggAniSvga.isAnimating()) {
            return;
        }
        fragmentEggBinding.loginLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    protected String getFragmentName() {
        // Name this page reports to the base class.
        return "彩蛋";
    }
}
