/*
 * Tests getting pets free from the home list's sheets, either by watching a reward video or by
 * sharing a limited-time pet. Each test signs in through homeAs and finds the PetListFragment. It
 * then opens a sheet by tapping a pet card, or opens the try-pet dialog directly. The checks cover
 * sheet visibility, the pet shown on the desktop and the list of pets the server says the user
 * owns.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.await;
import static com.zalsavo.modapet.modulehome.PetScreens.byText;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.PetScreens.petShowing;
import static com.zalsavo.modapet.modulehome.PetScreens.homeAs;
import static com.zalsavo.modapet.modulehome.PetScreens.serverPets;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.tapCard;
import static com.zalsavo.modapet.modulehome.PetScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogTryPet;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.PetDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import baselibrary.bean.PetBean;

/** Job 8: free pets from the home list's sheets, by a reward video or by sharing a limited-time pet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class FreePetTest {
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void close() throws Exception {
        // The ads-off filter property is cleared here so that it cannot reach the next test's
        // server calls.
        System.clearProperty("petserver.filter");
        AppHost.closeHome();
    }

    private static PetBean pet(int cfgId) {
        // Expected names come from the app's own pet data, not from literals, so they follow
        // whatever the server sends.
        return PetDataSource.getInstance().findPetById(cfgId);
    }

    @Test
    public void aVideoGetsTheFreePetsOfferedAndPutsThemOnTheDesktop() throws Exception {
        HomeActivity home = homeAs("viewer", 0, 0);
        PetListFragment list = find(home, PetListFragment.class);
        View sheet = list.getView().findViewById(R.id.share_adv_lay);
        // The same sheet view is used for both pets, so it has to be hidden again after each video
        // before the next card is tapped.
        for (int cfgId : new int[]{100110, 100130}) {
            tapCard(list, cfgId);
            assertEquals(View.VISIBLE, sheet.getVisibility());
            assertEquals(pet(cfgId).getName(), text(sheet, R.id.title_tv));
            Thread.sleep(1000); // the video button takes one tap a second
            tap(sheet.findViewById(R.id.shipin_fl));
            // The video reward and the pet's desktop window come asynchronously, which is why this
            // waits up to 30 s.
            AppHost.runUntil(() -> petShowing(cfgId), 30000);
            assertEquals(View.GONE, sheet.getVisibility());
        }
        // Both pets are owned afterwards, in the order they were won.
        assertEquals(Arrays.asList(100110, 100130), serverPets());
    }

    @Test
    public void sharingGetsTheLimitedPetOffered() throws Exception {
        HomeActivity home = homeAs("sharer", 0, 0);
        PetListFragment list = find(home, PetListFragment.class);
        DialogPannel.getInstance().showTryPetOutDialog(list.getFragmentManager(),
                new ArrayList<>(Arrays.asList(pet(100250), pet(100110))));
        DialogTryPet offer = await(home, DialogTryPet.class);
        // The body lists the two pets' names in the order given, joined by "、".
        assertEquals("元宵、豆豆", text(offer.getView(), R.id.dialog_body_tv));
        tap(byText(offer.getView(), "立即试用"));

        View share = list.getView().findViewById(R.id.share_lay);
        assertEquals(View.VISIBLE, share.getVisibility());
        tap(share.findViewById(R.id.qq_iv));
        AppHost.runUntil(() -> serverPets().contains(100250), 10000);
        // Only the limited pet 100250 is granted by the share, not 100110, which the same offer
        // also listed.
        assertEquals(Arrays.asList(100250), serverPets());
        assertEquals(View.GONE, share.getVisibility());

        // A limited pet's own sheet: a share puts it on the desktop.
        tapCard(list, 100250);
        // Tapping the now-owned limited pet's card opens the share sheet again rather than the
        // video sheet.
        assertEquals(View.VISIBLE, share.getVisibility());
        tap(share.findViewById(R.id.weixin_iv));
        AppHost.runUntil(() -> petShowing(100250), 30000);
    }

    @Test
    public void withAdsOffTheSheetOffersNoVideo() throws Exception {
        // The property is set before the home is launched, so the server already has it when the
        // list first loads.
        System.setProperty("petserver.filter", "1");
        HomeActivity home = homeAs("noads", 0, 0);
        PetListFragment list = find(home, PetListFragment.class);
        tapCard(list, 100110);
        View sheet = list.getView().findViewById(R.id.share_adv_lay);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.shipin_fl).getVisibility());
        // With the video option gone, the WeChat share entry is still offered on the same sheet.
        assertTrue(sheet.findViewById(R.id.share_weixin_fl).isShown());
    }
}
