// Stand-in for the unserved Fragmentation library (me.yokeyword:fragmentationx): a page of the
// stack. start/startForResult/startWithPop/pop work on the FragmentManager that holds this page;
// loadMultipleRootFragment/showHideFragment manage child pages (tabs). A page learns when it is
// first shown (onLazyInitView) and when it becomes visible or hidden.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {
    private static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    private static final String ARG_RESULT_CODE = "fragmentation_arg_result_code";
    private static final String ARG_RESULT_BUNDLE = "fragmentation_arg_result_bundle";
    private static final String ARG_RESULT_TARGET = "fragmentation_arg_result_target";

    public FragmentActivity _mActivity;

    private Bundle mSavedInstanceState;
    private boolean mResumed;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    /** A page started for result hands its result to the starter when it is popped. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Bundle args = getArguments();
        if (isRemoving() && args != null && args.containsKey(ARG_REQUEST_CODE)) {
            Fragment target = getParentFragmentManager().getFragment(args, ARG_RESULT_TARGET);
            if (target instanceof ISupportFragment) {
                ((ISupportFragment) target).onFragmentResult(args.getInt(ARG_REQUEST_CODE),
                        args.getInt(ARG_RESULT_CODE, RESULT_CANCELED), args.getBundle(ARG_RESULT_BUNDLE));
            }
        }
    }

    // Visible = resumed, not hidden, user-visible and (for a child page) its parent visible.
    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = mResumed && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    /** Called once, the first time this page is shown to the user. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    /** Pushes toFragment over the top page of this page's stack. */
    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    /**
     * With SINGLETASK, a page of the same class already in the stack is brought back (the pages
     * above it are popped) and gets the new page's arguments through onNewBundle.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = getParentFragmentManager();
        final Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        if (launchMode == SINGLETASK) {
            final Fragment existing = fm.findFragmentByTag(tag);
            if (existing instanceof ISupportFragment) {
                fm.popBackStack(tag, 0);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ((ISupportFragment) existing).onNewBundle(to.getArguments());
                    }
                });
                return;
            }
        }
        push(fm, to, (Fragment) SupportActivity.topFragment(fm));
    }

    /** Like start; when the new page is popped, this page gets onFragmentResult(requestCode, ...). */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(ARG_REQUEST_CODE, requestCode);
        getParentFragmentManager().putFragment(args, ARG_RESULT_TARGET, this);
        start(toFragment);
    }

    /** The result this page hands to its starter when popped (RESULT_CANCELED until set). */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        args.putInt(ARG_RESULT_CODE, resultCode);
        args.putBundle(ARG_RESULT_BUNDLE, bundle);
    }

    /** Pops this page (the top one) and pushes toFragment in its place. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        Fragment below = null;
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.indexOf(this) - 1; i >= 0 && below == null; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                below = fragments.get(i);
            }
        }
        fm.popBackStack();
        push(fm, (Fragment) toFragment, below);
    }

    /** Pops the top page of this page's stack. */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    private void push(FragmentManager fm, Fragment to, Fragment hide) {
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(getId(), to, tag);
        if (hide != null) {
            ft.hide(hide);
        }
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Adds the child pages (tabs) into containerId, showing the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows one child page and hides another (the same page: only shown). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /** The child page of that class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
