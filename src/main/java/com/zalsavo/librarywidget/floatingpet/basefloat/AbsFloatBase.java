/*
 * Manages one overlay view that is added straight to the system WindowManager. The constructor
 * fetches the WindowManager. A subclass then supplies its layout through inflate. The first show
 * builds layout params from mViewMode, applies mGravity and optional focus, and adds the view;
 * later calls only make it visible again. hide, gone and toggleVisibility only change the inflated
 * view's visibility. remove detaches the view, clears mAdded so the next show adds it anew, and
 * drops pending work on the main-thread handler. Any failure from addView goes to the subclass
 * through onAddWindowFailed.
 */
package com.zalsavo.librarywidget.floatingpet.basefloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import baselibrary.utils.constants.Constants;

/**
 * <p class="note">浮窗基类</p>
 * <ul>
 * <li>{@link AbsFloatBase#create()} 初始化WindowManager，构造函数内已调用.</li>
 * <li>{@link AbsFloatBase#show()} 显示浮窗视图</li>
 * <li>{@link AbsFloatBase#hide()} 隐藏浮窗视图</li>
 * <li>{@link AbsFloatBase#gone()} 隐藏浮窗视图，且不占用任何空间</li>
 * <li>{@link AbsFloatBase#remove()} 移除浮窗，释放内存</li>
 * <li>{@link AbsFloatBase#inflate(int)} 加载自定义的浮窗视图，需要在{@link AbsFloatBase#show()}之前调用</li>
 * <li>{@link AbsFloatBase#getView()} 获取自定义的浮窗视图</li>
 * <li>{@link AbsFloatBase#findView(int)} 根据id寻找自定义浮窗视图里的子view</li>
 * <li>{@link AbsFloatBase#getLayoutParam(int)} 获取浮窗的{@link android.view.WindowManager.LayoutParams android.view.WindowManager.LayoutParams}
 * 可以复写</li>
 * <li>{@link AbsFloatBase#getVisibility()} 获取浮窗的显示隐藏状态</li>
 * <li>{@link AbsFloatBase#toggleVisibility()} 切换浮窗状态</li>
 * <li>{@link AbsFloatBase#getWindowManager()} 获取浮窗的WindowManager</li>
 * <li>{@link AbsFloatBase#onAddWindowFailed(Exception)} 添加浮窗失败时回调</li>
 * </ul>
 */
public abstract class AbsFloatBase {
    /**
     * 默认的TAG
     */
    public static final String TAG = "AbsFloatBase";

    /**
     * 全屏、不可触摸的布局方式
     */
    static final int FULLSCREEN_NOT_TOUCHABLE = 2;
    /**
     * 全屏、可触摸的布局方式
     */
    static final int FULLSCREEN_TOUCHABLE = 1;
    /**
     * 包裹内容、不可触摸的布局方式
     */
    static final int WRAP_CONTENT_NOT_TOUCHABLE = 4;
    /**
     * 包裹内容、可触摸的布局方式
     */
    static final int WRAP_CONTENT_TOUCHABLE = 3;
    /**
     * 上下文
     */
    Context mContext;
    /**
     * 字段 - 是否已执行方法 {@link WindowManager#addView(View, android.view.ViewGroup.LayoutParams)}
     */
    private boolean mAdded;
    /**
     * 字段 - 隐藏时是否执行{@link #hide()}， --> false表示执行{@link #gone()}
     */
    private boolean mInvisibleNeed = false;
    /**
     * 字段 - 弹出菜单后是否需要获取焦点， --> true表示需要获取弹出焦点
     */
    private boolean mRequestFocus = false;
    /**
     * 自定义的view
     */
    View mInflate;
    /**
     * WindowManager对象，可以直接进行操作
     */
    WindowManager mWindowManager;
    /**
     * WindowManager.LayoutParams对象，可以直接进行操作
     */
    WindowManager.LayoutParams mLayoutParams;
    /**
     * 设置浮窗的位置，默认在中间
     */
    int mGravity = Gravity.CENTER;
    /**
     * 布局方式，默认为{@link #WRAP_CONTENT_NOT_TOUCHABLE}
     */
    int mViewMode = WRAP_CONTENT_NOT_TOUCHABLE;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     * remove clears everything queued here.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public AbsFloatBase(Context context) {
        this.mContext = context;
        // create runs before any subclass field initializer or constructor body, so an override of
        // create must not depend on subclass state.
        create();
    }

    /**
     * 设置隐藏时是否执行{@link #hide()}，否则执行{@link #gone()}
     */
    public void setInvisibleNeed(boolean isNeed) {
        this.mInvisibleNeed = isNeed;
    }

    public void requestFocus(boolean request) {
        this.mRequestFocus = request;
    }

