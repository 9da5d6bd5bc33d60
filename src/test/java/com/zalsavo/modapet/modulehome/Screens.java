package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.find;
import static com.zalsavo.modapet.modulehome.PetScreens.tap;
import static com.zalsavo.modapet.modulehome.PetScreens.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavo.modapet.modulehome.fragment.AdapterPetFragment;
import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import baselibrary.utils.mmkv.MMKVConfig;

/** Steps of the coin, wallpaper and upgrade tests: a signed-in user on the home list, taps, what is on screen, the server's view. */
final class Screens {
    private Screens() {
    }

    /** Launches the app for the signed-in user and skips the adoption page, until the home list has the user. */
    static HomeActivity home() throws Exception {
        HomeActivity home = AppHost.launch();
        if (home.getTopFragment() instanceof AdapterPetFragment) {
            tap(((Fragment) home.getTopFragment()).getView().findViewById(R.id.pop));
        }
        AppHost.runUntil(() -> user(home) != null && find(home, PetListFragment.class) != null
                && find(home, PetListFragment.class).getView() != null, 20000);
        AppHost.idle();
        return home;
    }

    /** Taps the last bottom tab and waits for the Mine page with its header. */
    static MineFragment mine(HomeActivity home) throws Exception {
        ViewGroup bar = home.findViewById(R.id.bottomBar);
        tap(bar.getChildAt(bar.getChildCount() - 1));
        return AppHost.runUntil(() -> {
            MineFragment mine = find(home, MineFragment.class);
            return mine != null && !mine.isHidden() && mine.header0 != null ? mine : null;
        }, 10000);
    }

    /** Waits until the page of the type is the top one and has its view. */
    static <T extends Fragment> T top(HomeActivity home, Class<T> type) throws Exception {
        return AppHost.runUntil(() -> type.isInstance(home.getTopFragment())
                && ((Fragment) home.getTopFragment()).getView() != null ? type.cast(home.getTopFragment()) : null, 10000);
    }

    /** The texts of one view (by id) in each row the list shows. */
    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(id);
            if (cell instanceof TextView) {
                out.add(((TextView) cell).getText().toString());
            }
        }
        return out;
    }

    /** Calls the server stand-in as the signed-in user (uid and token added), e.g. from another device; returns data. */
    static JsonObject server(String pathAndQuery) throws Exception {
        URL url = new URL("http://127.0.0.1:8864/" + pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?")
                + "uid=" + MMKVConfig.getInt("uId_int") + "&token=" + MMKVConfig.getString("token_string"));
        JsonObject res = new JsonParser().parse(new InputStreamReader(url.openStream(), "UTF-8")).getAsJsonObject();
        if (res.get("code").getAsInt() != 200) {
            throw new AssertionError(pathAndQuery + ": " + res);
        }
        return res.getAsJsonObject("data");
    }
}
