/*
 * Shows a pet's detail header and animates an SVGA pet that falls, runs, climbs the side walls and
 * jumps back down inside a band as wide as the screen and 350 dp tall. initTopView binds the
 * labels and posts a runnable that measures the pet, sets the bounds and, if the level's resources
 * exist, loads the falling skin and starts the frame loop that smoothMove builds. Status changes
 * travel as what=201 messages on a lazily created main-looper Handler; dispatchMessage picks the
 * final status and calls loadRes, and onComplete sets the movement flags from the loaded status
 * and queues the next run or random message. The download callbacks drive the fragment's loading
 * dialog, its button and the use flow, while the star selectors change petLevel and restart the
 * cycle through destroy and initTopView. Motion state lives in fields of one shared instance, so
 * destroy must run before the pet is set up again.
 */
package com.zalsavo.modapet.modulehome.pannel;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.PetBean;
import baselibrary.ui.widget.SpacesItemDecoration;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;
import baselibrary.utils.constants.Constants;

import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.toast.ToastUtils;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.DoubleClickUtil;
import com.zalsavo.librarywidget.floatingpet.PetResManager;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.DetailUpgradeItemAdapter;
import com.zalsavo.modapet.modulehome.adapter.PetItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentDetailUpgradeBinding;
import com.zalsavo.modapet.modulehome.fragment.DetailWithUpgradeFragment;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogPayTip;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.util.Constant;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Receives PetResManager callbacks for downloads and for loaded skins, and hands loaded drawables
 * to the pet view.
 */
public class DetailUpgradePetPannel implements PetResManager.IPetSkinDownloadManager, PetResManager.IPetManager {

    /**
     * Single shared instance: every caller works on these same fields, so motion left over from
     * one pet carries over until destroy or reset runs.
     */
    static DetailUpgradePetPannel INSTANCE = new DetailUpgradePetPannel();
    /**
     * Created lazily by getHandler on the main looper; it carries both the frame loop runnable and
     * the what=201 status messages.
     */
    private Handler handler;
    private int petId;
    private int petLevel;
    private Context mContext;
    SVGAImageView petSvga;
    DetailUpgradeItemAdapter adapter;
    Runnable petRunnable;
    private FragmentDetailUpgradeBinding fragmentDetailBinding;
    private DetailWithUpgradeFragment detailWithUpgradeFragment;
    //随机触发步骤
    private int randomCount = 0;
    int screenWidth;//屏幕的宽
    int screenHeight;//底部区域的高
    /**
     * Vertical pixels per frame: positive moves down, negative up; it grows by one each frame
     * while the pet falls.
     */
    private int speedY = 10;//速度
    /**
     * Horizontal pixels per frame; negative moves left.
     */
    private int speedX = -10;//速度
    /**
     * When true, and the pet is not jumping down, updateView moves it only sideways; when false,
     * only vertically.
     */
    private boolean leftRightMove = false;
    /**
     * Set when the pet leaves the top of a wall, so updateView moves it on both axes at once until
     * it lands.
     */
    private boolean isJumpDown = false;
    private boolean isMove = true;
    /**
     * rotationY in degrees, 0 or 180; onComplete reapplies it so a newly loaded skin keeps facing
     * the same way.
     */
    private int direction = 0;//宠物的方向
    /**
     * dstX and dstY are the largest left and top offsets that keep the pet inside the band, worked
     * out in petRunnable as band size minus pet size.
     */
    int dstX;//描点的X坐标
    int dstY;//描点的Y坐标
    int srcX;//宠物的宽
    int srcY;//宠物的高

