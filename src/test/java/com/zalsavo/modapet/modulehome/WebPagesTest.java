/*
 * Opens the app's web pages from the home banner and the mine links, and walks back through them.
 * openedPage builds WebViewActivity from the intent the tap sent, because Robolectric records
 * started activities without running them. webView reaches the page's WebView for URL checks.
 * backKey and backArrow press the two back controls. The history test fills the WebView's history
 * by hand, then expects each back to step one entry and only the back from the first entry to
 * finish the page.
 */
package com.zalsavo.modapet.modulehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.base.WebviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import baselibrary.utils.mmkv.MMKVConfig;

/** Job 26: the web pages (help, user agreement, privacy, partner) in WebViewActivity and its back steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class WebPagesTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.closeHome();
    }

    /** The page the tap opened: WebViewActivity started with the intent the app sent. */
    private static WebViewActivity openedPage() throws Exception {
        // Takes the oldest started intent not yet read, so each call must follow exactly one tap
        // that opens a page.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The test builds the activity itself from the recorded intent, since Robolectric does not
        // start it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        AppHost.idle();
        return page;
    }

    private static WebView webView(WebViewActivity page) {
        // The WebView lives in the top fragment's mAgentWeb, so the page must be set up before
        // this is called.
        return ((WebviewFragment) page.getTopFragment()).mAgentWeb.getWebCreator().getWebView();
    }

    private static void backKey(WebViewActivity page) throws Exception {
        // A full press, down then up.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
    }

    private static void backArrow(WebViewActivity page) throws Exception {
        ViewGroup toolbar = page.findViewById(com.baselibrary.R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which covers its navigation arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        AppHost.idle();
    }

    @Test
    public void helpFromTheHomeBannerStepsBackThroughItsPagesBeforeClosing() throws Exception {
        HomeActivity home = MineTest.launch(null);
        PetListFragment list = null;
        for (Fragment f : ((Fragment) home.getTopFragment()).getChildFragmentManager().getFragments()) {
            // list stays null if the top fragment holds no PetListFragment, and the pager lookup
            // below then throws.
            if (f instanceof PetListFragment) list = (PetListFragment) f;
        }
        // The banner's first picture (page 0 of the looping pager) is the help entry.
        ViewPager pager = (ViewPager) ((ViewGroup) list.bannerHeader.findViewById(R.id.egg_banner_uvp)).getChildAt(0);
        // Rounds the current item down to a multiple of 3, the start of the looping banner's
        // cycle; for example, item 7 becomes 7 - 1 = 6. The jump is not animated.
        pager.setCurrentItem(pager.getCurrentItem() - pager.getCurrentItem() % 3, false);
        AppHost.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the one on screen, and
            // its picture is tapped.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).findViewById(R.id.img_iv).performClick();
        }
        WebViewActivity help = openedPage();
        WebView web = webView(help);
        assertEquals("http://www.host.example/helper", web.getUrl());

        // The page lands in the WebView's history; the reader then follows two links in it.
        shadowOf(web).pushEntryToHistory(web.getUrl());
        // With the start page pushed above, the history now reads helper, helper/pet,
        // helper/pet/skin.
        shadowOf(web).pushEntryToHistory("http://www.host.example/helper/pet");
        shadowOf(web).pushEntryToHistory("http://www.host.example/helper/pet/skin");
        // The back key steps from skin back to pet.
        backKey(help);
        assertEquals("http://www.host.example/helper/pet", web.getUrl());
        // The arrow steps back in the same way, from pet to helper.
        backArrow(help);
        assertEquals("http://www.host.example/helper", web.getUrl());
        assertFalse(help.isFinishing());
        // At the first history entry, the arrow closes the page instead.
        backArrow(help);
        assertTrue(help.isFinishing());
    }

    @Test
    public void agreementPrivacyAndPartnerPagesLoadTheirAddresses() throws Exception {
        HomeActivity home = MineTest.launch("web-pages");
        // The stored uid is read after the launch and must be appended to the partner page's
        // address.
        int uid = MMKVConfig.getInt("uId_int");
        home.findViewById(R.id.mengxiang).performClick();
        WebViewActivity partner = openedPage();
        assertEquals("http://www.host.example/partner/index.html?uid=" + uid, webView(partner).getUrl());

        MineFragment mine = MineTest.openMine(home);
        mine.header6.findViewById(R.id.mine_protocol1_tv).performClick();
        WebViewActivity agreement = openedPage();
        assertEquals("http://www.petapp.example/regProtocol", webView(agreement).getUrl());
        // The second link is tapped on the same mine fragment, because the first page's activity
        // was never put in front of it.
        mine.header6.findViewById(R.id.mine_protocol2_tv).performClick();
        WebViewActivity privacy = openedPage();
        assertEquals("http://www.petapp.example/private.html", webView(privacy).getUrl());
        // A page with no history of its own closes on the first back.
        backKey(privacy);
        assertTrue(privacy.isFinishing());
    }
}
