package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.GameSteps.text;
import static com.zalsavo.modapet.modulehome.PetScreens.await;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.PetScreens.homeAs;
import static com.zalsavo.modapet.modulehome.PetScreens.serverCoin;
import static com.zalsavo.modapet.modulehome.PetScreens.serverPets;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalsavo.modapet.modulehome.fragment.DetailWithUpgradeFragment;
import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.RechargeFragment;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogLackOfCoin;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogPayTip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 7: buying a coin pet from the home upgrade cards and from its detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class BuyPetTest {
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void close() throws Exception {
        AppHost.closeHome();
    }

    /** Taps a home upgrade card's button and returns its pay-tip dialog (or null when none opened). */
    private static DialogPayTip tapCard(HomeActivity home, int buttonId) throws Exception {
        // Taps only inside the home list's upHeader; find returns null when no pay tip opened,
        // which the lack-of-coin test relies on.
        tap(find(home, PetListFragment.class).upHeader.findViewById(buttonId));
        return find(home, DialogPayTip.class);
    }

    @Test
    public void buysBothUpgradePetsFromTheHomeCards() throws Exception {
        // The pay tip below shows this user starting with 5000 coins.
        HomeActivity home = homeAs("buyer", 5, 0);
        View up = find(home, PetListFragment.class).upHeader;

        DialogPayTip tip = tapCard(home, R.id.game_action_tv);
        assertEquals("确定要花费500萌币购买团团？", text(tip, R.id.title_tv));
        assertEquals("我的萌币：5000", text(tip, R.id.content_tv));
        tap(tip, R.id.choice2_btn);
        // The coin count changes only when the buy reply comes back, so the test waits for it:
        // 5000 - 500 = 4500.
        AppHost.runUntil(() -> user(home).getCoin() == 4500, 10000);

        tip = tapCard(home, R.id.game_action_tv2);
        assertEquals("确定要花费800萌币购买糯米？", text(tip, R.id.title_tv));
        tap(tip, R.id.choice2_btn);
        // The second card buys 糯米: 4500 - 800 = 3700.
        AppHost.runUntil(() -> user(home).getCoin() == 3700, 10000);

        assertEquals(3700, serverCoin());
        // The server lists the pets in purchase order: 团团 (100100), then 糯米 (100120).
        assertEquals(Arrays.asList(100100, 100120), serverPets());
        assertEquals(2, user(home).getPetInfo().size());
        // idle lets both cards rebind to their owned state before their texts are read.
        AppHost.idle();
        // Both cards now offer "使用" without a price.
        assertEquals("使用", PetScreens.text(up, R.id.game_action_tv));
        assertEquals("使用", PetScreens.text(up, R.id.game_action_tv2));
        // With both pets owned, the card hides its price line.
        assertEquals(View.GONE, up.findViewById(R.id.pet_coin_tv).getVisibility());
    }

    @Test
    public void tooFewCoinsOpensTheLackOfCoinDialogAndItsWaysOut() throws Exception {
        // 10 coins from a sign-in: short of both prices.
        PetScreens.get("login/sign?uid=" + PetScreens.signIn("poor", 0, 0));
        // This user signed in once more and holds 10 coins, below both the 500 and the 800 price.
        HomeActivity home = PetScreens.openHome();
        // With too few coins, no pay tip opens; the lack-of-coin dialog is awaited instead.
        assertNull(tapCard(home, R.id.game_action_tv2));
        DialogLackOfCoin lack = await(home, DialogLackOfCoin.class);
        assertEquals("您的萌币余额仅有10", text(lack, R.id.content_tv));

        // "recharge" opens the recharge page.
        tap(lack, R.id.choice1_btn);
        // choice1 closes the dialog before the recharge page opens.
        assertNull(find(home, DialogLackOfCoin.class));
        await(home, RechargeFragment.class);
        home.onBackPressed();
        AppHost.idle();

        // "earn" goes to the Mine tab.
        assertNull(tapCard(home, R.id.game_action_tv));
        // choice2 switches to the Mine tab, hiding the home list.
        tap(await(home, DialogLackOfCoin.class), R.id.choice2_btn);
        assertTrue(find(home, MineFragment.class).isVisible());
        assertFalse(find(home, PetListFragment.class).isVisible());
        // Neither way out spends coins or adds a pet.
        assertEquals(10, serverCoin());
        assertTrue(serverPets().isEmpty());
    }

    @Test
    public void theHotCardCancelsThenBuysAndUsesItsPetAndAServerRefusalIsToasted() throws Exception {
        HomeActivity home = homeAs("twice", 5, 0);
        // The hot list's 团团 card: its button opens the same pay tip as the upgrade card's.
        PetListFragment list = find(home, PetListFragment.class);
        // PetScreens.tapCard finds the hot-list card by its config id, 100100 for 团团.
        PetScreens.tapCard(list, 100100);
        DialogPayTip tip = find(home, DialogPayTip.class);
        assertEquals("确定要花费500萌币购买团团？", text(tip, R.id.title_tv));
        // choice1 cancels: the dialog closes and the server keeps all 5000 coins.
        tap(tip, R.id.choice1_btn);
        AppHost.idle();
        assertNull(find(home, DialogPayTip.class));
        assertEquals(5000, serverCoin());

        // Bought from the card, the same button then puts 团团 on the desktop.
        PetScreens.tapCard(list, 100100);
        tap(find(home, DialogPayTip.class), R.id.choice2_btn);
        AppHost.runUntil(() -> user(home).getCoin() == 4500, 10000);
        // idle lets the card rebind as owned, so the next tap uses the pet instead of opening a
        // pay tip.
        AppHost.idle();
        PetScreens.tapCard(list, 100100);
        assertNull(find(home, DialogPayTip.class));
        // The longer timeout leaves room for the pet's skin to arrive before it shows on the
        // desktop.
        AppHost.runUntil(() -> PetScreens.petShowing(100100), 30000);

        // 糯米 bought meanwhile on another device: the server refuses and says why.
        PetScreens.get("pet/buyPetByCoin?type=4&petId=100120&uid=" + user(home).getUid());
        // The app still shows 糯米 as buyable because the purchase just made went straight to the
        // server; confirming sends a second buy, which the server refuses.
        tap(tapCard(home, R.id.game_action_tv2), R.id.choice2_btn);
        AppHost.runUntil(() -> "你已经拥有这只萌宠".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The app keeps its 4500 while the server holds 3700 = 4500 - 800 from the direct
        // purchase.
        assertEquals(4500, user(home).getCoin());
        assertEquals(3700, serverCoin());
    }

    @Test
    public void buysFromTheDetailPageAndRefreshesCoinsFromTheServer() throws Exception {
        // This user starts at 10000 coins, which the wait below confirms: 10000 - 800 = 9200.
        HomeActivity home = homeAs("detail", 8, 0);
        // game_bg2 is the second card's background, opening 糯米's detail page.
        tap(find(home, PetListFragment.class).upHeader.findViewById(R.id.game_bg2));
        DetailWithUpgradeFragment detail = await(home, DetailWithUpgradeFragment.class);
        // The page downloads the pet's skin first (a tap meanwhile is refused).
        AppHost.runUntil(() -> !com.zalsavo.librarywidget.floatingpet.PetResManager.getInstance().isDownloading(), 10000);
        tap(detail, R.id.submit_btn);
        DialogPayTip tip = await(home, DialogPayTip.class);
        assertEquals("确定要花费800萌币购买糯米？", text(tip, R.id.title_tv));
        tap(tip, R.id.choice2_btn);
        // The detail page reloads the coin count from the server after buying.
        AppHost.runUntil(() -> user(home).getCoin() == 9200, 10000);
        assertEquals(Arrays.asList(100120), serverPets());
        // Once bought, the page's button turns to 使用.
        assertEquals("使用", text(detail, R.id.submit_btn));
    }
}
