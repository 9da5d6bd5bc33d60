/*
 * Declares the model interfaces that sit between callers and the service interfaces. Each pairs a
 * getService() that returns one service type (Login, ClientVersion or Pet) with a generic
 * transformer() and with one method per request, each returning an Observable of the unwrapped
 * bean. In the implementations shown, each request method calls getService(), composes the call
 * with transformer() so that HttpResponse<T> becomes T or an error, and returns that Observable.
 * Nothing here fixes the success rule; each implementation chooses its own.
 */
package com.zalsavo.modapet.modulehome.http.repository;

import baselibrary.bean.CoinBean;
import baselibrary.bean.HttpResponse;
import baselibrary.bean.PetBean;
import baselibrary.bean.ServiceNoticeRet;
import baselibrary.bean.UserInfoBean;

import com.zalsavo.modapet.modulehome.http.api.ClientVersion;
import com.zalsavo.modapet.modulehome.http.api.Login;
import com.zalsavo.modapet.modulehome.http.api.Pet;
import com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet;
import com.zalsavo.modapet.modulehome.http.api.bean.CoinLogRet;
import com.zalsavo.modapet.modulehome.http.api.bean.GameListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLimitRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.zalsavo.modapet.modulehome.http.api.bean.RedAddRet;
import com.zalsavo.modapet.modulehome.http.api.bean.RedListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskReardRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TurnChanceRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TurnRewardRet;
import com.zalsavo.modapet.modulehome.http.api.bean.UpgradeRet;
import com.zalsavo.modapet.modulehome.http.api.bean.WallpaperRet;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Holder for the model interfaces that the repositories implement.
 */
public class RepositoryContract {

    /**
     * Implemented by LoginRespository. There, showLoading only selects the second argument passed
     * to addObservable.
     */
    public interface LoginModel {
        /**
         * getService and transformer are public parts of the contract, so callers can reach the
         * raw Login service and the unwrapping step directly. In LoginRespository the transformer
         * emits data whenever it is non-null, whatever the code, and PetRepository's does not.
         * Code that moves between the two models must not assume one rule.
         */
        Login getService();

        <T> ObservableTransformer<HttpResponse<T>, T> transformer();

        /**
         * 第三方平台登陆请求
         * @return Observable<UserInfoBean>
         */
        Observable<UserInfoBean> loginBySocialPlatform(RequestBody body, boolean showLoading);

        /**
         * 使用token登陆请求
         * @return Observable<UserInfoBean>
         */
        Observable<UserInfoBean> loginByToken(String token, int uid, boolean showLoading);

        /**
         * 使用token登陆请求
         * @return Observable<UserInfoBean>
         */
        Observable<UserInfoBean> tokenLoginWithPushId(String token, int uid, String pushId, boolean showLoading);
    }

    /**
     * Same shape as the other two models, but with a single request, getNotice, which takes no
     * arguments and no showLoading flag. Its transformer is declared like the others, so the rule
     * for turning HttpResponse<ServiceNoticeRet> into a ServiceNoticeRet or an error is left to
     * the implementing class.
     */
    public interface ClientVersionModel {
        /**
         * The type parameter of transformer() is chosen per call, so one transformer method serves
         * ServiceNoticeRet here and every bean type in the other models.
         */
        ClientVersion getService();

        <T> ObservableTransformer<HttpResponse<T>, T> transformer();

        /**
         * 获取服务通知
         */
        Observable<ServiceNoticeRet> getNotice();
    }

    /**
     * Implemented by PetRepository, whose transformer treats only code 200 as success.
     */
    public interface PetModel {
        /**
         * In PetRepository a call succeeds only with code 200 and non-null data; for example, code
         * 200 with null data, or code 404 with data present, both end in HttpException. Several
         * methods take uid with page or offset and pageSize. None takes a showLoading flag, so the
         * loading mode is fixed inside the implementation.
         */
        Pet getService();

        <T> ObservableTransformer<HttpResponse<T>, T> transformer();

