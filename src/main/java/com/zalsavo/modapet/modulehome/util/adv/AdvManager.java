/*
 * Chooses which ad network shows a rewarded video for a page. setConfig indexes server rules by
 * slot position. showVideoAdv maps a page id to a slot, reads that slot's rule, alternates
 * networks by the rule's counter, then points one shared AddProxy at the chosen network and shows
 * the ad. Until setConfig receives a non-empty list, showVideoAdv does nothing. Rules are updated
 * in place, so their counters persist between calls.
 */
package com.zalsavo.modapet.modulehome.util.adv;

import android.app.Activity;
import android.util.SparseArray;

import baselibrary.proxy.AddProxy;

import com.zalsavo.modapet.modulehome.http.api.bean.Rule;
import com.zalsavo.modapet.modulehome.util.AdsGDT;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.socks.library.KLog;

import java.util.ArrayList;

public class AdvManager {

    //====================页面广告位========================
    /**
     * 签到成功 看激励视频
     */
    public static final int ADV_PAGE_SIGN_SUCCESS = 1012;
    /**
     * 签到
     */
    public static final int ADV_PAGE_SIGN = 1011;

    /**
     * 双倍金币成功
     */
    public static final int ADV_PAGE_DOUBLE_COIN_SUCCESS = 1013;

    /**
     * 我的页面
     */
    public static final int ADV_PAGE_MINE = 1014;

    /**
     * 幸运抽奖
     */
    public static final int ADV_PAGE_LUCK_PAN = 1015;

    /**
     * 主题详情
     */
    public static final int PAGE_THEME_DETAIL = 1016;

    /**
     * 首页列表
     */
    public static final int PAGE_HOME_LIST = 1017;

    /**
     * 我的宠物
     */
    public static final int PAGE_MY_PETS = 1018;

    /**
     * 定时抢红包
     */
    public static final int PAGE_TIMED_RED = 1019;

    /**
     * 壁纸详情
     */
    public static final int PAGE_PAGE_DETAIL = 1020;

    /**
     * 小游戏
     */
    public static final int PAGE_PAGE_GAME = 1021;

    /**
     * 任务中心，签到 激励视频
     */
    public static final int TASK_SIGN_FROM_VIDEO = 1009;
    /**
     * 任务中心，视频 激励视频
     */
    public static final int TASK_VIDEO_FROM_VIDEO = 1010;


    ///////////////////广告规则中的广告位////////////
    /**
     * 视频列表的广告位
     */
    private int VIDEO_LIST_POS=1;
    /**
     * 红包的激励视频位
     */
    private int RED_POS=2;
    /**
     * 幸运转的激励视频位
     */
    private int PAN_POS=3;
    /**
     * 双倍的激励视频位
     */
    private int DOUBLE_POS=4;

    /**
     * 小窝的广告位
     */
    private int XIAOWO_POS=5;

    private int GAME_POS=6;

    private int DIALOG_POS=7;
    /**
     * Codes compared with Rule.getAd(); any value other than ADV_TYPE_GDT selects AdsTT.
     */
    private int ADV_TYPE_QSJ=1;
    private int ADV_TYPE_GDT=2;

    static AdvManager INSTANCE = new AdvManager();

    public static AdvManager getInstance() {
        return INSTANCE;
    }
    /**
     * Reused for every ad; init re-targets it before each show.
     */
    AddProxy addProxy=new AddProxy();
    SparseArray<Rule> adRule;
    public void setConfig(ArrayList<Rule> rules){
        // A null or empty list keeps any earlier rules.
        if(rules!=null&&rules.size()>0){
            adRule=new SparseArray<>(rules.size());
            for (Rule rule : rules) {
                // A later rule with the same position replaces the earlier one.
                adRule.put(rule.getPosition(),rule);
            }
        }
    }

    public void showVideoAdv(Activity activity,int pageId){
        if(adRule==null){
            return;
        }
        Rule rule=null;
        //激励视频
        switch (pageId){
            // Only these four pages map to a slot; any other page leaves rule null, and the call
            // is logged and skipped.
            case  PAGE_TIMED_RED:
                rule=adRule.get(RED_POS);
                break;
            case ADV_PAGE_LUCK_PAN:
                rule=adRule.get(PAN_POS);
                break;
            case ADV_PAGE_DOUBLE_COIN_SUCCESS:
                rule=adRule.get(DOUBLE_POS);
                break;
            case PAGE_PAGE_GAME:
                rule=adRule.get(GAME_POS);
        }
        if(rule==null){
            KLog.a("未能找到相应广告规则");
            return ;
        }

        //计数为0或超过规则次数时使用规则指定的广告商，否则使用另一家
        int type=rule.getAd();
        int curCount=rule.getCurrent();
        // Example with rule 3 and ad GDT: counts 0 to 3 give GDT, then QSJ three times, raising
        // the counter to 4. The next call sees 4 > 3, uses GDT and resets to 1, so each later
        // round is one GDT followed by three QSJ.
        if(curCount>rule.getRule()){
             rule.setCurrent(1);
        }else{
            if(curCount>0){
                type=rule.getAd()==ADV_TYPE_GDT?ADV_TYPE_QSJ:ADV_TYPE_GDT;
            }
            rule.setCurrent(curCount+1);
        }

        //使用什么样的广告
        rule.setCurrentAdv(type);
        if(type==ADV_TYPE_GDT){
            KLog.v("当前广告商===="+"广点通"+rule.getCurrent());
            addProxy.init(AdsGDT.getInstance());
        }else{
            KLog.v("当前广告商===="+"穿山甲"+rule.getCurrent());
            addProxy.init(AdsTT.getInstance());
        }
        // pageId is passed unchanged to showAds.
        addProxy.showAds(activity,pageId);
    }
}
