package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.await;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.modapet.modulehome.adapter.PetItemAdapter;
import com.zalsavo.modapet.modulehome.fragment.DetailWithUpgradeFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogSign;
import com.zalsavo.modapet.modulehome.pannel.HomeHeaderPannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import baselibrary.bean.PetBean;
import petserver.PetServer;

/** Job 4: the home pet list (hot pets, hot wallpapers, new pets, config, sign record), its paging and failures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class PetListTest {
    private static final List<String> HOT = Arrays.asList("团团", "豆豆", "糯米", "可可", "布丁", "咪咪", "旺财", "阿福",
            "小七", "毛球", "奶糖", "花卷", "年糕", "汤圆", "美宝", "元宵");

    @Before
    public void server() throws Exception {
        AppHost.startServer();
        firstPages();
    }

    /** The home list's page counters live as long as the process; a new process starts them at the first page. */
    static void firstPages() throws Exception {
        HomeHeaderPannel.getInstance().NUM_PAGER = 0;
        HomeHeaderPannel.getInstance().NUM_PAGER2 = 1;
        java.lang.reflect.Field f = PetListFragment.class.getDeclaredField("NUM_PAGER");
        f.setAccessible(true);
        f.setInt(null, 0);
    }

    @After
    public void closeHome() throws Exception {
        AppHost.closeHome();
    }

    static PetItemAdapter grid(PetListFragment list) throws Exception {
        java.lang.reflect.Field f = PetListFragment.class.getDeclaredField("adapter");
        f.setAccessible(true);
        return (PetItemAdapter) f.get(list);
    }

    static List<String> names(List<PetBean> pets) {
        List<String> out = new ArrayList<>();
        for (PetBean p : pets) {
            out.add(p.getName());
        }
        return out;
    }

    static List<String> reversed(List<String> l) {
        List<String> r = new ArrayList<>(l);
        java.util.Collections.reverse(r);
        return r;
    }

    /** The home list's outer RecyclerView (headers, then the new-pets grid, then the footer section). */
    static RecyclerView outer(PetListFragment list) {
        return list.getView().findViewById(R.id.data_list);
    }

    /** The grid cell (a row of the outer list, not a header) showing the pet, scrolling down from the top as a user does. */
    static android.view.View cell(RecyclerView outer, String name) throws Exception {
        outer.scrollToPosition(0);
        for (int step = 0; step < 40; step++) {
            AppHost.idle();
            for (int i = 0; i < outer.getChildCount(); i++) {
                android.view.View row = outer.getChildAt(i);
                android.widget.TextView tv = row.findViewById(R.id.pet_name_tv);
                if (row.findViewById(R.id.data_list) == null && tv != null && name.contentEquals(tv.getText())
                        && row.getTop() >= 0 && row.getBottom() <= outer.getHeight()) {
                    return row;
                }
            }
            outer.scrollBy(0, outer.getHeight() / 3);
        }
        throw new AssertionError("no grid cell shows " + name);
    }

    /** Launches the home list for a returning user (signed in today or not) and waits for the first grid page. */
    static HomeActivity home(String openId, boolean signedToday) throws Exception {
        int uid = AppHost.returningUser(openId);
        if (signedToday) {
            new java.net.URL("http://127.0.0.1:8864/login/sign?uid=" + uid).openStream().close();
        }
        HomeActivity home = AppHost.launch();
        PetListFragment list = await(home, PetListFragment.class);
        AppHost.runUntil(() -> grid(list).getData().size() > 0, 15000);
        AppHost.idle();
        return home;
    }

    @Test
    public void homeShowsHotPetsHotWallpapersNewPetsAndOpensTheSignDialog() throws Exception {
        HomeActivity home = home("lister", false);
        PetListFragment list = find(home, PetListFragment.class);
        HomeHeaderPannel h = HomeHeaderPannel.getInstance();

        assertEquals(HOT.subList(0, 10), names(h.hotPetAdapter.getData()));
        // The paid 团团's button on the hot list shows its price; the free 美宝's in the new grid shows none.
        RecyclerView hot = list.hotHeader.findViewById(R.id.data_list);
        android.widget.TextView price = hot.getChildAt(0).findViewById(R.id.pet_coin_tv);
        assertEquals("500", price.getText().toString());
        assertEquals(android.view.View.VISIBLE, price.getVisibility());
        assertEquals(android.view.View.GONE, cell(outer(list), "美宝").findViewById(R.id.pet_coin_tv).getVisibility());
        // 团团 bound again into the cell a placeholder row used shows its card, not the placeholder.
        baselibrary.utils.recycleViewAdapter.BaseViewHolder cell = (baselibrary.utils.recycleViewAdapter.BaseViewHolder) hot.getChildViewHolder(hot.getChildAt(0));
        h.hotPetAdapter.getData().add(new PetBean());
        h.hotPetAdapter.bindViewHolder(cell, h.hotPetAdapter.getData().size() - 1);
        h.hotPetAdapter.getData().remove(h.hotPetAdapter.getData().size() - 1);
        h.hotPetAdapter.bindViewHolder(cell, 0);
        assertEquals(android.view.View.VISIBLE, cell.itemView.findViewById(R.id.normal_lay).getVisibility());
        assertEquals(android.view.View.GONE, cell.itemView.findViewById(R.id.waiting_lay).getVisibility());
        assertEquals(10, h.hotWallpaperAdapter.getData().size());
        assertEquals(reversed(HOT).subList(0, 10), names(grid(list).getData()));
        // Today is not signed: the sign record opens the sign dialog.
        assertNotNull(AppHost.runUntil(() -> find(home, DialogSign.class), 10000));
    }

    @Test
    public void listsPageByOffsetToTheirEndAndAGridTapOpensThatPet() throws Exception {
        // A user who signed today gets no sign dialog.
        HomeActivity home = home("pager", true);
        PetListFragment list = find(home, PetListFragment.class);
        HomeHeaderPannel h = HomeHeaderPannel.getInstance();

        // Hot list: the second page (offset 10) has 6 pets, fewer than a page, so it is the last.
        RecyclerView hot = list.hotHeader.findViewById(R.id.data_list);
        hot.scrollToPosition(h.hotPetAdapter.getItemCount() - 1);
        AppHost.runUntil(() -> h.hotPetAdapter.getData().size() == 16, 10000);
        assertEquals(HOT, names(h.hotPetAdapter.getData()));

        // New grid: the same, and the end footer is added below it.
        PetItemAdapter grid = grid(list);
        RecyclerView outer = outer(list);
        outer.scrollToPosition(outer.getAdapter().getItemCount() - 1);
        AppHost.runUntil(() -> grid.getData().size() == 16, 10000);
        AppHost.idle();
        assertEquals(reversed(HOT), names(grid.getData()));
        assertTrue(list.footer.getParent() != null);
        assertNull(find(home, DialogSign.class));

        // Tapping the grid cell showing 布丁 opens that pet's detail.
        cell(outer, "布丁").performClick();
        DetailWithUpgradeFragment detail = await(home, DetailWithUpgradeFragment.class);
        assertEquals("布丁", detail.currentItem.getName());
    }

    @Test
    public void aFailingListIsToastedAndTheChainGoesOn() throws Exception {
        // The server stand-in without wallpapers answers the wallpaper list with an HTTP error.
        File data = File.createTempFile("data", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        Files.write(data.toPath(), json.replace("\"wallpapers\"", "\"noWallpapers\"").getBytes(StandardCharsets.UTF_8));
        System.setProperty("petserver.data", data.getPath());
        try {
            AppHost.startServer();
            HomeActivity home = home("unlucky", false);
            PetListFragment list = find(home, PetListFragment.class);
            assertTrue(ShadowToast.showedToast("连接服务器失败"));
            assertEquals(0, HomeHeaderPannel.getInstance().hotWallpaperAdapter.getData().size());
            // The new list, the config and the sign record still come.
            assertEquals(10, grid(list).getData().size());
            assertNotNull(AppHost.runUntil(() -> find(home, DialogSign.class), 10000));
            assertTrue(PetServer.pushIds().stream().anyMatch(call -> call.startsWith("petConfigWithPushId ")));
        } finally {
            System.clearProperty("petserver.data");
        }
    }

    @Test
    public void aListBuiltAgainStartsFromTheFirstPagesAndAsksForTheConfigAgain() throws Exception {
        home("again", true); // its first grid page is a full one
        AppHost.closeHome();
        PetListFragment list = find(home("again", true), PetListFragment.class);
        assertEquals(reversed(HOT).subList(0, 10), names(grid(list).getData()));
        assertEquals(2, PetServer.pushIds().stream().filter(call -> call.startsWith("petConfigWithPushId ")).count());
    }
}
