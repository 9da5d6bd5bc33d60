/*
 * Checks levelling up the two upgrade pets and the love they earn from the desktop pet's heart.
 * The owner helper builds a user through direct server calls: a payment, two coin purchases and a
 * number of hearts per pet, each heart worth 10 love. It then opens home. The detail helper opens
 * a pet's page from its home card and waits for the progress title, which the tests read through
 * progress. The serverPet helper reads a field of an owned pet back from a fresh token login, so
 * every test checks both the screen and the server. A fresh server per test and closing home after
 * it keep the users apart.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.Screens.server;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.zalsavo.modapet.modulehome.fragment.DetailWithUpgradeFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.RootFragment;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogUpgradeLackOf;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogUpgradeSuccess;
import com.zalsavo.modapet.modulehome.pannel.HomeHeaderPannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import petserver.PetServer;

/** Jobs 22 and 23: levelling up the two upgrade pets, and the love they earn from the desktop pet's heart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class UpgradeTest {
    /**
     * Index 0 belongs to card game_bg and index 1 to game_bg2; the hearts arguments and serverPet
     * indexes follow the same order.
     */
    private static final int[] PETS = {100100, 100120};

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /** Closes the home screen, so the next launch finds no home activity left on the app's stack. */
    @After
    public void close() throws Exception {
        AppHost.closeHome();
    }

    /** A user who bought both upgrade pets and gave each some hearts (10 love each) elsewhere, on the home list. */
    private static HomeActivity owner(String openId, int... hearts) throws Exception {
        PetServer.pay(AppHost.returningUser(openId), 1, 5);
        for (int i = 0; i < 2; i++) {
            server("pet/buyPetByCoin?type=4&petId=" + PETS[i]);
            // Each call is one heart of 10 love: 10 hearts fill the bar at 100/100, and 3 give
            // 30/100.
            for (int h = 0; h < hearts[i]; h++) server("pet/updatePetExp?petId=" + PETS[i]);
        }
        // Home opens only after all server state is set, so the list loads the bought pets.
        return Screens.home();
    }

    /** Opens a pet's detail from its home upgrade card (game_bg or game_bg2). */
    private static DetailWithUpgradeFragment detail(HomeActivity home, int card) throws Exception {
        tap(find(home, PetListFragment.class).upHeader.findViewById(card));
        DetailWithUpgradeFragment detail = Screens.top(home, DetailWithUpgradeFragment.class);
        // Waits up to 10 s for the title text to reach its loaded form before any test reads the
        // progress.
        AppHost.runUntil(() -> text(detail.header1_1, R.id.top_title1_tv).startsWith("宠物"), 10000);
        return detail;
    }

    private static String progress(DetailWithUpgradeFragment detail) {
        return text(detail.header1_1, R.id.top_title1_tv);
    }

    /** A field of the owned pet (0 = 100100, 1 = 100120) as the server has it. */
    private static int serverPet(int index, String field) throws Exception {
        // Picks a pet by its position in the petInfo array of a new token login, so index matches
        // the purchase order above only if the server lists pets that way.
        return server("login/tokenLogin").getAsJsonArray("petInfo").get(index).getAsJsonObject().get(field).getAsInt();
    }

    @Test
    public void bothPetsWithFullLoveRiseToLevelTwo() throws Exception {
        // Both pets get 10 hearts, which is 100 love each and a full bar.
        HomeActivity home = owner("upgrader", 10, 10);
        for (int card : new int[]{R.id.game_bg, R.id.game_bg2}) {
            DetailWithUpgradeFragment detail = detail(home, card);
            assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.upgrade_btn).getVisibility());
            // A full bar shows 100/100 with level 2 still locked; after the upgrade the bar resets
            // to 0/100 and the lock hides.
            assertEquals("宠物升级进进度(100/100)", progress(detail));
            assertEquals(View.VISIBLE, detail.header1.findViewById(R.id.level2_lock).getVisibility());
            tap(detail.getView().findViewById(R.id.upgrade_btn));
            DialogUpgradeSuccess done = AppHost.runUntil(() -> find(home, DialogUpgradeSuccess.class), 10000);
            assertEquals("宠物升级进进度(0/100)", progress(detail));
            assertEquals(View.GONE, detail.header1.findViewById(R.id.level2_lock).getVisibility());
            done.dismiss();
            tap(detail.getView().findViewById(R.id.toolbar).findViewById(R.id.back));
            // Back on the root fragment before the next card is tapped from home.
            Screens.top(home, RootFragment.class);
        }
        // The server must hold level 2 for both pets.
        assertEquals(2, serverPet(0, "level"));
        assertEquals(2, serverPet(1, "level"));
    }

    @Test
    public void tooLittleLoveAsksForMoreWithoutAToast() throws Exception {
        // Pet 1 gets 3 hearts, which is 30 love and short of the 100 needed.
        HomeActivity home = owner("impatient", 0, 3);
        DetailWithUpgradeFragment detail = detail(home, R.id.game_bg2);
        assertEquals("宠物升级进进度(30/100)", progress(detail));
        // Clears earlier toasts so the count below covers only the upgrade tap.
        ShadowToast.reset();
        tap(detail.getView().findViewById(R.id.upgrade_btn));
        AppHost.runUntil(() -> find(home, DialogUpgradeLackOf.class), 10000);
        assertNull(find(home, DialogUpgradeSuccess.class));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("宠物升级进进度(30/100)", progress(detail));
        // The refused upgrade leaves the server level at 1.
        assertEquals(1, serverPet(1, "level"));
    }

    /** Puts the pet on the desktop from its detail page and returns the floating window's heart. */
    private static View desktopHeart(DetailWithUpgradeFragment detail) throws Exception {
        // The submit button puts the pet on the desktop as a floating window.
        tap(detail.getView().findViewById(R.id.submit_btn));
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return AppHost.runUntil(() -> {
            // Searches every window the window manager holds for the heart view and returns null
            // until it exists, so runUntil keeps polling for up to 60 s.
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
                if (v.findViewById(R.id.love_lav) != null) return v.findViewById(R.id.love_lav);
            }
            return null;
        }, 60000);
    }

    /** Five minutes pass and the heart shows. */
    private static void heartShows(View heart) throws Exception {
        // Five minutes of simulated main-looper time pass before the heart is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        AppHost.runUntil(() -> heart.getVisibility() == View.VISIBLE, 10000);
    }

    @Test
    public void eachTappedHeartAddsLoveThatTheDetailAndHomeShow() throws Exception {
        HomeActivity home = owner("lover", 0, 0);
        DetailWithUpgradeFragment detail = detail(home, R.id.game_bg);
        View heart = desktopHeart(detail);
        // Two rounds: the first tap must show 10 love and the second 20.
        for (int love = 10; love <= 20; love += 10) {
            heartShows(heart);
            tap(heart);
            // A new local per round, because the lambda below can only capture an effectively
            // final value and love changes.
            String shown = "宠物升级进进度(" + love + "/100)";
            AppHost.runUntil(() -> shown.equals(progress(detail)), 10000);
            // The home header's shared instance must carry the same love as the detail page.
            assertEquals(love, HomeHeaderPannel.getInstance().upgradePetBean1.getExp());
            // The heart hides after a tap, and the next round waits for it to show again.
            AppHost.runUntil(() -> heart.getVisibility() == View.GONE, 10000);
        }
        assertEquals(20, serverPet(0, "exp"));
    }

    @Test
    public void aRefusedOrFailedHeartShowsWhyAndStays() throws Exception {
        HomeActivity home = owner("forgotten", 0, 0);
        DetailWithUpgradeFragment detail = detail(home, R.id.game_bg);
        View heart = desktopHeart(detail);
        heartShows(heart);
        // A server that no longer knows the user answers with its own code and message.
        AppHost.startServer();
        tap(heart);
        AppHost.runUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // No answer at all: the port drops every connection.
        PetServer.stop();
        // Binds port 8864 on loopback to a socket that accepts and drops every connection, so the
        // request gets no answer at all.
        try (ServerSocket dead = new ServerSocket(8864, 50, InetAddress.getLoopbackAddress())) {
            // The accept loop ends when try-with-resources closes the socket and accept throws.
            new Thread(() -> {
                try {
                    while (true) dead.accept().close();
                } catch (IOException closed) {
                    // closed at the end of the test
                }
            }).start();
            tap(heart);
            // A longer 20 s limit, since here the failure comes from a dropped connection rather
            // than an answer.
            AppHost.runUntil(() -> "刷新经验失败".equals(ShadowToast.getTextOfLatestToast()), 20000);
        }
        // Neither failure hides the heart or adds love.
        assertEquals(View.VISIBLE, heart.getVisibility());
        assertEquals("宠物升级进进度(0/100)", progress(detail));
    }
}
