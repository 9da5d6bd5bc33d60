package com.zalsavo.modapet.modulehome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.empiregame.myapplication.sdk.PaySdk;
import com.zalsavo.librarywidget.floatingpet.FloatWindowService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import baselibrary.service.WebViewService;
import petserver.PetServer;

/**
 * The host's part in starting the app under Robolectric: the server stand-in on loopback with the
 * settings pointing the app at it, the permissions a user accepts, the app's own services bound when
 * the app binds them, and the main looper run while the app works.
 */
public final class AppHost {
    static {
        System.setProperty("modapet.server.url", "http://127.0.0.1");
        System.setProperty("modapet.petSkinBase", "http://127.0.0.1:8864/");
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    private AppHost() {
    }

    /** Starts the server stand-in with fresh state. */
    public static void startServer() throws Exception {
        PetServer.stop();
        // Another test run on this machine may hold the ports for a while: wait for them.
        for (long end = System.currentTimeMillis() + 600000; ; Thread.sleep(500)) {
            try {
                PetServer.start();
                return;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
    }

    /**
     * A returning user: signs in at the server stand-in as the sign-in sheet does and keeps the token
     * and uid where the app keeps them, so the splash logs in with them. Returns the uid.
     */
    public static int returningUser(String openId) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:8864/login/socialPlatformLogin").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"openId\":\"" + openId + "\",\"socialType\":3,\"nickName\":\"" + openId
                + "\",\"sex\":1,\"channel\":\"official\"}").getBytes("UTF-8"));
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(
                new java.io.InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject().getAsJsonObject("data");
        int uid = data.get("uid").getAsInt();
        String token = data.get("loginToken").getAsString();
        com.jayfeng.lesscode.core.SharedPreferenceLess.$put("token_string", token);
        com.jayfeng.lesscode.core.SharedPreferenceLess.$put("uId_int", uid);
        baselibrary.utils.mmkv.MMKVConfig.putString("token_string", token);
        baselibrary.utils.mmkv.MMKVConfig.putInt("uId_int", uid);
        return uid;
    }

    /**
     * Makes the payment stand-in answer paid (or unpaid again, as it starts). It offers no way to change
     * its answer, so its private field is set here.
     */
    public static void answerPaid(boolean paid) throws Exception {
        java.lang.reflect.Field answerPaid = PaySdk.class.getDeclaredField("answerPaid");
        answerPaid.setAccessible(true);
        answerPaid.setBoolean(null, paid);
    }

    /** Grants what a user would accept and hands the app's services to its bindService calls. */
    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        shadow.grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowSettings.setCanDrawOverlays(true);
        bind(app, shadow, FloatWindowService.class);
        bind(app, shadow, WebViewService.class);
    }

    private static void bind(Application app, ShadowApplication shadow, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadow.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    /** Launches the launcher activity and runs the app until the splash has opened HomeActivity. */
    public static HomeActivity launch() throws Exception {
        prepare();
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent home = runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        }, 20000);
        homeController = Robolectric.buildActivity(HomeActivity.class, home).setup();
        idle();
        return homeController.get();
    }

    private static org.robolectric.android.controller.ActivityController<HomeActivity> homeController;

    /** Leaves the home activity and comes back to it (as after a trip to a system settings page). */
    public static void leaveAndReturn() throws Exception {
        homeController.pause().stop().restart().start().resume();
        idle();
    }

    /** Closes the home activity launch() opened (its screens stop listening to the app-wide buses). */
    public static void closeHome() throws Exception {
        if (homeController != null) {
            // A pet-skin download's end, posted to the main looper, would otherwise be lost with the test:
            // what the app has queued runs first, then the download in flight ends.
            idle();
            runUntil(() -> !com.zalsavo.librarywidget.floatingpet.PetResManager.getInstance().isDownloading(), 20000);
            idle();
            homeController.pause().stop().destroy();
            homeController = null;
        }
    }

    /** Runs the main looper (its clock moving on) until the condition gives a value, at most timeoutMs of real time. */
    public static <T> T runUntil(Callable<T> condition, long timeoutMs) throws Exception {
        // A loaded machine (two cores shared with the build) may need longer than the step itself asks for.
        long end = System.currentTimeMillis() + Math.max(timeoutMs, 60000);
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in " + timeoutMs + " ms");
            }
            Thread.sleep(20);
        }
    }

    /** Lets the requests in flight come back and the main looper run what they post. */
    public static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts the activity's window shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Saves a picture of the activity's window as a PNG. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
