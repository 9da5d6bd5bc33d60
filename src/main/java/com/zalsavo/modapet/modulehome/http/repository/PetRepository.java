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
 * Repository for the Pet service. Each method builds the call, unwraps it through transformer()
 * and hands it to addObservable. The second argument (0, 2 or 4) is fixed per endpoint, so callers
 * cannot choose it.
 */
public class PetRepository extends SugarRepository implements RepositoryContract.PetModel {
    public PetRepository(PetContract.IView v) {
        super(v);
    }

    @Override
    public Pet getService() {
        return AppHttpClient.getInstance().initService(Pet.class);
    }

    @Override
    public <T> ObservableTransformer<HttpResponse<T>, T> transformer() {
        // Code is checked before data, so a response with any code other than 200 is an error even
        // if it carries data. LoginRespository uses the opposite order.
        return upstream -> upstream.flatMap(tHttpResponse -> {
            if (tHttpResponse == null) {
                // A null response maps to error code 201.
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
                // A non-empty server message is kept as the error text with the server's code.
                // Otherwise a fixed message is used with the same code.
                return Observable.error(new HttpException(tHttpResponse.getMsg(), tHttpResponse.getCode()));
            } else {
                return Observable.error(new HttpException("接口异常", tHttpResponse.getCode()));
            }
        });
    }

    @Override
    public Observable<PetConfigListRet> getPetList(String md5, String serv) {
        Observable<PetConfigListRet> ob =
                getService()
                        .getPetList(md5, serv)
                        .compose(transformer());
        return addObservable(ob, 0);
    }

    @Override
    public Observable<PetConfigListRet> petConfig(String md5, String serv, String push_id) {
        // The contract method is petConfig, but the service call is petConfigWithPushId, with
        // push_id as its third argument.
        Observable<PetConfigListRet> ob =
                getService()
                        .petConfigWithPushId(md5, serv, push_id)
                        .compose(transformer());
        return addObservable(ob, 0);
    }

    @Override
    public Observable<PetConfigListRet> adFilter(@Body RequestBody rb) {
        Observable<PetConfigListRet> ob =
                getService()
                        .adFilter(rb)
                        .compose(transformer());
        return addObservable(ob, 0);
    }

    @Override
    public Observable<PetBean> getPetPayResult(int ppid, int platform) {
        Observable<PetBean> ob =
                getService()
                        .getPetPayResult(ppid, platform)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<PetBean> getPet(int tmpl_id,int platform,int ccid) {
        Observable<PetBean> ob =
                getService()
                        .getPet(tmpl_id,platform,ccid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<TaskListRet> getTaskList(int tmpl_id) {
        Observable<TaskListRet> ob =
                getService()
                        .getTaskList(tmpl_id)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<TaskReardRet> getTaskReward(int tiid) {
        Observable<TaskReardRet> ob =
                getService()
                        .getTaskReward(tiid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<PetLuckRet> getLuckPayResult(int ppid) {
        Observable<PetLuckRet> ob =
                getService()
                        .getLuckPayResult(ppid)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<PetLuckRet> getLuckPayPetList(int ccid) {
        Observable<PetLuckRet> ob =
                getService()
                        .getLuckPayPetList(ccid)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<PetBean> buyPetByCoin(int tmpl_id,int platform,int coin) {
        Observable<PetBean> ob =
                getService()
                        .buyPetByCoin(tmpl_id,platform,coin)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<PetLimitRet> rewardLimitPet(int ccid, int platform) {
        Observable<PetLimitRet> ob =
                getService()
                        .rewardLimitPet(ccid,platform)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<PetListRet> getHotPets(int ccid, int platform) {
        Observable<PetListRet> ob =
                getService()
                        .getHotPets(ccid,platform)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<PetListRet> getNewPets(int ccid, int platform) {
        Observable<PetListRet> ob =
                getService()
                        .getNewPets(ccid,platform)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<AdsCoinRet> luckCoin(int coinNumber) {
        Observable<AdsCoinRet> ob =
                getService()
                        .luckCoin(coinNumber)
                        .compose(transformer());
        return addObservable(ob, 0);
    }

    @Override
    public Observable<GameListRet> getGameListByType(int gtype, int pageNum, int pageSize, int platform) {
        Observable<GameListRet> ob =
                getService()
                        .getGameListByType(gtype,pageNum,pageSize,platform)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<GameListRet> getGameListByTypeAndUid(int gtype, int pageNum, int pageSize, int platform) {
        Observable<GameListRet> ob =
                getService()
                        .getGameListByTypeAndUid(gtype,pageNum,pageSize,platform)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<AdsCoinRet> gameLuckCoin(int coinNumber, int comY) {
        Observable<AdsCoinRet> ob =
                getService()
                        .gameLuckCoin(coinNumber,comY)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<CoinLogRet> getCoinLog(int cmid, int pageNum, int pageSize) {
        Observable<CoinLogRet> ob =
                getService()
                        .getCoinLog(cmid,pageNum,pageSize)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<WallpaperRet> getAllWallpaper(int ccid, int pageNum, int pageSize) {
        Observable<WallpaperRet> ob =
                getService()
                        .getAllWallpaper(ccid,pageNum,pageSize)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<WallpaperRet> getHotWallpaper(int ccid, int pageNum, int pageSize) {
        Observable<WallpaperRet> ob =
                getService()
                        .getHotWallpaper(ccid,pageNum,pageSize)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<TurnChanceRet> turnTableChances(int cmid) {
        Observable<TurnChanceRet> ob =
                getService()
                        .turnTableChances(cmid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<TurnRewardRet> turnTableConfig(int cmid) {
        Observable<TurnRewardRet> ob =
                getService()
                        .turnTableConfig(cmid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<RedAddRet> addRedpacketLog(int cmid, int amount) {
        Observable<RedAddRet> ob =
                getService()
                        .addRedpacketLog(cmid,amount)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<RedListRet> redpacketList(int tmpl_id) {
        Observable<RedListRet> ob =
                getService()
                        .redpacketList(tmpl_id)
                        .compose(transformer());
        return addObservable(ob, 2);
    }

    @Override
    public Observable<UpgradeRet> updatePetExp(int exp, int ccid) {
        Observable<UpgradeRet> ob =
                getService()
                        .updatePetExp(exp,ccid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<SignRet> sign(int tmpl_id, int immobility) {
        Observable<SignRet> ob =
                getService()
                        .sign(tmpl_id,immobility)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<SignRecordRet> getSignRecord(int cmid) {
        Observable<SignRecordRet> ob =
                getService()
                        .getSignRecord(cmid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<UpgradeRet> upgradePetLv(int amount, int cmid) {
        Observable<UpgradeRet> ob =
                getService()
                        .upgradePetLv(amount,cmid)
                        .compose(transformer());
        return addObservable(ob, 4);
    }

    @Override
    public Observable<CoinBean> doubleGetCoin(int ccid, int pageNum, int pageSize) {
        Observable<CoinBean> ob =
                getService()
                        .doubleGetCoin(ccid,pageNum,pageSize)
                        .compose(transformer());
        return addObservable(ob, 4);
    }
}
