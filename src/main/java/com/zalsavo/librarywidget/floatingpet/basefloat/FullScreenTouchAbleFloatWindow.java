/*
 * Shows a pet in a floating window that takes touches across the whole screen, animating it with
 * SVGA skins and moving it by rewriting the shared window layout params from Constants on a 32 ms
 * loop. Touches go through FloatingListener, which drags the window and posts status-change
 * messages; the main-looper handler from getHandler turns those into skin loads through
 * PetResManager, whose onComplete callback then sets loop counts, mirroring and follow-up
 * statuses. create must run before show, which reads the inflated views and the screen size that
 * create stores; setPetInfo supplies the ids used for skin loading and, for two config ids, arms a
 * timed heart that asks the server to add experience. A tap menu pauses the loop, stops or resumes
 * movement, hides the pet or opens the zoom settings through PetManager's listener.
 */
package com.zalsavo.librarywidget.floatingpet.basefloat;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import baselibrary.bean.PetBean;
import baselibrary.utils.HttpRequest;
import baselibrary.utils.IResponseCallback;
import baselibrary.utils.MainHandler;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.alibaba.fastjson.JSON;
import com.jayfeng.lesscode.core.DisplayLess;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.zalsavo.librarywidget.DoubleClickUtil;
import com.zalsavo.librarywidget.R;
import com.zalsavo.librarywidget.floatingpet.FloatWindowService;
import com.zalsavo.librarywidget.floatingpet.PetManager;
import com.zalsavo.librarywidget.floatingpet.PetResManager;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.sugar.sugarlibrary.util.Constant;

import java.util.Random;
import java.util.TreeMap;

import org.xutils.http.HttpMethod;

/**
 * Implements PetResManager.IPetManager so that skin loads started by loadRes report back into
 * onComplete; show registers this instance as that listener before the first load.
 */
public class FullScreenTouchAbleFloatWindow extends AbsFloatBase implements PetResManager.IPetManager {

    /**
     * isStatus reads the pet's current status from this view's Integer tag under R.id.petIDX;
     * nothing in this class writes that tag.
     */
    private SVGAImageView pet_svga; //飘窗
    /**
     * Its visibility alone decides whether showHideMenu opens or closes the menu.
     */
    private Group floatGp; //悬浮菜单
    ImageView float_goon_iv;
    ImageView float_setting_iv;
    ImageView float_shut_iv;
    ImageView float_stop_iv;
    LottieAnimationView love_lav;

    /**
     * petId and petLevel go to every skin load in loadRes; petId also picks STATIC or STOP in
     * stopShow.
     */
    private int petId;
    private int petLevel;
    /**
     * Sent as the petId request parameter by the heart click and tested by isUpgradePet.
     */
    private int cfgId;
    GestureDetector mGestureDetector;
    private Handler handler;

    /**
     * Screen size in pixels, read once in create; the bounds below are never refreshed from a
     * later size change.
     */
    int screenHeight;
    int screenWith;
    /**
     * srcX and srcY are the pet's width and height; dstX and dstY are the largest x and y that
     * keep it fully on screen. For a 1080 px wide screen and a 256 px wide pet, dstX is 824.
     */
    int srcX;
    int srcY;
    int dstX;
    int dstY;
    int zoomWidth;
    int zoomHeight;

    /**
     * Pixels moved per tick; y grows downward, so a negative speedY climbs.
     */
    private int speedY = 10;
    private int speedX = -10;

    /**
     * Gates the horizontal branch of smoothMove; onComplete turns it on only for RUN.
     */
    private boolean leftRightMove = false;
    private int direction = 0; //180是向右
    /**
     * Ticks spent touching a side edge while moving; at five during RUN the pet may start a climb.
     */
    private int randomCount = 0;
    /**
     * isRunning follows the stop and resume buttons, isSettingPausing is true while the menu is
     * open; either one freezes smoothMove without ending its loop.
     */
    private boolean isRunning = true;
    private boolean isSettingPausing = false;
    private CountDownTimer countDownTimer;

    public FullScreenTouchAbleFloatWindow(Context context) {
        super(context);
    }

    @Override
    protected void onAddWindowFailed(Exception e) {

    }

    @Override
    public void create() {
        super.create();
        // START|TOP gravity makes x and y offsets from the top-left corner, which every bound and
        // position calculation here assumes.
        screenWith = DisplayLess.$width(AppConfig.INSTANCE.getApplication());
        screenHeight = DisplayLess.$height(AppConfig.INSTANCE.getApplication());
        mGravity = Gravity.START | Gravity.TOP;//windowManager中用x y确定位置
        mViewMode = WRAP_CONTENT_TOUCHABLE;
        inflate(R.layout.float_full_pet_screen_touch_able);
        // Must follow inflate, since the menu views are looked up in the inflated layout.
        initMenu();
    }

