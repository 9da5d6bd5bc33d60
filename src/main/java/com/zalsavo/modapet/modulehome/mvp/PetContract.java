package com.zalsavo.modapet.modulehome.mvp;

import com.sugar.sugarlibrary.base.BaseIView;

import okhttp3.RequestBody;

public interface PetContract {
    interface IView<T> extends BaseIView {

        /**
         * code tells which request produced t or the error, since every request below answers
         * through these two methods.
         */
        void bindData(T t, int code);

        void bindError(Throwable throwable, int code);
    }

    interface PView{

        void getHotPets(int page, int pageSize);

        void getNewPets(int page, int pageSize);

        void getPetList(String uid, String type);

        void getPet(int petId,int ptid, int dayCost);

        void adFilter(RequestBody requestBody);

        void getLuckPayResult(int type);

        void luckCoin(int step);

        void gameLuckCoin(int tid,int gid);

        void getAllWallpaper(int type, int page,int pageSize);

        void getHotWallpaper(int type, int page,int pageSize);

        void getLuckPayPetList(int page);

        void getSignRecord(int size);

        void sign(int type,int day);

        void turnTableConfig(int type);

        void turnTableChances(int type);

        void getPetPayResult(int petId, int type);

        void doubleGetCoin(int petId, int ptid, int payDays);

        void buyPetByCoin(int petId, int ptid, int payDays);

        void getCoinLog(int page ,int pageSize,int type);

        void upgradePetLv(int petId, int lv);

        void updatePetExp(int petId, int exp);

        void getTaskList(int day);

        void getTaskReward(int missionId);

        void redpacketList(int petId);

        void addRedpacketLog(int petId, int taskId);

        void petConfigWithPushId(String name, String version, String pushId);

        void rewardLimitPet(int petId, int subId);

        void getGameListByType(int type,int page,int pageSize,int petId);

        void getGameListByTypeAndUid(int categoryId, int page, int pageSize, int gameId);
    }
}
