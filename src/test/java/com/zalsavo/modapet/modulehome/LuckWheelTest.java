package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.GameSteps.dialog;
import static com.zalsavo.modapet.modulehome.GameSteps.server;
import static com.zalsavo.modapet.modulehome.GameSteps.serverUser;
import static com.zalsavo.modapet.modulehome.GameSteps.tap;
import static com.zalsavo.modapet.modulehome.GameSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProviders;

import baselibrary.bean.UserInfoBean;

import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;
import com.zalsavo.modapet.modulehome.fragment.LuckPanFragment;
import com.zalsavo.modapet.modulehome.util.PetDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: the luck wheel on the home game header. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class LuckWheelTest {
    private HomeActivity home;
    private LuckPanFragment wheel;

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.closeHome();
        System.clearProperty("petserver.filter");
    }

    /** Starts the app for the signed-in user and opens the wheel from the home game header. */
    private void openWheel() throws Exception {
        home = GameSteps.launch();
        wheel = GameSteps.open(home, R.id.luck_lay, LuckPanFragment.class);
        AppHost.runUntil(() -> text(wheel, R.id.lucky_times).startsWith("今日剩余"), 10000);
    }

    /** Spins once and returns what the user is shown at the end: the coin dialog or the toast. */
    private String spin() throws Exception {
        return GameSteps.coinOrToast(home, () -> {
            tap(wheel, R.id.lucky_scroll);
            return null;
        });
    }

    /** The slot under the pointer: slot 0 starts at the top, the others follow clockwise, 60 degrees each. */
    private int slot() {
        float rotation = wheel.getView().findViewById(R.id.luck_pan_lay).getRotation() % 360;
        return (int) ((360 - rotation) / 60);
    }

    @Test
    public void threeSpinsStopOnTheirRewardsAndPayThem() throws Exception {
        GameSteps.seedServer(78); // the server's draws: 100 coins, pet 100120, 10 coins
        GameSteps.signIn("wheel-user");
        openWheel();
        assertEquals("今日剩余 3 次抽奖机会", text(wheel, R.id.lucky_times));

        assertEquals("获得 100 萌币", spin());
        assertEquals(1, slot());
        String petName = PetDataSource.getInstance().findPetById(100120).getName();
        assertEquals("获得奖励,萌宠：" + petName, spin());
        assertEquals(5, slot());
        assertEquals("获得 10 萌币", spin());
        assertEquals(0, slot());

        AppHost.runUntil(() -> text(wheel, R.id.lucky_times).equals("今日剩余 0 次抽奖机会"), 5000);
        assertEquals("获取抽奖机会", text(wheel, R.id.lucky_scroll));
        assertEquals(110, serverUser().get("coin").getAsInt());
        assertEquals("[100120]", GameSteps.ownedOnServer().toString());
        UserInfoBean shown = ViewModelProviders.of(home).get(UserInfoViewModel.class).userInfoBeanMld.getValue();
        assertEquals(110, shown.getCoin());
        assertEquals(100120, shown.getPetInfo().get(shown.getPetInfo().size() - 1).getCfgId());
    }

    @Test
    public void withAdsOffNoChanceLeftSpinsNothing() throws Exception {
        System.setProperty("petserver.filter", "1");
        GameSteps.signIn("wheel-no-ads");
        for (int i = 0; i < 3; i++) server("turnTable/turnTableConfig");
        int coins = serverUser().get("coin").getAsInt();
        String owned = GameSteps.ownedOnServer().toString();
        openWheel();
        assertEquals("今日剩余 0 次抽奖机会", text(wheel, R.id.lucky_times));

        assertEquals("今天已经没有抽奖机会了", spin());
        assertNull(dialog(home, "dialogCoinSuccess"));
        assertEquals(coins, serverUser().get("coin").getAsInt()); // no spin asked for
        assertEquals(owned, GameSteps.ownedOnServer().toString());
    }

    @Test
    public void withAdsOnTheVideoBuysASpinUntilTheServerRefuses() throws Exception {
        GameSteps.signIn("wheel-ads");
        for (int i = 0; i < 7; i++) server("turnTable/turnTableConfig"); // 3 free spins and 4 of the 5 bought
        int coins = serverUser().get("coin").getAsInt();
        GameSteps.seedServer(81); // the server's next draw: 10 coins
        openWheel();
        assertEquals("获取抽奖机会", text(wheel, R.id.lucky_scroll));

        assertEquals("获得 10 萌币", spin()); // no free chance left: the video, then the eighth spin
        assertEquals(coins + 10, serverUser().get("coin").getAsInt());
        assertEquals("今天已经没有抽奖机会了", spin()); // the server's answer to a ninth
    }

    @Test
    public void theLoginSheetShowsItsOptionsAgainAfterADismiss() throws Exception {
        GameSteps.signIn("wheel-sheet");
        openWheel();
        assertTrue(GameSteps.loginSheetReopens(wheel, () -> { wheel.loginOrReg(); return null; }));
    }
}
