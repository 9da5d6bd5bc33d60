package com.zalsavo.modapet.modulehome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would (README, "Start the app"): the server stand-in, then the launcher
 * activity, until the home screen; -Dstart.tab=N then selects bottom tab N. Prints the activity
 * reached and its texts, and saves target/start-app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.startServer();
        HomeActivity home = AppHost.launch();
        AppHost.idle();
        if (home.getTopFragment() instanceof com.zalsavo.modapet.modulehome.fragment.AdapterPetFragment) {
            // A first start opens the adoption page over the home list: the user skips it.
            ((androidx.fragment.app.Fragment) home.getTopFragment()).getView().findViewById(R.id.pop).performClick();
            AppHost.idle();
        }
        String tab = System.getProperty("start.tab");
        if (tab != null && !tab.isEmpty()) {
            baselibrary.utils.LiveDataBus.get().with("LIVE_TAB_SELECT").postValue(Integer.parseInt(tab));
            AppHost.idle();
        }
        System.out.println("Activity reached: " + home.getClass().getName());
        System.out.println("Texts shown: " + AppHost.texts(home));
        System.out.println("Picture: " + AppHost.screenshot(home, "start-app").getAbsolutePath());
    }
}
