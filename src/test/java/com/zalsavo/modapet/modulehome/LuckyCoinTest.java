/*
 * Robolectric tests of the lucky coin button on the pet list and of doubling a coin reward, run
 * against the local server. A returning user is restored through AppHost, and the test waits for
 * both the user and the pet list view. Time is moved by advancing the server's clock and the main
 * looper by the same ten minutes, so the app's countdown and the server's lock move together. Each
 * claim opens DialogCoinSuccess. Its double button and its plain submit each settle the total,
 * which is checked on the server and in the app's user.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.text;
import static com.zalsavo.modapet.modulehome.PetScreens.await;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.PetScreens.serverCoin;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.TimedRedEnvFragment;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogCoinSuccess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;

import petserver.PetServer;

/** Jobs 13 and 14: the lucky coin on the home list, its 10-minute lock, and doubling a coin reward. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class LuckyCoinTest {
    /**
     * 10 × 60 × 1000 = 600000 ms.
     */
    private static final long TEN_MINUTES = 10 * 60 * 1000L;

    @Before
    public void server() throws Exception {
        // Each test starts the server anew, with a user whose coins begin at 0.
        AppHost.startServer();
    }

    @After
    public void close() throws Exception {
        AppHost.closeHome();
    }

    /** A user who signed in before, on the home list. */
    static HomeActivity home(String openId) throws Exception {
        // The saved sign-in is put in place before launch, so the app starts as that user.
        AppHost.returningUser(openId);
        HomeActivity home = AppHost.launch();
        // The wait needs both the loaded user and the pet list's view, because tests read buttons
        // from that view straight away.
        AppHost.runUntil(() -> user(home) != null && find(home, PetListFragment.class).getView() != null, 20000);
        return home;
    }

    /** Ten minutes pass, for the app's countdown and for the server. */
    static void tenMinutesPass() throws Exception {
        // The server's clock moves first. Then idleFor runs every main-thread task due in those
        // ten minutes, such as the countdown ticks.
        PetServer.advanceClock(TEN_MINUTES);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TEN_MINUTES));
        // Runs whatever those tasks posted.
        AppHost.idle();
    }

    /** Taps the lucky coin (past its one-second tap throttle) and returns the coin dialog. */
    static DialogCoinSuccess claim(HomeActivity home, View button) throws Exception {
        // Thread.sleep waits on the real clock, 100 ms longer than the throttle.
        Thread.sleep(1100);
        tap(button);
        // await gives the dialog once the claim has shown it.
        return await(home, DialogCoinSuccess.class);
    }

    @Test
    public void claimsTwoLuckyCoinsTenMinutesApartAndDoublesTheFirst() throws Exception {
        HomeActivity home = home("lucky");
        View list = find(home, PetListFragment.class).getView();
        View button = list.findViewById(R.id.random_red);
        // Locked with its countdown from the start.
        assertFalse(button.isEnabled());
        // Minutes written as 0 followed by a digit means under ten minutes are left.
        assertTrue(text(list, R.id.random_red_tv).matches("0\\d:\\d\\d"));
        tenMinutesPass();
        assertTrue(button.isEnabled());
        assertEquals("可领取", text(list, R.id.random_red_tv));

        DialogCoinSuccess dialog = claim(home, button);
        // The user started with 0 coins, so the server total is this claim's reward.
        int first = serverCoin();
        assertTrue(first >= 10);
        assertEquals("获得 " + first + " 萌币", text(dialog.getView(), R.id.sign_content_tv));
        // The app's user catches up with the server by itself.
        AppHost.runUntil(() -> user(home).getCoin() == first, 5000);
        assertFalse(button.isEnabled());
        // The lock restarts at 10:00, or at 09:5x if a few ticks have already run.
        assertTrue(text(list, R.id.random_red_tv).matches("10:00|09:5\\d"));

        // "double": the reward video, then pet/doubleGetCoin with the lucky-coin type (2) and coin.
        tap(dialog.getView().findViewById(R.id.submit_double_btn));
        // The dialog closes once the double succeeds.
        AppHost.runUntil(() -> find(home, DialogCoinSuccess.class) == null, 10000);
        assertEquals("恭喜获得双倍金币 +" + first, ShadowToast.getTextOfLatestToast());
        // Doubling adds the same reward again. For example, a first reward of 12 makes the total
        // 24.
        assertEquals(2 * first, serverCoin());
        AppHost.runUntil(() -> user(home).getCoin() == 2 * first, 5000);

        tenMinutesPass();
        assertEquals("可领取", text(list, R.id.random_red_tv));
        dialog = claim(home, button);
        // The second reward is the increase over the doubled first one.
        int second = serverCoin() - 2 * first;
        assertEquals("获得 " + second + " 萌币", text(dialog.getView(), R.id.sign_content_tv));
        // submit_btn keeps the reward as it is, without a video or a doubling.
        tap(dialog.getView().findViewById(R.id.submit_btn));
        AppHost.runUntil(() -> user(home).getCoin() == 2 * first + second, 5000);
    }

    @Test
    public void doublesARedPacketAndARefusedDoubleReEnablesTheButtonsWithTheServersMessage() throws Exception {
        HomeActivity home = home("doubler");

        // A red packet's coins (type 3) double through the same dialog.
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        // Tab 2 of the four-tab bar shows the timed red packets.
        ViewGroup packets = await(home, TimedRedEnvFragment.class).getView().findViewById(R.id.red_root);
        // The page is ready once all 18 packets are shown.
        AppHost.runUntil(() -> packets.getChildCount() == 18, 10000);
        tap(packets.getChildAt(0));
        DialogCoinSuccess dialog = await(home, DialogCoinSuccess.class);
        // The first packet pays 10, so doubling brings the server total to 20.
        assertEquals("获得 10 萌币", text(dialog.getView(), R.id.sign_content_tv));
        tap(dialog.getView().findViewById(R.id.submit_double_btn));
        AppHost.runUntil(() -> find(home, DialogCoinSuccess.class) == null, 10000);
        assertEquals("恭喜获得双倍金币 +10", ShadowToast.getTextOfLatestToast());
        assertEquals(20, serverCoin());

        // A lucky coin already doubled on another device: the server refuses, the dialog stays usable.
        baselibrary.utils.LiveDataBus.get().with("LIVE_TAB_SELECT").postValue(0);
        // The lucky coin unlocks again.
        tenMinutesPass();
        dialog = claim(home, find(home, PetListFragment.class).getView().findViewById(R.id.random_red));
        // This claim's reward, on top of the 20 from the packet.
        int coin = serverCoin() - 20;
        // A direct request to the server's double endpoint, with the type 2, coin and uid the app
        // would send, doubles this reward before the app asks.
        new URL("http://127.0.0.1:8864/pet/doubleGetCoin?type=2&coin=" + coin + "&uid=" + user(home).getUid())
                .openStream().close();
        tap(dialog.getView().findViewById(R.id.submit_double_btn));
        // The app shows the server's refusal text.
        AppHost.runUntil(() -> "没有可以翻倍的奖励".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertNotNull(find(home, DialogCoinSuccess.class));
        // After the refusal both buttons can be tapped again.
        assertTrue(dialog.getView().findViewById(R.id.submit_btn).isEnabled());
        assertTrue(dialog.getView().findViewById(R.id.submit_double_btn).isEnabled());
        // The server holds 20 plus the doubled reward. The app never learned of the outside
        // doubling, so it shows 20 plus the single reward.
        assertEquals(20 + 2 * coin, serverCoin());
        AppHost.runUntil(() -> user(home).getCoin() == 20 + coin, 5000);
    }
}
