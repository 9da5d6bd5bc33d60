/*
 * Fills in and wires up the header sections of the mine screen held by a MineFragment: a profile
 * block, an invite entry, a sign-in strip, a list of task rows, a support entry and the protocol
 * links. init must run first, because every other method reads the fragment, binding and context
 * it stores. handleTask and handleSign then refresh views that initHeader3 and initHeader2 built.
 * Task rows are found again by the string tags set when they are inflated, and the adapter field
 * carries the sign-in list from initHeader2 to handleSign. Click handlers call back into the
 * fragment or post to LiveDataBus rather than doing the work here.
 */
package com.zalsavo.modapet.modulehome.pannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.SignItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentMineBinding;
import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskBean;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskListRet;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.zalsavo.modapet.modulehome.util.notificationUtils.NotificationUtils;

public class MineHeaderPannel {
    /**
     * Created eagerly when the class loads, and getInstance always returns this one object, so the
     * references stored by init stay in place until the next init call replaces them.
     */
    static MineHeaderPannel INSTANCE =  new MineHeaderPannel();

    public static MineHeaderPannel getInstance() {
        return INSTANCE;
    }

    private MineFragment mineFragment;
    private FragmentMineBinding fragmentMineBinding;
    private Context mContext;

    /**
     * Must run before any initHeader or handle method. initHeader0 returns early when mineFragment
     * or the binding is null, and handleTask returns early when the binding is null; the other
     * methods use the fields without a check.
     */
    public void init(MineFragment mineFragment, FragmentMineBinding fragmentMineBinding, Context mContext) {
        this.mineFragment = mineFragment;
        this.fragmentMineBinding = fragmentMineBinding;
        this.mContext = mContext;
    }

