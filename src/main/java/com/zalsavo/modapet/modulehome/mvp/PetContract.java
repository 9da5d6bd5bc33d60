/*
 * Declares the pet feature's view and request sides. The view gets each result or error with an
 * int code naming the request. The request side lists the pet, coin, wallpaper, sign-in,
 * turntable, task, red packet and game calls, all returning void.
 */
package com.zalsavo.modapet.modulehome.mvp;

import com.sugar.sugarlibrary.base.BaseIView;

import okhttp3.RequestBody;

public interface PetContract {
    interface IView<T> extends BaseIView {

        /**
         * The code tells the view which request produced t, since one view can serve many of these
         * calls.
         */
        void bindData(T t, int code);

        void bindError(Throwable throwable, int code);
    }

    interface PView{

        /**
         * Paging here is by offset, while the wallpaper, coin log and game lists take a page
         * number.
         */
        void getHotPets(int offset, int pageSize);

        void getNewPets(int offset, int pageSize);

        void getPetList(String version, String channel);

        void getPet(int uid,int type, int petId);

        void adFilter(RequestBody requestBody);

        void getLuckPayResult(int uid);

        void luckCoin(int uid);

        void gameLuckCoin(int uid,int gameId);

        void getAllWallpaper(int uid, int page,int pageSize);

        void getHotWallpaper(int uid, int page,int pageSize);

        void getLuckPayPetList(int uid);

        void getSignRecord(int uid);

        void sign(int uid,int day);

        void turnTableConfig(int uid);

        void turnTableChances(int uid);

        void getPetPayResult(int uid, int petId);

        void doubleGetCoin(int uid, int type, int coin);

        void buyPetByCoin(int uid, int petId, int type);

        void getCoinLog(int uid ,int page,int pageSize);

        void upgradePetLv(int uid, int petId);

        void updatePetExp(int uid, int petId);

        void getTaskList(int uid);

        void getTaskReward(int taskId);

        void redpacketList(int uid);

        void addRedpacketLog(int uid, int redId);

        void petConfigWithPushId(String version, String channel, String pushId);

        void rewardLimitPet(int uid, int limitId);

        void getGameListByType(int uid,int type,int page,int pageSize);

        void getGameListByTypeAndUid(int uid, int type, int page, int pageSize);
    }
}
