/*
 * Passes the home module's requests for pet configuration, pets, tasks, coins, games, wallpapers,
 * the turntable, red packets, sign-in and upgrades to PetRepository, and hands each result back to
 * the view. Every public request method follows the same pattern. It calls the matching repository
 * method and subscribes an ErrorHandleSubscriber built on the inherited rxErrorHandler. On success
 * it calls mView.bindData, and on failure mView.bindError, tagging the value with one CODE_
 * constant. The view tells results apart only by that int, because several requests share a result
 * type.
 */
package com.zalsavo.modapet.modulehome.mvp;

import baselibrary.bean.CoinBean;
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
import com.zalsavo.modapet.modulehome.http.repository.PetRepository;
import com.sugar.sugarlibrary.base.presenter.BasePresenter;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Implements PetContract.PView and drives a PetContract.IView. It declares no instance fields,
 * only static codes, and uses the inherited mView, mModel and rxErrorHandler, so each call is
 * independent and no result is kept here.
 */
public class PetPresenter extends BasePresenter<PetContract.IView, PetRepository> implements PetContract.PView {

    /**
     * These are the tags passed with every bindData and bindError call, running from 2020 to 2045
     * with no gaps. Most request methods own one code, but 2020 is reported by three methods and
     * 2032 by two. A view switching on them cannot tell those callers apart by the code alone.
     */
    public static final int CODE_GET_PET_LIST = 2020;
    public static final int CODE_PET_PAY_RET = 2021;
    public static final int CODE_PET_GET = 2022;
    public static final int CODE_PET_HOT_LIST = 2023;
    public static final int CODE_PET_NEW_LIST = 2024;
    public static final int CODE_PET_REWARD_LIMIT = 2025;
    public static final int CODE_PET_PAY_COIN = 2026;
    public static final int CODE_LUCK_PAY = 2027;
    public static final int CODE_LUCK_PAY_LIST = 2028;
    public static final int CODE_TASK_REWARD = 2029;
    public static final int CODE_TASK_LIST = 2030;
    public static final int CODE_COIN_ADS = 2031;
    public static final int CODE_GAME_LIST = 2032;
    public static final int CODE_GAME_REWARD = 2033;
    public static final int CODE_COIN_LOG = 2034;
    public static final int CODE_WALLPAPER_ALL = 2035;
    public static final int CODE_WALLPAPER_HOT = 2036;
    public static final int CODE_TURN_CHANCE = 2037;
    public static final int CODE_TURN_CONFIG = 2038;
    public static final int CODE_RED_ADD = 2039;
    public static final int CODE_RED_LIST = 2040;
    public static final int CODE_UPGRADE_PET = 2041;
    public static final int CODE_SIGN_DAY = 2042;
    public static final int CODE_SIGN_RECORD = 2043;
    public static final int CODE_UPGRADE_LEVEL = 2044;
    public static final int CODE_DOUBLE_COIN = 2045;


    /**
     * Every request method below calls mModel with no null check, so this must have set mModel
     * before any of them is called. The repository is built with the current mView.
     */
    @Override
    protected void initRepository() {
        this.mModel = new PetRepository(mView);
    }