    /**
     * Created in initHeader2 and reused by handleSign, so initHeader2 has to run first for this
     * field to be set.
     */
    SignItemAdapter adapter;
    public void initHeader0(){
        if(mineFragment == null || fragmentMineBinding == null){
            return;
        }
        TextView nameTv = mineFragment.header0.findViewById(R.id.mine_name_tv);
        TextView coinTv = mineFragment.header0.findViewById(R.id.mine_my_coin_tv);
        TextView uidTv = mineFragment.header0.findViewById(R.id.mine_uid_tv);
        MqButton rechargeBtn = mineFragment.header0.findViewById(R.id.mine_recharge_btn);
        ImageView avatarIv = mineFragment.header0.findViewById(R.id.mine_avatar_iv);

        // Name, UID, coins and avatar are only filled when user info is present; with no user the
        // views keep their layout defaults. The click handlers below are attached in both cases,
        // so tapping the name or avatar still leads to showRegOrLogin.
        if(fragmentMineBinding.getUserInfo() != null){
            nameTv.setText(fragmentMineBinding.getUserInfo().getNickName());
            uidTv.setVisibility(View.VISIBLE);
            // For a uid of 123 the label reads "UID 123"; the coin label appends the coin unit
            // text to the count in the same way.
            uidTv.setText(String.format("UID %s",fragmentMineBinding.getUserInfo().getUid()));
            coinTv.setText(String.format("%s萌币",fragmentMineBinding.getUserInfo().getCoin()));
            ToolsUtil.setAvatar(mContext, avatarIv, fragmentMineBinding.getUserInfo().getAvatar(), R.drawable.default_avatar);
        }
        nameTv.setOnClickListener(v -> mineFragment.showRegOrLogin());
        avatarIv.setOnClickListener(v -> mineFragment.showRegOrLogin());

        rechargeBtn.setOnClickListener(v -> mineFragment.gotoRecharge());
    }
    public void initHeader1() {
        mineFragment.header1.findViewById(R.id.mine_invite_lay).setOnClickListener(view -> mineFragment.gotoInvite());
    }
    public void initHeader2() {
        adapter = new SignItemAdapter();
        // Horizontal and not reversed, so the sign-in days run sideways in header2's data_list.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = mineFragment.header2.findViewById(R.id.data_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public void initHeader3() {
        LinearLayout taskLay = mineFragment.header3.findViewById(R.id.task_lay);

        // Each task row inflates the same item layout with no parent, so it is not attached until
        // the addView calls at the end. The tag set on each row is how handleTask finds it later
        // with findViewWithTag.
        View task1View = LayoutInflater.from(mContext).inflate(R.layout.mine_task_item_lay, null, false);
        task1View.findViewById(R.id.mine_coin_gp).setVisibility(View.VISIBLE);
        MqButton task1Btn = task1View.findViewById(R.id.mine_task_btn);
        task1View.setTag("task1");
        TextView task1TitleCoin = task1View.findViewById(R.id.mine_task_title_coin_tv);
        task1TitleCoin.setText("看视频赚萌币");
        task1Btn.setMqButton_mqb_label("看视频");
        task1Btn.setMqButton_mqb_type(1);
        // Type and label are set before setRes, the order every button in this class follows.
        task1Btn.setRes();
        task1Btn.setOnClickListener(v -> {
            // The login check runs at click time, so a user who logs in after the rows are built
            // can start the task without the rows being rebuilt.
            if(fragmentMineBinding.getUserInfo() == null){
                mineFragment.showRegOrLogin();
            }else{
                mineFragment.isTaskRunning = true;
                // A new AddProxy is created on each click and given AdsTT before showAds is called
                // with the task-video placement.
                AddProxy addProxy = new AddProxy();
                addProxy.init(AdsTT.getInstance());
                addProxy.showAds(mineFragment._mActivity, AdvManager.TASK_VIDEO_FROM_VIDEO);
            }
        });

        View task2View = LayoutInflater.from(mContext).inflate(R.layout.mine_task_item_lay, null, false);
        task2View.findViewById(R.id.mine_coin_gp).setVisibility(View.VISIBLE);
        task2View.setTag("task2");
        TextView task2TitleCoin = task2View.findViewById(R.id.mine_task_title_coin_tv);
        MqButton task2Btn = task2View.findViewById(R.id.mine_task_btn);
        task2TitleCoin.setText("邀请好友");
        task2Btn.setMqButton_mqb_label("邀请好友");
        task2Btn.setMqButton_mqb_type(1);
        task2Btn.setRes();
        task2Btn.setOnClickListener(v -> {
            if(fragmentMineBinding.getUserInfo() == null){
                mineFragment.showRegOrLogin();
            }else{
                mineFragment.isTaskRunning = true;
                fragmentMineBinding.sheetRoot.setVisibility(View.VISIBLE);
                fragmentMineBinding.shareLay.getRoot().setVisibility(View.VISIBLE);
                mineFragment.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        View task3View = LayoutInflater.from(mContext).inflate(R.layout.mine_task_item_lay, null, false);
        task3View.findViewById(R.id.mine_coin_gp).setVisibility(View.VISIBLE);
        task3View.setTag("task3");
        TextView task3TitleCoin = task3View.findViewById(R.id.mine_task_title_coin_tv);
        TextView task3CoinTv = task3View.findViewById(R.id.mine_coin_tv);
        MqButton task3Btn = task3View.findViewById(R.id.mine_task_btn);
        // The reward text for this row is fixed here, unlike task1 and task2, whose amounts come
        // from handleTask.
        task3CoinTv.setText("+200");
        task3TitleCoin.setText("给好评送萌币");
        task3Btn.setMqButton_mqb_type(1);
        task3Btn.setMqButton_mqb_label("去好评");
        task3Btn.setVisibility(View.VISIBLE);
        task3Btn.setRes();
        task3Btn.setOnClickListener(v -> {
            mineFragment.praiseApp();
        });


        View task6View = LayoutInflater.from(mContext).inflate(R.layout.mine_task_item_lay, null, false);
        task6View.findViewById(R.id.mine_coin_gp).setVisibility(View.VISIBLE);
        task6View.setTag("task6");
        TextView task6TitleCoin = task6View.findViewById(R.id.mine_task_title_coin_tv);
        TextView task6CoinTv = task6View.findViewById(R.id.mine_coin_tv);
        MqButton task6Btn = task6View.findViewById(R.id.mine_task_btn);
        task6TitleCoin.setText("解决宠物消失问题");
        task6Btn.setMqButton_mqb_type(1);
        task6Btn.setMqButton_mqb_label("去解决");
        task6Btn.setVisibility(View.VISIBLE);
        task6Btn.setRes();
        // Also a fixed reward text, which handleTask never updates.
        task6CoinTv.setText("+100");
        task6Btn.setOnClickListener(v -> {
            NotificationUtils.openPush(mineFragment._mActivity);
        });

        // task4 and task5 leave mine_coin_gp at its layout default, unlike the rows above, which
        // make it visible.
        View task4View = LayoutInflater.from(mContext).inflate(R.layout.mine_task_item_lay, null, false);
        task4View.setTag("task4");
        TextView task4TitleCoin = task4View.findViewById(R.id.mine_task_title_coin_tv);
        task4TitleCoin.setText("玩游戏赚萌币");
        MqButton task4Btn = task4View.findViewById(R.id.mine_task_btn);
        task4Btn.setMqButton_mqb_type(1);
        task4Btn.setMqButton_mqb_label("玩游戏");
        task4Btn.setVisibility(View.VISIBLE);
        task4Btn.setRes();
        task4Btn.setOnClickListener(v -> {
            // Posts 1 on the LIVE_TAB_SELECT channel; whatever observes that channel decides what
            // the value selects.
            LiveDataBus.get().with("LIVE_TAB_SELECT").postValue(1);
        });

        View task5View = LayoutInflater.from(mContext).inflate(R.layout.mine_task_item_lay, null, false);
        task5View.setTag("task5");
        TextView task5TitleCoin = task5View.findViewById(R.id.mine_task_title_coin_tv);
        MqButton task5Btn = task5View.findViewById(R.id.mine_task_btn);
        task5Btn.setMqButton_mqb_type(1);
        task5Btn.setMqButton_mqb_label("领红包");
        task5Btn.setVisibility(View.VISIBLE);
        task5Btn.setRes();
        // task5 is always the last row added below, so its bottom divider is hidden.
        task5View.findViewById(R.id.task_btm_line).setVisibility(View.GONE);
        task5TitleCoin.setText("定时领福利");
        task5Btn.setOnClickListener(v -> {
            // With ads hidden, the same value 1 that task4 posts is sent; otherwise 2 is sent.
            if (Constant.hideAds) {
                LiveDataBus.get().with("LIVE_TAB_SELECT").postValue(1);
            }else{
                LiveDataBus.get().with("LIVE_TAB_SELECT").postValue(2);
            }
        });
        // Rows are added in a fixed order and filtered by flags: task1 and task4 only when ads are
        // not hidden, task6 only when showSolveNotify is false, and task2 and task5 always. For
        // example, with hideAds true and showSolveNotify false the list is task2, task6, task5.
        if(!Constant.hideAds){
            taskLay.addView(task1View);
        }
        taskLay.addView(task2View);
        if(!mineFragment.showSolveNotify){
            taskLay.addView(task6View);
        }
        if(!Constant.hideAds){
            taskLay.addView(task4View);
        }
        taskLay.addView(task5View);
    }
    public void initHeader4() {
        mineFragment.header4.setOnClickListener(view -> mineFragment.gotoQQ());
    }
    public void initHeader6() {
        TextView tv = mineFragment.header6.findViewById(R.id.mine_protocol1_tv);
        TextView tv2 = mineFragment.header6.findViewById(R.id.mine_protocol2_tv);
        tv.setOnClickListener(view -> mineFragment.gotoUserProtocol());
        tv2.setOnClickListener(view -> mineFragment.gotoPrivateProtocol());
    }

    /**
     * Applies server task data to the rows built by initHeader3, so it must run after that method.
     * Only type 2 (video) and type 3 (invite) are matched; any other type falls through the switch
     * untouched.
     */
    public void handleTask(TaskListRet taskList) {
        if (fragmentMineBinding == null) {
            return;
        }
        for (TaskBean mineTaskBean : taskList.getTaskList()) {
            // A zero coinReward falls back to coin, so coinReward 0 with coin 50 makes the row
            // show "+50". The bean itself is changed, so the binding receives the filled-in value
            // too.
            if (mineTaskBean.getCoinReward() == 0) {
                mineTaskBean.setCoinReward(mineTaskBean.getCoin());
            }
            switch (mineTaskBean.getType()) {
                case 2://看视频
                    // Guarded by hideAds because task1 is only added to the layout when ads are
                    // shown; without the guard, findViewWithTag("task1") would find no row.
                    if(!Constant.hideAds){
                        fragmentMineBinding.setVideoTask(mineTaskBean);
                        TextView coinTv = mineFragment.header3.findViewWithTag("task1").findViewById(R.id.mine_coin_tv);
                        MqButton mqButton = mineFragment.header3.findViewWithTag("task1").findViewById(R.id.mine_task_btn);
                        mqButton.setVisibility(View.VISIBLE);
                        coinTv.setText(String.format("+%s", mineTaskBean.getCoinReward()));
                        // Statuses 2 and 3 both count as done: the button switches to type 3 with
                        // the done label and is disabled. Any other status restores type 1 and the
                        // action label, so a later refresh can re-enable the button.
                        if (mineTaskBean.getStatus() == 2 || mineTaskBean.getStatus() == 3) {
                            //已完成
                            mqButton.setMqButton_mqb_type(3);
                            mqButton.setMqButton_mqb_label("已完成");
                            mqButton.setEnabled(false);
                        } else {
                            mqButton.setMqButton_mqb_type(1);
                            mqButton.setMqButton_mqb_label("看视频");
                            mqButton.setEnabled(true);
                        }
                        mqButton.setRes();
                    }
                    break;
                case 3://邀请
                    fragmentMineBinding.setInviteTask(mineTaskBean);
                    // task2 is always added in initHeader3, so no flag guard is needed before
                    // looking it up.
                    TextView coinTv = mineFragment.header3.findViewWithTag("task2").findViewById(R.id.mine_coin_tv);
                    MqButton mqButton = mineFragment.header3.findViewWithTag("task2").findViewById(R.id.mine_task_btn);
                    coinTv.setText(String.format("+%s", mineTaskBean.getCoinReward()));
                    if (mineTaskBean.getStatus() == 2 || mineTaskBean.getStatus() == 3) {
                        //已完成
                        mqButton.setMqButton_mqb_type(3);
                        mqButton.setMqButton_mqb_label("已完成");
                        mqButton.setEnabled(false);
                    } else {
                        mqButton.setMqButton_mqb_type(1);
                        mqButton.setMqButton_mqb_label("立即赚金币");
                        mqButton.setEnabled(true);
                    }
                    mqButton.setRes();
                    break;
            }
        }
    }

    /**
     * Requires initHeader2 to have run, because adapter is created there. Tapping any sign-in day
     * and tapping the sign button both lead to signWithAds, and each call replaces the earlier
     * listeners.
     */
    public void handleSign(SignRecordRet userSignInfo) {
        adapter.setToday(userSignInfo.getDay());
        adapter.setNewData(userSignInfo.getSignList());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            mineFragment.signWithAds();
        });
        //签到
        MqButton btn = mineFragment.header2.findViewById(R.id.mine_sign_btn);
        btn.setOnClickListener(view -> {
            mineFragment.signWithAds();
        });
        btn.setVisibility(View.VISIBLE);
        // Only a sign value of 1 counts as signed today: the button becomes type 3, shows the
        // signed label and is disabled. Any other value keeps it at type 1 and enabled.
        if (userSignInfo.getSign() == 1) {
            btn.setMqButton_mqb_label("已签到");
            btn.setMqButton_mqb_type(3);
            btn.setEnabled(false);
        } else {
            btn.setMqButton_mqb_label("签到");
            btn.setMqButton_mqb_type(1);
            btn.setEnabled(true);
        }
        btn.setRes();
    }
}
