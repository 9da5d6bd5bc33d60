/*
 * Robolectric tests check that the push registration id reaches the local server. Each test drives
 * the home screen and then reads PetServer.pushIds(), a list of entries made of a call name, a
 * space and the id. A returning user's launch must log token login, ad filter and pet config with
 * the id. A guest's launch must log no token login but still log the ad filter, and the guest's
 * sign-in from the Mine header must add a social login entry.
 */
package com.zalsavo.modapet.modulehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.zalsavo.modapet.modulehome.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import petserver.PetServer;

/** Job 27: the push registration id travels with token login, sign-in, the pet config and adFilter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class PushIdTest {
    @Before
    public void setUp() throws Exception {
        // Started before every launch, so the calls made at start-up are recorded from an empty
        // run.
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.closeHome();
    }

    private static String pushId() {
        // The expected id is read on each call rather than fixed, so the strings match whatever id
        // JPush returns for the application.
        return JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aReturningUsersStartSendsTheIdWithTokenLoginConfigAndAdFilter() throws Exception {
        MineTest.launch("push-returning");
        List<String> got = PetServer.pushIds();
        assertTrue(got.toString(), got.contains("tokenLoginWithPushId " + pushId()));
        assertTrue(got.toString(), got.contains("adFilter " + pushId()));
        assertTrue(got.toString(), got.contains("petConfigWithPushId " + pushId()));
    }

    @Test
    public void aGuestSendsNoTokenLoginAndTheIdGoesWithItsSignIn() throws Exception {
        // The nickname the social sign-in returns in this test; the finally block clears it so
        // later tests start without it.
        System.setProperty("modapet.social.name", "推送用户");
        try {
            MineFragment mine = MineTest.startOnMine(null);
            // startOnMine(null) starts as a guest, and the whole list is searched, so any token
            // login entry fails the test.
            assertFalse(PetServer.pushIds().toString(), PetServer.pushIds().toString().contains("tokenLogin"));
            assertTrue(PetServer.pushIds().contains("adFilter " + pushId()));

            mine.header0.findViewById(R.id.mine_avatar_iv).performClick();
            ((CheckBox) mine.getView().findViewById(R.id.login_protocol_chk)).setChecked(true);
            mine.getView().findViewById(R.id.login_weixin).performClick();
            // Each wait polls for up to 5000 ms: first for the server to log the sign-in with the
            // id, then for the header to show the new name.
            AppHost.runUntil(() -> PetServer.pushIds().contains("socialPlatformLogin " + pushId()), 5000);
            AppHost.runUntil(() -> "推送用户".equals(PetScreens.text(mine.header0, R.id.mine_name_tv)), 5000);
            assertEquals(View.GONE, mine.getView().findViewById(R.id.login_lay).getVisibility());
        } finally {
            System.clearProperty("modapet.social.name");
        }
    }
}