    /**
     * Sends version and channel and reports a PetConfigListRet under 2020. petConfigWithPushId and
     * adFilter use the same type and code, so the view handles all three answers in one branch.
     */
    @Override
    @Deprecated
    public void getPetList(String version, String channel) {
        mModel.getPetList(version, channel).subscribe(new ErrorHandleSubscriber<PetConfigListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                // The inherited handling runs first and is not behind the view check, so it still
                // happens when mView is null. Only the view notification is skipped then.
                super.onError(t);
                // mView may be null when the answer arrives. The check stops a
                // NullPointerException inside the callback, and the result is simply not
                // delivered.
                if (mView != null) {
                    mView.bindError(t, CODE_GET_PET_LIST);
                }
            }

            @Override
            public void onNext(PetConfigListRet petListRet) {
                // On success the whole PetConfigListRet is handed over unchanged. No field is read
                // or checked here.
                if (mView != null) {
                    mView.bindData(petListRet, CODE_GET_PET_LIST);
                }
            }
        });
    }


    /**
     * Calls the repository's petConfig with pushId added to version and channel. Apart from that
     * extra argument it reports exactly like getPetList, under 2020 with a PetConfigListRet.
     */
    @Override
    public void petConfigWithPushId(String version, String channel, String pushId) {
        mModel.petConfig(version, channel, pushId).subscribe(new ErrorHandleSubscriber<PetConfigListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_GET_PET_LIST);
                }
            }

            @Override
            public void onNext(PetConfigListRet petListRet) {
                if (mView != null) {
                    mView.bindData(petListRet, CODE_GET_PET_LIST);
                }
            }
        });
    }

    /**
     * The caller builds the RequestBody. The presenter neither reads nor changes it before passing
     * it on. The reply is treated as pet configuration and reported under 2020, the same as the
     * two config calls above.
     */
    @Override
    public void adFilter(RequestBody requestBody) {
        mModel.adFilter(requestBody).subscribe(new ErrorHandleSubscriber<PetConfigListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_GET_PET_LIST);
                }
            }

            @Override
            public void onNext(PetConfigListRet petListRet) {
                if (mView != null) {
                    mView.bindData(petListRet, CODE_GET_PET_LIST);
                }
            }
        });
    }


    /**
     * Reports a PetBean under 2021. getPet (2022) and buyPetByCoin (2026) return the same PetBean
     * type, so the code is the only sign of which request produced a given bean.
     */
    @Override
    public void getPetPayResult(int uid, int petId) {
        mModel.getPetPayResult(uid, petId).subscribe(new ErrorHandleSubscriber<PetBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Failures use the same code as success, 2021. A view can therefore match a
                // bindError to the request it started.
                if (mView != null) {
                    mView.bindError(t, CODE_PET_PAY_RET);
                }
            }

            @Override
            public void onNext(PetBean petBean) {
                if (mView != null) {
                    mView.bindData(petBean, CODE_PET_PAY_RET);
                }
            }
        });
    }

    @Override
    public void getPet(int uid, int type, int petId) {
        // uid, type and petId are passed through as given. A failure reaches the view under
        // CODE_PET_GET, not the payment code.
        mModel.getPet(uid, type, petId).subscribe(new ErrorHandleSubscriber<PetBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_PET_GET);
                }
            }

            @Override
            public void onNext(PetBean petBean) {
                if (mView != null) {
                    mView.bindData(petBean, CODE_PET_GET);
                }
            }
        });

    }

    @Override
    public void getTaskList(int uid) {
        // Only the uid is sent. The list arrives as a TaskListRet under CODE_TASK_LIST.
        mModel.getTaskList(uid).subscribe(new ErrorHandleSubscriber<TaskListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_TASK_LIST);
                }
            }

            @Override
            public void onNext(TaskListRet taskList) {
                if (mView != null) {
                    mView.bindData(taskList, CODE_TASK_LIST);
                }
            }
        });
    }

    /**
     * Unlike getTaskList, this takes only the taskId and sends no uid. The answer is a
     * TaskReardRet under 2029.
     */
    @Override
    public void getTaskReward(int taskId) {
        mModel.getTaskReward(taskId).subscribe(new ErrorHandleSubscriber<TaskReardRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_TASK_REWARD);
                }
            }

            @Override
            public void onNext(TaskReardRet taskReardRet) {
                if (mView != null) {
                    mView.bindData(taskReardRet, CODE_TASK_REWARD);
                }
            }
        });

    }

    /**
     * Reports a PetLuckRet under 2027. getLuckPayPetList returns the same type for the same single
     * uid argument, but under 2028.
     */
    @Override
    public void getLuckPayResult(int uid) {
        mModel.getLuckPayResult(uid).subscribe(new ErrorHandleSubscriber<PetLuckRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_LUCK_PAY);
                }
            }

            @Override
            public void onNext(PetLuckRet luckRet) {
                if (mView != null) {
                    mView.bindData(luckRet, CODE_LUCK_PAY);
                }
            }
        });

    }

    /**
     * The arguments match getLuckPayResult, but the repository method differs and the result is
     * tagged 2028. For example, if both are sent for uid 5, the view receives two PetLuckRet
     * values and must use 2027 and 2028 to tell them apart.
     */
    @Override
    public void getLuckPayPetList(int uid) {
        mModel.getLuckPayPetList(uid).subscribe(new ErrorHandleSubscriber<PetLuckRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_LUCK_PAY_LIST);
                }
            }

            @Override
            public void onNext(PetLuckRet luckRet) {
                if (mView != null) {
                    mView.bindData(luckRet, CODE_LUCK_PAY_LIST);
                }
            }
        });

    }

    @Override
    public void buyPetByCoin(int uid, int petId, int type) {
        // uid, petId and type are forwarded in that order. This is the coin purchase path,
        // reported under 2026 rather than the payment result's 2021.
        mModel.buyPetByCoin(uid, petId, type).subscribe(new ErrorHandleSubscriber<PetBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_PET_PAY_COIN);
                }
            }

            @Override
            public void onNext(PetBean petBean) {
                if (mView != null) {
                    mView.bindData(petBean, CODE_PET_PAY_COIN);
                }
            }
        });
    }

    @Override
    public void rewardLimitPet(int uid, int limitId) {
        // The answer is a PetLimitRet under CODE_PET_REWARD_LIMIT.
        mModel.rewardLimitPet(uid, limitId).subscribe(new ErrorHandleSubscriber<PetLimitRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_PET_REWARD_LIMIT);
                }
            }

            @Override
            public void onNext(PetLimitRet petLimitBean) {
                if (mView != null) {
                    mView.bindData(petLimitBean, CODE_PET_REWARD_LIMIT);
                }
            }
        });

    }

    @Override
    public void getHotPets(int offset, int pageSize) {
        // getHotPets and getNewPets share PetListRet and are told apart by 2023 and 2024. These
        // two take an offset and a page size, while most other requests here take the uid first.
        // Arguments are passed on in the order received.
        mModel.getHotPets(offset, pageSize).subscribe(new ErrorHandleSubscriber<PetListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_PET_HOT_LIST);
                }
            }

            @Override
            public void onNext(PetListRet petListRet) {
                if (mView != null) {
                    mView.bindData(petListRet, CODE_PET_HOT_LIST);
                }
            }
        });

    }

    @Override
    public void getNewPets(int offset, int pageSize) {
        // Shares PetListRet with getHotPets and is told apart only by 2024. offset and pageSize
        // are passed through without any check.
        mModel.getNewPets(offset, pageSize).subscribe(new ErrorHandleSubscriber<PetListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_PET_NEW_LIST);
                }
            }

            @Override
            public void onNext(PetListRet petListRet) {
                if (mView != null) {
                    mView.bindData(petListRet, CODE_PET_NEW_LIST);
                }
            }
        });

    }

    /**
     * Sends only uid and reports an AdsCoinRet under 2031. gameLuckCoin returns the same type but
     * adds a gameId and uses 2033.
     */
    @Override
    public void luckCoin(int uid) {
        mModel.luckCoin(uid).subscribe(new ErrorHandleSubscriber<AdsCoinRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_COIN_ADS);
                }
            }

            @Override
            public void onNext(AdsCoinRet adsCoinRet) {
                if (mView != null) {
                    mView.bindData(adsCoinRet, CODE_COIN_ADS);
                }
            }
        });

    }

    /**
     * Forwards uid, type, page and pageSize in that order. The presenter keeps no page counter, so
     * the caller must track which page it asked for.
     */
    @Override
    public void getGameListByType(int uid, int type, int page, int pageSize) {
        mModel.getGameListByType(uid, type, page, pageSize).subscribe(new ErrorHandleSubscriber<GameListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    // Both game list methods report under 2032, failures included. If both are in
                    // flight, a 2032 error does not say which request failed.
                    mView.bindError(t, CODE_GAME_LIST);
                }

            }

            @Override
            public void onNext(GameListRet retRet) {
                if (mView != null) {
                    mView.bindData(retRet, CODE_GAME_LIST);
                }
            }
        });
    }

    /**
     * Takes the same four arguments as getGameListByType but calls a different repository method.
     * Its GameListRet also arrives under 2032, so the view cannot tell the two lists apart by
     * code.
     */
    @Override
    public void getGameListByTypeAndUid(int uid, int type, int page, int pageSize) {
        mModel.getGameListByTypeAndUid(uid, type, page, pageSize).subscribe(new ErrorHandleSubscriber<GameListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_GAME_LIST);
                }

            }

            @Override
            public void onNext(GameListRet retRet) {
                if (mView != null) {
                    mView.bindData(retRet, CODE_GAME_LIST);
                }
            }
        });
    }

    /**
     * Sends uid and gameId and reports an AdsCoinRet under 2033 rather than luckCoin's 2031.
     */
    @Override
    public void gameLuckCoin(int uid, int gameId) {
        mModel.gameLuckCoin(uid, gameId).subscribe(new ErrorHandleSubscriber<AdsCoinRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_GAME_REWARD);
                }
            }

            @Override
            public void onNext(AdsCoinRet adsCoinRet) {
                if (mView != null) {
                    mView.bindData(adsCoinRet, CODE_GAME_REWARD);
                }
            }
        });
    }

    /**
     * uid, page and pageSize are forwarded unchanged. Each call is a single request, and pages are
     * not merged here.
     */
    @Override
    public void getCoinLog(int uid, int page, int pageSize) {
        mModel.getCoinLog(uid, page, pageSize).subscribe(new ErrorHandleSubscriber<CoinLogRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_COIN_LOG);
                }
            }

            // The CoinLogRet for one page goes to the view as received. Appending it to earlier
            // pages is left to the caller.
            @Override
            public void onNext(CoinLogRet coinLogRet) {
                if (mView != null) {
                    mView.bindData(coinLogRet, CODE_COIN_LOG);
                }
            }
        });

    }

    /**
     * All and hot wallpapers take the same uid, page and pageSize and both return WallpaperRet.
     * They are told apart only by 2035 and 2036.
     */
    @Override
    public void getAllWallpaper(int uid, int page, int pageSize) {
        mModel.getAllWallpaper(uid, page, pageSize).subscribe(new ErrorHandleSubscriber<WallpaperRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_WALLPAPER_ALL);
                }
            }

            @Override
            public void onNext(WallpaperRet wallpaperRet) {
                if (mView != null) {
                    mView.bindData(wallpaperRet, CODE_WALLPAPER_ALL);
                }
            }
        });

    }

    /**
     * Only the repository method and the code 2036 differ from getAllWallpaper. A view that reuses
     * one adapter for both must branch on the code.
     */
    @Override
    public void getHotWallpaper(int uid, int page, int pageSize) {
        mModel.getHotWallpaper(uid, page, pageSize).subscribe(new ErrorHandleSubscriber<WallpaperRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_WALLPAPER_HOT);
                }
            }

            @Override
            public void onNext(WallpaperRet wallpaperRet) {
                if (mView != null) {
                    mView.bindData(wallpaperRet, CODE_WALLPAPER_HOT);
                }
            }
        });

    }


    @Override
    public void turnTableChances(int uid) {
        // Chances and wheel configuration both take only uid. They come back as different types
        // under 2037 and 2038.
        mModel.turnTableChances(uid).subscribe(new ErrorHandleSubscriber<TurnChanceRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_TURN_CHANCE);
                }
            }

            @Override
            public void onNext(TurnChanceRet turnChanceRet) {
                if (mView != null) {
                    mView.bindData(turnChanceRet, CODE_TURN_CHANCE);
                }
            }
        });

    }

    @Override
    public void turnTableConfig(int uid) {
        // Like turnTableChances this sends only uid, but it returns a TurnRewardRet. A view that
        // needs both the wheel setup and the remaining chances has to call both and wait for 2037
        // and 2038 separately.
        mModel.turnTableConfig(uid).subscribe(new ErrorHandleSubscriber<TurnRewardRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_TURN_CONFIG);
                }
            }

            @Override
            public void onNext(TurnRewardRet turnRewardRet) {
                if (mView != null) {
                    mView.bindData(turnRewardRet, CODE_TURN_CONFIG);
                }
            }
        });

    }

    @Override
    public void addRedpacketLog(int uid, int redId) {
        // Takes uid and redId and reports a RedAddRet under CODE_RED_ADD. The list of entries is
        // fetched separately by redpacketList under CODE_RED_LIST.
        mModel.addRedpacketLog(uid, redId).subscribe(new ErrorHandleSubscriber<RedAddRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_RED_ADD);
                }
            }

            @Override
            public void onNext(RedAddRet redAddRet) {
                if (mView != null) {
                    mView.bindData(redAddRet, CODE_RED_ADD);
                }
            }
        });

    }

    @Override
    public void redpacketList(int uid) {
        // Takes only uid. The RedListRet goes to the view under CODE_RED_LIST.
        mModel.redpacketList(uid).subscribe(new ErrorHandleSubscriber<RedListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_RED_LIST);
                }
            }

            @Override
            public void onNext(RedListRet listRet) {
                if (mView != null) {
                    mView.bindData(listRet, CODE_RED_LIST);
                }
            }
        });

    }

    /**
     * Reports an UpgradeRet under 2041. upgradePetLv takes the same uid and petId and returns the
     * same type under 2044.
     */
    @Override
    public void updatePetExp(int uid, int petId) {
        mModel.updatePetExp(uid, petId).subscribe(new ErrorHandleSubscriber<UpgradeRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_UPGRADE_PET);
                }
            }

            @Override
            public void onNext(UpgradeRet retRet) {
                // The UpgradeRet is passed on unread, so any check on the new values is the view's
                // job.
                if (mView != null) {
                    mView.bindData(retRet, CODE_UPGRADE_PET);
                }
            }
        });
    }

    @Override
    public void sign(int uid, int day) {
        // uid and day are forwarded unchanged. This class does no range check on either.
        mModel.sign(uid, day).subscribe(new ErrorHandleSubscriber<SignRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_SIGN_DAY);
                }
            }

            @Override
            public void onNext(SignRet signRet) {
                if (mView != null) {
                    mView.bindData(signRet, CODE_SIGN_DAY);
                }
            }
        });
    }

    /**
     * Sends only uid and reports a SignRecordRet under 2043. The sign call that records a day
     * reports separately under 2042.
     */
    @Override
    public void getSignRecord(int uid) {
        mModel.getSignRecord(uid).subscribe(new ErrorHandleSubscriber<SignRecordRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_SIGN_RECORD);
                }
            }

            @Override
            public void onNext(SignRecordRet recordRet) {
                if (mView != null) {
                    mView.bindData(recordRet, CODE_SIGN_RECORD);
                }
            }
        });

    }

    /**
     * Reports an UpgradeRet under 2044, the same type updatePetExp uses under 2041, for the same
     * uid and petId. For example, calling both for pet 3 gives two UpgradeRet values that only
     * 2041 and 2044 distinguish.
     */
    @Override
    public void upgradePetLv(int uid, int petId) {
        mModel.upgradePetLv(uid, petId).subscribe(new ErrorHandleSubscriber<UpgradeRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_UPGRADE_LEVEL);
                }
            }

            @Override
            public void onNext(UpgradeRet signRet) {
                if (mView != null) {
                    mView.bindData(signRet, CODE_UPGRADE_LEVEL);
                }
            }
        });

    }


    /**
     * Forwards uid, type and coin unchanged. The presenter does no range or sign check on coin.
     * The result is a CoinBean under 2045, the only request here that returns that type.
     */
    @Override
    public void doubleGetCoin(int uid, int type, int coin) {
        mModel.doubleGetCoin(uid, type, coin).subscribe(new ErrorHandleSubscriber<CoinBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.bindError(t, CODE_DOUBLE_COIN);
                }
            }

            @Override
            public void onNext(CoinBean coinBean) {
                // Like every success path above, this does nothing when mView is null. The
                // CoinBean is not stored anywhere, so an answer that arrives with no view attached
                // is lost.
                if (mView != null) {
                    mView.bindData(coinBean, CODE_DOUBLE_COIN);
                }
            }
        });
    }

}
