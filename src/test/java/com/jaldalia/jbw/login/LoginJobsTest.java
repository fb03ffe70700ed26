/*
 * Robolectric tests that drive LoginActivity's two pager fragments and BackPasswordActivity
 * through their views, then read the outcome from toasts, dialogs, started activities and the
 * cached user. The page helper builds one LoginActivity the first time a test needs it and finds a
 * fragment by type among those attached. Every later lookup in the same test reuses that activity,
 * so the started-activity queue checked by nextStarted belongs to it. One test builds its own
 * Retrofit client with a recording interceptor so it can inspect the raw login request. The
 * password reset ends by checking that the old password is refused and the new one logs in.
 */
package com.jaldalia.jbw.login;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.jaldalia.jbw.AppTestBase;
import com.jaldalia.jbw.MainActivity;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.AppHelper;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.http.ApiService;
import com.jaldalia.jbw.common.http.RetrofitClient;
import com.jaldalia.jbw.info.EditUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-4: login, register with SMS code and area, reset a forgotten password. */
public class LoginJobsTest extends AppTestBase {

    /**
     * Null until page is first called in a test, then reused, so both fragments and every started
     * intent come from the same activity.
     */
    private LoginActivity login;

    /**
     * Creates the activity lazily and returns the first attached fragment that is an instance of
     * type, so a subclass would also match; fails with an AssertionError when none is attached.
     */
    private <T extends Fragment> T page(Class<T> type) {
        if (login == null) {
            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Lets work posted while the activity started run before the fragment manager is
            // searched.
            idle();
        }
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    @Test
    public void loginOpensMain() {
        LoginFragment f = page(LoginFragment.class);
        f.phoneTv.setText("13800000000");
        f.passwordTv.setText("123456");
        click(f.sendLogin);
        nextStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(UserCache.getUser().isLogin());
        assertEquals("13800000000", UserCache.getUser().getPhone());
    }

    /**
     * Checks run in order: a 10-digit phone is refused, then a 3-character password, and only a
     * well-formed pair reaches the server. None of the three may start an activity or log the user
     * in.
     */
    @Test
    public void loginRefusesBadInput() {
        LoginFragment f = page(LoginFragment.class);
        f.phoneTv.setText("1380000000");
        f.passwordTv.setText("123456");
        click(f.sendLogin);
        assertEquals("请正确填写11位手机号码", ShadowToast.getTextOfLatestToast());
        // A null latest dialog means no loading dialog was shown at all, so the phone check
        // happens before any request is made.
        assertNull("no request, no loading dialog", ShadowDialog.getLatestDialog());
        f.phoneTv.setText("13800000000");
        f.passwordTv.setText("123");
        click(f.sendLogin);
        assertEquals("请输入正确的密码格式", ShadowToast.getTextOfLatestToast());
        // Seven characters pass the local format check, so this reply comes from the server
        // rejecting the password.
        f.passwordTv.setText("1234567");
        click(f.sendLogin);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing() || UserCache.getUser().isLogin());
    }