    private void initPetClick() {
        pet_svga.setOnClickListener(new DoubleClickUtil(2) {
            @Override
            public void onTriggerClick(View v) {
                super.onTriggerClick(v);
                Message msg = floatingListener.handler.obtainMessage();
                msg.what = PetResManager.CHANGE_PET_STATUS;
                msg.arg1 = PetResManager.PET_STATUS_JUMP;
                floatingListener.handler.sendMessage(msg);
            }
        });
    }

    /**
     * 关闭浮窗
     */
    @Override
    public void remove() {
        // Removal is posted to the view's own queue; clearing the handler right after means no
        // pending tick or status message calls updateView on the removed view, and cancelling the
        // timer keeps the heart from coming back.
        mInflate.post(new Runnable() {
            @Override
            public void run() {
                getWindowManager().removeViewImmediate(mInflate);
            }
        });
        getHandler().removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.remove();
    }


    @Override
    public synchronized void show() {
        super.show();
        // Found here, not in create, so zoom, isStatus and onComplete all need show to have run
        // first.
        pet_svga = findView(R.id.pet_svga);

        // Stopping the animation then leaves the current frame showing instead of clearing it,
        // which the STOP and STRUGGLE paths rely on to freeze the pet.
        pet_svga.setClearsAfterStop(false);
        // A saved alpha above zero is taken to mean the settings were saved, so the saved alpha
        // and width are applied together; otherwise full opacity and 128 dp.
        if (MMKVConfig.getFloat("PET_ALPHA") > 0) {
            alpha(MMKVConfig.getFloat("PET_ALPHA"));
            zoom(MMKVConfig.getInt("PET_WIDTH"));
        } else {
            alpha(1);
            zoom(128);
        }

        // The 100 ms delay gives the layout change from zoom time to apply, so the measured size,
        // which replaces the sizes zoom computed, matches the new width.
        pet_svga.postDelayed(new Runnable() {
            @Override
            public void run() {
                //弹窗后重新获取高度
                srcY = pet_svga.getMeasuredHeight();
                srcX = pet_svga.getMeasuredWidth();
                dstY = screenHeight - pet_svga.getMeasuredHeight();
                dstX = screenWith - pet_svga.getMeasuredWidth();
                // Adds half the free width to x to centre the pet: with x 0, a 1080 px screen and
                // a 256 px pet, x becomes 412.
                Constants.getWindowParams().x = Constants.getWindowParams().x + (screenWith - pet_svga.getMeasuredWidth()) / 2;
                updateView();

                // The listener is set before the first load so its onComplete reaches this window;
                // loading DOWN makes the pet fall from where it was placed.
                PetResManager.getInstance().setListener(FullScreenTouchAbleFloatWindow.this);
                loadRes(PetResManager.PET_STATUS_DOWN);
                smoothMove();
                showWord();
            }
        }, 100);

        // Runs at once, before the delayed block, so touches can arrive before the movement loop
        // has started.
        initFloating();
    }

