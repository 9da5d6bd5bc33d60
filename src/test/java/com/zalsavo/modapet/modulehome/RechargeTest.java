/*
 * Robolectric tests cover buying coins from the Mine header's recharge button. AppHost.answerPaid
 * sets the payment result the app receives, and PetServer.pay credits coins on the server the way
 * a payment backend would. A paid answer shows a waiting dialog, then reloads the user and opens
 * the partner invite. Coins are compared on screen, in the app's user and in a fresh token login.
 * An unpaid answer must leave all three unchanged and trigger no reload.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.Screens.column;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.Screens.server;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.text;
import static com.zalsavo.modapet.modulehome.PetScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.fragment.RechargeFragment;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogInvitePartner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import petserver.PetServer;

/** Job 19: recharging coins from the Mine header through the payment stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class RechargeTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        // Unpaid is the default for every test; the paid test switches it on just before its first
        // package tap.
        AppHost.answerPaid(false);
    }

    /** Closes the home screen, so the next launch finds no home activity left on the app's stack. */
    @After
    public void close() throws Exception {
        AppHost.closeHome();
    }

    /** The Mine header's recharge button, up to the package list. */
    static RechargeFragment openRecharge(HomeActivity home) throws Exception {
        // Screens.mine waits for the Mine header, and Screens.top waits up to 10 s until the
        // recharge page is on top with its view.
        tap(Screens.mine(home).header0.findViewById(R.id.mine_recharge_btn));
        return Screens.top(home, RechargeFragment.class);
    }

    /** Taps the package in row n (1 = first; row 0 is the header). */
    private static void pay(RechargeFragment recharge, int n) throws Exception {
        RecyclerView list = recharge.getView().findViewById(R.id.data_list);
        // getChildAt counts only laid-out rows, so row n must be on screen; here rows 1 to 3 are
        // the packages priced 5, 8 and 16.
        list.getChildAt(n).performClick();
    }

    /** Whether the "getting the payment result" loading dialog is up. */
    private static boolean waitingForThePayment() {
        // Only the latest dialog is checked, so any dialog opened after the progress dialog makes
        // this false.
        return ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()
                && "正在获取支付结果".equals(shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void paidPackagesAddTheirCoinsThenTheUserIsReloadedAndAPartnerInvited() throws Exception {
        int uid = AppHost.returningUser("recharger");
        HomeActivity home = Screens.home();
        RechargeFragment recharge = openRecharge(home);
        RecyclerView list = recharge.getView().findViewById(R.id.data_list);
        assertEquals("0", text(recharge.getView(), R.id.recharge_coin_tv));
        // column adds only rows whose cell is a TextView, so the header row drops out and three
        // packages remain.
        assertEquals(Arrays.asList("￥5", "￥8", "￥16"), column(list, R.id.amount_tv));
        assertEquals(Arrays.asList("5000萌币", "10000萌币", "22000萌币"), column(list, R.id.coin_tv));

        AppHost.answerPaid(true);
        // Row 2 is the 8-yuan package worth 10000 coins; the credit reaches the server only
        // through the call below.
        pay(recharge, 2);
        // The payment backend tells the server; the app waits 3 s before it reloads the user.
        PetServer.pay(uid, 1, 8);
        // A single idle pass shows the waiting dialog while the delayed reload is still pending.
        AppHost.idle();
        assertTrue(waitingForThePayment());
        // Polling for up to 10 s lets the delay run out. By the time the invite dialog opens, the
        // waiting dialog must be gone and the user reloaded at 10000.
        DialogInvitePartner invite = AppHost.runUntil(() -> find(home, DialogInvitePartner.class), 10000);
        assertFalse(waitingForThePayment());
        assertEquals(10000, user(home).getCoin());
        invite.dismiss();

        pay(recharge, 3);
        PetServer.pay(uid, 1, 16);
        // Row 3 adds 22000 to the 10000 already held, 32000 in all, which the server's token login
        // must also report.
        AppHost.runUntil(() -> user(home).getCoin() == 32000, 10000);
        assertEquals(32000, server("login/tokenLogin").get("coin").getAsInt());

        tap(recharge.getView().findViewById(R.id.toolbar).findViewById(R.id.back));
        // The wait returns null while the recharge page is still on top, so it ends only after the
        // back tap has removed it and the Mine page is found.
        MineFragment mine = AppHost.runUntil(() -> home.getTopFragment() instanceof RechargeFragment ? null
                : find(home, MineFragment.class), 10000);
        AppHost.idle();
        // The extra idle lets the header rebind to the reloaded user before its coin text is read.
        assertEquals("32000萌币", text(mine.header0, R.id.mine_my_coin_tv));
    }

    @Test
    public void anUnpaidAnswerLeavesCoinsAndUserAsTheyWere() throws Exception {
        int uid = AppHost.returningUser("unpaid");
        // Crediting 5000 coins before launch gives a non-zero balance, so any change would show.
        PetServer.pay(uid, 1, 5);
        HomeActivity home = Screens.home();
        RechargeFragment recharge = openRecharge(home);
        assertEquals("5000", text(recharge.getView(), R.id.recharge_coin_tv));
        // Every token login adds an entry, so an unchanged count after the tap shows the user was
        // not reloaded.
        int logins = PetServer.pushIds().size();

        pay(recharge, 1);
        // Ten idle passes give any result handling a chance to run before the test asserts that
        // nothing happened.
        for (int i = 0; i < 10; i++) {
            AppHost.idle();
        }
        assertFalse(waitingForThePayment());
        assertNull(find(home, DialogInvitePartner.class));
        assertEquals(logins, PetServer.pushIds().size());
        assertEquals(5000, user(home).getCoin());
        assertEquals(5000, server("login/tokenLogin").get("coin").getAsInt());
    }
}
