/*
 * Exercises the account screens against the test server: profile editing with its pickers and
 * checks, the identity check, the password change and log out. Each test logs in, builds an
 * activity with Robolectric, fills its fields and presses the toolbar or submit button. It then
 * reads the toast, whether the activity is finishing, UserCache and, through a fresh login, what
 * the server stored. The rule tests also assert that no dialog opened, meaning the refused input
 * never started a request. clickToolbar and firstPicker find the views to press.
 */
package com.jaldalia.jbw.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.common.basic.BaseActivity;
import com.jaldalia.jbw.AppTestBase;
import com.jaldalia.jbw.common.AppHelper;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.UserInfo;
import com.jaldalia.jbw.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20, 25, 26: edit profile with its pickers, ID check, change password and log out. */
public class AccountJobsTest extends AppTestBase {

    /** The toolbar text button with this label (save, confirm). */
    private static void clickToolbar(BaseActivity activity, String label) {
        // Scans the toolbar's right-hand row for a child whose text equals the label, reading
        // every child as a TextView. It clicks the first match and returns, so a later duplicate
        // label is never reached.
        ViewGroup right = activity.getToolbar().getToolbarRightLin();
        for (int i = 0; i < right.getChildCount(); i++) {
            if (label.equals(((TextView) right.getChildAt(i)).getText().toString())) {
                click(right.getChildAt(i));
                return;
            }
        }
        // Failing with the label named makes a renamed or missing button fail the test clearly
        // instead of passing silently.
        throw new AssertionError("no toolbar button " + label);
    }

