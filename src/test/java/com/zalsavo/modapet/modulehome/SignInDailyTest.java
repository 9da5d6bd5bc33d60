/*
 * Robolectric tests cover the daily sign-in dialog that opens on launch, its success dialog and
 * the doubled reward. signAtServer signs a user in directly on the server, and
 * PetServer.advanceClock moves the server's day forward. Together they set up yesterday's sign, or
 * a sign from another device, before the app acts. days reads the seven day cells in order, so the
 * reward ladder and the days already signed compare as one list. The last test checks that
 * DialogPannel leaves nothing pending on the main handler when given a destroyed screen or no
 * screen.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.GameSteps.text;
import static com.zalsavo.modapet.modulehome.PetScreens.await;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.PetScreens.serverCoin;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalsavo.modapet.modulehome.fragment.dialog.DialogSign;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogSignSuccess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import baselibrary.utils.MainHandler;
import petserver.PetServer;

/** Job 12: the daily sign-in dialog that opens on the home list, its success dialog and its doubling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class SignInDailyTest {
    /**
     * The day cells run from day 1 to day 7, and days() reads them in this order, so list index 0
     * is day 1.
     */
    private static final int[] DAYS = {R.id.sign_day1_siv, R.id.sign_day2_siv, R.id.sign_day3_siv, R.id.sign_day4_siv,
            R.id.sign_day5_siv, R.id.sign_day6_siv, R.id.sign_day7_siv};

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void close() throws Exception {
        AppHost.closeHome();
    }

    static void signAtServer(int uid) throws Exception {
        // Opening and closing the stream is enough to send the GET; the response body is never
        // read.
        new URL("http://127.0.0.1:8864/login/sign?uid=" + uid).openStream().close();
    }

    /** What the seven day cells show under their day: the coins, or "已领取" for a day signed. */
    static List<String> days(DialogSign sign) {
        List<String> out = new ArrayList<>();
        for (int id : DAYS) {
            out.add(((TextView) sign.getView().findViewById(id).findViewById(R.id.sign_count_tv)).getText().toString());
        }
        return out;
    }

    @Test
    public void signsTheSecondDayThenDoublesItThroughTheAd() throws Exception {
        // Signed in yesterday (day 1: 10 coins).
        int uid = AppHost.returningUser("signer");
        signAtServer(uid);
        // Moving the server clock 24 h makes the earlier sign yesterday's, so the app's launch
        // falls on day 2.
        PetServer.advanceClock(24 * 3600 * 1000L);
        HomeActivity home = AppHost.launch();

        DialogSign sign = await(home, DialogSign.class);
        // Day 1 is shown as already taken, and the next day pays 20.
        assertEquals("[已领取, 20, 30, 40, 50, 60, 100]", days(sign).toString());
        tap(sign, R.id.submit_btn);

        DialogSignSuccess done = await(home, DialogSignSuccess.class);
        assertNull(find(home, DialogSign.class));
        assertEquals("获得 20 萌币，明天继续签到将获得 30 萌币", text(done, R.id.sign_content_tv));
        // Coins reach 30: 10 from yesterday plus 20 from today, in the app and on the server.
        AppHost.runUntil(() -> user(home).getCoin() == 30, 5000);
        assertEquals(30, serverCoin());

        // "double": the reward video, then pet/doubleGetCoin for the sign reward (type 4).
        tap(done, R.id.submit_double_btn);
        AppHost.runUntil(() -> find(home, DialogSignSuccess.class) == null, 10000);
        // Doubling pays the day's 20 again, taking the coins from 30 to 50 in both places.
        assertEquals("恭喜获得双倍金币 +20", ShadowToast.getTextOfLatestToast());
        AppHost.runUntil(() -> user(home).getCoin() == 50, 5000);
        assertEquals(50, serverCoin());
    }

    @Test
    public void signingTwiceInADayShowsTheServersMessage() throws Exception {
        int uid = AppHost.returningUser("twice");
        HomeActivity home = AppHost.launch();
        DialogSign sign = await(home, DialogSign.class);
        assertEquals("[10, 20, 30, 40, 50, 60, 100]", days(sign).toString());

        // Signed meanwhile on another device: the server refuses and the dialog stays open to close.
        signAtServer(uid);
        // The server already holds today's sign, so this tap is refused.
        tap(sign, R.id.submit_btn);
        AppHost.runUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertNotNull(find(home, DialogSign.class));
        assertNull(find(home, DialogSignSuccess.class));
        // After the refusal the button is still enabled, the server keeps the 10 from the direct
        // sign, and the app's user stays at 0.
        assertTrue(sign.getView().findViewById(R.id.submit_btn).isEnabled());
        assertEquals(10, serverCoin());
        assertEquals(0, user(home).getCoin());
    }

    @Test
    public void aDialogForAClosedScreenIsNotRetriedAndAZoomWithoutOneIsSkipped() {
        // A plain FragmentActivity taken through its whole lifecycle to destroyed.
        ActivityController<FragmentActivity> closed = Robolectric.buildActivity(FragmentActivity.class).setup();
        closed.pause().stop().destroy();
        // A minute of idling drains anything the setup posted, so only the two calls below could
        // leave work pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        DialogPannel.getInstance().showSignDialog(closed.get().getSupportFragmentManager(), null, null);
        DialogPannel.getInstance().showPetZoomDialog(null, 0);
        // No pending messages or callbacks means neither call scheduled a retry for later.
        assertFalse(MainHandler.getHandler().hasMessagesOrCallbacks());
    }
}
