/*
 * Checks the splash path into home against the pet server and the two repositories' handling of an
 * empty answer. One test stores two users and expects the later token to log in with push ids and
 * ads on. Another runs an offline launch, then a launch on a fresh server that rejects the token
 * and clears it, then a third launch that makes no token login. A last test needs no app: it feeds
 * a 200 answer without data straight through each repository's transformer. setUp starts the
 * server before each test, and tearDown closes home so the next launch starts clean.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsavo.modapet.modulehome.fragment.AdapterPetFragment;
import com.zalsavo.modapet.modulehome.http.repository.LoginRespository;
import com.zalsavo.modapet.modulehome.http.repository.PetRepository;
import com.zalsavo.modapet.modulehome.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import baselibrary.bean.HttpResponse;
import baselibrary.core.HttpException;
import baselibrary.bean.UserInfoBean;
import baselibrary.utils.mmkv.MMKVConfig;
import cn.jpush.android.api.JPushInterface;
import io.reactivex.Observable;
import petserver.PetServer;

/** Job 1: the splash (library setup, token login, ad config) up to the home screen; refused permissions: SplashPermissionTest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class SplashTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.closeHome();
    }

    @Test
    public void returningUserIsLoggedInWithTheStoredTokenAndTakenHome() throws Exception {
        AppHost.returningUser("first");
        // Two stored users: the launch must log in as the second one, whose token was stored last.
        int uid = AppHost.returningUser("second");
        PetServer.pay(uid, 1, 8);

        HomeActivity home = AppHost.launch();

        UserInfoBean user = user(home);
        assertEquals(uid, user.getUid());
        assertEquals("second", user.getNickName());
        // The balance the server reports after the payment above.
        assertEquals(10000, user.getCoin());
        String pushId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        // Both the token login and the ad filter call must reach the server tagged with this
        // device's push registration id.
        assertTrue(PetServer.pushIds().containsAll(Arrays.asList("tokenLoginWithPushId " + pushId, "adFilter " + pushId)));
        assertFalse(Constant.hideAds);
        // A returning user lands on the home list, not on the adoption page a first start shows.
        assertFalse(home.getTopFragment() instanceof AdapterPetFragment);
    }

    @Test
    public void failedTokenLoginStillGoesHome() throws Exception {
        // Server down: the connection failure is told, the stored token kept, and the guest goes home.
        AppHost.returningUser("gone");
        // The token is captured before the failed launch, so its survival can be checked.
        String token = MMKVConfig.getString("token_string");
        // With the server down, the login request cannot connect.
        PetServer.stop();
        HomeActivity offline = AppHost.launch();
        assertTrue(ShadowToast.showedToast("连接服务器失败"));
        // No user is loaded when the login fails, yet the launch still reaches home.
        assertNull(user(offline));
        assertEquals(token, MMKVConfig.getString("token_string"));

        AppHost.closeHome();
        // A fresh server no longer knows the token: the 403 clears it, and the next start asks nothing.
        AppHost.startServer();
        HomeActivity home = AppHost.launch();
        assertNull(user(home));
        // The cleared token reads as an empty string.
        assertEquals("", MMKVConfig.getString("token_string"));
        // The now tokenless user is shown the adoption page.
        assertTrue(home.getTopFragment() instanceof AdapterPetFragment);
        AppHost.closeHome();
        AppHost.startServer();
        AppHost.launch();
        // With the token gone, the third launch sends no token login, so no tokenLogin entry
        // appears.
        assertFalse(PetServer.pushIds().toString().contains("tokenLogin"));
    }

    @Test
    public void anAnswerWithoutDataIsAnErrorForLoginAndPetCalls() {
        // A 200 without data has nothing of the asked type: both repositories fail it, not pass a String on.
        HttpResponse<UserInfoBean> empty = new Gson().fromJson("{\"code\":200,\"msg\":\"success\"}",
                new TypeToken<HttpResponse<UserInfoBean>>() {}.getType());
        // The transformer must emit nothing and end in HttpException instead of passing the
        // data-less body downstream.
        Observable.just(empty).compose(new LoginRespository(null).<UserInfoBean>transformer()).test()
                .assertNoValues().assertError(HttpException.class);
        Observable.just(empty).compose(new PetRepository(null).<UserInfoBean>transformer()).test()
                .assertNoValues().assertError(HttpException.class);
    }
}
