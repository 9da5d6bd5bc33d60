/*
 * Robolectric tests of the home activity's shell. They cover the adoption page a guest sees first,
 * the bottom bar's tab titles and the page each tab shows, how the ads filter and the channel
 * metadata change the bar, and what the back key does. Titles are read by searching each tab for
 * its first visible, non-empty TextView. Tabs are checked by listing the root fragment's child
 * BaseFragmentation pages that are not hidden. Started intents are drained from the application's
 * shadow. AppHost starts the server before each test and closes the home after it.
 */
package com.zalsavo.modapet.modulehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import baselibrary.utils.ToolsUtil;

import com.zalsavo.modapet.modulehome.fragment.AdapterPetFragment;
import com.zalsavo.modapet.modulehome.fragment.GameListFragment;
import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.RootFragment;
import com.zalsavo.modapet.modulehome.fragment.TimedRedEnvFragment;
import com.zalsavo.modapet.modulehome.fragment.base.BaseFragmentation;
import com.zalsavo.modapet.modulehome.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 2: the home shell, its bottom bar (with and without ads) and the back key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class HomeShellTest {
    @Before
    public void setUp() throws Exception {
        // A fresh server for each test. Settings such as the filter property are read when the app
        // launches.
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.closeHome();
    }

    /** A guest's start: the adoption page opens over the home list, and the user skips it. */
    private static HomeActivity launchAndSkipAdoption() throws Exception {
        // For a guest, launch puts AdapterPetFragment on top of RootFragment, and the first assert
        // fails if it does not.
        HomeActivity home = AppHost.launch();
        assertTrue(home.getTopFragment() instanceof AdapterPetFragment);
        ((Fragment) home.getTopFragment()).getView().findViewById(R.id.pop).performClick();
        // Lets the skip finish, so the root fragment is on top again before the test goes on.
        AppHost.idle();
        assertTrue(home.getTopFragment() instanceof RootFragment);
        return home;
    }

    private static List<String> tabTitles(ViewGroup bar) {
        // One entry for each bar child, in bar order. A tab without visible text gives null.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(firstText(bar.getChildAt(i)));
        }
        return titles;
    }

    private static String firstText(View view) {
        // A GONE or INVISIBLE label, or an empty one, is passed over, so the tab's first shown
        // caption is used.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /** Taps each tab in turn and checks the page the root shows. */
    private static void tapEach(HomeActivity home, int[] order, Class<?>... pages) throws Exception {
        // pages is indexed by tab position, while order only sets the sequence of taps; pages
        // needs one entry for each tab that order names.
        ViewGroup bar = home.findViewById(R.id.bottomBar);
        for (int tab : order) {
            bar.getChildAt(tab).performClick();
            // Idling lets the tab switch finish before the children are read.
            AppHost.idle();
            List<Class<?>> shown = new ArrayList<>();
            for (Fragment f : ((Fragment) home.getTopFragment()).getChildFragmentManager().getFragments()) {
                // Exactly one visible page is expected, the one for the tapped tab.
                if (f instanceof BaseFragmentation && !f.isHidden()) shown.add(f.getClass());
            }
            assertEquals(Arrays.<Class<?>>asList(pages[tab]), shown);
            // The root's current page index must follow the tap as well.
            assertEquals(tab, ((RootFragment) home.getTopFragment()).getCurPageIdx());
        }
    }

    private static void pressBack(HomeActivity home) throws Exception {
        // A whole press, down then up, is sent as a device would send it.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling lets any started intent or fragment change appear before the caller checks it.
        AppHost.idle();
    }

    private static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        // Each getNextStartedActivity call takes one intent off the queue, so a call also clears
        // everything started before it.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) out.add(i);
        return out;
    }

    @Test
    public void withAdsTheBarHasFourTabsThatSwitchOnTap() throws Exception {
        HomeActivity home = launchAndSkipAdoption();
        // With no filter property set, ads stay on.
        assertFalse(Constant.hideAds);
        assertEquals(Arrays.asList("宠物", "游戏", "红包", "我的"), tabTitles(home.findViewById(R.id.bottomBar)));
        // The taps go 3, 1, 2, 0, not in bar order, so a page that only shows up because it comes
        // next fails the check.
        tapEach(home, new int[]{3, 1, 2, 0},
                PetListFragment.class, GameListFragment.class, TimedRedEnvFragment.class, MineFragment.class);
    }

    @Test
    public void onAnOfferWallChannelTheRedEnvelopeTabStillOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("CHANNEL", "01");
        HomeActivity home = launchAndSkipAdoption();
        assertEquals("01", ToolsUtil.getChannelInfo());
        // The bar still has four pages, so tab 2 is still the red-envelope page.
        tapEach(home, new int[]{2, 3}, PetListFragment.class, GameListFragment.class, TimedRedEnvFragment.class, MineFragment.class);
    }

    @Test
    public void withAdsFilteredOffTheBarHasThreeTabs() throws Exception {
        // Set before launch to turn hideAds on. The finally block clears it so later tests in the
        // same JVM see ads again.
        System.setProperty("petserver.filter", "1");
        try {
            HomeActivity home = launchAndSkipAdoption();
            assertTrue(Constant.hideAds);
            // With the games tab gone, the pages shift: index 1 is now the red-envelope page.
            assertEquals(Arrays.asList("宠物", "红包", "我的"), tabTitles(home.findViewById(R.id.bottomBar)));
            tapEach(home, new int[]{2, 1, 0}, PetListFragment.class, TimedRedEnvFragment.class, MineFragment.class);
        } finally {
            System.clearProperty("petserver.filter");
        }
    }

    @Test
    public void backOnTheRootGoesToTheLauncherWithoutClosingTheApp() throws Exception {
        // A guest starts on the adoption page.
        HomeActivity home = AppHost.launch();
        // Back on the adoption page does nothing: the guest picks a pet or skips.
        pressBack(home);
        assertTrue(home.getTopFragment() instanceof AdapterPetFragment);
        ((Fragment) home.getTopFragment()).getView().findViewById(R.id.pop).performClick();
        AppHost.idle();
        // Drains what the start and the skip opened, so that only the back key's intents are
        // counted.
        started();

        pressBack(home);
        List<Intent> opened = started();
        // Exactly one intent: the launcher's home screen. The activity is not finishing and the
        // root stays on top.
        assertEquals(1, opened.size());
        assertEquals(Intent.ACTION_MAIN, opened.get(0).getAction());
        assertTrue(opened.get(0).hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
        assertTrue(home.getTopFragment() instanceof RootFragment);
    }
}
