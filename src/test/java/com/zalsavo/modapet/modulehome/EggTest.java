/*
 * Tests the egg draw screen under Robolectric against the local pet server. Each test signs in a
 * returning user, opens the egg screen from the home window and waits until its grid lists seven
 * pet names. A draw taps submit and reads the result dialog tagged "dialogLuckPet". The server's
 * own record of owned pets and coins is then read back through GameSteps to check what the draw
 * changed.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.GameSteps.dialog;
import static com.zalsavo.modapet.modulehome.GameSteps.dialogText;
import static com.zalsavo.modapet.modulehome.GameSteps.ownedOnServer;
import static com.zalsavo.modapet.modulehome.GameSteps.serverUser;
import static com.zalsavo.modapet.modulehome.GameSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalsavo.modapet.modulehome.fragment.DetailWithUpgradeFragment;
import com.zalsavo.modapet.modulehome.fragment.EggFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import petserver.PetServer;

/** Job 18: the egg draw, paid through the payment service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class EggTest {
    /**
     * Both fields are set by openEgg, so every test calls it before names(), draw() or any grid
     * lookup.
     */
    private HomeActivity home;
    private EggFragment egg;

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Resetting the paid answer to false leaves the next test in the state the unpaid test
        // relies on, since that test never sets it.
        AppHost.closeHome();
        AppHost.answerPaid(false);
    }

    private void openEgg(String openId) throws Exception {
        // signIn stores the user's uid in GameSteps.uid, which PetServer.pay, serverUser and
        // ownedOnServer all use later.
        GameSteps.signIn(openId);
        home = GameSteps.launch();
        egg = GameSteps.open(home, R.id.egg_lay, EggFragment.class);
        // The grid fills after the screen opens, so this waits up to 10 s until seven names are
        // listed.
        AppHost.runUntil(() -> names().size() == 7, 10000);
    }

    /** The pet names in the grid, in order. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        ViewGroup grid = egg.getView().findViewById(R.id.data_list);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.pet_name_tv);
            // Children without a name view are skipped, so a list index matches a grid child index
            // only while every child has one.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** Pays for a draw and returns what the result dialog lists (closing it). */
    private String draw() throws Exception {
        // tap sleeps 1.1 s first to get past the one-second tap throttle.
        tap(egg, R.id.submit_btn);
        // The 15 s limit leaves room for the wait the screen makes before it asks for a paid
        // result.
        DialogFragment won = AppHost.runUntil(() -> dialog(home, "dialogLuckPet"), 15000);
        String shown = dialogText(won, R.id.dialog_body_tv);
        // Dismissing and idling here keeps this dialog from being found by the next draw, since
        // dialog() only returns one whose Dialog still exists.
        won.dismiss();
        AppHost.idle();
        return shown;
    }

    @Test
    public void paidDrawsShowTheWonPetThenItsCoinsWhenDrawnAgain() throws Exception {
        openEgg("egg-paid");
        // Two payments are recorded because two draws follow, and seed 1 fixes the order in which
        // the server draws.
        AppHost.answerPaid(true);
        PetServer.pay(GameSteps.uid, 2, 3.0); // what the payment backend reports for two draws
        PetServer.pay(GameSteps.uid, 2, 3.0);
        GameSteps.seedServer(1); // the server's draws: 小七, 小七 again

        assertEquals("小七", draw());
        assertEquals("[100180]", ownedOnServer().toString());
        // The second draw repeats the same pet, which is turned into 100 coins; the server total
        // of 100 shows that the user started this test with none.
        assertEquals("小七 +100萌币", draw()); // a pet owned already comes as coins
        assertEquals(100, serverUser().get("coin").getAsInt());
    }

    @Test
    public void tappingAPetOpensItsDetail() throws Exception {
        openEgg("egg-detail");
        ViewGroup grid = egg.getView().findViewById(R.id.data_list);
        // If the name were missing, indexOf would give -1 and getChildAt would return null,
        // failing here.
        grid.getChildAt(names().indexOf("小七")).performClick();
        DetailWithUpgradeFragment detail = AppHost.runUntil(() -> GameSteps.screen(home, DetailWithUpgradeFragment.class), 10000);
        assertEquals("小七", detail.currentItem.getName());
    }

    @Test
    public void theLoginSheetShowsItsOptionsAgainAfterADismiss() throws Exception {
        openEgg("egg-sheet");
        assertTrue(GameSteps.loginSheetReopens(egg, () -> { egg.loginOrReg(); return null; }));
    }

    @Test
    public void anUnpaidDrawDrawsNothing() throws Exception {
        openEgg("egg-unpaid");
        assertEquals("[团团, 糯米, 布丁, 旺财, 小七, 奶糖, 年糕]", names().toString());

        // The payment exists on the server, but the paid answer is still false, so no draw should
        // come of it.
        PetServer.pay(GameSteps.uid, 2, 3.0); // a draw the server would hand out if asked
        int toasts = ShadowToast.shownToastCount();
        tap(egg, R.id.submit_btn);
        AppHost.idle();
        // Idling five seconds runs past the wait before a paid result is asked for, so a late
        // dialog or toast would already have appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // past the wait before a paid result is asked for
        AppHost.idle();
        assertNull(dialog(home, "dialogLuckPet"));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("[]", ownedOnServer().toString());
        assertEquals(0, serverUser().get("coin").getAsInt());
    }
}
