package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.ThemeDetailFragment;
import com.zalsavo.modapet.modulehome.fragment.ThemeListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 21: wallpapers from the home page, their detail pager and setting one through the system. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class WallpaperTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /** The wallpaper numbers the list's cells show, in order (from the picture each cell loads). */
    private static List<Integer> pictures(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View thumb = list.getChildAt(i).findViewById(R.id.theme_item_thumb);
            if (thumb != null && thumb.getTag(R.id.avatarUrl) instanceof String) {
                String url = (String) thumb.getTag(R.id.avatarUrl);
                out.add(Integer.parseInt(url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.'))));
            }
        }
        return out;
    }

    /** Scrolls the list to its end until it shows n cells, as a user looking for more would. */
    private static void scrollUntil(RecyclerView list, int n) throws Exception {
        AppHost.runUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return pictures(list).size() >= n;
        }, 10000);
        list.scrollToPosition(0);
        AppHost.idle();
    }

    /** Runs the main looper one message at a time until the detail page is set up, before its picture is asked for. */
    private static ThemeDetailFragment pageBeforeItsPicture(HomeActivity home) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            if (home.getTopFragment() instanceof ThemeDetailFragment) {
                ThemeDetailFragment detail = (ThemeDetailFragment) home.getTopFragment();
                if (detail.getView() != null && ((ViewPager2) detail.getView().findViewById(R.id.wallpaper_vp)).getAdapter() != null) {
                    return detail;
                }
            }
            if (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        throw new AssertionError("the detail page did not open");
    }

    @Test
    public void browsesBothPagesThenSetsTheChosenPictureOnceItHasLoaded() throws Exception {
        AppHost.returningUser("painter");
        HomeActivity home = Screens.home();
        tap(find(home, PetListFragment.class).gameHeader.findViewById(R.id.theme_lay));
        ThemeListFragment themes = Screens.top(home, ThemeListFragment.class);
        RecyclerView list = themes.getView().findViewById(R.id.data_list);
        // 12 wallpapers: a page of 10, then a page of 2, the last; its footer shows.
        scrollUntil(list, 12);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), pictures(list));

        list.getChildAt(2).performClick();
        ThemeDetailFragment detail = pageBeforeItsPicture(home);
        ViewPager2 pager = detail.getView().findViewById(R.id.wallpaper_vp);
        // Tapped before the picture is there: nothing is saved or started.
        tap(detail.getView().findViewById(R.id.submit_btn));
        assertEquals("请等待图片下载完成", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        assertEquals(2, pager.getCurrentItem());
        AppHost.runUntil(() -> ((ImageView) ((RecyclerView) pager.getChildAt(0)).getLayoutManager()
                .findViewByPosition(2).findViewById(R.id.theme_item_thumb)).getDrawable() instanceof BitmapDrawable, 10000);
        Thread.sleep(1000); // the button takes one tap a second
        // Ads are on: the reward video plays first, then the picture goes to the system's chooser.
        tap(detail.getView().findViewById(R.id.submit_btn));
        Intent chooser = AppHost.runUntil(() -> shadowOf(home).getNextStartedActivity(), 10000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = attach.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.zalsavo.modapet.modulehome.fileprovider", uri.getAuthority());
        // The picture the FileProvider hands out is the saved JPEG, scaled to the screen.
        assertTrue(uri.getPath(), uri.getPath().startsWith("/files/"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(new File(home.getFilesDir(), uri.getPath().substring(7)).toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(home.getResources().getDisplayMetrics().widthPixels, size.outWidth);
    }
}
