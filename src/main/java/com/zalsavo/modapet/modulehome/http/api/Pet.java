/*
 * Declares the Retrofit endpoints for pets, coins, games, red packets, wallpapers, the turntable,
 * tasks and sign-in, each returning an RxJava Observable of HttpResponse wrapping a result bean.
 * Every call except adFilter is a GET that passes each argument as a query parameter named in its
 * @Query annotation, so renaming a Java parameter changes nothing on the wire but renaming the
 * annotation value does. As with any Retrofit interface, a request is made only when the returned
 * Observable is subscribed. Paths are resolved against the base URL the Retrofit instance is built
 * with.
 */
package com.zalsavo.modapet.modulehome.http.api;

import baselibrary.bean.CoinBean;
import baselibrary.bean.HttpResponse;
import baselibrary.bean.PetBean;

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

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Pet {

    /**
     * Marked deprecated so callers get a compiler warning. petConfigWithPushId takes the same
     * version and channel plus a pushId and returns the same PetConfigListRet.
     */
    @Deprecated
    @GET("config/petConfig")
    Observable<HttpResponse<PetConfigListRet>> getPetList(@Query("version") String version,
                                                          @Query("channel") String channel);

    @GET("config/petConfigWithPushId")
    Observable<HttpResponse<PetConfigListRet>> petConfigWithPushId(@Query("version") String version,
                                                          @Query("channel") String channel,
                                                                   @Query("pushId") String pushId);


    @GET("pet/getPetPayResult")
    Observable<HttpResponse<PetBean>> getPetPayResult(@Query("uid") int uid, @Query("petId") int petId);

    @GET("pet/getPet")
    Observable<HttpResponse<PetBean>> getPet(@Query("uid") int uid, @Query("type") int type, @Query("petId") int petId);

    /**
     * The argument order here is uid, petId, type, unlike getPet's uid, type, petId. Because both
     * are int, copying arguments positionally from one call to the other would swap them without
     * any error.
     */
    @GET("pet/buyPetByCoin")
    Observable<HttpResponse<PetBean>> buyPetByCoin(@Query("uid") int uid, @Query("petId") int petId, @Query("type") int type);

    @GET("pet/updatePetExp")
    Observable<HttpResponse<UpgradeRet>> updatePetExp(@Query("uid") int uid, @Query("petId") int petId);

    @GET("pet/upgradePetLv")
    Observable<HttpResponse<UpgradeRet>> upgradePetLv(@Query("uid") int uid, @Query("petId") int petId);

    @GET("pet/getCoinLog")
    Observable<HttpResponse<CoinLogRet>> getCoinLog(@Query("uid") int uid, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Only these two endpoints add the Domain-Name header, with the value game. They share the
     * same four query parameters and result type and differ only in path.
     */
    @GET("game/getGameListByType")
    @Headers("Domain-Name: game")
    Observable<HttpResponse<GameListRet>> getGameListByType(@Query("uid") int uid, @Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("game/getGameListByTypeAndUid")
    @Headers("Domain-Name: game")
    Observable<HttpResponse<GameListRet>> getGameListByTypeAndUid(@Query("uid") int uid, @Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Sends the coin amount itself as a query parameter together with uid and type, and returns
     * the resulting CoinBean.
     */
    @GET("pet/doubleGetCoin")
    Observable<HttpResponse<CoinBean>> doubleGetCoin(@Query("uid") int uid, @Query("type") int type, @Query("coin") int coin);

    /**
     * These two page by offset, not by the page number that the coin log, game and wallpaper lists
     * take. Reusing a page counter here would request the wrong slice.
     */
    @GET("pet/getNewPets")
    Observable<HttpResponse<PetListRet>> getNewPets(@Query("offset") int offset, @Query("pageSize") int pageSize);

    @GET("pet/getHotPets")
    Observable<HttpResponse<PetListRet>> getHotPets(@Query("offset") int offset, @Query("pageSize") int pageSize);

    /**
     * Both luck calls take only the uid and return PetLuckRet; they differ only in path.
     */
    @GET("pet/getLuckPayResult")
    Observable<HttpResponse<PetLuckRet>> getLuckPayResult(@Query("uid") int uid);

    @GET("pet/getLuckPayPetList")
    Observable<HttpResponse<PetLuckRet>> getLuckPayPetList(@Query("uid") int uid);

    /**
     * gameLuckCoin and luckCoin both return AdsCoinRet; this one also sends gameId.
     */
    @GET("pet/gameLuckCoin")
    Observable<HttpResponse<AdsCoinRet>> gameLuckCoin(@Query("uid") int uid,@Query("gameId") int gameId);

    @GET("redpacket/redpacketList")
    Observable<HttpResponse<RedListRet>> redpacketList(@Query("uid") int uid);

    /**
     * Sends the chosen redId with the uid. The RedAddRet it returns carries a single coin amount.
     */
    @GET("redpacket/addRedpacketLog")
    Observable<HttpResponse<RedAddRet>> addRedpacketLog(@Query("uid") int uid, @Query("redId") int redId);

    @GET("client/wallpaper/getAllWallpaper")
    Observable<HttpResponse<WallpaperRet>> getAllWallpaper(@Query("uid")int uid, @Query("page")int page, @Query("pageSize")int pageSize);

    @GET("client/wallpaper/getHotWallpaper")
    Observable<HttpResponse<WallpaperRet>> getHotWallpaper(@Query("uid")int uid, @Query("page")int page, @Query("pageSize")int pageSize);

    @GET("pet/rewardLimitPet")
    Observable<HttpResponse<PetLimitRet>> rewardLimitPet(@Query("uid")int uid,@Query("id")int id);

    @GET("pet/luckCoin")
    Observable<HttpResponse<AdsCoinRet>> luckCoin(@Query("uid")int uid);

    /**
     * Returns TurnRewardRet, which holds coin and petId. turnTableChances returns only a chance
     * count.
     */
    @GET("turnTable/turnTableConfig")
    Observable<HttpResponse<TurnRewardRet>> turnTableConfig(@Query("uid")int uid);

    @GET("turnTable/turnTableChances")
    Observable<HttpResponse<TurnChanceRet>> turnTableChances(@Query("uid")int uid);

    @GET("task/getTaskList")
    Observable<HttpResponse<TaskListRet>> getTaskList(@Query("uid")int uid);

    /**
     * Sends only taskId, with no uid parameter.
     */
    @GET("task/getTaskReward")
    Observable<HttpResponse<TaskReardRet>> getTaskReward(@Query("taskId")int taskId);

    @GET("login/sign")
    Observable<HttpResponse<SignRet>> sign(@Query("uid")int uid,@Query("day")int day);

    @GET("login/getSignRecord")
    Observable<HttpResponse<SignRecordRet>> getSignRecord(@Query("uid")int uid);

    /**
     * The only POST in this interface. The caller builds the RequestBody, and the headers declare
     * JSON for both request and response. The result reuses PetConfigListRet, the same type the
     * pet config endpoints return.
     */
    @POST("config/adFilter")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<HttpResponse<PetConfigListRet>> adFilter(@Body RequestBody body);

}