    /**
     * 点赞功能
     */
    private void initLoveClick() {
        // Only config ids accepted by isUpgradePet get the heart; for the rest countDownTimer
        // stays null, which remove checks before cancelling.
        boolean is_upgrade_pet = isUpgradePet(cfgId);
        KLog.a("initLoveClick-" + is_upgrade_pet + cfgId);
        if (!is_upgrade_pet) return;
        love_lav = findView(R.id.love_lav);
        // A repeat count of 0 plays each heart animation once.
        love_lav.setRepeatCount(0);

        // After 300000 ms, five minutes, the heart animation is loaded and the heart shown; the
        // per-second tick does nothing.
        countDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                LottieCompositionFactory.fromRawRes(AppConfig.INSTANCE.getApplication(), R.raw.desktop_love)
                        .addListener(lottieComposition -> {
                            love_lav.setVisibility(View.VISIBLE);
                            love_lav.setComposition(lottieComposition);
                            love_lav.playAnimation();
                        });
            }
        };
        countDownTimer.start();

        // The heart is disabled for the length of the request, so repeated taps cannot send
        // duplicate requests.
        love_lav.setOnClickListener(v -> {
            love_lav.setEnabled(false);
            // uid comes from shared preferences, defaulting to 0 when none is stored.
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("uid", "" + SharedPreferenceLess.$get("uId_int", 0));
            treeMap.put("petId", "" + cfgId);
            String api = Constant.SERVER_URL + ":8864/pet/updatePetExp";
            HttpRequest.getInstance().doRequestnoDialog(HttpMethod.GET, treeMap, api, new IResponseCallback() {
                @Override
                public void OnSuccess(String response) {
                    KLog.a(response);
                    // The response is read as JSON with code, msg and data fields; only code 200
                    // counts as success.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                    int code = jsonObject.getIntValue("code");
                    String msg = jsonObject.getString("msg");
                    String data = jsonObject.getString("data");

                    if (code == 200) {
                        LottieCompositionFactory.fromRawRes(AppConfig.INSTANCE.getApplication(), R.raw.desktop_love_getted)
                                .addListener(lottieComposition1 -> {
                                    love_lav.setComposition(lottieComposition1);
                                    love_lav.playAnimation();
                                });
                        // A null bean leaves exp at 0, which is still forwarded.
                        PetBean petBean = JSON.parseObject(data, PetBean.class);
                        int exp = 0;
                        if (petBean != null) {
                            exp = petBean.getExp();
                        }
                        // The new experience goes through PetManager's listener, which throws
                        // RemoteException, only when one is registered.
                        if (PetManager.getInstance().getListener() != null) {
                            try {
                                PetManager.getInstance().getListener().upgradeExp(cfgId, exp);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        // The timer restarts only after a successful like. On a non-200 code or a
                        // failure, the heart stays visible so the user can tap again. Posted on the
                        // heart itself: the detail page clears the shared MainHandler when it redraws.
                        love_lav.postDelayed(() -> {
                            love_lav.setVisibility(View.GONE);
                            countDownTimer.start();
                        }, 1500);
                    } else {
                        // Shows the server's own msg text.
                        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void OnFail() {
                    Toast.makeText(mContext, "刷新经验失败", Toast.LENGTH_LONG).show();
                }

                @Override
                public void OnFinish() {
                    // Re-enables the heart that the click disabled.
                    love_lav.setEnabled(true);
                }
            });

        });
    }

    /**
     * Called from create, so the menu is wired before show.
     */
    private void initMenu() {
        floatGp = findView(R.id.float_gp);
        float_goon_iv = findView(R.id.float_goon_iv);
        float_setting_iv = findView(R.id.float_setting_iv);
        float_shut_iv = findView(R.id.float_shut_iv);
        float_stop_iv = findView(R.id.float_stop_iv);
        setListener();
    }

    private void setListener() {
        // Resume and stop swap which of the two buttons the menu shows next, then close the menu;
        // closing clears isSettingPausing, but a false isRunning still keeps the loop idle.
        float_goon_iv.setOnClickListener(v -> {
            isRunning = true;
            float_stop_iv.setVisibility(View.VISIBLE);
            float_goon_iv.setVisibility(View.GONE);
            showHideMenu();
        });
        float_stop_iv.setOnClickListener(v -> {
            isRunning = false;
            float_stop_iv.setVisibility(View.GONE);
            float_goon_iv.setVisibility(View.VISIBLE);
            showHideMenu();
        });
        // Only asks the listener to hide the pet; this window is not removed here.
        float_shut_iv.setOnClickListener(v -> {
            if (PetManager.getInstance().getListener() != null) {
                try {
                    PetManager.getInstance().getListener().hidePet();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            showHideMenu();
        });
        // The zoom screen is opened only when the listener reports it is not already showing.
        float_setting_iv.setOnClickListener(v -> {
            if (PetManager.getInstance().getListener() != null) {
                try {
                    if (!PetManager.getInstance().getListener().isShowing()) {
                        PetManager.getInstance().getListener().showZoom();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            showHideMenu();
        });
    }

    /**
     * 显示/隐藏菜单
     */
    private void showHideMenu() {
        // Closing: after the 300 ms scale-out, the buttons are hidden and disabled, so invisible
        // buttons cannot take taps.
        if (floatGp.getVisibility() == View.VISIBLE) {
            isSettingPausing = false;
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_out);
            float_setting_iv.startAnimation(animation);
            float_goon_iv.startAnimation(animation);
            float_stop_iv.startAnimation(animation);
            float_shut_iv.startAnimation(animation);
            float_setting_iv.postDelayed(() -> {
                floatGp.setVisibility(View.GONE);
                float_stop_iv.setVisibility(View.GONE);
                float_goon_iv.setVisibility(View.GONE);
                mInflate.postInvalidate();

                float_setting_iv.setEnabled(false);
                float_goon_iv.setEnabled(false);
                float_stop_iv.setEnabled(false);
                float_shut_iv.setEnabled(false);
            }, 300);
        } else {
            // Opening: only one of stop or resume is shown, chosen by isRunning, and all buttons
            // are enabled 300 ms later, so a tap during the scale-in does nothing.
            isSettingPausing = true;
            floatGp.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_in);
            float_setting_iv.startAnimation(animation);
            float_shut_iv.startAnimation(animation);
            if (isRunning) {
                float_stop_iv.setVisibility(View.VISIBLE);
                float_stop_iv.startAnimation(animation);
            } else {
                float_goon_iv.setVisibility(View.VISIBLE);
                float_goon_iv.startAnimation(animation);
            }

            float_setting_iv.postDelayed(() -> {
                mInflate.postInvalidate();
                float_setting_iv.setEnabled(true);
                float_goon_iv.setEnabled(true);
                float_stop_iv.setEnabled(true);
                float_shut_iv.setEnabled(true);
            }, 300);
        }
    }

    public void smoothMove() {
        // Each tick runs on getHandler's main looper and reposts itself every 32 ms; the vertical
        // and horizontal steps are separate branches, and needUpdate skips updateView on ticks
        // where nothing moved.
        runningRunnable = new Runnable() {
            @Override
            public void run() {
                // While paused the loop keeps polling, so resuming needs no restart.
                if (!isRunning || isSettingPausing) {
                    getHandler().postDelayed(runningRunnable, 32);
                    return;
                }
                boolean needUpdate = false; //是否需要updateView
                // The vertical branch runs only while isMove is set, which FloatingListener clears
                // during a hold, and while the pet is above the floor.
                if (floatingListener.isMove() && Constants.getWindowParams().y < dstY) {
                    // At the top edge a climbing pet turns downward, either at once at speed 5 or,
                    // at random, after a one-second pause; setting y to 5 afterwards moves it off
                    // the edge so this check does not fire again. Any other status is reset to 10.
                    if (Constants.getWindowParams().y <= 0) {
                        if (isStatus(PetResManager.PET_STATUS_CLIMB) && pet_svga.isAnimating()) {
                            int action = new Random().nextInt(2);
                            if (action == 1) {
                                speedY = 0;
                                floatingListener.setMove(false);
                                pet_svga.pauseAnimation();
                                getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        floatingListener.setMove(true);
                                        speedY = 5;
                                        pet_svga.startAnimation();
                                        Constants.getWindowParams().y = 5;
                                    }
                                }, 1000);
                            } else {
                                speedY = 5;
                            }
                        } else {
                            speedY = 10;
                        }
                    }

                    // A fall speeds up by 1 px per tick: from 10, it reaches 30 px per tick after
                    // 20 ticks.
                    if (isStatus(PetResManager.PET_STATUS_DOWN)) {
                        speedY += 1;
                    }
                    // Fires when a moving, animating climber is near mid-height: with a 2000 px
                    // screen and a 324 px pet, |676 - y| < 10, so for y from 667 to 685.
                    if (Math.abs((screenHeight >> 1) - Constants.getWindowParams().y - srcY) < 10
                            && isStatus(PetResManager.PET_STATUS_CLIMB) && speedY != 0 && pet_svga.isAnimating()) {
                        int action = new Random().nextInt(2);
                        KLog.v("action=" + action);
                        // After 2 s the pet is pushed off its wall toward the centre by its width
                        // plus 10 (from x = -srcX to 10 on the left, or to dstX - 10 on the right)
                        // and horizontal motion turns on; the queued DOWN then sees x inside the
                        // screen and does not turn back into a climb.
                        if (action == 1) { //向下走
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    speedX = Constants.getWindowParams().x < screenWith >> 1 ? 10 : -10;
                                    Constants.getWindowParams().x += speedX > 0 ? srcX + speedX : -srcX + speedX;
                                    leftRightMove = true;
                                }
                            }, 2000);
                            speedY = 0;
                            pet_svga.stopAnimation(false);
                            downShow(2000);
                        } else {  //原地停顿后继续爬
                            // After a two-second pause the climb goes on up or down at random; the
                            // 20 px or -25 px nudge takes y out of the 10 px mid-height window so
                            // the check does not repeat.
                            speedY = 0;
                            pet_svga.pauseAnimation();
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    speedY = new Random().nextInt(2) == 1 ? -5 : 5;
                                    Constants.getWindowParams().y += speedY > 0 ? 20 : -25;
                                    pet_svga.startAnimation();
                                }
                            }, 2000);
                        }

                    }

                    needUpdate = true;
                    Constants.getWindowParams().y += speedY; // 向下为正
                } else {
                    //落地时若是下落或爬墙动画则切换
                    if (Constants.getWindowParams().y >= dstY && !floatingListener.isHold()
                            && (isStatus(PetResManager.PET_STATUS_DOWN) || isStatus(PetResManager.PET_STATUS_CLIMB))) {
                        // A landing that happens while the pet is held does nothing. Otherwise the
                        // pet faces the way speedX points, then RUN follows at 3 s and RANDOM at 5
                        // s.
                        loadRes(PetResManager.PET_STATUS_HELLO);
                        leftRightMove = false;
                        direction = speedX > 0 ? 180 : 0;
                        pet_svga.setRotationY(direction);
                        runShow(3000);
                        randomShow(5000);
                    }
                    // Also runs while isMove is false, so a later fall starts from speed 0 unless
                    // the top-edge step sets it.
                    speedY = 0;
                }
                if (!floatingListener.isHold() && leftRightMove) {
                    // Edge handling is skipped in HELLO, STATIC and CLIMB, so those statuses can
                    // sit at an edge without bouncing.
                    if ((Constants.getWindowParams().x <= 0 || Constants.getWindowParams().x >= dstX) && !isStatus(PetResManager.PET_STATUS_HELLO)
                            && !isStatus(PetResManager.PET_STATUS_STATIC) && !isStatus(PetResManager.PET_STATUS_CLIMB)) { //边界

                        randomCount++;
                        if (randomCount >= 5 && isStatus(PetResManager.PET_STATUS_RUN)) { //随机拉出
                            randomCount = 0;
                            // A climb starts only when the pet is not falling and sits strictly
                            // below dstY; at exactly dstY the count is reset and nothing happens.
                            if (!isStatus(PetResManager.PET_STATUS_DOWN) && Constants.getWindowParams().y > dstY) {
                                getHandler().removeCallbacksAndMessages(null);
                                climbShow(0);
                                direction = Constants.getWindowParams().x < screenWith >> 1 ? 0 : 180;
                                pet_svga.setRotationY(direction);
                                speedY = -5;
                                speedX = 0;
                                leftRightMove = false;
                                // The pet is placed just off the nearer side edge and 10 px above
                                // the floor, facing the wall, so the vertical branch takes over at
                                // -5 px per tick.
                                Constants.getWindowParams().y = dstY-10;
                                Constants.getWindowParams().x = direction == 0 ? -srcX : screenWith;
                                floatingListener.setMove(true);
                                getHandler().post(runningRunnable);
                                // The post above is this loop's next tick, so this tick ends here
                                // rather than posting a second one at its end.
                                return;
                            }
                        } else if (!isStatus(PetResManager.PET_STATUS_STRUGGLE) && !isStatus(PetResManager.PET_STATUS_RANDOM)) {
                            // A pet at the left edge bounces right (speed 10, rotation 180); at
                            // the right edge it bounces left (speed -10, rotation 0).
                            int newDirection = direction;
                            if (Constants.getWindowParams().x <= 0) {
                                speedX = 10;
                                newDirection = 180;
                            }
                            if (Constants.getWindowParams().x >= dstX) {
                                speedX = -10;
                                newDirection = 0;
                            }
                            pet_svga.setRotationY(newDirection);
                            direction = newDirection;
                            // A falling pet that touches a side edge turns into a climb: it is
                            // snapped just off the nearer edge, moves up at 10 and stops moving
                            // sideways.
                            if (isStatus(PetResManager.PET_STATUS_DOWN)) {
                                Constants.getWindowParams().x = Constants.getWindowParams().x < screenWith >> 1 ? -srcX : screenWith;
                                direction = speedX > 0 ? 0 : 180;
                                speedY = -10;
                                speedX = 0;
                                pet_svga.setRotationY(direction);
                                climbShow(0);
                            } else if (isStatus(PetResManager.PET_STATUS_RUN)) {
                                // Only a bounce off the right edge, leaving with rotation 0, plays
                                // one RANDOM loop at once and brings RUN back after the duration
                                // PetResManager reports.
                                if (direction == 0) {
                                    pet_svga.setLoops(1);
                                    randomShow(0);
                                    runShow(PetResManager.getInstance().getDuration(pet_svga));
                                }
                            }
                        }
                    }
                    Constants.getWindowParams().x += speedX;
                    needUpdate = true;
                }

                // The window is moved only while FloatWindowService reports it is running.
                if (FloatWindowService.isServiceRunning() && needUpdate)
                    updateView();

                getHandler().postDelayed(runningRunnable, 32);
            }
        };
        // The first tick runs 500 ms after this call.
        getHandler().postDelayed(runningRunnable, 500);
    }

    /**
     * Posted so the alpha, from 0 for transparent to 1 for opaque, is set on the view's thread.
     */
    public void alpha(float alpha) {
        mInflate.post(new Runnable() {
            @Override
            public void run() {
                mInflate.setAlpha(alpha);
            }
        });
    }

    public void zoom(int dp) {
        zoomWidth = DisplayLess.$dp2px(dp);
        // Height is width times 443/350 in integer division: at 256 px wide, 256*443/350 gives
        // 324.
        zoomHeight = zoomWidth * 443 / 350;
        dstY = screenHeight - zoomHeight;
        dstX = screenWith - zoomWidth;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pet_svga.getLayoutParams();
        layoutParams.width = zoomWidth;
        layoutParams.height = zoomHeight;
        // Layout changes are posted to the main handler so they are applied on the UI thread; the
        // bounds are set at once, before the new size is drawn.
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                pet_svga.setLayoutParams(layoutParams);
            }
        });

        srcY = zoomHeight;
        srcX = zoomWidth;
        dstY = screenHeight - srcY;
        dstX = screenWith - srcX;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mInflate.requestLayout();
            }
        });
    }

    private void updateView() {
        // Every movement step only changes the shared params from Constants; nothing reaches the
        // screen until this call or FloatingListener's drag pushes them.
        mWindowManager.updateViewLayout(mInflate, Constants.getWindowParams());
    }

    /**
     * Each of these helpers queues a CHANGE_PET_STATUS message with the status in arg1 after the
     * delay; any later removeCallbacksAndMessages(null) on this handler drops it before it fires.
     */
    private void downShow(int mill) {
        Message msg = getHandler().obtainMessage();
        msg.what = PetResManager.CHANGE_PET_STATUS;
        msg.arg1 = PetResManager.PET_STATUS_DOWN;
        getHandler().sendMessageDelayed(msg, mill);
    }

    private void climbShow(int mill) {
        Message msg = getHandler().obtainMessage();
        msg.what = PetResManager.CHANGE_PET_STATUS;
        msg.arg1 = PetResManager.PET_STATUS_CLIMB;
        getHandler().sendMessageDelayed(msg, mill);
    }

    private void runShow(long mill) {
        Message msg = getHandler().obtainMessage();
        msg.what = PetResManager.CHANGE_PET_STATUS;
        msg.arg1 = PetResManager.PET_STATUS_RUN;
        getHandler().sendMessageDelayed(msg, mill);
    }

    private void randomShow(long mill) {
        Message msg = getHandler().obtainMessage();
        msg.what = PetResManager.CHANGE_PET_STATUS;
        msg.arg1 = PetResManager.PET_STATUS_RANDOM;
        getHandler().sendMessageDelayed(msg, mill);
    }

    /**
     * 静止状态
     */
    private void stopShow(long mill) {
        // Clearing the queue also drops the pending tick, so the loop is reposted at once; then
        // rest, RUN at 6 s and RANDOM at 8 s are queued, all delays counted from this call.
        getHandler().removeCallbacksAndMessages(null);
        getHandler().post(runningRunnable);
        Message msg = getHandler().obtainMessage();
        msg.what = PetResManager.CHANGE_PET_STATUS;
        if (petId >= 4) { //仅4代以上开放该技能
            msg.arg1 = PetResManager.PET_STATUS_STATIC;
        } else {
            msg.arg1 = PetResManager.PET_STATUS_STOP;
        }
        getHandler().sendMessageDelayed(msg, mill);
        runShow(6000);
        randomShow(8000);
    }

    /**
     * The current movement tick; the status handler and stopShow repost it after clearing the
     * queue.
     */
    Runnable runningRunnable;

    /**
     * A missing or non-Integer tag matches no status, so every isStatus check is false before the
     * first skin load.
     */
    private boolean isStatus(int status) {
        if (pet_svga.getTag(R.id.petIDX) instanceof Integer) {
            return ((Integer) pet_svga.getTag(R.id.petIDX)) == status;
        }
        return false;
    }

    /**
     * 判断当前状态是否不是 status
     */
    private boolean currentStatus(int status) {
        if (pet_svga.getTag(R.id.petIDX) instanceof Integer) {
            return ((Integer) pet_svga.getTag(R.id.petIDX)) != status;
        }
        return false;
    }


    /**
     * 加载资源
     */
    private void loadRes(int status) {
        // While PetResManager is busy the load is retried every 200 ms; each retry is a handler
        // callback, so a later queue clear can drop a pending load.
        if (PetResManager.getInstance().isLoading()) { //资源加载中，稍后重试
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRes(status);
                }
            }, 200);
        } else {
            // The result arrives in onComplete, which sets loops, mirroring and follow-up
            // statuses.
            PetResManager.getInstance().setPetSkinStatus(mContext, pet_svga, petId, petLevel, status, true);
        }
    }


    /**
     * 手势动作
     */
    static class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Message msg = floatingListener.handler.obtainMessage();
            msg.what = PetResManager.SHOW_ACTION_MENU;
            floatingListener.handler.sendMessage(msg);
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }
    }

    /**
     * One field shared by all instances; each initFloating replaces it, so the gesture listener
     * posts to the most recently built window's handler.
     */
    static FloatingListener floatingListener;

    private void initFloating() {
        //设置控件的手势识别
        mGestureDetector = new GestureDetector(AppConfig.INSTANCE.getApplication(), new MyOnGestureListener());
        // The listener gets the window view, the window manager and this window's handler, which
        // it uses to drag the view and post status changes.
        floatingListener = new FloatingListener(mGestureDetector, mInflate, mWindowManager, getHandler());
        mInflate.setOnTouchListener(floatingListener);
    }

    @Override
    public void onComplete(SVGAImageView svgaView, int status, SVGADrawable drawable) {
        // Ignores callbacks for any other view.
        if (this.pet_svga != svgaView) {
            return;
        }
        // Rotation is set again because a new drawable is about to replace the old one.
        pet_svga.setRotationY(direction);

        if (pet_svga != null) {
            pet_svga.setImageDrawable(drawable);
            switch (status) {
                // STOP freezes on the current frame; RANDOM plays once and then rests via stopShow
                // after its duration; HELLO plays once, then RUN at 3 s and RANDOM at 5 s.
                case PetResManager.PET_STATUS_STOP:
                    pet_svga.stopAnimation(false);
                    leftRightMove = false;
                    break;
                case PetResManager.PET_STATUS_RANDOM:
                    leftRightMove = false;
                    pet_svga.setLoops(1);
                    stopShow(PetResManager.getInstance().getDuration(pet_svga));
                    break;
                case PetResManager.PET_STATUS_HELLO:
                    leftRightMove = false;
                    pet_svga.setLoops(1);
                    runShow(3000);
                    randomShow(5000);
                    break;
                case PetResManager.PET_STATUS_STRUGGLE:
                // These three only stop sideways motion; this switch does not start their
                // animation.
                case PetResManager.PET_STATUS_CLIMB:
                case PetResManager.PET_STATUS_STATIC:
                    this.leftRightMove = false;
                    break;
                case PetResManager.PET_STATUS_RUN:
                    pet_svga.startAnimation();
                    leftRightMove = true;
                    break;
                default:
                    pet_svga.startAnimation();
                    break;
            }
        }
    }

    @Override
    public void onError(SVGAImageView svgaView) {

    }

    /**
     * 龙猫拖动/点击灵敏功能
     */
    static class FloatingListener implements View.OnTouchListener {

        /**
         * mTouchStart holds the last raw position and moves with each event to give step deltas;
         * mStart keeps the touch-down point for the tap test on release.
         */
        private int mTouchStartX, mTouchStartY, mTouchCurrentX, mTouchCurrentY;
        private int mStartX, mStartY, mStopX, mStopY;
        /**
         * Starts true, so the pet falls as soon as the loop starts.
         */
        private boolean isMove = true;
        private boolean wasMove;
        Message msg;
        GestureDetector mGestureDetector;
        View holdView;
        WindowManager mWindowManager;
        Handler handler;
        private boolean isHold = false;

        public FloatingListener(GestureDetector mGestureDetector, View holdView, WindowManager windowManager, Handler handler) {
            this.mGestureDetector = mGestureDetector;
            this.holdView = holdView;
            this.mWindowManager = windowManager;
            this.handler = handler;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Clearing isMove on touch-down also stops the vertical branch of smoothMove
                    // while the pet is held; wasMove keeps it for the release.
                    wasMove = isMove;
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    isHold = true;
                    msg = handler.obtainMessage();
                    msg.what = PetResManager.CHANGE_PET_STATUS;
                    msg.arg1 = PetResManager.PET_STATUS_STRUGGLE;
                    // STRUGGLE clears the queue, so no queued status or climb interrupts the hold.
                    handler.sendMessage(msg);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Deltas are in raw screen pixels: a finger moving from x 300 to 340 moves the
                    // window 40 px right, with no clamp to the screen.
                    int dx = mTouchCurrentX - mTouchStartX;
                    int dy = mTouchCurrentY - mTouchStartY;

                    Constants.getWindowParams().x += dx;
                    Constants.getWindowParams().y += dy;
                    mWindowManager.updateViewLayout(holdView, Constants.getWindowParams());
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    return mGestureDetector.onTouchEvent(event);
                case MotionEvent.ACTION_CANCEL:
                // CANCEL is handled as a release, so the hold ends even if the gesture is taken
                // away.
                case MotionEvent.ACTION_UP:
                    isHold = false;
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    // A release within 5 px of the touch-down point, in screen coordinates, counts
                    // as a tap, not a drag. A drag, or a tap on a pet that was moving, is a release
                    // where it is (status 7); a tap on a pet that was not moving is status 5.
                    if (wasMove || Math.abs(mStartX - mStopX) >= 5 || Math.abs(mStartY - mStopY) >= 5) {
                        isMove = true;
                    }
                    msg = handler.obtainMessage();
                    msg.what = PetResManager.CHANGE_PET_STATUS;
                    if (isMove) {
                        int speed = mStartX - mStopX;
                        // arg2 gives the drag direction from screen x: 1 when the finger ended
                        // left of where it started, 2 when right, 0 when the difference is 5 px or
                        // less. Case 201 turns 1 into speedX -10 and 2 into +10.
                        msg.arg2 = Math.abs(speed) > 5 ? (speed > 0 ? 1 : 2) : 0;
                        msg.arg1 = PetResManager.PET_STATUS_DOWN;
                    } else {
                        msg.arg1 = PetResManager.PET_STATUS_HELLO;
                    }
                    handler.sendMessage(msg);
                    break;
            }
            return mGestureDetector.onTouchEvent(event);
        }

        /**
         * smoothMove reads isHold to skip landing and sideways motion while the pet is held, and
         * sets isMove itself during the pause at the top edge.
         */
        boolean isHold() {
            return isHold;
        }

        public boolean isMove() {
            return isMove;
        }

        public void setMove(boolean move) {
            isMove = move;
        }
    }

    public Handler getHandler() {
        // Created lazily on the main looper; messages are handled after super.dispatchMessage, so
        // posted Runnables such as runningRunnable run there too.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    switch (msg.what) {
                        case PetResManager.SHOW_ACTION_MENU: //单击
                            showHideMenu();
                            break;
                        case PetResManager.CHANGE_PET_STATUS: //动作
                            // Loops are reset to 0 for each change; JUMP and RANDOM then set 2 and
                            // 1.
                            pet_svga.setLoops(0);
                            // A drop above the floor at a side edge becomes a climb facing the
                            // wall at speed -10: released at x -20 with y below dstY, it climbs
                            // with rotation 0. A nonzero arg2 from the drag still sets the
                            // sideways speed. A drop at or below the floor becomes HELLO.
                            if (msg.arg1 == PetResManager.PET_STATUS_DOWN) {
                                getHandler().removeCallbacksAndMessages(null);
                                getHandler().post(runningRunnable);
                                if (Constants.getWindowParams().y < dstY) {
                                    if (Constants.getWindowParams().x >= dstX) {
                                        KLog.v("PET_STATUS_CLIMB--1");
                                        msg.arg1 = PetResManager.PET_STATUS_CLIMB;
                                        leftRightMove = false;
                                        direction = 180;
                                        pet_svga.setRotationY(direction);
                                        speedY = -10;
                                    }
                                    if (Constants.getWindowParams().x <= 0) {
                                        KLog.v("PET_STATUS_CLIMB--2");
                                        msg.arg1 = PetResManager.PET_STATUS_CLIMB;
                                        direction = 0;
                                        pet_svga.setRotationY(direction);
                                        leftRightMove = false;
                                        speedY = -10;
                                    }
                                    if (msg.arg2 != 0) {
                                        speedX = msg.arg2 == 1 ? -10 : 10;
                                        leftRightMove = true;
                                    }
                                    KLog.v("PET_STATUS_DOWN--" + speedX + "direction=" + direction);
                                } else { //调整形象
                                    msg.arg1 = PetResManager.PET_STATUS_HELLO;
                                }
                            }

                            if (msg.arg1 == PetResManager.PET_STATUS_STRUGGLE) {
                                randomCount = 0;
                                pet_svga.stopAnimation(false);
                                getHandler().removeCallbacksAndMessages(null);
                                getHandler().post(runningRunnable);
                            }

                            if (msg.arg1 == PetResManager.PET_STATUS_HELLO) {
                                getHandler().removeCallbacksAndMessages(null);
                                getHandler().post(runningRunnable);
                            }

                            // A jump is dropped while the pet is moving; returning here skips
                            // loadRes.
                            if (msg.arg1 == PetResManager.PET_STATUS_JUMP) {
                                if (floatingListener.isMove()) {
                                    return;
                                }
                                pet_svga.setLoops(2);
                            }

                            if (msg.arg1 == PetResManager.PET_STATUS_RANDOM) {
                                pet_svga.setLoops(1);
                            }

                            // Loads the status in arg1, which the checks above may have rewritten.
                            loadRes(msg.arg1);
                            break;
                    }

                }
            };
        }
        return handler;
    }

    /**
     * Must follow create, since initLoveClick finds the heart view in the inflated layout; for
     * upgrade pets each call builds and starts a new timer.
     */
    public void setPetInfo(int petId, int petLevel, int cfgId) {
        this.petId = petId;
        this.petLevel = petLevel;
        this.cfgId = cfgId;
        KLog.v("setPetInfo=cfgId=" + cfgId + "petLevel=" + petLevel);
        initLoveClick();
    }

    private void showWord() {
    }

    /**
     * True only for the two config ids listed.
     */
    public boolean isUpgradePet(int cfgId) {
        return (cfgId == 100100 || cfgId == 100120);
    }

}
