package com.zalsavo.modapet.modulehome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavo.modapet.modulehome.fragment.AdapterPetFragment;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.Callable;

import baselibrary.utils.mmkv.MMKVConfig;

/** Steps the game-screen tests share: a signed-in start, taps, the dialogs shown, the server's view of the user. */
final class GameSteps {
    static int uid;

    private GameSteps() {
    }

    /** A user who signed in before (the app keeps the token); the server knows the user from here on. */
    static void signIn(String openId) throws Exception {
        uid = AppHost.returningUser(openId);
    }

    /** Starts the app and skips the adoption page a new account gets. */
    static HomeActivity launch() throws Exception {
        HomeActivity home = AppHost.launch();
        if (home.getTopFragment() instanceof AdapterPetFragment) {
            ((Fragment) home.getTopFragment()).getView().findViewById(R.id.pop).performClick();
            AppHost.idle();
        }
        return home;
    }

    /** Taps the view with that id on the home window and runs until a screen of that type is on top. */
    static <T extends Fragment> T open(HomeActivity home, int entryId, Class<T> screen) throws Exception {
        home.findViewById(entryId).performClick();
        return screen.cast(AppHost.runUntil(() -> screen.isInstance(home.getTopFragment()) ? home.getTopFragment() : null, 10000));
    }

    static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    /** Taps a view of the screen; waits out the one-second tap throttle first. */
    static void tap(Fragment screen, int id) throws Exception {
        Thread.sleep(1100);
        screen.getView().findViewById(id).performClick();
    }

    /** The dialog shown under that tag anywhere in the activity, or null. */
    static DialogFragment dialog(HomeActivity home, String tag) {
        Fragment f = find(home.getSupportFragmentManager(), f1 -> tag.equals(f1.getTag()));
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    /** The screen of that type anywhere in the activity (tabs included), once its view exists; else null. */
    static <T extends Fragment> T screen(HomeActivity home, Class<T> type) {
        Fragment f = find(home.getSupportFragmentManager(), type::isInstance);
        return f != null && f.getView() != null ? type.cast(f) : null;
    }

    private static Fragment find(FragmentManager fm, java.util.function.Predicate<Fragment> wanted) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) {
                continue;
            }
            Fragment found = wanted.test(f) ? f : find(f.getChildFragmentManager(), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps bottom tab i and waits for its screen. */
    static <T extends Fragment> T tab(HomeActivity home, int i, Class<T> type) throws Exception {
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(i).performClick();
        return AppHost.runUntil(() -> screen(home, type), 10000);
    }

    static String dialogText(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /** Taps, then returns what the user is shown: the coin dialog's text (closing the dialog) or a new toast. */
    static String coinOrToast(HomeActivity home, Callable<?> tap) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        tap.call();
        return AppHost.runUntil(() -> {
            DialogFragment coin = dialog(home, "dialogCoinSuccess");
            if (coin != null) {
                String shown = dialogText(coin, R.id.sign_content_tv);
                coin.getDialog().findViewById(R.id.submit_btn).performClick();
                AppHost.idle();
                return shown;
            }
            return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
        }, 10000);
    }

    /** Opens the screen's login sheet, closes it by tapping its background, opens it again; whether it shows its login options. */
    static boolean loginSheetReopens(Fragment screen, Callable<?> open) throws Exception {
        View root = screen.getView().findViewById(R.id.sheet_root);
        open.call();
        AppHost.idle();
        root.performClick();
        AppHost.runUntil(() -> root.getVisibility() == View.GONE, 5000);
        open.call();
        AppHost.idle();
        return root.getVisibility() == View.VISIBLE && screen.getView().findViewById(R.id.login_lay).getVisibility() == View.VISIBLE;
    }

    /** Calls the API server directly as the signed-in user, returning its data. */
    static JsonObject server(String path) throws Exception {
        URL url = new URL("http://127.0.0.1:8864/" + path + "?uid=" + uid + "&token=" + MMKVConfig.getString("token_string"));
        JsonObject res = new JsonParser().parse(new InputStreamReader(url.openStream(), "UTF-8")).getAsJsonObject();
        return res.get("data").isJsonNull() ? null : res.getAsJsonObject("data");
    }

    /** The user as the server keeps it (coins, owned pets). */
    static JsonObject serverUser() throws Exception {
        return server("login/tokenLogin");
    }

    /** The cfgIds of the pets the server says the user owns. */
    static java.util.List<Integer> ownedOnServer() throws Exception {
        java.util.List<Integer> owned = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement p : serverUser().getAsJsonArray("petInfo")) owned.add(p.getAsJsonObject().get("cfgId").getAsInt());
        return owned;
    }

    /** Seeds the server stand-in's dice, so its draws come in a known order. */
    static void seedServer(long seed) throws Exception {
        java.lang.reflect.Field f = petserver.PetServer.class.getDeclaredField("random");
        f.setAccessible(true);
        ((java.util.Random) f.get(null)).setSeed(seed);
    }
}