        /**
         * 获取宠物列表
         * @return Observable<PetConfigListRet>
         */
        Observable<PetConfigListRet> getPetList(String version, String channel);

        /**
         * 获取宠物配置(带推送id)
         * @return Observable<PetConfigListRet>
         */
        Observable<PetConfigListRet> petConfig(String version, String channel, String pushId);

        /**
         * 广告过滤请求
         * @return Observable<PetConfigListRet>
         */
        Observable<PetConfigListRet> adFilter(@Body RequestBody body);

        /**
         * 宠物支付结果查询请求
         * @return Observable<PetBean>
         */
        Observable<PetBean> getPetPayResult(int uid, int petId);

        /**
         * 获取宠物请求
         * @return Observable<PetBean>
         */
        Observable<PetBean> getPet(int uid,int type,int petId);

        /**
         * 获取任务列表
         * @return Observable<TaskListRet>
         */
        Observable<TaskListRet> getTaskList(int uid);

        /**
         * 获取任务奖励
         * @return Observable<TaskReardRet>
         */
        Observable<TaskReardRet> getTaskReward(int taskId);

        /**
         * 获取礼品宠物支付结果查询请求
         * @return Observable<PetLuckRet>
         */
        Observable<PetLuckRet> getLuckPayResult(int uid);

        /**
         * 获取礼品宠物列表
         * @return Observable<PetLuckRet>
         */
        Observable<PetLuckRet> getLuckPayPetList(int uid);

        /**
         * 魔究币购买宠物
         * @return Observable<PetBean>
         */
        Observable<PetBean> buyPetByCoin(int uid, int petId, int type);

        /**
         * 激励视频获取限定宠物
         * @return Observable<PetLimitRet>
         */
        Observable<PetLimitRet> rewardLimitPet(int uid,int limitId);

        /**
         * 获取热门宠物
         */
        Observable<PetListRet> getHotPets(int offset,int pageSize);

        /**
         * 获取新品
         */
        Observable<PetListRet> getNewPets(int offset,int pageSize);


        /**
         * 看广告后，提交观看完成回调
         */
        Observable<AdsCoinRet> luckCoin(int uid);

        /**
         * 获取游戏列表
         */
        Observable<GameListRet> getGameListByType(int uid,int type, int page, int pageSize);

        /**
         * 获取游戏列表包含用户的状态
         */
        Observable<GameListRet> getGameListByTypeAndUid(int uid,int type, int page, int pageSize);

        /**
         * 领取游戏魔究币
         */
        Observable<AdsCoinRet> gameLuckCoin(int uid, int gameId);

        /**
         * 获取魔究币使用记录
         */
        Observable<CoinLogRet> getCoinLog(int uid,int page,int pageSize);

        /**
         * 获取全部壁纸
         */
        Observable<WallpaperRet> getAllWallpaper(int uid,int page,int pageSize);

        /**
         * 获取热门壁纸
         */
        Observable<WallpaperRet> getHotWallpaper(int uid,int page,int pageSize);

        /**
         * 获取转盘机会抽取
         */
        Observable<TurnChanceRet> turnTableChances(int uid);

        /**
         * 获取转盘配置
         */
        Observable<TurnRewardRet> turnTableConfig(int uid);

        /**
         * 创建红包记录
         */
        Observable<RedAddRet> addRedpacketLog(int uid,int redId);

        /**
         * 获取红包列表
         */
        Observable<RedListRet> redpacketList(int uid);

        /**
         * 更新宠物经验值
         */
        Observable<UpgradeRet> updatePetExp(int uid, int petId);

        /**
         * 签到
         */
        Observable<SignRet> sign(int uid,int day);

        /**
         * 签到记录
         */
        Observable<SignRecordRet> getSignRecord(int uid);

        /**
         * 升级
         */
        Observable<UpgradeRet> upgradePetLv(int uid,int petId);

        /**
         * 翻倍 金币 记录
         */
        Observable<CoinBean> doubleGetCoin(int uid,int type,int coin);
    }
}