    /** The password travels in the form body, not in the URL. */
    @Test
    public void loginSendsThePasswordInTheBody() {
        // Collects every request in the order it passes the interceptor, so index 0 is the login
        // call.
        final List<Request> sent = new ArrayList<>();
        // A separate ApiService on the same base URL, with a Gson converter and an RxJava call
        // adapter, plus the recording interceptor.
        ApiService api = new Retrofit.Builder().baseUrl(RetrofitClient.BASE_URL)
                .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        sent.add(chain.request());
                        // Proceeding lets the request still reach the server, so the success check
                        // below can run.
                        return chain.proceed(chain.request());
                    }
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class);
        HashMap<String, Object> form = new HashMap<>();
        form.put("loginName", "13800000000");
        form.put("passWord", "123456");
        // Success shows the server still accepted the credentials, so the password was read from
        // the form body.
        assertTrue(call(api.appLogin(form)).isSuccess());
        // queryParameter returns null when the URL has no such name in its query.
        assertNull(sent.get(0).url().queryParameter("passWord"));
    }

    /** A network error while asking for a code closes the loading dialog, on both forms. */
    @Test
    public void codeRequestFailureClosesTheLoadingDialog() {
        // With the server stopped, both code requests fail with a network error.
        server.stop();
        RegisterFragment f = page(RegisterFragment.class);
        f.phoneEd.setText("13900000003");
        click(f.sendCode);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        // The latest dialog must exist here: a loading dialog was shown and then dismissed, not
        // skipped.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(page(LoginFragment.class).sendBackPassword);
        // Built from the intent the login screen started, so it carries the same extras.
        BackPasswordActivity back = Robolectric.buildActivity(BackPasswordActivity.class,
                nextStarted(login, BackPasswordActivity.class)).setup().get();
        back.phoneEd.setText("13800000000");
        click(back.sendCode);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registerWithCodeAndArea() throws Exception {
        RegisterFragment f = page(RegisterFragment.class);
        f.phoneEd.setText("13900000001");
        click(f.sendCode);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The countdown starts at 60 seconds; one second later it reads 59, and the button stays
        // disabled meanwhile.
        assertEquals("60秒", f.sendCode.getText().toString());
        idleFor(1000);
        assertEquals("59秒", f.sendCode.getText().toString());
        assertFalse(f.sendCode.isEnabled());
        f.codeEd.setText(smsCode("13900000001"));
        f.passwordEd.setText("abcdef");
        click(f.address);
        // Index 1 in the area picker is 海州区, as the next line checks.
        pick(1);
        assertEquals("海州区", f.address.getText().toString());
        click(f.sendLogin);
        Intent editor = nextStarted(login, EditUserActivity.class);
        // The isRegister extra puts the profile editor into register mode.
        assertTrue(editor.getBooleanExtra("isRegister", false));
        assertTrue(login.isFinishing());
        assertEquals("13900000001", UserCache.getUser().getPhone());
        assertTrue(UserCache.getUser().isLogin());

        // the profile editor in register mode: no back item, "跳过" opens the tabs
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class, editor).setup().get();
        assertEquals(0, edit.getToolbar().getToolbarLeftLin().getChildCount());
        View skip = edit.getToolbar().getToolbarRightLin().getChildAt(0);
        assertEquals("跳过", ((TextView) skip).getText().toString());
        skip.performClick();
        nextStarted(edit, MainActivity.class);
        assertTrue(edit.isFinishing());

        // "保存" there opens the tabs too, once the profile is saved
        AppHelper.init();
        idle();
        edit = Robolectric.buildActivity(EditUserActivity.class, editor).setup().get();
        // Values pair with fields by index: name, height, weight, then business.
        String[] profile = {"小李", "170", "60", "教师"};
        int[] fields = {R.id.nameTv, R.id.heightTv, R.id.weightTv, R.id.businessEd};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) edit.findViewById(fields[i])).setText(profile[i]);
        }
        // In register mode, save is the second right-toolbar child, after the skip item at index
        // 0.
        click(edit.getToolbar().getToolbarRightLin().getChildAt(1));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        nextStarted(edit, MainActivity.class);
        assertTrue(edit.isFinishing());
    }

    /**
     * The order of checks: a 3-character code is refused, then a 5-character password, then a
     * missing area opens the picker instead of submitting. Only after all three does the server
     * reject the wrong code. The code button's countdown then resets after a full minute.
     */
    @Test
    public void registerRules() throws Exception {
        RegisterFragment f = page(RegisterFragment.class);
        f.phoneEd.setText("13900000002");
        click(f.sendCode);
        f.codeEd.setText("123");
        f.passwordEd.setText("abcdef");
        click(f.sendLogin);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // Four characters pass the code format check, so the later refusal comes from the server
        // comparing it with the sent code.
        f.codeEd.setText("0000");
        f.passwordEd.setText("abcde");
        click(f.sendLogin);
        assertEquals("请输入正确的密码格式", ShadowToast.getTextOfLatestToast());
        f.passwordEd.setText("abcdef");
        click(f.sendLogin);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("no area: the picker opens instead", picker.isShowing() && picker instanceof AlertDialog);
        pick(6);
        assertEquals("其他城市", f.address.getText().toString());
        click(f.sendLogin);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Sixty one-second ticks run out the countdown, so the label returns to 发送验证码 and the
        // button is enabled again.
        idleFor(60000);
        assertEquals("发送验证码", f.sendCode.getText().toString());
        assertTrue(f.sendCode.isEnabled());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        click(page(LoginFragment.class).sendBackPassword);
        BackPasswordActivity back = Robolectric.buildActivity(BackPasswordActivity.class,
                nextStarted(login, BackPasswordActivity.class)).setup().get();
        back.phoneEd.setText("13800000000");
        click(back.sendCode);
        idleFor(1000);
        assertEquals("59秒", back.sendCode.getText().toString());
        back.passwordEd.setText("654321");
        back.codeEd.setText("0000");
        click(back.submit);
        // A wrong code leaves the activity open; only a successful reset finishes it.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(back.isFinishing());
        back.codeEd.setText(smsCode("13800000000"));
        click(back.submit);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertTrue(back.isFinishing());
        // The old password 123456 is now refused by the server, while the new one logs in through
        // the base helper.
        assertEquals("密码错误", loginReply("13800000000", "123456").getMessage());
        login("13800000000", "654321");
    }
}
