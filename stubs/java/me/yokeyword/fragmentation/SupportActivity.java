// Stand-in for the unserved Fragmentation library (me.yokeyword:fragmentationx): an activity holding
// a stack of pages (SupportFragment) in its FragmentManager. Each page is added with its class name
// as tag and back-stack name; back presses go to the shown page first.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    /** Puts the first page of the stack into containerId. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(containerId, to, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** The page on top of this activity's stack. */
    public ISupportFragment getTopFragment() {
        return topFragment(getSupportFragmentManager());
    }

    /**
     * Offers back to the shown page (the innermost shown child first, then its parents); when none
     * handles it, to onBackPressedSupport.
     */
    @Override
    public void onBackPressed() {
        ISupportFragment page = activeFragment(getSupportFragmentManager(), null);
        while (page != null) {
            if (page.onBackPressedSupport()) {
                return;
            }
            Fragment parent = ((Fragment) page).getParentFragment();
            page = parent instanceof ISupportFragment ? (ISupportFragment) parent : null;
        }
        onBackPressedSupport();
    }

    /** Back not handled by a page: pops the top page, or closes the activity at the last one. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    static ISupportFragment topFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    private static ISupportFragment activeFragment(FragmentManager fm, ISupportFragment parent) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return activeFragment(fragment.getChildFragmentManager(), (ISupportFragment) fragment);
            }
        }
        return parent;
    }
}
