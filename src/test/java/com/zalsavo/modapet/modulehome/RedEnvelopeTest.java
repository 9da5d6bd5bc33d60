package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.GameSteps.serverUser;
import static com.zalsavo.modapet.modulehome.GameSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsavo.modapet.modulehome.fragment.TimedRedEnvFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import petserver.PetServer;

/** Job 16: the timed red envelopes tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class RedEnvelopeTest {
    private HomeActivity home;
    private TimedRedEnvFragment red;

    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // The server's day (in the default zone) gives the packets back when it ends; it is midday
        // there, so the ten minutes a test skips stay within one day.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.closeHome();
        System.clearProperty("petserver.filter");
        TimeZone.setDefault(zone);
    }

    /** Opens the red envelope tab and waits for the packets. */
    private void openTab(int tab) throws Exception {
        red = GameSteps.tab(home, tab, TimedRedEnvFragment.class);
        AppHost.runUntil(() -> packets().getChildCount() == 18, 10000);
    }

    private ViewGroup packets() {
        return red.getView().findViewById(R.id.red_root);
    }

    private boolean claimable(int i) {
        return packets().getChildAt(i).findViewById(R.id.red_lav).getVisibility() == View.VISIBLE;
    }

    private boolean countdownShown() {
        return red.getView().findViewById(R.id.red_next_lay).getVisibility() == View.VISIBLE;
    }

    /** Taps packet i and returns the coin dialog's text (closing it), or the toast shown. */
    private String tapPacket(int i) throws Exception {
        return GameSteps.coinOrToast(home, () -> packets().getChildAt(i).performClick());
    }

    @Test
    public void packetsPayOneByOneTenMinutesApart() throws Exception {
        GameSteps.signIn("red-user");
        home = GameSteps.launch();
        openTab(2);
        assertEquals(View.VISIBLE, red.getView().findViewById(R.id.ads_lay).getVisibility()); // the bottom banner
        assertTrue(claimable(0));
        assertEquals("20", ((TextView) packets().getChildAt(1).findViewById(R.id.coin_tv)).getText().toString());
        assertTrue(!claimable(1));

        assertEquals("获得 10 萌币", tapPacket(0)); // after the video
        AppHost.runUntil(() -> countdownShown() && claimable(1), 10000);
        assertTrue(text(red, R.id.red_time_remain).matches("(09:\\d\\d|10:00)")); // the test clock moves on while requests run
        assertEquals(View.GONE, packets().getChildAt(0).findViewById(R.id.coin_tv).getVisibility()); // taken
        assertEquals("还没到领取时间", tapPacket(1));
        assertEquals(10, serverUser().get("coin").getAsInt());

        // Ten minutes on: the server's clock, and the looper's that runs the countdown until it
        // ends (the wall clock the app reads for the next list stays behind here: the user taps at once).
        PetServer.advanceClock(10 * 60 * 1000L);
        for (int s = 0; countdownShown() && s < 1800; s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!countdownShown());
        assertEquals("获得 20 萌币", tapPacket(1));
        assertEquals(30, serverUser().get("coin").getAsInt());
    }

    @Test
    public void theCountdownStopsWhenTheScreenCloses() throws Exception {
        GameSteps.signIn("red-leaver");
        home = GameSteps.launch();
        openTab(2);
        assertEquals("获得 10 萌币", tapPacket(0));
        AppHost.runUntil(() -> countdownShown(), 10000);
        TextView remain = red.getView().findViewById(R.id.red_time_remain);
        AppHost.closeHome();
        String left = remain.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(left, remain.getText().toString());
    }

    @Test
    public void withAdsOffTheTabIsSecondAndAClaimGoesStraightThrough() throws Exception {
        System.setProperty("petserver.filter", "1");
        GameSteps.signIn("red-no-ads");
        home = GameSteps.launch();
        openTab(1);
        assertTrue(red.getView().findViewById(R.id.ads_lay).getVisibility() != View.VISIBLE);
        assertEquals("获得 10 萌币", tapPacket(0));
        assertEquals(10, serverUser().get("coin").getAsInt());
    }
}