    public static DetailUpgradePetPannel getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before the other methods, which use the fragment, binding and context stored here.
     * The measuring work is posted 100 ms later so that the pet view has measured sizes.
     */
    public void initTopView(DetailWithUpgradeFragment detailWithUpgradeFragment, FragmentDetailUpgradeBinding fragmentDetailBinding, final Context mContext, PetBean pet, View view) {
        this.detailWithUpgradeFragment = detailWithUpgradeFragment;
        this.fragmentDetailBinding = fragmentDetailBinding;
        this.mContext = mContext;
        petSvga = view.findViewById(R.id.pet_svga);
        TextView nameTV = view.findViewById(R.id.pet_name);
        TextView priceTV = view.findViewById(R.id.pet_price_tv);
        TextView pet_provider_tv = view.findViewById(R.id.pet_provider_tv);
        String[] artists = {"画师A", "画师B", "画师C", "画师D"};

        // Artist index: ids 0–4 give the first name, 5–9 the second and 10–14 the third; 15 and
        // above are capped to the fourth. For example, id 7 gives 7/5 = 1.
        int i = pet.getPetId() / 5;
        if (i >= 4) {
            i = 3;
        }
        SpanUtils.with(pet_provider_tv).append("宠物由@").append(artists[i]).append("提供").create();
        nameTV.setText(pet.getName());
        priceTV.setText(String.valueOf(pet.getCoin()));
        petId = pet.getPetId();
        // Keeps the last frame on screen when an animation stops, so the STOP pose stays visible.
        petSvga.setClearsAfterStop(false);
        petRunnable = () -> {
            //宠物的实际的大小
            srcY = petSvga.getMeasuredHeight();
            srcX = petSvga.getMeasuredWidth();
            //背景的宽度
            screenWidth = DisplayLess.$width(mContext);
            //底部的高度
            screenHeight = DisplayLess.$dp2px(350);

            // Example: if 350 dp is 1050 px and the pet is 200×200 on a 1080 px screen, dstY = 850
            // and dstX = 880.
            dstY = screenHeight - petSvga.getMeasuredHeight();
            dstX = screenWidth - petSvga.getMeasuredWidth();
            // With the default speeds, this first step moves the pet 10 px down before any skin is
            // loaded.
            updateView();
            PetResManager.getInstance().setListener(this);

            // A download already running was started by a use of the pet (doUse), whose end puts
            // the pet on the desktop: only one the preview starts itself ends as a preview.
            detailWithUpgradeFragment.isPreView = !PetResManager.getInstance().isDownloading();
            KLog.a("currentItem--" + pet.getLevel());
            // The pet starts falling here only when the level's resources are already on the
            // device; otherwise motion starts from onFinished after a preview download.
            if (PetResManager.getInstance().checkExist(mContext, pet.getPetId(), pet.getLevel(), true)) {
                loadRes(PetResManager.PET_STATUS_DOWN);
                smoothMove();
            }

        };

        petSvga.postDelayed(petRunnable, 100L);
    }

    /**
     * The null check covers a call made before initTopView has bound the view.
     */
    public void stopAnimation() {
        if (petSvga != null)
            petSvga.stopAnimation();
    }

    /**
     * A level of 0 or below is treated as 1, as in initLevelView. The download listener is set
     * before the check, so a missing resource's download reports to onStarted and onFinished here;
     * in that case this method only switches the button to its downloading state.
     */
    public void showDesktopPet(boolean showDesktop) {
        final int petId = detailWithUpgradeFragment.currentItem.getPetId();
        int level = detailWithUpgradeFragment.currentItem.getLevel();
        if (level < 1) {
            level = 1;
        }
        PetResManager.getInstance().setDownloadListener(DetailUpgradePetPannel.getInstance());
        if (PetResManager.getInstance().checkExist(mContext, petId, level, true)) {
            PetPannel.getInstance().showHideDesktopPet(detailWithUpgradeFragment.getFragmentManager(), DialogPannel.getInstance(), petId, detailWithUpgradeFragment.currentItem.getCfgId(), 2, detailWithUpgradeFragment._mActivity, showDesktop);
        } else {
            detailWithUpgradeFragment.handleBtnStatus(PetItemAdapter.STATUS_DOWNLOADING);
        }
    }

    public void closeDesktop() {
        PetPannel.getInstance().closeDesktopPet();
    }

    public void closeLastPet() {
        if (detailWithUpgradeFragment.currentItem.getAccessType() == PetItemAdapter.STATUS_USING) {
            detailWithUpgradeFragment.handleBtnStatus(PetItemAdapter.STATUS_USE);
            closeDesktop();
            detailWithUpgradeFragment.flag = 1;
        }
    }

    /**
     * Stops everything this class queued: the pending measuring runnable, every callback and
     * message on the shared MainHandler (including the delayed return to HELLO from
     * initPetPreview), and this class's handler, which ends the frame loop. reset then restores
     * the defaults; the handler object itself is kept and reused.
     */
    public void destroy() {
        if (petRunnable != null) {
            petSvga.removeCallbacks(petRunnable);
        }
        MainHandler.getHandler().removeCallbacksAndMessages(null);
        getHandler().removeCallbacksAndMessages(null);
        reset();
    }

