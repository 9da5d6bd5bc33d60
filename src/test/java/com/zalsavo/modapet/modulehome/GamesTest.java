/*
 * Drives the home activity's game tab with Robolectric against the local server that AppHost
 * starts: the list of games, a game page, its script bridge, the ad activity that bridge starts,
 * and the coin result passed back up. Each test reaches the tab through GameSteps and waits for
 * the rows. Every child activity is built by open, which records its controller in pages so
 * tearDown can close it. Results never travel on their own here. The test takes the next intent
 * started for a result from a shadow, builds that activity itself, and hands the result code back
 * with receiveResult. Guest cases check the login sheet in place of a started activity.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.GameSteps.serverUser;
import static com.zalsavo.modapet.modulehome.GameSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.zalsavo.modapet.modulehome.fragment.GameListFragment;
import com.zalsavo.modapet.modulehome.fragment.base.GameJsInterface;
import com.zalsavo.modapet.modulehome.fragment.base.WebviewFragment;
import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Job 17: the mini-games tab, playing a game and the in-game ad coin. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class GamesTest {
    /**
     * Set by openTab; the tests read startedfor-result intents and the view model from it.
     */
    private HomeActivity home;
    /**
     * The tab's fragment, which rows() and the coin label are read from.
     */
    private GameListFragment games;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test begins with the server that AppHost starts.
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // A page already removed from pages and destroyed by a test, as the first test does, is
        // not torn down again here.
        for (ActivityController<?> opened : pages) opened.pause().stop().destroy(); // they stop listening to the app's buses
        AppHost.closeHome();
    }

    /**
     * Controllers in the order open built them, so index 0 is the first page a test opened.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
    }

    private void openTab() throws Exception {
        home = GameSteps.launch();
        // Tab index 1 is the games page in the four-tab bar that is shown when ads are on.
        games = GameSteps.tab(home, 1, GameListFragment.class);
        // The tests index rows 0 to 3, so they wait up to 10000 ms for exactly four game rows.
        AppHost.runUntil(() -> rows().size() == 4, 10000);
    }

    /** The game rows shown, in order. */
    private List<View> rows() {
        List<View> rows = new ArrayList<>();
        // The list can also hold views that are not games.
        ViewGroup list = games.getView().findViewById(R.id.data_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children that contain a game name count. A row that is not currently laid out
            // as a child is not returned.
            if (list.getChildAt(i).findViewById(R.id.game_name_tv) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String rowText(View row, int id) {
        // The id must name a TextView under the row; any other view type throws a
        // ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first view under root with a click listener that is of that type (or shows that text). */
    private static View clickable(View root, Class<?> type, String text) {
        // The search is depth-first and checks the parent before its children, so the outermost
        // match wins. A null text matches any label. A non-null text casts to TextView, so type
        // must then be TextView or a subclass.
        if (root.hasOnClickListeners() && type.isInstance(root)
                && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return root;
        }
        // The instanceof test in the loop condition ends the search at leaf views.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = clickable(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        // Callers call performClick on this result, so a missing control fails the test with a
        // NullPointerException.
        return null;
    }

    private static DialogFragment dialogIn(Activity activity, String tag) {
        // Gives null when no fragment has that tag, which lets runUntil poll on it and lets the
        // guest test assert that the dialog is absent.
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Calls the game page's bridge as its script does (app.getCoin(), ...) and opens the ad activity it starts. */
    private Activity viaBridge(WebViewActivity page, Consumer<GameJsInterface> call) {
        // Finds the WebView inside the page's top fragment, takes the object registered under the
        // name app, and runs the given bridge method on it directly.
        call.accept((GameJsInterface) shadowOf(((WebviewFragment) page.getTopFragment()).mAgentWeb.getWebCreator().getWebView()).getJavascriptInterface("app"));
        // Reading the shadow removes that intent, so each call sees the ad start caused by its own
        // bridge call.
        ShadowActivity.IntentForResult ads = shadowOf(page).getNextStartedActivityForResult();
        // The request code shows that the page started the ads activity for a result that it waits
        // on.
        assertEquals(AdsActivity.REQUEST_ADS_ACTIVITY, ads.requestCode);
        // The ads activity gets the very intent the bridge built, so its extras choose between the
        // video and the coin offer.
        return open(AdsActivity.class, ads.intent);
    }

    @Test
    public void aGamePlayedEarnsItsAdCoin() throws Exception {
        // Signing in before the tab opens makes the list load for a user whose coins start at 0.
        GameSteps.signIn("gamer");
        openTab();
        assertEquals("消消乐", rowText(rows().get(0), R.id.game_name_tv));
        assertEquals("跳一跳", rowText(rows().get(1), R.id.game_name_tv));
        assertEquals("+50", rowText(rows().get(3), R.id.game_coin_tv));
        assertEquals("0", text(games, R.id.coin_tv));

        // Row 1's action starts the game page for a result; the URL and game id 2 checked below
        // come from that row.
        rows().get(1).findViewById(R.id.game_action_tv).performClick();
        ShadowActivity.IntentForResult play = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.REQUEST_WEBVIEW, play.requestCode);
        assertEquals(WebViewActivity.class.getName(), play.intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8866/game/play/2.html", play.intent.getStringExtra(WebViewActivity.NAVIGATE_URL));
        assertEquals(2, play.intent.getIntExtra(WebViewActivity.GAME_ID, 0));
        WebViewActivity page = open(WebViewActivity.class, play.intent);
        // Game 2 shows the banner. The guest test opens game 1 and expects it GONE.
        assertEquals(View.VISIBLE, page.findViewById(com.baselibrary.R.id.ads_lay).getVisibility()); // game 2's banner

        // getCoin leads to the coin offer dialog. The idle lets that dialog be shown before it is
        // searched for.
        Activity ads = viaBridge(page, GameJsInterface::getCoin);
        AppHost.idle();
        clickable(dialogIn(ads, "dialogAdsCoinToOpen").getDialog().getWindow().getDecorView(), TextView.class, "立即观看").performClick();
        // Here runUntil returns the first non-null value the supplier gives, which is the dialog
        // shown after the watch button.
        DialogFragment opened = AppHost.runUntil(() -> dialogIn(ads, "dialogAdsCoinOpened"), 10000);
        // Waits until the dialog shows the 30-coin reward.
        AppHost.runUntil(() -> "+30".equals(((TextView) opened.getDialog().findViewById(R.id.coin_tv)).getText().toString()), 10000);
        clickable(opened.getDialog().getWindow().getDecorView(), TextView.class, "好的").performClick();
        // Closing the dialog finishes the ads activity with RESULT_OK.
        AppHost.runUntil(ads::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(ads).getResultCode());

        // The ads result is handed to the game page by hand. The page then sets RESULT_OK as its
        // own result.
        shadowOf(page).receiveResult(ads.getIntent(), Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Passing the page's result to home with the original play intent reloads the list and the
        // coin label.
        shadowOf(home).receiveResult(play.intent, Activity.RESULT_OK, null);
        AppHost.runUntil(() -> "30".equals(text(games, R.id.coin_tv)), 10000); // the list again, with the game's coins
        // The server, the label and the shared UserInfoViewModel must all agree on 30.
        assertEquals(30, serverUser().get("coin").getAsInt());
        assertEquals(30, ViewModelProviders.of(home).get(UserInfoViewModel.class).userInfoBeanMld.getValue().getCoin());
        // Index 0 is the game page. The ads activity stays in pages for tearDown.
        pages.remove(0).pause().stop().destroy(); // the page closed: its banner reloads stop with it
        assertFalse(page.handler.hasMessages(1));
    }

    @Test
    public void aGuestIsAskedToSignInAndTheAdPageAlwaysHandsTheGameBack() throws Exception {
        openTab();
        while (shadowOf(home).getNextStartedActivityForResult() != null) ; // what the start opened
        rows().get(0).findViewById(R.id.game_action_tv).performClick();
        AppHost.idle();
        // A guest's tap starts no game page; the login sheet is shown instead.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertEquals(View.VISIBLE, games.getView().findViewById(R.id.sheet_root).getVisibility());

        // The page is opened directly with game 1's extras, because a guest cannot start it from
        // the list.
        WebViewActivity page = open(WebViewActivity.class, new Intent(home, WebViewActivity.class)
                .putExtra(WebViewActivity.NAVIGATE_URL, "http://127.0.0.1:8866/game/play/1.html").putExtra(WebViewActivity.GAME_ID, 1));
        assertEquals(View.GONE, page.findViewById(com.baselibrary.R.id.ads_lay).getVisibility());
        // The plain video finishes its activity by itself, with RESULT_OK.
        Activity video = viaBridge(page, GameJsInterface::showRewardVideo); // a plain video: done when it ends
        AppHost.runUntil(video::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());

        Activity declined = viaBridge(page, GameJsInterface::getCoin); // the coin offer closed
        AppHost.idle();
        // The first clickable ImageView in the offer dialog closes it. Even then the activity
        // returns RESULT_OK, and the opened-reward dialog never appears.
        clickable(dialogIn(declined, "dialogAdsCoinToOpen").getDialog().getWindow().getDecorView(), ImageView.class, null).performClick();
        AppHost.runUntil(declined::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(declined).getResultCode());
        assertTrue(dialogIn(declined, "dialogAdsCoinOpened") == null);
    }

    @Test
    public void aGuestWhoClosedTheLoginSheetSeesItsOptionsOnTheNextPlay() throws Exception {
        openTab();
        // The tap is passed as a callable so that GameSteps can repeat it after closing the sheet;
        // the test needs a true answer.
        assertTrue(GameSteps.loginSheetReopens(games, () -> rows().get(0).findViewById(R.id.game_action_tv).performClick()));
    }
}
