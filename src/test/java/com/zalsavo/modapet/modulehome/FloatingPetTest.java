package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.text;
import static com.zalsavo.modapet.modulehome.PetScreens.await;
import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.PathUtils;
import com.sun.net.httpserver.HttpServer;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.librarywidget.floatingpet.PetResManager;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogPetZoom;
import com.zalsavo.modapet.modulehome.pannel.HomeHeaderPannel;
import com.zalsavo.modapet.modulehome.util.PetDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;
import petserver.PetServer;

/** Jobs 10 and 11: the desktop pet shown from "使用", its floating menu, and its size and opacity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class FloatingPetTest {
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void close() throws Exception {
        AppHost.closeHome();
    }

    /** A returning user who owns both upgrade pets (团团 petId 1, 糯米 petId 3), on the home list. */
    static HomeActivity homeOwningUpgradePets(String openId) throws Exception {
        int uid = AppHost.returningUser(openId);
        PetServer.pay(uid, 1, 5);
        for (int cfgId : new int[]{100100, 100120}) {
            new URL("http://127.0.0.1:8864/pet/buyPetByCoin?type=4&petId=" + cfgId + "&uid=" + uid).openStream().close();
        }
        HomeActivity home = AppHost.launch();
        AppHost.runUntil(() -> user(home) != null && HomeHeaderPannel.getInstance().upgradePetBean2 != null
                && HomeHeaderPannel.getInstance().upgradePetBean2.getAccessType() == 4, 20000);
        return home;
    }

    /** Taps "使用" on an upgrade card and waits for the pet window and the zoom dialog. */
    static DialogPetZoom use(HomeActivity home, int buttonId) throws Exception {
        tap(find(home, PetListFragment.class).upHeader.findViewById(buttonId));
        return await(home, DialogPetZoom.class);
    }

    /** The windows added over other apps that hold a view with that id. */
    static List<View> windows(int id) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> out = new ArrayList<>();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v.findViewById(id) != null && v.isAttachedToWindow()) {
                out.add(v);
            }
        }
        return out;
    }

    static View petWindow() {
        List<View> pets = windows(R.id.pet_svga);
        assertEquals(1, pets.size());
        return pets.get(0);
    }

    /** A single tap on the pet, which opens or closes its menu once the double-tap time has passed. */
    static void tapPet(View window) throws Exception {
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        AppHost.idle();
    }

    static File skin(int petId) {
        return new File(PathUtils.getInternalAppFilesPath(), "pet_skin_" + petId);
    }

    /** The status the pet on the desktop shows (PetResManager.PET_STATUS_*), or null before its first. */
    static Integer status(View window) {
        return (Integer) window.findViewById(R.id.pet_svga).getTag(R.id.petIDX);
    }

    /** "使用" on 团团, then the pet on the desktop once it has fallen to the floor and walks there. */
    static View petOnTheFloor(String openId) throws Exception {
        tap(use(homeOwningUpgradePets(openId), R.id.game_action_tv), R.id.submit_tv);
        View window = petWindow();
        AppHost.runUntil(() -> Integer.valueOf(9).equals(status(window)), 20000);
        return window;
    }

    /**
     * Holds the pet, drags it by (dx, dy) and lets go. The window follows the finger, so the finger stays
     * at the same place in the pet (20, 20) unless inPet is false.
     */
    static void drag(View window, int dx, int dy, boolean inPet) throws Exception {
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 300, 1500, inPet));
        AppHost.idle();
        t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 300 + dx, 1500 + dy, inPet));
        window.dispatchTouchEvent(touch(t + 20, MotionEvent.ACTION_UP, 300 + dx, 1500 + dy, inPet));
    }

    static MotionEvent touch(long t, int action, int rawX, int rawY, boolean inPet) {
        MotionEvent e = MotionEvent.obtain(t, t, action, rawX, rawY, 0);
        if (inPet) {
            e.setLocation(20, 20);
        }
        return e;
    }

    @Test
    public void usesTwoPetsInTurnThenPausesOpensSettingsAndClosesFromTheFloatingMenu() throws Exception {
        HomeActivity home = homeOwningUpgradePets("floater");
        assertFalse(skin(1).exists());

        // "使用" on 团团: its skin is fetched and unpacked, the pet walks on the desktop, the zoom dialog opens.
        tap(use(home, R.id.game_action_tv), R.id.submit_tv);
        assertTrue(new File(skin(1), "pet_state_1_1_anim_jump.svga").isFile());
        assertEquals(100100, PetDataSource.getInstance().getCurrentPet().getCfgId());
        assertEquals(100100, MMKVConfig.getInt("lastPet"));
        petWindow();

        // "使用" on 糯米 replaces it: one pet window, the new skin, the new current pet.
        tap(use(home, R.id.game_action_tv2), R.id.submit_tv);
        assertTrue(new File(skin(3), "pet_state_3_1_anim_jump.svga").isFile());
        assertEquals(100120, PetDataSource.getInstance().getCurrentPet().getCfgId());
        assertEquals(100120, MMKVConfig.getInt("lastPet"));
        View window = petWindow();

        // A tap on the pet opens its menu; "stop" pauses it, so the menu then offers "go on".
        tapPet(window);
        assertEquals(View.VISIBLE, window.findViewById(R.id.float_gp).getVisibility());
        tap(window.findViewById(R.id.float_stop_iv));
        assertEquals(View.GONE, window.findViewById(R.id.float_gp).getVisibility());
        tapPet(window);
        assertEquals(View.VISIBLE, window.findViewById(R.id.float_goon_iv).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.float_stop_iv).getVisibility());
        tap(window.findViewById(R.id.float_goon_iv));

        // Settings opens the zoom panel over other apps.
        tapPet(window);
        tap(window.findViewById(R.id.float_setting_iv));
        List<View> panels = windows(R.id.seekbar2_isb);
        assertEquals(1, panels.size());
        tap(panels.get(0).findViewById(R.id.shut_v));
        assertTrue(windows(R.id.seekbar2_isb).isEmpty());

        // Close removes the pet and clears the current pet.
        tapPet(window);
        tap(window.findViewById(R.id.float_shut_iv));
        assertTrue(windows(R.id.pet_svga).isEmpty());
        assertNull(PetDataSource.getInstance().getCurrentPet());
    }

    @Test
    public void refusedOverlayPermissionAsksForItAndShowsThePetOnReturn() throws Exception {
        HomeActivity home = homeOwningUpgradePets("nooverlay");
        ShadowSettings.setCanDrawOverlays(false);
        tap(find(home, PetListFragment.class).upHeader.findViewById(R.id.game_action_tv));
        AlertDialog ask = AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null, 20000);
        assertEquals("使用桌面宠物，需要打开在其它APP上层显示权限!", text(ask.getWindow().getDecorView(), android.R.id.message));
        assertTrue(windows(R.id.pet_svga).isEmpty());
        assertNull(find(home, DialogPetZoom.class));

        // OK opens the system page for the permission; granted there, the pet shows on return.
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i.getAction());
        }
        assertTrue(started.contains(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        ShadowSettings.setCanDrawOverlays(true);
        AppHost.leaveAndReturn();
        assertNotNull(await(home, DialogPetZoom.class));
        petWindow();
        assertEquals(100100, PetDataSource.getInstance().getCurrentPet().getCfgId());
    }

    @Test
    public void sizeAndOpacityPreviewLiveSubmitKeepsCancelRevertsShutRemovesThePet() throws Exception {
        HomeActivity home = homeOwningUpgradePets("zoomer");
        DialogPetZoom zoom = use(home, R.id.game_action_tv);
        SeekBar alpha = zoom.getView().findViewById(R.id.seekbar1_isb);
        SeekBar width = zoom.getView().findViewById(R.id.seekbar2_isb);
        assertEquals(100, alpha.getProgress());
        assertEquals(128, width.getProgress());

        // Each move shows on the pet at once (xhdpi: 200 dp is 400 px); submit keeps the values.
        alpha.setProgress(50);
        width.setProgress(200);
        AppHost.idle();
        assertEquals(0.5f, petWindow().getAlpha(), 0.001f);
        assertEquals(400, petWindow().findViewById(R.id.pet_svga).getLayoutParams().width);
        tap(zoom.getView().findViewById(R.id.submit_tv));
        assertEquals(0.5f, MMKVConfig.getFloat("PET_ALPHA"), 0.001f);
        assertEquals(200, MMKVConfig.getInt("PET_WIDTH"));

        // The next pet starts with the kept values; cancel undoes a preview.
        zoom = use(home, R.id.game_action_tv2);
        alpha = zoom.getView().findViewById(R.id.seekbar1_isb);
        width = zoom.getView().findViewById(R.id.seekbar2_isb);
        assertEquals(50, alpha.getProgress());
        assertEquals(200, width.getProgress());
        assertEquals(0.5f, petWindow().getAlpha(), 0.001f);
        alpha.setProgress(90);
        width.setProgress(100);
        AppHost.idle();
        assertEquals(0.9f, petWindow().getAlpha(), 0.001f);
        tap(zoom.getView().findViewById(R.id.shut_v));
        assertEquals(0.5f, petWindow().getAlpha(), 0.001f);
        assertEquals(400, petWindow().findViewById(R.id.pet_svga).getLayoutParams().width);
        assertEquals(0.5f, MMKVConfig.getFloat("PET_ALPHA"), 0.001f);
        assertEquals(200, MMKVConfig.getInt("PET_WIDTH"));

        // The panel from the pet's menu keeps its values too, and its shut removes the pet.
        View window = petWindow();
        tapPet(window);
        tap(window.findViewById(R.id.float_setting_iv));
        View panel = windows(R.id.seekbar2_isb).get(0);
        ((SeekBar) panel.findViewById(R.id.seekbar1_isb)).setProgress(70);
        tap(panel.findViewById(R.id.submit_tv));
        assertEquals(0.7f, MMKVConfig.getFloat("PET_ALPHA"), 0.001f);
        assertEquals(0.7f, petWindow().getAlpha(), 0.001f);
        tapPet(window);
        tap(window.findViewById(R.id.float_setting_iv));
        tap(windows(R.id.seekbar2_isb).get(0).findViewById(R.id.shut_tv));
        assertTrue(windows(R.id.pet_svga).isEmpty());
        assertNull(PetDataSource.getInstance().getCurrentPet());

        // The dialog's shut does the same.
        zoom = use(home, R.id.game_action_tv);
        tap(zoom.getView().findViewById(R.id.shut_tv));
        assertTrue(windows(R.id.pet_svga).isEmpty());
        assertNull(PetDataSource.getInstance().getCurrentPet());
        assertNull(find(home, DialogPetZoom.class));
    }

    @Test
    public void toolbarWithoutATitleColourShowsItsTitleAndIconsOpaque() {
        // A toolbar laid out with a title and a pop label but no w_toolbar_titleColor.
        MqToolBar bar = new MqToolBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.w_toolbar_title, "我的宠物").addAttribute(R.attr.w_toolbar_pop_label, "帮助").build());
        assertEquals(0xff, Color.alpha(bar.getMqToolbarLayBinding().titleTv.getCurrentTextColor()));
        assertEquals(0xff, Color.alpha(bar.getMqToolbarLayBinding().popTv.getCurrentTextColor()));
    }

    @Test
    public void petThrownInMidAirFallsAndDriftsTheWayItWasThrown() throws Exception {
        View window = petOnTheFloor("thrower");
        WindowManager.LayoutParams at = Constants.getWindowParams();
        // Thrown up and sideways toward the middle of the screen.
        int dx = at.x < 232 ? 60 : -60;
        drag(window, dx, 1500 - at.y, true);
        int x = at.x;
        int y = at.y;
        AppHost.idle();
        assertTrue(at.y > y);
        assertEquals(Integer.signum(dx), Integer.signum(at.x - x));
    }

    @Test
    public void petTappedWhileClimbingAWallClimbsOnOnceItsMenuCloses() throws Exception {
        View window = petOnTheFloor("climber");
        WindowManager.LayoutParams at = Constants.getWindowParams();
        // Thrown from low on the screen toward the nearer side wall, it reaches the wall before the floor and climbs.
        drag(window, at.x < 232 ? -60 : 60, 1500 - at.y, false);
        AppHost.runUntil(() -> Integer.valueOf(10).equals(status(window)), 20000);
        // A tap opens the menu, which pauses the pet; a second tap closes it.
        tapPet(window);
        assertEquals(View.VISIBLE, window.findViewById(R.id.float_gp).getVisibility());
        tapPet(window);
        int y = at.y;
        AppHost.idle();
        assertTrue(at.y < y);
    }

    @Test
    public void petPulledOutToClimbAfterItsFifthWallClimbsOneStepATick() throws Exception {
        View window = petOnTheFloor("walker");
        WindowManager.LayoutParams at = Constants.getWindowParams();
        // After walking into the side walls five times it is put just past one of them (a 256 px pet on a
        // 720 px screen) and climbs it 5 px a tick, a tick each 32 ms.
        AppHost.runUntil(() -> at.x == -256 || at.x == 720, 120000);
        int y = at.y;
        for (int tick = 0; tick < 10; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32));
        }
        assertTrue(y - at.y > 0 && y - at.y <= 60);
    }

    @Test
    public void tornSkinArchiveEndsTheDownloadAndItsLoadingDialog() throws Exception {
        // The skin host sends the first half of the archive.
        byte[] zip = new URL("http://127.0.0.1:8864/desktopPet/pet_1_1.zip").openStream().readAllBytes();
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", ex -> {
            byte[] half = Arrays.copyOf(zip, zip.length / 2);
            ex.sendResponseHeaders(200, half.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(half);
            }
        });
        host.start();
        System.setProperty("modapet.petSkinBase", "http://127.0.0.1:" + host.getAddress().getPort() + "/");
        try {
            HomeActivity home = homeOwningUpgradePets("torn");
            // "使用" on 团团 fetches its skin behind a loading dialog; the unzip fails part way.
            tap(find(home, PetListFragment.class).upHeader.findViewById(R.id.game_action_tv));
            AppHost.runUntil(() -> skin(1).exists() && !PetResManager.getInstance().isDownloading(), 20000);
            AppHost.idle();
            assertFalse(loading());
        } finally {
            System.setProperty("modapet.petSkinBase", "http://127.0.0.1:8864/");
            host.stop(0);
        }
    }

    /** Whether a loading dialog ("资源下载中") is up. */
    static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