    /**
     * 初始化WindowManager, 执行该方法后，需要执行{@link #inflate(int)}方法后，才可以执行{@link #show()}
     */
    public void create() {
        // The service is looked up on the application context rather than on mContext itself.
        mWindowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 显示浮窗
     * @throws IllegalStateException {@link #mInflate}为null
     */
    public synchronized void show() {
        // inflate must have run first; show on a fresh instance with no view throws instead of
        // adding an empty window.
        if (mInflate == null) throw new IllegalStateException("FloatView can not be null");
        // Once added, show only flips visibility and does not rebuild params, so later changes to
        // mViewMode, mGravity or mRequestFocus take effect only after remove and a new show.
        if (mAdded) {
            mInflate.setVisibility(View.VISIBLE);
        } else {
            getLayoutParam(mViewMode);
            mInflate.setVisibility(View.VISIBLE);
            try {
                Constants.setWindowParams(mLayoutParams);
                mWindowManager.addView(mInflate, mLayoutParams);
                // mAdded turns true only after addView returns. A failed add leaves it false, so
                // the next show builds params and tries addView again.
                mAdded = true;
            } catch (Exception exception) {
                Log.e(TAG, "添加悬浮窗失败！！！！！！请检查悬浮窗权限");
                // The exception is caught here and not rethrown; the subclass callback and the log
                // line are the only signals of failure.
                onAddWindowFailed(exception);
            }
        }
    }

    public void hide() {
        if (mInflate != null) {
            // INVISIBLE keeps the view attached and still taking its layout space, unlike gone.
            mInflate.setVisibility(View.INVISIBLE);
        }
    }

    public void gone() {
        if (mInflate != null) {
            mInflate.setVisibility(View.GONE);
        }
    }

    /**
     * 移除WindowManager中的{@link #mInflate}, 释放资源
     */
    public void remove() {
        if (mInflate != null && mWindowManager != null) {
            // removeView is tried only while the view is attached, and any exception it throws is
            // ignored. mAdded is reset either way, so the next show calls addView again.
            if (mInflate.isAttachedToWindow()) {
                try {
                    mWindowManager.removeView(mInflate);
                } catch (Exception e) {
                }
            }
            mAdded = false;
        }
        if (mHandler != null) {
            // A null token removes every callback and message on this handler, including any a
            // subclass posted.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 加载自定义浮窗的view
     *
     * @param layoutRes 布局id
     */
    protected View inflate(int layoutRes) {
        // With a null root, the layout's own root size attributes are not applied; the window's
        // size comes from mLayoutParams instead.
        mInflate = View.inflate(mContext, layoutRes, null);
        return mInflate;
    }

    public View getView() {
        return mInflate;
    }

    /**
     * 寻找子view的的缩写方法
     *
     * @param id view的id
     * @param <T> 泛型
     * @return 泛型的view
     */
    protected <T extends View> T findView(int id) {
        if (mInflate != null) {
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException where the caller assigns the result.
            return (T) mInflate.findViewById(id);
        } else {
            return null;
        }
    }

    /**
     * 获取{@link WindowManager.LayoutParams}
     *
     * @param layoutType 浮窗的展示模式
     */
    protected void getLayoutParam(int layoutType) {
        // Each mode maps to a (fullscreen, touchable) pair. For example, WRAP_CONTENT_TOUCHABLE
        // (3) calls getFloatLayoutParam(false, true), and FULLSCREEN_NOT_TOUCHABLE (2) calls
        // getFloatLayoutParam(true, false).
        switch (layoutType) {
            case WRAP_CONTENT_NOT_TOUCHABLE:
                mLayoutParams = FloatWindowParamManager.getFloatLayoutParam(false , false);
                break;
            case WRAP_CONTENT_TOUCHABLE:
                mLayoutParams = FloatWindowParamManager.getFloatLayoutParam(false , true);
                break;
            case FULLSCREEN_TOUCHABLE:
                mLayoutParams = FloatWindowParamManager.getFloatLayoutParam(true , true);
                break;
            case FULLSCREEN_NOT_TOUCHABLE:
                mLayoutParams = FloatWindowParamManager.getFloatLayoutParam(true , false);
                break;
        }
        // Clearing FLAG_NOT_FOCUSABLE lets the overlay take input focus. It applies only if
        // requestFocus(true) was set before the first show.
        if (mRequestFocus) mLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.gravity = mGravity;
    }

    /**
     * Builds a fresh params object and never reads the argument. Window type depends on API level:
     * TYPE_APPLICATION_OVERLAY on 26 and up (with short-edge cutout layout on 28 and up),
     * TYPE_TOAST on 19 to 22, and TYPE_PHONE below 19 and on 23 to 25.
     */
    public WindowManager.LayoutParams getParams(WindowManager.LayoutParams params) {
        WindowManager.LayoutParams paramsWrap = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paramsWrap.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                paramsWrap.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                paramsWrap.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                paramsWrap.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }
        paramsWrap.format = PixelFormat.RGBA_8888;
        // Together these flags make the window non-focusable, pass touches outside it to windows
        // behind, lay it out in screen coordinates, and report outside touches to it.
        paramsWrap.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        paramsWrap.width = WindowManager.LayoutParams.WRAP_CONTENT;
        paramsWrap.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return paramsWrap;
    }

    /**
     * 判断浮窗是否在显示
     */
    public boolean getVisibility() {
        // Both INVISIBLE and GONE count as not showing. This checks the view's visibility flag,
        // not whether it was ever added to the window.
        return mInflate != null && mInflate.getVisibility() == View.VISIBLE;
    }

    /**
     * 获取{@link #mWindowManager}
     */
    public WindowManager getWindowManager() {
        return mWindowManager;
    }

    /**
     * 改变浮窗可见状态
     */
    public void toggleVisibility() {
        // Without an inflated view there is nothing to toggle; returning here also keeps show from
        // throwing.
        if (mInflate == null) return;
        if (getVisibility()) {
            if (mInvisibleNeed) hide();
            else gone();
        } else {
            // If the view was never added, or an earlier add failed, this show performs the
            // addView.
            show();
        }
    }

    /**
     * 添加失败的回调
     * @param exception {@link WindowManager#addView(View, android.view.ViewGroup.LayoutParams)}的异常
     */
    protected abstract void onAddWindowFailed(Exception exception);
}