    @Override
    public void onFinished(boolean finished, boolean fromDownload) {
        detailWithUpgradeFragment.hideDialogLoading();
        if (fromDownload) {
            if (detailWithUpgradeFragment.isPreView) {
                // Cleared first, so that a later download is handled as a use rather than a
                // preview.
                detailWithUpgradeFragment.isPreView = false;
                PetResManager.getInstance().setPetSkinStatus(mContext, petSvga, detailWithUpgradeFragment.currentItem.getPetId(), petLevel, PetResManager.PET_STATUS_DOWN, false);
                smoothMove();
                if (Constants.isGuideMode && detailWithUpgradeFragment.currentItem.getCfgId() != 100150) {
                    detailWithUpgradeFragment.handleBtnStatus(PetItemAdapter.STATUS_USE);
                    detailWithUpgradeFragment.doUse(true);
                }
            } else {
                detailWithUpgradeFragment.doUse(true);
            }
        } else {
            detailWithUpgradeFragment.handleBtnStatus(PetItemAdapter.STATUS_USE);
        }

    }

    @Override
    public void onStarted() {
        KLog.v("onStarted");
        // Blocking dialog for the download; onFinished hides it.
        detailWithUpgradeFragment.showDialogLoading("资源下载中");
    }

    @Override
    public void onProgress(int percentage) {

    }

    @Override
    public void onError(SVGAImageView targetView) {


    }

    /**
     * Results for any other SVGAImageView, such as the preview in initPetPreview, fail the
     * targetView check and are ignored. For the big pet, the status picks the next step. RANDOM
     * plays once, and stopShow queues a pose for when it ends. RUN loops and turns on sideways
     * motion. HELLO plays once, then a run follows after 3 s and a random action after 5 s. STOP
     * freezes the current frame.
     */
    @Override
    public void onComplete(SVGAImageView targetView, int status, SVGADrawable svgaDrawable) {
        //恢复宠物的方向
        petSvga.setRotationY(direction);
        if (petSvga != null && petSvga == targetView) {
            petSvga.setImageDrawable(svgaDrawable);
            switch (status) {
                case PetResManager.PET_STATUS_RANDOM: //随机“舔毛/吃/撞”
                    leftRightMove = false;
                    petSvga.setLoops(1);
                    // The delay is the duration PetResManager reports for the loaded animation, so
                    // the pose message comes once the single loop has played.
                    stopShow(PetResManager.getInstance().getDuration(petSvga));
                    break;
                case PetResManager.PET_STATUS_STOP: //停止的时候/
                    petSvga.stopAnimation(false);
                    leftRightMove = false;
                    break;
                case PetResManager.PET_STATUS_STRUGGLE: //取走
                case PetResManager.PET_STATUS_CLIMB://攀爬
                    leftRightMove = false;
                    break;
                case PetResManager.PET_STATUS_RUN://往前跑
                    petSvga.startAnimation();
                    leftRightMove = true;
                    break;
                case PetResManager.PET_STATUS_HELLO: {//待机
                    leftRightMove = false;
                    petSvga.setLoops(1);
                    runShow(3000);
                    randomShow(5000);
                    break;
                }
                case PetResManager.PET_STATUS_STATIC://停止
                    leftRightMove = false;
                    break;
                default:
                    petSvga.startAnimation();
                    break;
            }
        }
    }

    public SVGAImageView getPetView() {
        return petSvga;
    }

