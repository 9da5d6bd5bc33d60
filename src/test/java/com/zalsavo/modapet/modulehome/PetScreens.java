package com.zalsavo.modapet.modulehome;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavo.librarywidget.floatingpet.PetManager;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;
import com.zalsavo.modapet.modulehome.pannel.HomeHeaderPannel;
import com.zalsavo.modapet.modulehome.util.PetDataSource;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.utils.mmkv.MMKVConfig;
import petserver.PetServer;

/** Steps shared by the pet tests: a signed-in user on the home list, fragments found on screen, the server's view of the user. */
final class PetScreens {
    private PetScreens() {
    }

    /**
     * A returning user with the given recharge (0 for none), the free pets it got before and the pet it
     * used last (0 for none), launched to the home list with its header loaded.
     */
    static HomeActivity homeAs(String openId, int recharge, int lastPet, int... owned) throws Exception {
        signIn(openId, recharge, lastPet, owned);
        return openHome();
    }

    /** The server state and stored sign-in of such a user, before the app starts; returns the uid. */
    static int signIn(String openId, int recharge, int lastPet, int... owned) throws Exception {
        AppHost.startServer();
        int uid = AppHost.returningUser(openId);
        if (recharge > 0) {
            PetServer.pay(uid, 1, recharge);
        }
        for (int cfgId : owned) {
            get("pet/getPet?type=3&uid=" + uid + "&petId=" + cfgId);
        }
        MMKVConfig.putInt(com.zalsavo.modapet.modulehome.util.Constant.lastPet, lastPet);
        return uid;
    }

    /** Starts the app and waits for the signed-in home list. */
    static HomeActivity openHome() throws Exception {
        HomeActivity home = AppHost.launch();
        AppHost.runUntil(() -> user(home) != null && HomeHeaderPannel.getInstance().upgradePetBean1 != null
                && find(home, PetListFragment.class).getView() != null, 20000);
        AppHost.idle();
        return home;
    }

    /** The first fragment of the type anywhere in the activity (dialogs included), or null. */
    static <T> T find(HomeActivity home, Class<T> type) {
        List<Fragment> all = new ArrayList<>();
        collect(home.getSupportFragmentManager(), all);
        for (Fragment f : all) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void collect(FragmentManager fm, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            if (f.isAdded()) {
                collect(f.getChildFragmentManager(), out);
            }
        }
    }

    /** Waits for a fragment of the type to be on screen. */
    static <T extends Fragment> T await(HomeActivity home, Class<T> type) throws Exception {
        return AppHost.runUntil(() -> {
            T f = find(home, type);
            return f != null && f.getView() != null ? f : null;
        }, 10000);
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(Fragment f, int id) throws Exception {
        tap(f.getView().findViewById(id));
    }

    static void tap(View v) throws Exception {
        v.performClick();
        AppHost.idle();
    }

    /** Taps the button of the pet's card on the home list: the hot list's, else the new-pets grid's. */
    static void tapCard(PetListFragment list, int cfgId) throws Exception {
        RecyclerView hot = list.hotHeader.findViewById(R.id.data_list);
        List<PetBean> hotPets = HomeHeaderPannel.getInstance().hotPetAdapter.getData();
        for (int i = 0; i < hotPets.size(); i++) {
            if (hotPets.get(i).getCfgId() == cfgId) {
                hot.scrollToPosition(i);
                AppHost.idle();
                tap(hot.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.pet_action_tv));
                return;
            }
        }
        tap(PetListTest.cell(PetListTest.outer(list), PetDataSource.getInstance().findPetById(cfgId).getName()).findViewById(R.id.pet_action_tv));
    }

    /** The first view under root showing exactly this text, or null. */
    static View byText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = byText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the pet is on the desktop as the pet used last. */
    static boolean petShowing(int cfgId) throws Exception {
        return PetManager.getInstance().getPetService().isShowing()
                && MMKVConfig.getInt(com.zalsavo.modapet.modulehome.util.Constant.lastPet) == cfgId;
    }

    /** The user the app holds now. */
    static UserInfoBean user(HomeActivity home) {
        return new ViewModelProvider(home).get(UserInfoViewModel.class).userInfoBeanMld.getValue();
    }

    /** A call to the server stand-in as another device of the user would make it; returns the answer. */
    static JsonObject get(String call) throws Exception {
        URL url = new URL("http://127.0.0.1:8864/" + call);
        return new JsonParser().parse(new InputStreamReader(url.openStream(), "UTF-8")).getAsJsonObject();
    }

    /** The user as the server stand-in has it (coin, petInfo), read with the app's stored token. */
    static JsonObject serverUser() throws Exception {
        return get("login/tokenLogin?uid=" + MMKVConfig.getInt("uId_int") + "&token="
                + MMKVConfig.getString("token_string")).getAsJsonObject("data");
    }

    static List<Integer> serverPets() throws Exception {
        List<Integer> out = new ArrayList<>();
        serverUser().getAsJsonArray("petInfo").forEach(p -> out.add(p.getAsJsonObject().get("cfgId").getAsInt()));
        return out;
    }

    static int serverCoin() throws Exception {
        return serverUser().get("coin").getAsInt();
    }
}
