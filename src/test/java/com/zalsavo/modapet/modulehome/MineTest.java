/*
 * Robolectric tests for the Mine tab, run against the local server. They cover the header rows in
 * header0 to header3, the task rows found by tag in header3, the user's pets below them, and the
 * entries that open other screens. launch can restore a returning user and skips the adoption page
 * when it is on top. openMine taps the last bottom tab and waits until a visible MineFragment has
 * bound header3. Coins are read from the header text and from the server, through a token login
 * with the uid and token the app saved in MMKV. Guest runs check that each protected entry brings
 * up the login sheet and that tapping its mask hides the sheet.
 */
package com.zalsavo.modapet.modulehome;

import static com.zalsavo.modapet.modulehome.PetScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalsavo.modapet.modulehome.fragment.AdapterPetFragment;
import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.RechargeFragment;
import com.zalsavo.modapet.modulehome.fragment.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import baselibrary.utils.mmkv.MMKVConfig;

/** Job 24: the Mine tab (user header, sign row, entries) and its task centre. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class MineTest {
    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, so a new user starts with 0 coins and no tasks done.
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.closeHome();
    }

    /** Starts the app (signed in before as openId, or a guest when null) and skips the adoption page. */
    static HomeActivity launch(String openId) throws Exception {
        // A null openId leaves no saved sign-in, so the app starts as a guest.
        if (openId != null) {
            AppHost.returningUser(openId);
        }
        HomeActivity home = AppHost.launch();
        // The skip happens only when the adoption page is on top; a returning user may land on the
        // root directly.
        if (home.getTopFragment() instanceof AdapterPetFragment) {
            ((Fragment) home.getTopFragment()).getView().findViewById(R.id.pop).performClick();
            AppHost.idle();
        }
        return home;
    }

    /** Taps the last bottom tab and waits for the Mine page. */
    static MineFragment openMine(HomeActivity home) throws Exception {
        ViewGroup bar = home.findViewById(R.id.bottomBar);
        // The last child is used, so this works for both the three-tab and the four-tab bar.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // Hidden instances are skipped. The wait lasts until header3 is bound, because task()
        // reads it.
        MineFragment mine = AppHost.runUntil(() -> {
            for (Fragment f : ((Fragment) home.getTopFragment()).getChildFragmentManager().getFragments()) {
                if (f instanceof MineFragment && !f.isHidden() && ((MineFragment) f).header3 != null) return (MineFragment) f;
            }
            return null;
        }, 10000);
        // Lets work the page posted during its first bind finish before the test reads it.
        AppHost.idle();
        return mine;
    }

    static MineFragment startOnMine(String openId) throws Exception {
        return openMine(launch(openId));
    }

    private static View task(MineFragment mine, String tag) {
        // Searches only header3's subtree. It gives null when no row carries the tag, such as
        // task1 or task2.
        return mine.header3.findViewWithTag(tag);
    }

    private static int serverCoin() throws Exception {
        // Uses the uid and token the app saved at sign-in, so the answer describes the same user
        // the app shows.
        java.net.URL url = new java.net.URL("http://127.0.0.1:8864/login/tokenLogin?uid=" + MMKVConfig.getInt("uId_int")
                + "&token=" + MMKVConfig.getString("token_string"));
        // Reads the coin from the data object in the reply. A failed request throws from
        // openStream and fails the test.
        return new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(url.openStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("data").get("coin").getAsInt();
    }

    @Test
    public void headerShowsTheUserAndTheVideoAndInviteTasksPayTheirRewards() throws Exception {
        MineFragment mine = startOnMine("mine-tasks");
        // The uid the app saved after signing in, which the header and the invite link both show.
        int uid = MMKVConfig.getInt("uId_int");
        assertEquals("mine-tasks", text(mine.header0, R.id.mine_name_tv));
        assertEquals("UID " + uid, text(mine.header0, R.id.mine_uid_tv));
        // A new user begins with 0 coins.
        assertEquals("0萌币", text(mine.header0, R.id.mine_my_coin_tv));
        // Both tasks from task/getTaskList, with their rewards, not yet done.
        assertEquals("+50", text(task(mine, "task1"), R.id.mine_coin_tv));
        // Each task row shows its reward and an action label that only fits a task not yet done.
        assertEquals("看视频", text(task(mine, "task1"), R.id.mine_task_btn));
        assertEquals("+200", text(task(mine, "task2"), R.id.mine_coin_tv));
        assertEquals("立即赚金币", text(task(mine, "task2"), R.id.mine_task_btn));

        // The video task: the ad stand-in plays the reward video, then task/getTaskReward.
        task(mine, "task1").findViewById(R.id.mine_task_btn).performClick();
        // The label changes only after the reward request succeeds; the button is then disabled.
        AppHost.runUntil(() -> "已完成".equals(text(task(mine, "task1"), R.id.mine_task_btn)), 10000);
        assertEquals("获得萌币50", ShadowToast.getTextOfLatestToast());
        assertFalse(task(mine, "task1").findViewById(R.id.mine_task_btn).isEnabled());

        // The invite task: the share sheet, WeChat through the share stand-in, then its reward.
        task(mine, "task2").findViewById(R.id.mine_task_btn).performClick();
        AppHost.idle();
        // The invite task opens the share sheet inside the Mine page rather than a new screen.
        View sheet = mine.getView().findViewById(R.id.share_lay);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        sheet.findViewById(R.id.weixin_iv).performClick();
        AppHost.runUntil(() -> "已完成".equals(text(task(mine, "task2"), R.id.mine_task_btn)), 10000);
        assertEquals("获得萌币200", ShadowToast.getTextOfLatestToast());
        assertFalse(task(mine, "task2").findViewById(R.id.mine_task_btn).isEnabled());
        // The sheet closes once the reward is paid.
        assertEquals(View.GONE, sheet.getVisibility());

        // 50 + 200 = 250, on the header and on the server alike.
        assertEquals("250萌币", text(mine.header0, R.id.mine_my_coin_tv));
        assertEquals(250, serverCoin());
    }

    @Test
    public void theUsersPetsAreListedAndUseOnePutsItOnTheDesktop() throws Exception {
        // 可可 was used last.
        HomeActivity home = PetScreens.homeAs("mine-pets", 0, 100130, 100110, 100130);
        // homeAs has already restored this user with the given pets; only the tab is opened here.
        MineFragment mine = openMine(home);
        androidx.recyclerview.widget.RecyclerView list = mine.getView().findViewById(R.id.data_list);
        // Row 0 holds the headers, then come the pets.
        list.scrollToPosition(2);
        AppHost.idle();
        assertEquals("可可", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.pet_name_tv));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("豆豆", text(row, R.id.pet_name_tv));
        assertEquals("使用", text(row, R.id.pet_action_tv));
        // Using pet 100110 waits up to 30000 ms for it to show, and then the row's label changes.
        row.findViewById(R.id.pet_action_tv).performClick();
        AppHost.runUntil(() -> PetScreens.petShowing(100110), 30000);
        AppHost.idle();
        assertEquals("修改状态", text(row, R.id.pet_action_tv));

        // Back on the home tab, the last-used card's "使用" puts 可可 on the desktop again.
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(0).performClick();
        AppHost.idle();
        // The home tab's last-used card is a separate header view, hadHeader.
        PetListFragment petList = PetScreens.find(home, PetListFragment.class);
        View had = petList.hadHeader;
        assertEquals("使用", text(had, R.id.pet_action_tv));
        had.findViewById(R.id.pet_action_tv).performClick();
        AppHost.runUntil(() -> PetScreens.petShowing(100130), 30000);

        // The hot list's 豆豆 card: its "使用" puts 豆豆 on the desktop and opens no sheet.
        PetScreens.tapCard(petList, 100110);
        // Using a pet from the hot list opens no share sheet.
        assertEquals(View.GONE, petList.getView().findViewById(R.id.share_adv_lay).getVisibility());
        AppHost.runUntil(() -> PetScreens.petShowing(100110), 30000);
    }

    @Test
    public void aTaskDoneElsewhereIsRefusedWithTheServersMessage() throws Exception {
        // The user is new, so the first claim elsewhere pays the only reward.
        MineFragment mine = startOnMine("mine-twice");
        // The video task claimed from another device after the list was shown.
        new java.net.URL("http://127.0.0.1:8864/task/getTaskReward?taskId=1&uid=" + MMKVConfig.getInt("uId_int")
                + "&token=" + MMKVConfig.getString("token_string")).openStream().close();
        task(mine, "task1").findViewById(R.id.mine_task_btn).performClick();
        // The app's tap gets the server's refusal text.
        AppHost.runUntil(() -> "任务已完成".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The header keeps 0, because the app never learned of the outside claim, while the server
        // shows one payment of 50, not 100.
        assertEquals("0萌币", text(mine.header0, R.id.mine_my_coin_tv));
        assertEquals(50, serverCoin());
    }

    @Test
    public void aGuestIsAskedToSignInFromTheTasksRechargeAndAvatar() throws Exception {
        MineFragment guest = startOnMine(null);
        // The login sheet and its mask are the same views for every entry, so each pass of the
        // loop must show them again.
        View login = guest.getView().findViewById(R.id.login_lay);
        View mask = guest.getView().findViewById(R.id.sheet_root);
        // No user, no task list: the rows keep their fixed texts.
        assertEquals("", text(task(guest, "task1"), R.id.mine_coin_tv));
        for (View entry : new View[]{task(guest, "task1").findViewById(R.id.mine_task_btn),
                task(guest, "task2").findViewById(R.id.mine_task_btn),
                guest.header0.findViewById(R.id.mine_recharge_btn), guest.header0.findViewById(R.id.mine_avatar_iv)}) {
            entry.performClick();
            AppHost.idle();
            assertEquals(View.VISIBLE, login.getVisibility());
            assertEquals(View.VISIBLE, mask.getVisibility());
            // Tapping the mask hides the sheet before the next entry is tried.
            mask.performClick();
            AppHost.idle();
            assertEquals(View.GONE, login.getVisibility());
        }
        // No guest tap opens the share sheet.
        assertEquals(View.GONE, guest.getView().findViewById(R.id.share_lay).getVisibility());
    }

    @Test
    public void signRowAndTheRechargeInviteAndSettingsEntriesOpenTheirScreens() throws Exception {
        // The screen opens with a signed-in user, so each entry acts instead of asking for a
        // login.
        MineFragment mine = startOnMine("mine-entries");
        HomeActivity home = (HomeActivity) mine.getActivity();
        int uid = MMKVConfig.getInt("uId_int");
        // The sign row: the seven days of the cycle and the sign button, which opens the sign dialog.
        androidx.recyclerview.widget.RecyclerView days = mine.header2.findViewById(R.id.data_list);
        // The sign row lists the seven days of the cycle.
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals("签到", text(mine.header2, R.id.mine_sign_btn));
        mine.header2.findViewById(R.id.mine_sign_btn).performClick();
        // runUntil waits until a fragment with the tag dialogSign exists.
        AppHost.runUntil(() -> mine.getFragmentManager().findFragmentByTag("dialogSign"), 5000);

        mine.header1.findViewById(R.id.mine_invite_lay).performClick();
        // The invite entry starts a web page that is read from the application's started intents.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link ends with the user's uid, taken from MMKV above.
        assertEquals("http://www.petapp.example/partner/index.html?uid=" + uid, web.getStringExtra(WebViewActivity.NAVIGATE_URL));

        mine.header0.findViewById(R.id.mine_recharge_btn).performClick();
        // Recharge is pushed onto the home activity as a top fragment, not a new activity.
        AppHost.runUntil(() -> home.getTopFragment() instanceof RechargeFragment, 5000);
        home.onBackPressed();
        // Back removes it and returns to the root.
        AppHost.runUntil(() -> !(home.getTopFragment() instanceof RechargeFragment), 5000);
        mine.getView().findViewById(R.id.pop).performClick();
        // The pop view in the Mine page opens settings the same way.
        AppHost.runUntil(() -> home.getTopFragment() instanceof SettingFragment, 5000);
    }
}
