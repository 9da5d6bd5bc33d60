package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.Screens.column;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.Screens.server;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.modapet.modulehome.adapter.CoinLogItemAdapter;
import com.zalsavo.modapet.modulehome.fragment.CoinLogFragment;
import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.fragment.RechargeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import petserver.PetServer;

/** Job 20: the coin log, opened from the recharge page's toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class CoinLogTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /** Closes the home screen, so the next launch finds no home activity left on the app's stack. */
    @After
    public void close() throws Exception {
        AppHost.closeHome();
        System.clearProperty("modapet.social.openid");
    }

    /** A user with the given recharges (yuan each) who then bought the two upgrade pets, on the coin log. */
    private static CoinLogFragment openLog(int... recharges) throws Exception {
        // The openid depends on how many recharges were given, so log-other and log-empty stay
        // separate accounts from any openLog user.
        int uid = AppHost.returningUser("log" + recharges.length);
        for (int yuan : recharges) {
            PetServer.pay(uid, 1, yuan);
        }
        // 团团 (500) is bought before 糯米 (800), so 糯米 is the newest row.
        server("pet/buyPetByCoin?type=4&petId=100100");
        server("pet/buyPetByCoin?type=4&petId=100120");
        HomeActivity home = Screens.home();
        RechargeFragment recharge = RechargeTest.openRecharge(home);
        tap(recharge.getView().findViewById(R.id.toolbar).findViewById(R.id.pop));
        return Screens.top(home, CoinLogFragment.class);
    }

    @Test
    public void showsEveryPageWithTheTotalsAndEachRowsSignAndDate() throws Exception {
        // Eleven recharges plus two purchases make 13 rows; ten at 5 yield 5000 each and the 8
        // yields 10000, so 60000 received and 500 + 800 = 1300 spent.
        CoinLogFragment log = openLog(5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 8);
        RecyclerView list = log.getView().findViewById(R.id.data_list);
        CoinLogItemAdapter adapter = (CoinLogItemAdapter) list.getAdapter();
        // 13 rows: page 1 has 10, page 2 has 3 and is the last; the user scrolls down for page 2.
        AppHost.runUntil(() -> {
            // Each pass scrolls to the current last row, which makes the list load the next page,
            // until all 13 rows are in.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= 13;
        }, 10000);
        // Further scrolls once all rows are in must add nothing, since page 2 is the last.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            AppHost.idle();
        }
        assertEquals(13, adapter.getData().size());

        assertEquals("60000", text(log.getView(), R.id.total_receive));
        assertEquals("1300", text(log.getView(), R.id.total_consume));
        list.scrollToPosition(0);
        AppHost.idle();
        // Newest first: the two purchases, then the recharges.
        assertEquals(Arrays.asList("萌币消费", "萌币消费", "萌币赚取"), column(list, R.id.coin_inout_tv).subList(0, 3));
        // Newest first: the two purchases, then the 8 recharge (+10000), then the last 5 (+5000).
        assertEquals(Arrays.asList("-800", "-500", "+10000", "+5000"), column(list, R.id.amount_tv).subList(0, 4));
        assertEquals(Arrays.asList("购买糯米", "购买团团", "充值"), column(list, R.id.coin_type_tv).subList(0, 3));
        // A spending amount is drawn in one colour and an earning amount, at row 2, in another.
        assertEquals(Color.parseColor("#FA5570"), ((TextView) list.getChildAt(0).findViewById(R.id.amount_tv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#30CBB1"), ((TextView) list.getChildAt(2).findViewById(R.id.amount_tv)).getCurrentTextColor());
        // Today's date in the device locale is the expected prefix of the newest row's time.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertTrue(column(list, R.id.date_tv).get(0).startsWith(today + " "));
    }

    @Test
    public void aUserWithNoCoinsMovedSeesTheEmptyPage() throws Exception {
        // This user has neither recharged nor bought, so the log has no rows.
        AppHost.returningUser("log-empty");
        HomeActivity home = Screens.home();
        tap(RechargeTest.openRecharge(home).getView().findViewById(R.id.toolbar).findViewById(R.id.pop));
        CoinLogFragment log = Screens.top(home, CoinLogFragment.class);
        // The empty-page text appears only after the log request returns, hence the wait.
        AppHost.runUntil(() -> PetScreens.byText(log.getView(), "这里空空如也") != null, 10000);
    }

    @Test
    public void signingInAsAnotherUserShowsOnlyTheirLog() throws Exception {
        // A second account with one 8 recharge, 10000 coins, is made before openLog signs in its
        // own user.
        PetServer.pay(AppHost.returningUser("log-other"), 1, 8);
        CoinLogFragment log = openLog(5);
        CoinLogItemAdapter adapter = (CoinLogItemAdapter) ((RecyclerView) log.getView().findViewById(R.id.data_list)).getAdapter();
        // openLog(5) gives three rows: one recharge and two purchases.
        AppHost.runUntil(() -> adapter.getData().size() == 3, 10000);

        // With this set, the sign-in below comes back as log-other.
        System.setProperty("modapet.social.openid", "log-other");
        assertTrue(GameSteps.loginSheetReopens(log, () -> { log.loginOrReg(); return null; })); // closed once, then used
        ((CheckBox) log.getView().findViewById(R.id.login_protocol_chk)).setChecked(true);
        tap(log.getView().findViewById(R.id.login_qq));
        // The totals switch to log-other's single recharge, 10000.
        AppHost.runUntil(() -> "10000".equals(text(log.getView(), R.id.total_receive)), 10000);
        AppHost.idle();
        // Only log-other's one row remains; the first user's three are gone.
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void backReturnsToRechargeAndTheButtonLeavesBothPages() throws Exception {
        CoinLogFragment log = openLog(5);
        HomeActivity home = (HomeActivity) log.getActivity();
        RecyclerView list = log.getView().findViewById(R.id.data_list);
        // One page of 3 rows: the last one.
        AppHost.runUntil(() -> ((CoinLogItemAdapter) list.getAdapter()).getData().size() == 3, 10000);
        // A single 5 recharge makes 5000 received.
        assertEquals("5000", text(log.getView(), R.id.total_receive));

        // The toolbar's back returns to the recharge page, which can reopen the log.
        tap(log.getView().findViewById(R.id.toolbar).findViewById(R.id.back));
        RechargeFragment recharge = Screens.top(home, RechargeFragment.class);
        tap(recharge.getView().findViewById(R.id.toolbar).findViewById(R.id.pop));
        log = Screens.top(home, CoinLogFragment.class);
        // submit_btn leaves both the log and the recharge page, and the Mine tab shows.
        tap(log.getView().findViewById(R.id.submit_btn));
        AppHost.runUntil(() -> !(home.getTopFragment() instanceof CoinLogFragment)
                && !(home.getTopFragment() instanceof RechargeFragment), 10000);
        assertTrue(find(home, MineFragment.class).isVisible());
    }
}