    /**
     * The guards come first. Choosing star 2 for a pet still at level 1 is refused, and so is a
     * tap while a download is running and checkExist with false returns true. After that, the
     * access type picks the action; any type not listed does nothing.
     */
    public void usePet(boolean isNet) {
        if (detailWithUpgradeFragment.currentItem.getLevel() == 1 && petLevel == 2) {
            ToastUtils.show("请先升级到等级2");
            return;
        }
        if (PetResManager.getInstance().checkExist(mContext, detailWithUpgradeFragment.currentItem.getPetId(), petLevel, false) && PetResManager.getInstance().isDownloading()) {
            ToastUtils.show("请等待宠物下载完成");
            return;
        }

        // An empty icon gives an empty URL rather than the bare prefix.
        String iconUrl = TextUtils.isEmpty(detailWithUpgradeFragment.currentItem.getIcon()) ? "" : Constant.ICON_PREFIXX + detailWithUpgradeFragment.currentItem.getIcon();
        switch (detailWithUpgradeFragment.currentItem.getAccessType()) {
            case PetItemAdapter.STATUS_FREE_OPEN: {
                fragmentDetailBinding.sheetRoot.setVisibility(View.VISIBLE);
                fragmentDetailBinding.shareAdvLay.root.setVisibility(detailWithUpgradeFragment.currentItem.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN ? View.GONE : View.VISIBLE);
                fragmentDetailBinding.payLay.root.setVisibility(detailWithUpgradeFragment.currentItem.getAccessType() == PetItemAdapter.STATUS_FREE_OPEN ? View.GONE : View.VISIBLE);
                // The video frame follows the global hideAds switch.
                fragmentDetailBinding.shareAdvLay.shipinFl.setVisibility(!com.zalsavo.modapet.modulehome.util.Constant.hideAds ? View.VISIBLE : View.GONE);
                ToolsUtil.setAvatar(mContext, fragmentDetailBinding.shareAdvLay.petImgIv, iconUrl, 0);
                fragmentDetailBinding.shareAdvLay.titleTv.setText(detailWithUpgradeFragment.currentItem.getName());
                detailWithUpgradeFragment.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            case PetItemAdapter.STATUS_PAY_OPEN: //鸡币
                // Compares the bound user's coin balance with the pet's price; a shortfall shows
                // the lack-of-coins dialog instead of the payment prompt.
                if (fragmentDetailBinding.getUserInfo().getCoin() < (detailWithUpgradeFragment.currentItem.getCoin())) {
                    DialogPannel.getInstance().showLackOfDialog(detailWithUpgradeFragment.getFragmentManager(), fragmentDetailBinding.getUserInfo().getCoin());
                } else {
                    DialogPannel.getInstance().showPayTipDialog(detailWithUpgradeFragment.getFragmentManager(), detailWithUpgradeFragment.currentItem, fragmentDetailBinding.getUserInfo().getCoin(), DialogPayTip.PAY_FROM_DETAIL);
                }
                break;
            case PetItemAdapter.STATUS_USING: //鉴宠
                DialogPannel.getInstance().showPetZoomDialog(detailWithUpgradeFragment.getFragmentManager(), 2);
                break;
            case PetItemAdapter.STATUS_USE: {
                detailWithUpgradeFragment.doUse(isNet);
            }
            break;
        }
    }

    /**
     * PetResManager is asked for only one skin at a time: while it is busy, the request is retried
     * every 200 ms on this handler. These retries share the queue with the frame loop, so
     * removeCallbacksAndMessages(null) in destroy, stopShow or dispatchMessage drops them as well.
     */
    private void loadRes(int status) {

        if (PetResManager.getInstance().isLoading()) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRes(status);
                }
            }, 200);
        } else {
            PetResManager.getInstance().setPetSkinStatus(mContext, petSvga, petId, petLevel, status,true);
        }

    }


    //-----------------------------------------------宠物的移动
    public Handler getHandler() {
        // One handler serves both the frame loop and the status messages, so clearing it stops
        // both.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    // Only what=201 messages carry a status in arg1; runnables posted to this
                    // handler also pass through dispatchMessage, but with what 0. arg1 can be
                    // rewritten below, so one message may change status several times before
                    // loadRes applies the last one.
                    if (msg.what == 201) {

                        // The loop count is set to 0 for every status first; JUMP and RANDOM
                        // override it below.
                        petSvga.setLoops(0);
                        if (msg.arg1 == PetResManager.PET_STATUS_DOWN) {
                            //下降
                            getHandler().removeCallbacksAndMessages(null);
                            // Clearing the queue also removes the frame loop, so it is posted
                            // again at once; STRUGGLE, HELLO and stopShow follow the same pattern.
                            getHandler().post(runningRunnable);
                            // Still above the floor: touching the right side (left >= dstX) or the
                            // left side (left <= 0) turns the fall into a climb at 10 px per frame
                            // upward, facing 180 or 0 degrees. At or below the floor, the fall
                            // ends as HELLO.
                            if (getTop() < dstY) {
                                //到达左右边缘时改为攀爬
                                if (getLeft() >= dstX) {
                                    KLog.v("PET_STATUS_CLIMB--1");
                                    msg.arg1 = PetResManager.PET_STATUS_CLIMB;
                                    leftRightMove = false;
                                    direction = 180;
                                    petSvga.setRotationY(direction);
                                    speedY = -10;
                                }
                                if (getLeft() <= 0) {
                                    msg.arg1 = PetResManager.PET_STATUS_CLIMB;
                                    direction = 0;
                                    petSvga.setRotationY(direction);
                                    leftRightMove = false;
                                    speedY = -10;
                                }

                                // A nonzero arg2 picks a sideways drift: 1 moves left at 10 px per
                                // frame, and any other nonzero value moves right.
                                if (msg.arg2 != 0) {
                                    speedX = msg.arg2 == 1 ? -10 : 10;
                                    leftRightMove = true;
                                }
                            } else {
                                msg.arg1 = PetResManager.PET_STATUS_HELLO;
                            }
                        }
                        if (msg.arg1 == PetResManager.PET_STATUS_STRUGGLE) {
                            randomCount = 0;
                            petSvga.stopAnimation(false);
                            getHandler().removeCallbacksAndMessages(null);
                            getHandler().post(runningRunnable);
                        }

                        if (msg.arg1 == PetResManager.PET_STATUS_HELLO) {
                            getHandler().removeCallbacksAndMessages(null);
                            getHandler().post(runningRunnable);
                        }
                        // While isMove is true, JUMP is dropped without a skin change; otherwise
                        // it plays twice.
                        if (msg.arg1 == PetResManager.PET_STATUS_JUMP) {
                            if (isMove()) {
                                return;
                            } else {
                                petSvga.setLoops(2);
                            }
                        }
                        if (msg.arg1 == PetResManager.PET_STATUS_RANDOM) {
                            petSvga.setLoops(1);
                        }
                        loadRes(msg.arg1);
                    }
                }
            };
        }
        return handler;
    }

    private boolean isMove() {
        return isMove;
    }

    private void setMove(boolean isMove) {
        this.isMove = isMove;
    }

    /**
     * Frame step rebuilt by each smoothMove call. Each frame posts whatever this field holds at
     * that moment, 32 ms later.
     */
    Runnable runningRunnable;

    /**
     * The first frame runs 500 ms after the call. A frame still queued from an earlier call would
     * post the new lambda too and start a second chain, so selectStar1 and selectStar2 call
     * destroy before this runs again.
     */
    public void smoothMove() {
        runningRunnable = () -> {
            boolean invalidate = false;

            // vertical position control, down or up
            if (isMove() && getTop() < dstY) {
                // At or above the top edge, the vertical speed is reset: 5 while a climb animation
                // plays, otherwise 10.
                if (getTop() <= 0) {
                    if (isStatus(PetResManager.PET_STATUS_CLIMB) && petSvga.isAnimating()) {
                        speedY = 5;
                    } else {
                        speedY = 10;
                    }
                }
                // A fall speeds up by 1 px per frame: from 10, the pet moves 11, 12, 13 px on
                // successive frames.
                if (isStatus(PetResManager.PET_STATUS_DOWN)) {
                    speedY++;
                }

                // Reaching the top of a wall while climbing starts the jump down. The pet moves 70
                // px away from the wall it clung to, and vertical speed is zeroed so the fall can
                // build up again. The 5 px sideways drift is set by a zero-delay post, which is
                // queued ahead of the DOWN message, so it runs before that message clears the
                // queue.
                if (getTop() <= 0 && isStatus(PetResManager.PET_STATUS_CLIMB) && (speedY != 0) && petSvga.isAnimating()) {  //下降
                    isJumpDown = true;
                    petSvga.offsetLeftAndRight(getLeft() <= 0 ? 70 : -70);
                    getHandler().postDelayed(() -> {
                        // screenWidth >> 1 is half the width: a pet at left 100 on a 1080 px
                        // screen drifts right at 5 px per frame.
                        speedX = getLeft() < screenWidth >> 1 ? 5 : -5;
                        leftRightMove = true;
                    }, 0);
                    speedY = 0;
                    petSvga.stopAnimation(false);
                    downShow(0);
                }
                invalidate = true;
            } else {
                // Landing: a falling or climbing pet that reaches the floor switches to HELLO and
                // faces the way it was drifting (180 when speedX > 0). It leaves the jump state
                // and queues a run in 3 s and a random action in 5 s.
                if (getTop() >= dstY) {
                    if (isStatus(PetResManager.PET_STATUS_DOWN) || isStatus(PetResManager.PET_STATUS_CLIMB)) {
                        loadRes(PetResManager.PET_STATUS_HELLO);
                        leftRightMove = false;
                        int rotationY = speedX > 0 ? 180 : 0;
                        petSvga.setRotationY(rotationY);
                        direction = rotationY;
                        isJumpDown = false;
                        runShow(3000);
                        randomShow(5000);
                    }
                }
                // Vertical motion stops whenever the pet is not above the floor.
                speedY = 0;
            }
            // horizon position control
            if (leftRightMove) {
                // At either side, each frame counts a wall hit unless the status is HELLO, STATIC
                // or CLIMB; a running pet resets the count to 0.
                if (getLeft() <= 0 || getLeft() >= dstX) {
                    if (!isStatus(PetResManager.PET_STATUS_HELLO) && !isStatus(PetResManager.PET_STATUS_STATIC) && !isStatus(PetResManager.PET_STATUS_CLIMB)) {
                        randomCount++;
                    }

                    if (isStatus(PetResManager.PET_STATUS_RUN)) {

                        randomCount = 0;
                        // A run that hits a wall on the floor turns into a climb. The pet is
                        // lifted 20 px and shifted 50 px (left when its left is exactly 0,
                        // otherwise right). It faces the nearer wall and moves up at 5 px per
                        // frame. Pending run and random messages are cleared first so they cannot
                        // interrupt the climb; the next frame is posted at once and this one ends,
                        // so a single loop goes on.
                        if (!isStatus(PetResManager.PET_STATUS_DOWN) && getTop() >= dstY) {
                            getHandler().removeCallbacksAndMessages(null);
                            petSvga.offsetTopAndBottom(-20);
                            petSvga.offsetLeftAndRight(getLeft() == 0 ? -50 : 50);
                            climbShow(0);
                            int rotationY = getLeft() < screenWidth >> 1 ? 0 : 180;
                            petSvga.setRotationY(rotationY);
                            direction = rotationY;
                            speedY = -5;
                            speedX = 0;
                            leftRightMove = false;
                            setMove(true);
                            getHandler().post(runningRunnable);
                            return;
                        }
                    }

                }
                invalidate = true;
            }
            if (invalidate) {
                updateView();
            }
            // Next frame in 32 ms, about 31 frames per second.
            getHandler().postDelayed(runningRunnable, 32);
        };
        getHandler().postDelayed(runningRunnable, 500);
    }

    /**
     * Applies one frame of motion: both speeds during a jump down, otherwise the horizontal speed
     * alone when leftRightMove is set, or else the vertical one alone. For example, speedX -10
     * with leftRightMove true moves the pet 10 px left and leaves its height unchanged.
     */
    private void updateView() {

        if (isJumpDown) {
            petSvga.offsetLeftAndRight(speedX);
            petSvga.offsetTopAndBottom(speedY);
        } else {
            if (leftRightMove) {
                petSvga.offsetLeftAndRight(speedX);
            } else {
                petSvga.offsetTopAndBottom(speedY);
            }
        }
    }


    /**
     * Positions come from the view's layout bounds, which the offset calls shift directly.
     */
    private int getLeft() {
        return petSvga.getLeft();
    }

    private int getTop() {
        return petSvga.getTop();
    }


    /**
     * downShow, climbShow, runShow and randomShow each queue one what=201 message whose arg1 names
     * the status, with arg2 left at 0; dispatchMessage turns it into a skin change.
     */
    private void downShow(int delayMillis) {
        Message message = getHandler().obtainMessage();
        message.what = 201;
        message.arg1 = PetResManager.PET_STATUS_DOWN;
        getHandler().sendMessageDelayed(message, delayMillis);
    }

    private void climbShow(int delayMillis) {
        Message message = getHandler().obtainMessage();
        message.what = 201;
        message.arg1 = PetResManager.PET_STATUS_CLIMB;
        getHandler().sendMessageDelayed(message, delayMillis);
    }

    private void runShow(long delayMillis) {
        Message message = getHandler().obtainMessage();
        message.what = 201;
        message.arg1 = PetResManager.PET_STATUS_RUN;
        getHandler().sendMessageDelayed(message, delayMillis);
    }

    private void randomShow(long delayMillis) {
        Message message = getHandler().obtainMessage();
        message.what = 201;
        message.arg1 = PetResManager.PET_STATUS_RANDOM;
        getHandler().sendMessageDelayed(message, delayMillis);
    }

    /**
     * Clears every pending step and restarts the frame loop. It then queues the resting pose after
     * delayMillis, a run after 6 s and a random action after 8 s, all timed from this call. Pets
     * with petId 4 or above get STATIC; lower ids get STOP.
     */
    private void stopShow(long delayMillis) {
        getHandler().removeCallbacksAndMessages(null);
        getHandler().post(runningRunnable);
        Message message = getHandler().obtainMessage();
        message.what = 201;
        if (petId >= 4) {
            message.arg1 = PetResManager.PET_STATUS_STATIC;
        } else {
            message.arg1 = PetResManager.PET_STATUS_STOP;
        }
        getHandler().sendMessageDelayed(message, delayMillis);
        runShow(6000);
        randomShow(8000);
    }

    /**
     * Restores the motion defaults only; it touches neither the handler queue nor the view's
     * position, so destroy is the call that also stops motion.
     */
    public void reset() {
        isJumpDown = false;
        randomCount = 0;
        speedY = 10;
        speedX = -10;
        leftRightMove = false;
        isMove = true;
        direction = 0;
    }

    /**
     * Compares with the status tag kept on petSvga under petIDX; a missing or non-Integer tag
     * matches no status.
     */
    private boolean isStatus(int petStatus) {
        return petSvga.getTag(com.baselibrary.R.id.petIDX) instanceof Integer && (int) (petSvga.getTag(com.baselibrary.R.id.petIDX)) == petStatus;
    }

    /**
     * Works on the fragment's header1. Two cfgIds get their own level images; other pets keep the
     * layout's images. The stored level is clamped to at least 1: level 1 selects star 1, level 2
     * unlocks and selects star 2, and a higher level selects neither. The initial selection passes
     * auto false, so opening the screen does not call doUse; taps pass true.
     */
    public void initLevelView() {
        View level1_bg = detailWithUpgradeFragment.header1.findViewById(R.id.level1_bg);
        View level2_bg = detailWithUpgradeFragment.header1.findViewById(R.id.level2_bg);
        TextView star1_level_tv = detailWithUpgradeFragment.header1.findViewById(R.id.star1_level_tv);
        TextView star2_level_tv = detailWithUpgradeFragment.header1.findViewById(R.id.star2_level_tv);
        //图片
        ImageView pet_level1_iv = detailWithUpgradeFragment.header1.findViewById(R.id.pet_level1_iv);
        ImageView pet_level2_iv = detailWithUpgradeFragment.header1.findViewById(R.id.pet_level2_iv);
        ImageView level2_lock = detailWithUpgradeFragment.header1.findViewById(R.id.level2_lock);
        if (detailWithUpgradeFragment.currentItem.getCfgId() == 100100) {
            pet_level1_iv.setImageResource(R.mipmap.nezha);
            pet_level2_iv.setImageResource(R.mipmap.nezha_2);
        }
        if (detailWithUpgradeFragment.currentItem.getCfgId() == 100120) {
            pet_level1_iv.setImageResource(R.mipmap.pikaqiu);
            pet_level2_iv.setImageResource(R.mipmap.pikaqiu_2);
        }

        level1_bg.setOnClickListener(view -> selectStar1(level1_bg, level2_bg, star1_level_tv, star2_level_tv, true));

        level2_bg.setOnClickListener(view -> selectStar2(level1_bg, level2_bg, star1_level_tv, star2_level_tv, true));
        int level = detailWithUpgradeFragment.currentItem.getLevel();
        if (level < 1) {
            level = 1;
        }

        if (level == 1) {
            selectStar1(level1_bg, level2_bg, star1_level_tv, star2_level_tv, false);
        } else if (level == 2) {
            level2_lock.setVisibility(View.GONE);
            selectStar2(level1_bg, level2_bg, star1_level_tv, star2_level_tv, false);
        }
    }

    /**
     * petLevel must be set before initPetPreview and initTopView, which both read it. destroy runs
     * between them to stop the old motion and messages before initTopView restarts the big pet on
     * header0 at the new level. A tap uses the pet again only when its owned level is 2 and it is
     * in use.
     */
    private void selectStar2(View level1_bg, View level2_bg, TextView star1_level_tv, TextView star2_level_tv, boolean auto) {
        star1_level_tv.setTextColor(Color.parseColor("#303233"));
        star1_level_tv.setText(String.format("%d星级", 1));
        star2_level_tv.setText(String.format("当前使用：%d星级", 2));
        star2_level_tv.setTextColor(Color.parseColor("#FF8C66"));
        level1_bg.setSelected(false);
        level2_bg.setSelected(true);
        petLevel = 2;
        initPetPreview();
        destroy();
        initTopView(detailWithUpgradeFragment, fragmentDetailBinding, mContext, detailWithUpgradeFragment.currentItem, detailWithUpgradeFragment.header0);
        if (detailWithUpgradeFragment.currentItem.getLevel() == 2 && detailWithUpgradeFragment.currentItem.getAccessType() == PetItemAdapter.STATUS_USING) {
            if (auto) {
                detailWithUpgradeFragment.doUse(auto);
            }
        }
    }

    /**
     * Same sequence as selectStar2 for level 1; here a tap uses the pet again whenever it is in
     * use, whatever its owned level.
     */
    private void selectStar1(View level1_bg, View level2_bg, TextView star1_level_tv, TextView star2_level_tv, boolean auto) {
        star1_level_tv.setText(String.format("当前使用：%d星级", 1));
        star1_level_tv.setTextColor(Color.parseColor("#FF8C66"));
        star2_level_tv.setTextColor(Color.parseColor("#303233"));
        star2_level_tv.setText(String.format("%d星级", 2));
        level1_bg.setSelected(true);
        level2_bg.setSelected(false);
        petLevel = 1;
        initPetPreview();
        destroy();
        initTopView(detailWithUpgradeFragment, fragmentDetailBinding, mContext, detailWithUpgradeFragment.currentItem, detailWithUpgradeFragment.header0);
        if (detailWithUpgradeFragment.currentItem.getAccessType() == PetItemAdapter.STATUS_USING) {
            if (auto) {
                detailWithUpgradeFragment.doUse(auto);
            }
        }
    }

    /**
     * Does nothing when petListRet is null. The click uses this.adapter because the lambda
     * parameter hides the field.
     */
    public void initGuessView(View view, PetListRet petListRet) {

        if (petListRet == null) {
            return;
        }

        // Horizontal list with 4 dp of space to the right of each item; a tap on an item or on any
        // of its child views opens that pet's detail.
        adapter = new DetailUpgradeItemAdapter();
        RecyclerView guess_data = fragmentDetailBinding.guessData;
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, WrapContentLinearLayoutManager.HORIZONTAL, false);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration();
        spacesItemDecoration.setRightSpace(DisplayLess.$dp2px(4));
        guess_data.addItemDecoration(spacesItemDecoration);
        guess_data.setLayoutManager(linearLayoutManager);
        guess_data.setAdapter(adapter);
        adapter.setNewData(petListRet.getPetList());
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            detailWithUpgradeFragment.gotoDetail(this.adapter.getItem(position));
        });
        adapter.setOnItemChildClickListener((adapter, view1, position) -> detailWithUpgradeFragment.gotoDetail(this.adapter.getItem(position)));
    }

    /**
     * Experience is shown as a value out of 100 and set directly as the seek bar progress; for
     * example, exp 45 reads (45/100).
     */
    public void initLevelProgressView() {
        TextView levl_title1_tv = detailWithUpgradeFragment.header1_1.findViewById(R.id.top_title1_tv);
        IndicatorSeekBar progress_isb = detailWithUpgradeFragment.header1_1.findViewById(R.id.progress_isb);
        levl_title1_tv.setText(String.format("宠物升级进进度(%d/100)", detailWithUpgradeFragment.currentItem.getExp()));
        progress_isb.setProgress(detailWithUpgradeFragment.currentItem.getExp());
    }

    /**
     * Shows the small preview on header3 in HELLO at the selected petLevel. A click plays RANDOM
     * only when the resources exist, then returns to HELLO 2000 ms later through the shared
     * MainHandler, whose queue destroy clears.
     */
    public void initPetPreview() {
        SVGAImageView intruduce1_iv = detailWithUpgradeFragment.header3.findViewById(R.id.intruduce1_iv);
        //直接更新皮肤
        PetResManager.getInstance().setPetSkinStatus(mContext, intruduce1_iv, detailWithUpgradeFragment.currentItem.getPetId(), petLevel, PetResManager.PET_STATUS_HELLO, false);

        intruduce1_iv.setOnClickListener(new DoubleClickUtil(2) {
            @Override
            public void onTriggerClick(View view) {
                super.onTriggerClick(view);
                if (PetResManager.getInstance().checkExist(mContext, detailWithUpgradeFragment.currentItem.getPetId(), petLevel, true)) {
                    PetResManager.getInstance().setPetSkinStatus(mContext, intruduce1_iv, detailWithUpgradeFragment.currentItem.getPetId(), petLevel, PetResManager.PET_STATUS_RANDOM,false);
                    MainHandler.getHandler().postDelayed(() -> PetResManager.getInstance().setPetSkinStatus(mContext, intruduce1_iv, detailWithUpgradeFragment.currentItem.getPetId(), petLevel, PetResManager.PET_STATUS_HELLO,false), 2000);
                }
            }
        });
    }
}
