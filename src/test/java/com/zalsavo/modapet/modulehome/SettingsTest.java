/*
 * Robolectric tests cover the settings page opened from the Mine toolbar, the feedback and upload
 * pages its rows lead to, and the share sheet behind a Mine task button. openSettings and tapRow
 * move between pages by tapping, then reading HomeActivity's top fragment. submit waits out the
 * submit button's throttle and returns the latest toast, so form checks are read as toast texts.
 * The guest tests confirm that a login sheet blocks a row until sign-in and that the sheet reopens
 * with its options after a dismiss.
 */
package com.zalsavo.modapet.modulehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.modapet.modulehome.fragment.FeedbackFragment;
import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.fragment.SettingFragment;
import com.zalsavo.modapet.modulehome.fragment.UploadFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 25: settings (from the Mine toolbar), feedback, upload, and sharing the invite link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class SettingsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.closeHome();
    }

    /** From the Mine page, the toolbar's "设置". */
    private static SettingFragment openSettings(MineFragment mine) throws Exception {
        HomeActivity home = (HomeActivity) mine.getActivity();
        // The toolbar view with id pop is the settings entry; the wait then polls up to 5 s for
        // SettingFragment to be on top.
        mine.getView().findViewById(R.id.pop).performClick();
        SettingFragment settings = AppHost.runUntil(() -> home.getTopFragment() instanceof SettingFragment
                ? (SettingFragment) home.getTopFragment() : null, 5000);
        AppHost.idle();
        return settings;
    }

    /**
     * Returns the page on top after the tap if it has the requested type, else null; the guest
     * test reads a null result as the row being blocked.
     */
    private static <T> T tapRow(SettingFragment settings, int row, Class<T> screen) throws Exception {
        HomeActivity home = (HomeActivity) settings.getActivity();
        RecyclerView rows = settings.getView().findViewById(R.id.data_list);
        // The row index is an on-screen child position, so the row must be laid out.
        rows.getChildAt(row).performClick();
        AppHost.idle();
        return screen.isInstance(home.getTopFragment()) ? screen.cast(home.getTopFragment()) : null;
    }

    /** Taps submit (after its one-second tap throttle) and returns the toast shown. */
    private static String submit(Fragment page) throws Exception {
        // 1100 ms is just over the one-second throttle, so successive submits in one test are not
        // dropped.
        Thread.sleep(1100);
        // Resetting first makes a submit that shows no toast return null instead of an earlier
        // toast's text.
        ShadowToast.reset();
        page.getView().findViewById(R.id.submit_btn).performClick();
        AppHost.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackAsksForTheProblemThenTheContactThenConfirmsAndClears() throws Exception {
        SettingFragment settings = openSettings(MineTest.startOnMine("settings-feedback"));
        assertEquals("问题反馈", PetScreens.text(((RecyclerView) settings.getView().findViewById(R.id.data_list)).getChildAt(0), R.id.title_tv));
        FeedbackFragment feedback = tapRow(settings, 0, FeedbackFragment.class);
        EditText problem = feedback.getView().findViewById(R.id.up_content);
        EditText contact = feedback.getView().findViewById(R.id.up_contact_content);

        // The checks run in order: an empty problem is reported first, then an empty contact, and
        // a successful submit clears both fields.
        assertEquals("请填写您遇到的问题", submit(feedback));
        problem.setText("宠物不见了");
        assertEquals("请填写您的QQ", submit(feedback));
        contact.setText("12345");
        assertEquals("提交成功", submit(feedback));
        assertEquals("", problem.getText().toString());
        assertEquals("", contact.getText().toString());
    }

    @Test
    public void aGuestSignsInFromASettingsRowAndThenReachesTheUploadPage() throws Exception {
        // startOnMine(null) opens as a guest, so row 1 opens no upload page and leaves the login
        // sheet visible.
        SettingFragment settings = openSettings(MineTest.startOnMine(null));
        View sheet = settings.getView().findViewById(R.id.sheet_root);
        assertEquals(null, tapRow(settings, 1, UploadFragment.class));
        assertEquals(View.VISIBLE, sheet.getVisibility());

        ((CheckBox) settings.getView().findViewById(R.id.login_protocol_chk)).setChecked(true);
        settings.getView().findViewById(R.id.login_qq).performClick();
        // The sheet turning GONE marks the end of the QQ sign-in; the idle lets the page settle
        // before row 1 is tapped again.
        AppHost.runUntil(() -> sheet.getVisibility() == View.GONE, 5000);
        AppHost.idle();

        UploadFragment upload = tapRow(settings, 1, UploadFragment.class);
        // Getting the upload page's own empty-selection toast proves the row now opens the page
        // instead of the sheet.
        assertEquals("请选择要上传的作品", submit(upload));
    }

    @Test
    public void theShareSheetSendsTheInviteLinkThroughTheShareStandIn() throws Exception {
        MineFragment mine = MineTest.startOnMine("settings-share");
        View sheet = mine.getView().findViewById(R.id.share_lay);
        // The button inside header3's view tagged task2 opens the share sheet.
        mine.header3.findViewWithTag("task2").findViewById(R.id.mine_task_btn).performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        // The log is cleared so the size check counts only the share logged by the QQ tap.
        ShadowLog.reset();
        sheet.findViewById(R.id.qq_iv).performClick();
        AppHost.idle();
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("ShareAction");
        assertEquals(1, shared.size());
        // The expected message joins the share title resource with the invite link for petId 0,
        // and sharing also closes the sheet.
        assertEquals("share to QQ: " + mine.getString(R.string.share_title)
                + " http://www.petapp.example/invite/index.html?petId=0", shared.get(0).msg);
        assertEquals(View.GONE, sheet.getVisibility());
    }

    @Test
    public void aGuestWhoClosedTheLoginSheetSeesItsOptionsOnTheNextRowTap() throws Exception {
        SettingFragment settings = openSettings(MineTest.startOnMine(null));
        // The helper gets a callback that raises the sheet, here a tap on row 1.
        assertTrue(GameSteps.loginSheetReopens(settings, () -> tapRow(settings, 1, UploadFragment.class)));
    }

    @Test
    public void theFeedbackLoginSheetShowsItsOptionsAgainAfterADismiss() throws Exception {
        FeedbackFragment feedback = tapRow(openSettings(MineTest.startOnMine("settings-sheet")), 0, FeedbackFragment.class);
        // Here the sheet is raised by calling loginOrReg directly; the lambda returns null because
        // the helper expects a value back.
        assertTrue(GameSteps.loginSheetReopens(feedback, () -> { feedback.loginOrReg(); return null; }));
    }
}
