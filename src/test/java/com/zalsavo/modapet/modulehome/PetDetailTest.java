/*
 * Checks a pet's detail page opened from the home list. Each test resets the list's static page
 * counters and signs in a returning user against the local server. It then waits for the user and
 * the first new-pets grid page, and opens a detail by tapping a grid cell or the upgrade header.
 * Results are read both from the server's petInfo list and from the app's current pet. The tests
 * cover getting free pets by video or by sharing, reopening the page for another pet, and refusing
 * a level-two preview.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.await;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.PetScreens.serverPets;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zalsavo.modapet.modulehome.fragment.DetailWithUpgradeFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.util.PetDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import baselibrary.utils.LiveDataBus;

import java.util.Arrays;
import java.util.Collections;

/** Job 6: a pet's detail page: a free pet got by the video or by sharing, an owned pet used, the page shared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class PetDetailTest {
    @Before
    public void server() throws Exception {
        AppHost.startServer();
        // Resets the page counters, which live as long as the process, so this test's grid starts
        // from its first page.
        PetListTest.firstPages();
    }

    @After
    public void closeHome() throws Exception {
        AppHost.closeHome();
    }

    /** A returning user on the home list, with the newcomer pet (0 for none) taken beforehand. */
    private static HomeActivity home(String openId, int newcomerPet) throws Exception {
        int uid = AppHost.returningUser(openId);
        // A nonzero newcomerPet is granted on the server as a type 1000 pet before launch, so the
        // app finds it already owned at sign-in.
        if (newcomerPet != 0) {
            new java.net.URL("http://127.0.0.1:8864/pet/getPet?type=1000&petId=" + newcomerPet + "&uid=" + uid).openStream().close();
        }
        HomeActivity home = AppHost.launch();
        PetListFragment list = await(home, PetListFragment.class);
        // Waits for both the grid and the user, since open() taps grid cells and the tests read
        // user(home).
        AppHost.runUntil(() -> PetListTest.grid(list).getData().size() > 0 && user(home) != null, 15000);
        AppHost.idle();
        return home;
    }

    /** Taps the pet in the home list's new-pets grid and waits for its detail page. */
    private static DetailWithUpgradeFragment open(HomeActivity home, String name) throws Exception {
        // cell scrolls down from the top to a fully visible grid row, skipping header rows that
        // hold their own list.
        tap(PetListTest.cell(PetListTest.outer(find(home, PetListFragment.class)), name));
        DetailWithUpgradeFragment detail = await(home, DetailWithUpgradeFragment.class);
        AppHost.idle();
        return detail;
    }

    private static String button(DetailWithUpgradeFragment detail) {
        return ((TextView) detail.getView().findViewById(R.id.submit_btn)).getText().toString();
    }

    private static void back(HomeActivity home) throws Exception {
        // A real press delivers a down event and then an up event, so both are sent.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
    }

    private static int currentPet() {
        // 0 means no current pet, so runUntil lambdas can compare against a cfgId without a null
        // check.
        return PetDataSource.getInstance().getCurrentPet() == null ? 0 : PetDataSource.getInstance().getCurrentPet().getCfgId();
    }

    @Test
    public void freePetsComeByVideoAndBySharingThenAnOwnedOneIsUsedAndShared() throws Exception {
        HomeActivity home = home("viewer", 0);

        // 汤圆 by the video: it becomes the pet in use.
        DetailWithUpgradeFragment detail = open(home, "汤圆");
        assertEquals("免费开启", button(detail));
        tap(detail, R.id.submit_btn);
        View sheet = detail.getView().findViewById(R.id.share_adv_lay);
        // For a pet not yet owned, 免费开启 opens the video-or-share sheet rather than granting the
        // pet.
        assertEquals(View.VISIBLE, sheet.getVisibility());
        tap(sheet.findViewById(R.id.shipin_fl));
        // After the video, 汤圆 is owned and in use: the button turns to 修改状态, and the server lists
        // only 100230.
        AppHost.runUntil(() -> "修改状态".equals(button(detail)), 10000);
        assertEquals(Collections.singletonList(100230), serverPets());
        AppHost.runUntil(() -> currentPet() == 100230, 10000);

        // 花卷 by sharing to WeChat Moments: owned, offered for use.
        back(home);
        DetailWithUpgradeFragment detail2 = open(home, "花卷");
        tap(detail2, R.id.submit_btn);
        tap(detail2.getView().findViewById(R.id.share_adv_lay).findViewById(R.id.share_weixin_fl));
        // Sharing grants the pet but does not put it in use. The button reads 使用, the server list
        // becomes 100230 then 100210, and the app's user holds two pets.
        AppHost.runUntil(() -> "使用".equals(button(detail2)), 10000);
        assertEquals(Arrays.asList(100230, 100210), serverPets());
        assertEquals(2, user(home).getPetInfo().size());

        // "使用" puts 花卷 on the desktop in place of 汤圆.
        Thread.sleep(1000);
        tap(detail2, R.id.submit_btn);
        AppHost.runUntil(() -> currentPet() == 100210, 10000);

        // The toolbar's share opens the share sheet.
        tap(detail2.getView().findViewById(R.id.pop));
        View share = detail2.getView().findViewById(R.id.share_lay);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals("分享给朋友就可以使用啦", ((TextView) share.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void thePageOpenedAgainForAnotherPetAddsACoinRewardOnce() throws Exception {
        HomeActivity home = home("reopener", 0);
        DetailWithUpgradeFragment detail = open(home, "汤圆");
        // Reloads the page already on screen with pet 100210 instead of opening a second page.
        detail.gotoDetail(PetDataSource.getInstance().findPetById(100210));
        AppHost.idle();
        assertEquals(100210, detail.currentItem.getCfgId());
        int coin = user(home).getCoin();
        SparseIntArray reward = new SparseIntArray();
        // The posted reward holds 3 at key 0 and 30 at key 1. The coin must rise by exactly the 30
        // (for example 200 to 230), so a page reopened for another pet still adds it only once.
        reward.put(0, 3);
        reward.put(1, 30);
        LiveDataBus.get().with("LIVE_REFRESH_COIN").postValue(reward);
        AppHost.idle();
        assertEquals(coin + 30, user(home).getCoin());
    }

    @Test
    public void aLevelTwoPreviewOnALevelOnePetIsRefusedAndLevelOneIsUsed() throws Exception {
        // 100100 is owned from before launch, and the upgrade header's game_bg opens its detail,
        // where the button offers 使用.
        HomeActivity home = home("leveller", 100100);
        tap(find(home, PetListFragment.class).upHeader.findViewById(R.id.game_bg));
        DetailWithUpgradeFragment detail = await(home, DetailWithUpgradeFragment.class);
        AppHost.idle();
        assertEquals("使用", button(detail));

        tap(detail.header1.findViewById(R.id.level2_bg));
        tap(detail, R.id.submit_btn);
        // With level 2 chosen, use is refused with a toast, and the current pet stays something
        // other than 100100.
        assertEquals("请先升级到等级2", ShadowToast.getTextOfLatestToast());
        assertNotEquals(100100, currentPet());

        // Choosing level 1 again makes the same button put 100100 on the desktop.
        tap(detail.header1.findViewById(R.id.level1_bg));
        Thread.sleep(1000);
        tap(detail, R.id.submit_btn);
        AppHost.runUntil(() -> currentPet() == 100100, 10000);
    }
}
