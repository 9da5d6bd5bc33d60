/*
 * Drives the splash activity through three refused permission requests and checks what follows
 * each refusal. The refuse helper answers the activity's latest request with a result intent in
 * which every permission is denied, and the test calls it once per round. After each answer the
 * test lets 2.1 seconds of main-looper time pass. The first two rounds must bring a toast and a
 * fresh request code while the splash stays open. The third must open the app-details settings
 * page instead of home, finish the splash and kill the process.
 */
package com.zalsavo.modapet.modulehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * Job 1, refused permissions. A class of its own: the splash never gets its permissions here, so its
 * wait for home keeps the app's single background thread until the process would have exited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class SplashPermissionTest {
    private static final String[] ASKED = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /** Answers the activity's last permission request as the system does, every permission refused. */
    private static ShadowActivity.PermissionsRequest refuse(Activity activity) {
        // Answers only the most recent request, so this must run after the activity has asked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per requested name, so the names and results arrays pair up by index.
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Mimics the result intent the platform's permission dialog returns.
        Intent answer = new Intent("android.content.pm.action.REQUEST_PERMISSIONS")
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", refused);
        // The framework's permission-result key makes the activity treat this as a permission
        // result under the request's own code, not as an ordinary activity result.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        return request;
    }

    @Test
    public void refusedPermissionsAreAskedAgainAndTheThirdRefusalOpensTheAppSettings() throws Exception {
        AppHost.startServer();
        AppHost.prepare();
        Application app = RuntimeEnvironment.getApplication();
        // Makes every asked permission report as denied, so the splash has to request them.
        shadowOf(app).denyPermissions(ASKED);
        // The system's settings app answers the app-details page.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.getPackageName()));
        // Gives the details intent a handler, so it can be resolved under Robolectric.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, new ResolveInfo());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        // Starts at -1 so the first round's code is compared against a value no request is
        // expected to use.
        int lastCode = -1;
        for (int refusal = 1; refusal <= 3; refusal++) {
            ShadowActivity.PermissionsRequest request = refuse(start);
            assertEquals(Arrays.asList(ASKED), Arrays.asList(request.requestedPermissions));
            // Each round must be a new request with a different code, not a replay of the last
            // one.
            assertNotEquals(lastCode, request.requestCode);
            lastCode = request.requestCode;
            // Runs everything posted on the main looper within the next 2.1 seconds of simulated
            // time, so any step the splash delays after a refusal has happened before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            // Only rounds 1 and 2 toast: the count equals the round number, and the splash stays
            // open.
            if (refusal < 3) {
                assertEquals("请允许App运行时所需权限!", ShadowToast.getTextOfLatestToast());
                assertEquals(refusal, ShadowToast.shownToastCount());
                assertFalse(start.isFinishing());
            }
        }
        // The third refusal adds no toast, so the total stays at 2.
        assertEquals(2, ShadowToast.shownToastCount());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:" + app.getPackageName(), opened.getDataString());
        // Drains every other started intent; the null check keeps implicit intents, which have no
        // component, from throwing here.
        for (Intent other; (other = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(HomeActivity.class.getName(), other.getComponent() == null ? null : other.getComponent().getClassName());
        }
        assertTrue(start.isFinishing());
        // The refusal path must end by killing the app's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
