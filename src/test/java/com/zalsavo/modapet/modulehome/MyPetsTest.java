/*
 * Checks the user's own-pets page, reached through the "all" link on the home list's last-used
 * header. Before each test the local pet server is started, and after each test the home activity
 * is closed, so every test launches afresh. A user is built through PetScreens and AppHost, views
 * are tapped, and waits go through runUntil or await. The owner case checks the owned pets' count,
 * order and header, then using a pet and reopening its zoom dialog. The guest case checks the
 * login sheet, then that an owner's pet row opens its detail.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.await;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.PetScreens.homeAs;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zalsavo.librarywidget.floatingpet.PetManager;
import com.zalsavo.modapet.modulehome.fragment.AdapterPetFragment;
import com.zalsavo.modapet.modulehome.fragment.DetailWithUpgradeFragment;
import com.zalsavo.modapet.modulehome.fragment.MyPetsFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import baselibrary.bean.PetBean;
import baselibrary.utils.mmkv.MMKVConfig;

/** Job 9: the user's own pets, opened from the home "last used" header's "all" link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class MyPetsTest {
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void close() throws Exception {
        AppHost.closeHome();
    }

    /**
     * The null check must come first: runUntil polls this before the floating pet service may
     * exist, and && stops there.
     */
    private static boolean petShowing() throws Exception {
        return PetManager.getInstance().getPetService() != null && PetManager.getInstance().getPetService().isShowing();
    }

    @Test
    public void listsOwnedPetsAndUsesTheLastUsedOneThenOpensItsZoom() throws Exception {
        // Recharge is 0, the last used pet is 100130, and the owned pets are 100110, 100130 and
        // 100150, so the header shows 可可 and the page counts three pets.
        HomeActivity home = homeAs("owner", 0, 100130, 100110, 100130, 100150);
        View had = find(home, PetListFragment.class).hadHeader;
        assertEquals("可可", text(had, R.id.pet_name_tv));
        tap(had.findViewById(R.id.all_tv));

        MyPetsFragment my = await(home, MyPetsFragment.class);
        List<String> texts = AppHost.texts(home);
        assertTrue(texts.toString(), texts.contains("已拥有 3 只萌宠"));
        // Reads the adapter's data rather than the rows on screen, so all three pets are checked,
        // in the order given to homeAs.
        List<PetBean> listed = ((com.zalsavo.modapet.modulehome.adapter.MyPetItemAdapter)
                ((androidx.recyclerview.widget.RecyclerView) my.getView().findViewById(R.id.data_list)).getAdapter()).getData();
        assertEquals(3, listed.size());
        assertEquals("豆豆", listed.get(0).getName());
        assertEquals("咪咪", listed.get(2).getName());

        // The submit button's parent is the page's header row for the last used pet.
        View header = (View) my.getView().findViewById(R.id.submit_btn).getParent();
        assertEquals("可可", text(header, R.id.pet_name_tv));
        assertEquals("使用", text(header, R.id.submit_btn));
        tap(my, R.id.submit_btn);
        // Showing a pet goes through the floating pet service, so this polls for up to 30 seconds
        // before the stored last pet and header state are checked.
        AppHost.runUntil(MyPetsTest::petShowing, 30000);
        assertEquals(100130, MMKVConfig.getInt(Constant.lastPet));
        assertEquals("修改状态", text(header, R.id.submit_btn));
        assertEquals("正在使用", text(header, R.id.pet_desc_tv));

        // Showing the pet opened its zoom dialog; closed, the "修改状态" button opens it again.
        DialogFragment zoom = (DialogFragment) my.getFragmentManager().findFragmentByTag("zoomPet");
        assertNotNull(zoom);
        zoom.dismiss();
        // Without idling, the dismissal may not have run, and the later lookup could find the
        // first dialog still attached.
        AppHost.idle();
        tap(my, R.id.submit_btn);
        assertNotNull(my.getFragmentManager().findFragmentByTag("zoomPet"));
    }

    @Test
    public void aGuestGetsTheLoginSheetAndAnOwnedPetOpensItsDetail() throws Exception {
        HomeActivity guest = AppHost.launch();
        AdapterPetFragment adoption = await(guest, AdapterPetFragment.class);
        tap(adoption, R.id.pop);
        PetListFragment list = find(guest, PetListFragment.class);
        tap(list.hadHeader.findViewById(R.id.all_tv));
        // With no signed-in user, the all link opens no own-pets page and shows the list's login
        // sheet instead.
        assertNull(find(guest, MyPetsFragment.class));
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.login_lay).getVisibility());
        AppHost.closeHome();

        // The last used pet is 100110, and the owned pets are 100110 and 100170. Adapter position
        // 1 holds 100110, and position 2 holds 100170, whose detail should show 阿福.
        HomeActivity home = homeAs("owner", 0, 100110, 100110, 100170);
        tap(find(home, PetListFragment.class).hadHeader.findViewById(R.id.all_tv));
        MyPetsFragment my = await(home, MyPetsFragment.class);
        androidx.recyclerview.widget.RecyclerView data = my.getView().findViewById(R.id.data_list);
        // Lays out the list first; otherwise findViewHolderForAdapterPosition could return null
        // for position 2.
        AppHost.idle();
        // Row 0 holds the headers, then come the pets.
        tap(data.findViewHolderForAdapterPosition(2).itemView);
        await(home, DetailWithUpgradeFragment.class);
        assertTrue(AppHost.texts(home).contains("阿福"));
    }
}
