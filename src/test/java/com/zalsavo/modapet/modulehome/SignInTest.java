/*
 * Robolectric tests cover a guest signing in from the login sheet opened by tapping a hot pet on
 * the home list. profile sets the social account's details as modapet.social.* system properties,
 * and tearDown clears them. setUp first creates another user and empties the stored token, so the
 * launch starts as a guest and the new account gets uid 2. After the sheet taps, the tests check
 * the loaded user, both local stores, the server's stored profile and the push id sent with the
 * social login. They also check that the sign dialog and Mine page follow the new user.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.RootFragment;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogSign;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import baselibrary.bean.UserInfoBean;
import baselibrary.utils.mmkv.MMKVConfig;
import cn.jpush.android.api.JPushInterface;
import petserver.PetServer;

/** Job 3: a guest signs in from the login sheet of a screen that needs a login (a pet tap on the home list). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class SignInTest {
    /**
     * The property suffixes, in the order in which profile() takes its values.
     */
    private static final String[] PROFILE = {"openid", "name", "iconurl", "gender"};

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        // Someone else signed up before, on another phone: the new user is not the server's first.
        AppHost.returningUser("someone-else");
        // The stored token is overwritten with an empty one, so the launch has no token to log in
        // with.
        MMKVConfig.putString("token_string", "");
    }

    @After
    public void tearDown() throws Exception {
        AppHost.closeHome();
        // Every profile property is cleared so no later test signs in with this profile.
        for (String key : PROFILE) System.clearProperty("modapet.social." + key);
    }

    /** The profile the sign-in service hands over. */
    private static void profile(String... values) {
        // values needs at least four entries, or the loop throws; an empty string, as in the
        // WeChat test's avatar, still sets its property.
        for (int i = 0; i < PROFILE.length; i++) System.setProperty("modapet.social." + PROFILE[i], values[i]);
    }

    /** A guest on the home list who tapped a hot pet: the list with its login sheet up. */
    private static PetListFragment guestTapsAPet(HomeActivity home) throws Exception {
        ((Fragment) home.getTopFragment()).getView().findViewById(R.id.pop).performClick();
        // The idle lets the tap on pop take effect before the root fragment's children are read.
        AppHost.idle();
        // The root fragment's first child is cast to the home list; the cast throws if any other
        // fragment comes first.
        PetListFragment list = (PetListFragment) ((RootFragment) home.getTopFragment()).getChildFragmentManager().getFragments().get(0);
        RecyclerView hot = list.hotHeader.findViewById(R.id.data_list);
        // Polls up to 10 s for the hot list to get rows before tapping its first pet.
        AppHost.runUntil(() -> hot.getChildCount() > 0, 10000);
        hot.getChildAt(0).performClick();
        AppHost.idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, list.behavior.getState());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.login_lay).getVisibility());
        return list;
    }

    /** Taps a sheet button; each button takes one tap a second. */
    private static void tap(PetListFragment list, int id) throws Exception {
        // 1100 ms clears the one-tap-a-second limit, so consecutive sheet taps in one test all
        // register.
        Thread.sleep(1100);
        list.getView().findViewById(id).performClick();
        AppHost.idle();
    }

    private static DialogSign dialogSign(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // Searches depth first, descending only into added fragments, so a sign dialog shown
            // from a nested fragment is still found.
            DialogSign found = f instanceof DialogSign ? (DialogSign) f : f.isAdded() ? dialogSign(f.getChildFragmentManager()) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject server(String call, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8864/" + call).openConnection();
        // With a body the request becomes a JSON POST through setDoOutput; without one it stays a
        // GET.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // The whole response is returned with its code, and callers pick out data themselves.
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    @Test
    public void guestSignsInWithQqAndEveryScreenGetsTheUser() throws Exception {
        profile("qq-7", "小明", "http://127.0.0.1:8864/avatar/7.png", "男");
        HomeActivity home = AppHost.launch();
        ViewGroup bar = home.findViewById(R.id.bottomBar);
        PetListFragment list = guestTapsAPet(home);
        // The Mine page is opened (as a guest) before the sign-in, so only the news of the new user can update it.
        bar.getChildAt(3).performClick();
        AppHost.idle();
        // As a guest, the Mine page must not show the profile's name yet.
        assertFalse(AppHost.texts(home).contains("小明"));
        bar.getChildAt(0).performClick();
        AppHost.idle();

        tap(list, R.id.login_protocol_chk);
        tap(list, R.id.login_qq);
        // With the terms ticked the QQ tap signs in; the wait returns HomeActivity's user once one
        // is loaded.
        UserInfoBean user = AppHost.runUntil(() -> user(home), 10000);

        // uid 2 because setUp's someone-else account took the server's first uid.
        assertEquals(2, user.getUid());
        assertEquals("小明", user.getNickName());
        assertEquals(user.getLoginToken(), MMKVConfig.getString("token_string"));
        assertEquals(2, MMKVConfig.getInt("uId_int"));
        // The uid must land in both MMKV and the shared-preference store.
        assertEquals(2, SharedPreferenceLess.$get("uId_int", 0));
        JsonObject stored = server("login/tokenLogin?uid=2&token=" + user.getLoginToken(), null).getAsJsonObject("data");
        assertEquals("小明", stored.get("nickName").getAsString());
        assertEquals("http://127.0.0.1:8864/avatar/7.png", stored.get("avatar").getAsString());
        // The gender in the profile is stored as sex 1, and the WeChat test's gender as 2.
        assertEquals("1", stored.get("sex").getAsString());
        assertTrue(PetServer.pushIds().contains("socialPlatformLogin " + JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication())));
        // A successful sign-in hides the sheet.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, list.behavior.getState());
        // The home list asks for the new user's sign record (the sign dialog), the Mine page shows the user.
        assertNotNull(AppHost.runUntil(() -> dialogSign(home.getSupportFragmentManager()), 10000));
        bar.getChildAt(3).performClick();
        AppHost.idle();
        assertTrue(AppHost.texts(home).contains("小明"));
    }

    @Test
    public void theTermsMustBeTickedAndWeChatSendsItsPlatform() throws Exception {
        profile("wx-9", "小红", "", "女");
        HomeActivity home = AppHost.launch();
        PetListFragment list = guestTapsAPet(home);

        tap(list, R.id.login_qq);
        // Without the tick, each button only shows the same toast; the count of two confirms one
        // toast per tap and that no sign-in was sent.
        assertEquals("请阅读并勾选条款", ShadowToast.getTextOfLatestToast());
        tap(list, R.id.login_weixin);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请阅读并勾选条款", ShadowToast.getTextOfLatestToast());
        assertNull(user(home));
        assertFalse(PetServer.pushIds().toString().contains("socialPlatformLogin"));

        tap(list, R.id.login_protocol_chk);
        tap(list, R.id.login_weixin);
        UserInfoBean user = AppHost.runUntil(() -> user(home), 10000);
        assertEquals("小红", user.getNickName());
        JsonObject stored = server("login/tokenLogin?uid=2&token=" + user.getLoginToken(), null).getAsJsonObject("data");
        assertEquals("2", stored.get("sex").getAsString());
        // The server keeps the account under WeChat (platform 1): signing in there again finds the same user.
        JsonObject again = server("login/socialPlatformLogin", "{\"openId\":\"wx-9\",\"socialType\":1}").getAsJsonObject("data");
        // The same openId with socialType 1 resolves to uid 2, the account the WeChat tap created.
        assertEquals(2, again.get("uid").getAsInt());
    }
}
