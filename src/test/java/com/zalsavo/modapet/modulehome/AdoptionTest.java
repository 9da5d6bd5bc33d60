package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.await;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.PetScreens.serverPets;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xujiaji.happybubble.BubbleDialog;
import com.zalsavo.librarywidget.floatingpet.PetResManager;
import com.zalsavo.modapet.modulehome.adapter.PetAdapterItemAdapter;
import com.zalsavo.modapet.modulehome.fragment.AdapterPetFragment;
import com.zalsavo.modapet.modulehome.fragment.DetailWithUpgradeFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.util.PetDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import baselibrary.bean.PetBean;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.constants.Constants;

/** Job 5: a guest adopts a first pet on the adoption page, signing in on the way, and lands in its detail in guide mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class AdoptionTest {
    @Before
    public void server() throws Exception {
        // A fresh server per test is what lets the tests assert exact server state, such as a
        // single owned pet id or an empty list.
        AppHost.startServer();
    }

    @After
    public void closeHome() throws Exception {
        // Closing home lets any pet-skin download finish and detaches the screens from the
        // app-wide buses before the next launch.
        AppHost.closeHome();
        // Only aUserWhoHadTheRewardIsTurnedAway sets this property; clearing it after every test
        // keeps that account from carrying into the next one.
        System.clearProperty("modapet.social.openid");
    }

    /** A guest's first start: the home list sends it on to the adoption page. */
    private static AdapterPetFragment adoptionPage(HomeActivity home) throws Exception {
        // await returns once the home activity shows the adoption fragment; idle then lets its
        // grid request return and bind, so pick finds filled cells.
        AdapterPetFragment adopt = await(home, AdapterPetFragment.class);
        AppHost.idle();
        return adopt;
    }

    /**
     * Looks only at the grid's attached child views, matching each cell's pet_name_tv text, and
     * taps the first match; the named pet must therefore be laid out on screen.
     */
    private static void pick(AdapterPetFragment adopt, String name) throws Exception {
        RecyclerView grid = adopt.getView().findViewById(R.id.data_list);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.pet_name_tv);
            // The null check skips children without a name view; contentEquals compares with the
            // CharSequence text without converting it first.
            if (tv != null && name.contentEquals(tv.getText())) {
                tap(grid.getChildAt(i));
                return;
            }
        }
        // A name with no visible cell fails the test here rather than leaving nothing picked.
        throw new AssertionError("no cell shows " + name);
    }

    /** Taps "adopt"; a guest gets the sign-in sheet, ticks the terms and signs in with QQ. */
    private static void submitSigningIn(AdapterPetFragment adopt) throws Exception {
        // For a guest, adopt opens login_lay inside the page instead of adopting; the visibility
        // check fails the test if the sheet did not appear.
        tap(adopt, R.id.submit_btn);
        View login = adopt.getView().findViewById(R.id.login_lay);
        assertEquals(View.VISIBLE, login.getVisibility());
        ((CheckBox) login.findViewById(R.id.login_protocol_chk)).setChecked(true);
        // The terms box is ticked just before, so the QQ tap goes on to sign in.
        tap(login.findViewById(R.id.login_qq));
    }

    @Test
    public void guestPicksAPetSignsInGetsItAndSeesItsDetailInGuideMode() throws Exception {
        HomeActivity home = AppHost.launch();
        AdapterPetFragment adopt = adoptionPage(home);
        // A guest's first start puts the app in guide mode before anything is picked.
        assertTrue(Constants.isGuideMode);
        // Every config pet but 美宝 is offered.
        List<String> offered = new ArrayList<>();
        for (PetBean p : ((PetAdapterItemAdapter) ((RecyclerView) adopt.getView().findViewById(R.id.data_list)).getAdapter()).getData()) {
            offered.add(p.getName());
        }
        // The grid's adapter data, not the visible cells, is counted, so off-screen pets are
        // included: 15 offered, with 美宝 left out.
        assertEquals(15, offered.size());
        assertFalse(offered.contains("美宝"));

        // The last pick counts, the first cell included.
        pick(adopt, "阿福");
        // Picking 团团 after 阿福 shows that the second pick replaces the first: only 100100 reaches
        // the server below.
        pick(adopt, "团团");
        submitSigningIn(adopt);

        DetailWithUpgradeFragment detail = await(home, DetailWithUpgradeFragment.class);
        assertEquals("团团", detail.currentItem.getName());
        assertTrue(detail.getArguments().getBoolean("guide"));
        // The adoption page is gone from the stack once the detail opens.
        assertNull(find(home, AdapterPetFragment.class));
        // The server-side list and the app's user model must agree on exactly one pet, 100100.
        assertEquals(Collections.singletonList(100100), serverPets());
        assertEquals(1, user(home).getPetInfo().size());
        assertEquals(100100, user(home).getPetInfo().get(0).getCfgId());
        // Guide mode puts the pet on the desktop; back is refused until the guide is done.
        AppHost.runUntil(() -> PetDataSource.getInstance().getCurrentPet() != null
                && PetDataSource.getInstance().getCurrentPet().getCfgId() == 100100, 15000);
        // Down and up are both sent, as a real key press sends them; idle then lets the refusal
        // toast post before it is read.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
        assertEquals("请完成新手向导", ShadowToast.getTextOfLatestToast());
        // The detail page stays attached, so back did not pop it.
        assertTrue(detail.isAdded());
    }

    /** 咪咪's detail runs the two-bubble guide instead of using the pet when its skin arrives. */
    @Test
    public void aGuestWhoAdoptsMimiHasItOnTheDesktopAfterTheGuidesBubbles() throws Exception {
        HomeActivity home = AppHost.launch();
        AdapterPetFragment adopt = adoptionPage(home);
        pick(adopt, "咪咪");
        submitSigningIn(adopt);
        await(home, DetailWithUpgradeFragment.class);
        // The guide bubbles come only after the skin download ends, so the loop below would find
        // no bubble before this.
        AppHost.runUntil(() -> !PetResManager.getInstance().isDownloading(), 20000);
        // The two tips are expected in this order, coin tip first; dismissing each one lets the
        // next appear.
        for (int tip : new int[]{R.string.guide_coin_tip, R.string.guide_buy_tip}) {
            AppHost.idle();
            Dialog bubble = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Keeps the last BubbleDialog in the shown list that is still showing, so a bubble
                // dismissed on the previous pass is skipped.
                bubble = d instanceof BubbleDialog && d.isShowing() ? d : bubble;
            }
            assertEquals(home.getString(tip), ((TextView) bubble.findViewById(R.id.tip_tv)).getText().toString());
            bubble.dismiss();
        }
        // Once both bubbles are dismissed, pet 100150 reaches the desktop and guide mode is off.
        AppHost.runUntil(() -> PetScreens.petShowing(100150), 15000);
        assertFalse(Constants.isGuideMode);
    }

    @Test
    public void nothingPickedAsksForAPet() throws Exception {
        HomeActivity home = AppHost.launch();
        AdapterPetFragment adopt = adoptionPage(home);
        // Sign-in still runs with nothing picked; the request is then refused with a toast, the
        // page stays, and the server records no pet.
        submitSigningIn(adopt);
        AppHost.runUntil(() -> "请选择一个萌宠".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(adopt.isAdded());
        assertEquals(Collections.emptyList(), serverPets());
    }

    @Test
    public void aTabSelectClosesThePageAndEndsGuideMode() throws Exception {
        HomeActivity home = AppHost.launch();
        adoptionPage(home);
        // Posting tab index 1 on the bus acts like a bottom-tab tap; postValue delivers on the
        // main looper, hence runUntil.
        LiveDataBus.get().with("LIVE_TAB_SELECT").postValue(1);
        AppHost.runUntil(() -> find(home, AdapterPetFragment.class) == null, 10000);
        assertFalse(Constants.isGuideMode);
    }

    @Test
    public void aUserWhoHadTheRewardIsTurnedAway() throws Exception {
        // This sign-in account already took its newcomer pet.
        String uid = get("login/socialPlatformLogin?socialType=3&openId=veteran&nickName=veteran&sex=1").get("uid").getAsString();
        get("pet/getPet?type=1000&petId=100110&uid=" + uid);
        // This account already owns 100110, so the sign-in below comes back as a user who has had
        // the newcomer reward.
        System.setProperty("modapet.social.openid", "veteran");

        HomeActivity home = AppHost.launch();
        AdapterPetFragment adopt = adoptionPage(home);
        pick(adopt, "可可");
        submitSigningIn(adopt);
        AppHost.runUntil(() -> "你已经领取过新手奖励了".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // After the refusal toast, the app returns to RootFragment and leaves guide mode.
        AppHost.runUntil(() -> home.getTopFragment() instanceof com.zalsavo.modapet.modulehome.fragment.RootFragment, 10000);
        assertFalse(Constants.isGuideMode);
        // The server list still holds only the earlier 100110, so 可可 was not granted.
        assertEquals(Collections.singletonList(100110), serverPets());
        assertTrue(find(home, PetListFragment.class).isAdded());
    }

    private static com.google.gson.JsonObject get(String pathAndQuery) throws Exception {
        return new com.google.gson.JsonParser().parse(new InputStreamReader(new URL("http://127.0.0.1:8864/" + pathAndQuery).openStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("data");
    }
}
