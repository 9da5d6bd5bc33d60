/*
 * Wraps each call of the Pet service into an Observable of its unwrapped result type. Every method
 * takes the same path: getService() builds the service through AppHttpClient, the service call's
 * Observable of HttpResponse is composed with transformer(), and the result goes through the
 * inherited addObservable. The mode value passed to addObservable is 0, 2 or 4, fixed per method
 * rather than chosen by the caller. Errors from transformer reach subscribers as HttpException, so
 * bad codes, null data and null responses share one error path. The view passed in is handed to
 * SugarRepository.
 */
package com.zalsavo.modapet.modulehome.http.repository;

import android.text.TextUtils;

import baselibrary.bean.CoinBean;
import baselibrary.bean.HttpResponse;
import baselibrary.bean.PetBean;
import baselibrary.core.HttpException;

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
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.sugar.sugarlibrary.http.AppHttpClient;
import com.sugar.sugarlibrary.http.SugarRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Unlike LoginRespository, no method here takes a showLoading flag. Each one hard-codes its
 * addObservable mode, so changing the mode for one screen changes it for every caller of that
 * method.
 */
public class PetRepository extends SugarRepository implements RepositoryContract.PetModel {
    /**
     * Takes the pet screen's view type, PetContract.IView, and passes it to SugarRepository as the
     * view this repository is built with.
     */
    public PetRepository(PetContract.IView v) {
        super(v);
    }

    @Override
    public Pet getService() {
        // initService is called again on every request method call; any caching of the built
        // service is left to AppHttpClient, not done in this class.
        return AppHttpClient.getInstance().initService(Pet.class);
    }

    @Override
    public <T> ObservableTransformer<HttpResponse<T>, T> transformer() {
        // The code is checked before the data, the reverse of LoginRespository. A response with
        // code 500 and data present still fails here, as HttpException with its message and 500,
        // where LoginRespository would emit the data. Only code 200 with non-null data reaches the
        // subscriber.
        return upstream -> upstream.flatMap(tHttpResponse -> {
            if (tHttpResponse == null) {
                // A null response gets the fixed message and code 201, the same as code 200 with
                // null data, so a subscriber can't tell these two cases apart by code.
                return Observable.error(new HttpException("返回值为null", 201));
            } else if (tHttpResponse.getCode() == 200) {
                //code == 200
                if (tHttpResponse.getData() != null) {
                    //data不为空，即返回data
                    return Observable.just(tHttpResponse.getData());
                } else {
                    // No data means no T to emit: an error, as a null response is.
                    return Observable.error(new HttpException("返回值为null", 201));
                }
            } else if (!TextUtils.isEmpty(tHttpResponse.getMsg())) {
                // Any non-200 code with a non-empty message passes the server's message and code
                // straight through; for example, code 403 with message "denied" gives
                // HttpException("denied", 403).
                return Observable.error(new HttpException(tHttpResponse.getMsg(), tHttpResponse.getCode()));
            } else {
                // With a null or empty message the fixed message is used, but the server's code is
                // kept, so code 0 from the server gives an HttpException with code 0.
                return Observable.error(new HttpException("接口异常", tHttpResponse.getCode()));
            }
        });
    }

    @Override
    public Observable<PetConfigListRet> getPetList(String version, String channel) {
        Observable<PetConfigListRet> ob =
                getService()
                        .getPetList(version, channel)
                        .compose(transformer());
        // Mode 0 here, as for petConfig, adFilter and luckCoin.
        return addObservable(ob, 0);
    }

    @Override
    public Observable<PetConfigListRet> petConfig(String version, String channel, String pushId) {
        // The contract method is petConfig, but the service call is petConfigWithPushId, with
        // pushId as its third argument.
        Observable<PetConfigListRet> ob =
                getService()
                        .petConfigWithPushId(version, channel, pushId)
                        .compose(transformer());
        return addObservable(ob, 0);
    }

    @Override
    public Observable<PetConfigListRet> adFilter(@Body RequestBody body) {
        // The RequestBody is passed to the service unchanged; its content is built by the caller.
        Observable<PetConfigListRet> ob =
                getService()
                        .adFilter(body)
                        .compose(transformer());
        return addObservable(ob, 0);
    }

    @Override
    public Observable<PetBean> getPetPayResult(int uid, int petId) {
        Observable<PetBean> ob =
                getService()
                        .getPetPayResult(uid, petId)
                        .compose(transformer());
        // Mode 4 is shared by the single-item and action calls: the pet pay result, getPet, the
        // task calls, buyPetByCoin, rewardLimitPet, the turntable calls, addRedpacketLog, pet exp
        // and level, sign, getSignRecord and doubleGetCoin.
        return addObservable(ob, 4);
    }