    private static NumberPicker firstPicker(View view) {
        // Depth-first, pre-order search: returns the view itself if it is a NumberPicker,
        // otherwise the first picker found among its children from left to right. Returns null
        // when the tree has none. In the date dialog, the first picker found is used as the year.
        if (view instanceof NumberPicker) return (NumberPicker) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker p = firstPicker(((ViewGroup) view).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    @Test
    public void editProfileWithPickers() {
        login();
        // Loads the code lists that the occupation picker needs; editProfileRules shows the picker
        // does not open without them.
        AppHelper.init();
        idle();
        ActivityController<ArchivesActivity> archives = Robolectric.buildActivity(ArchivesActivity.class).setup();
        idle();
        // The occupation row on the archives screen is the way into EditUserActivity here.
        click(archives.get().zhiyeRelative);
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class,
                nextStarted(archives.get(), EditUserActivity.class)).setup().get();
        assertEquals("示例用户", edit.nameTv.getText().toString());
        edit.nameTv.setText("小王");
        edit.heightTv.setText("175");
        edit.weightTv.setText("70");
        // BMI follows the typed height and weight: 70 / (1.75 × 1.75) = 70 / 3.0625 = 22.857…,
        // shown to two decimals as 22.86.
        assertEquals("22.86", edit.BMITv.getText().toString());
        click(edit.sexTv);
        pick(2);
        assertEquals("女", edit.sexTv.getText().toString());
        click(edit.businessEd);
        pick(1);
        assertEquals("教师", edit.businessEd.getText().toString());
        click(edit.yearEd);
        android.app.AlertDialog dateDialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = firstPicker(dateDialog.getWindow().getDecorView());
        year.setValue(1990);
        // NumberPicker.setValue does not notify the change listener, so the test calls the
        // listener itself, as a user scroll would, so that the dialog takes the new year.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 0, 1990);
        click(dateDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        String birthday = edit.yearEd.getText().toString();
        // Only the year is set, and month and day keep whatever the dialog started with, hence a
        // pattern rather than a fixed date.
        assertTrue(birthday, birthday.matches("1990-\\d\\d-\\d\\d"));

        clickToolbar(edit, "保存");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("教师", UserCache.getUser().getPoistion());
        // The cache keeps sex as the code 3 for the 女 picked above, while the screen shows the
        // name.
        assertEquals("3", UserCache.getUser().getSex());
        // Pausing and resuming the archives screen must refresh its labels from the saved profile.
        archives.pause().resume();
        assertEquals("教师", archives.get().zhiyeTv.getText().toString());
        assertEquals(birthday, archives.get().yearTv.getText().toString());

        // Logging in again returns the user as the server stored it, proving the save reached the
        // server and not only the cache.
        UserInfo stored = login();
        assertEquals("小王", stored.getNikeName());
        assertEquals("175", stored.getHeight());
        assertEquals("22.86", stored.getBim());
        assertEquals(birthday, stored.getBirthday());
        assertEquals("教师", stored.getPoistion());
    }

    @Test
    public void editProfileRules() {
        login();
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        edit.heightTv.setText("180");
        edit.weightTv.setText("81");
        clickToolbar(edit, "保存");
        // Height and weight alone are not enough: with no occupation chosen, the save is refused
        // with that message first.
        assertEquals("请选择职业", ShadowToast.getTextOfLatestToast());
        click(edit.businessEd);
        // Without AppHelper.init the code list is empty, so tapping the occupation field opens no
        // dialog.
        assertNull("no code list cached: no occupation picker", ShadowDialog.getLatestDialog());
        AppHelper.init();
        idle();
        click(edit.businessEd);
        pick(4);
        // An empty name is refused even though an occupation is now chosen.
        edit.nameTv.setText("");
        clickToolbar(edit, "保存");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        edit.nameTv.setText("老李");
        clickToolbar(edit, "保存");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the server gives the occupation back by name, so saving again needs no new pick
        edit = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        assertEquals("其他", edit.businessEd.getText().toString());
        clickToolbar(edit, "保存");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idCheck() {
        // The seeded user starts unverified.
        assertTrue(login().isPartyStatusStayNot());
        EditIDCardActivity card = Robolectric.buildActivity(EditIDCardActivity.class).setup().get();
        card.nameEd.setText("王小明");
        // An 18-character number ending in X is accepted; idCheckRules shows a 14-digit one
        // refused.
        card.cardEd.setText("32070319900101123X");
        clickToolbar(card, "确定");
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
        // On success the screen finishes with RESULT_OK and the cached user is no longer marked
        // unverified.
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertFalse(UserCache.getUser().isPartyStatusStayNot());

        // Once verified, the screen shows the stored name and number, makes the number unfocusable
        // and offers no confirm button, so the check cannot be sent again.
        card = Robolectric.buildActivity(EditIDCardActivity.class).setup().get();
        assertEquals("王小明", card.nameEd.getText().toString());
        assertEquals("32070319900101123X", card.cardEd.getText().toString());
        assertFalse(card.cardEd.isFocusable());
        assertEquals(0, card.getToolbar().getToolbarRightLin().getChildCount());
    }

    @Test
    public void idCheckRules() {
        login();
        EditIDCardActivity card = Robolectric.buildActivity(EditIDCardActivity.class).setup().get();
        card.cardEd.setText("32070319900101123X");
        clickToolbar(card, "确定");
        // A missing name is reported before the number is looked at.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        card.nameEd.setText("王小明");
        card.cardEd.setText("32070319900101");
        clickToolbar(card, "确定");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // No dialog at all means no loading dialog was shown, so neither refused input reached the
        // server and the user stays unverified.
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
        assertFalse(card.isFinishing());
        assertTrue(UserCache.getUser().isPartyStatusStayNot());

        server.stop(); // a network error closes the loading dialog
        card.cardEd.setText("32070319900101123X");
        clickToolbar(card, "确定");
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        // The loading dialog opened for this request must be dismissed after the failure, not left
        // over the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changePassword() {
        login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The password screen is reached from settings, and the test builds it from the intent
        // settings started.
        click(setting.sendUpdatePassword);
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class,
                nextStarted(setting, UpdatePasswordActivity.class)).setup().get();
        update.password1.setText("000000");
        update.password2.setText("abc123");
        update.password3.setText("abc123");
        click(update.submit);
        // A wrong old password is refused and the screen stays open for another try.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(update.isFinishing());
        update.password1.setText("123456");
        click(update.submit);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());
        // After the change the old password no longer logs in and the new one does.
        assertFalse(loginReply("13800000000", "123456").isSuccess());
        login("13800000000", "abc123");
    }

    @Test
    public void changePasswordRules() {
        login();
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        // With every field empty, the old password is asked for first.
        click(update.submit);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        update.password1.setText("123456");
        update.password2.setText("123456");
        update.password3.setText("123456");
        // Checks run in order: the new password must differ from the old one, then the
        // confirmation must match the new one.
        click(update.submit);
        assertEquals("新密码与旧密码一致", ShadowToast.getTextOfLatestToast());
        update.password2.setText("abc123");
        update.password3.setText("abc124");
        click(update.submit);
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        // No dialog means no loading dialog, so none of the refused forms was sent.
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
    }

    @Test
    public void logOut() {
        login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The negative button cancels: the user stays logged in and no activity is started.
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue("取消 keeps the user", UserCache.getUser().isLogin());
        assertNull(shadowOf(setting).getNextStartedActivity());
        click(setting.logout);
        // Confirming clears the login, empties the stored token, opens LoginActivity and finishes
        // the settings screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserCache.getUser().isLogin());
        assertEquals("", UserCache.getUserToken());
        nextStarted(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
    }
}