    @Override
    public Observable<PetBean> getPet(int uid,int type,int petId) {
        Observable<PetBean> ob =
                getService()
                        .getPet(uid,type,petId)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<TaskListRet> getTaskList(int uid) {
        Observable<TaskListRet> ob =
                getService()
                        .getTaskList(uid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<TaskReardRet> getTaskReward(int taskId) {
        Observable<TaskReardRet> ob =
                getService()
                        .getTaskReward(taskId)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<PetLuckRet> getLuckPayResult(int uid) {
        Observable<PetLuckRet> ob =
                getService()
                        .getLuckPayResult(uid)
                        .compose(transformer());
        // Mode 2 is used by the list and paged calls (both luck pay calls, hot and new pets, both
        // game lists, coin log, both wallpaper calls, redpacketList) and by gameLuckCoin, which
        // differs from luckCoin's 0.
        return addObservable(ob, 2);
    }

    @Override
    public Observable<PetLuckRet> getLuckPayPetList(int uid) {
        Observable<PetLuckRet> ob =
                getService()
                        .getLuckPayPetList(uid)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<PetBean> buyPetByCoin(int uid,int petId,int type) {
        Observable<PetBean> ob =
                getService()
                        .buyPetByCoin(uid,petId,type)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<PetLimitRet> rewardLimitPet(int uid, int limitId) {
        Observable<PetLimitRet> ob =
                getService()
                        .rewardLimitPet(uid,limitId)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    /**
     * This pair takes offset and pageSize, while the game, coin log and wallpaper calls take page.
     * The values go to the service unchanged, so the caller must send what each endpoint expects.
     */
    @Override
    public Observable<PetListRet> getHotPets(int offset, int pageSize) {
        Observable<PetListRet> ob =
                getService()
                        .getHotPets(offset,pageSize)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<PetListRet> getNewPets(int offset, int pageSize) {
        Observable<PetListRet> ob =
                getService()
                        .getNewPets(offset,pageSize)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<AdsCoinRet> luckCoin(int uid) {
        Observable<AdsCoinRet> ob =
                getService()
                        .luckCoin(uid)
                        .compose(transformer());
        return addObservable(ob, 0);
    }

    @Override
    public Observable<GameListRet> getGameListByType(int uid, int type, int page, int pageSize) {
        // getGameListByType and getGameListByTypeAndUid take the same four arguments in the same
        // order and differ only in which service method they call.
        Observable<GameListRet> ob =
                getService()
                        .getGameListByType(uid,type,page,pageSize)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<GameListRet> getGameListByTypeAndUid(int uid, int type, int page, int pageSize) {
        Observable<GameListRet> ob =
                getService()
                        .getGameListByTypeAndUid(uid,type,page,pageSize)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    /**
     * Returns AdsCoinRet, as luckCoin does, but also sends gameId and uses mode 2 instead of 0.
     */
    @Override
    public Observable<AdsCoinRet> gameLuckCoin(int uid, int gameId) {
        Observable<AdsCoinRet> ob =
                getService()
                        .gameLuckCoin(uid,gameId)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<CoinLogRet> getCoinLog(int uid, int page, int pageSize) {
        Observable<CoinLogRet> ob =
                getService()
                        .getCoinLog(uid,page,pageSize)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<WallpaperRet> getAllWallpaper(int uid, int page, int pageSize) {
        Observable<WallpaperRet> ob =
                getService()
                        .getAllWallpaper(uid,page,pageSize)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<WallpaperRet> getHotWallpaper(int uid, int page, int pageSize) {
        Observable<WallpaperRet> ob =
                getService()
                        .getHotWallpaper(uid,page,pageSize)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<TurnChanceRet> turnTableChances(int uid) {
        Observable<TurnChanceRet> ob =
                getService()
                        .turnTableChances(uid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<TurnRewardRet> turnTableConfig(int uid) {
        Observable<TurnRewardRet> ob =
                getService()
                        .turnTableConfig(uid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    /**
     * Writes one record for a single redId with mode 4, while redpacketList reads the list with
     * mode 2.
     */
    @Override
    public Observable<RedAddRet> addRedpacketLog(int uid, int redId) {
        Observable<RedAddRet> ob =
                getService()
                        .addRedpacketLog(uid,redId)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<RedListRet> redpacketList(int uid) {
        Observable<RedListRet> ob =
                getService()
                        .redpacketList(uid)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    /**
     * updatePetExp and upgradePetLv share the UpgradeRet result type and the same arguments, but
     * they call different service methods.
     */
    @Override
    public Observable<UpgradeRet> updatePetExp(int uid, int petId) {
        Observable<UpgradeRet> ob =
                getService()
                        .updatePetExp(uid,petId)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<SignRet> sign(int uid, int day) {
        // day goes to the service unchanged; no range check is made here.
        Observable<SignRet> ob =
                getService()
                        .sign(uid,day)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<SignRecordRet> getSignRecord(int uid) {
        Observable<SignRecordRet> ob =
                getService()
                        .getSignRecord(uid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<UpgradeRet> upgradePetLv(int uid, int petId) {
        Observable<UpgradeRet> ob =
                getService()
                        .upgradePetLv(uid,petId)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    /**
     * Returns CoinBean from baselibrary rather than a bean from this module's api package; coin is
     * sent as given, with no check here.
     */
    @Override
    public Observable<CoinBean> doubleGetCoin(int uid, int type, int coin) {
        Observable<CoinBean> ob =
                getService()
                        .doubleGetCoin(uid,type,coin)
                        .compose(transformer());
        return addObservable(ob, 4);
    }
}
