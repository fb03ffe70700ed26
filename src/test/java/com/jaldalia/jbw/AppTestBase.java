package com.jaldalia.jbw;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.common.bean.BaseResp;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.UserInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.RetrofitClient;
import com.jaldalia.jbw.stepcounter.TodayStepService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stub.api.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the API stand-in started in-process on a free port. Network calls run at once on
 * the test thread; their replies reach the screens when the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream systemOut;

    @Before
    public void startServer() throws Exception {
        systemOut = System.out;
        System.setOut(new PrintStream(new TeeStream(console, systemOut), true, "UTF-8"));
        server = ApiServer.start("127.0.0.1", 0);
        RetrofitClient.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        // Retrofit is built once on BASE_URL, but every test's stand-in has a port of its own.
        java.lang.reflect.Field client = AppClient.class.getDeclaredField("mAppClient");
        client.setAccessible(true);
        client.set(null, null);
        java.lang.reflect.Field tools = RetrofitClient.class.getDeclaredField("mTools");
        tools.setAccessible(true);
        ((java.util.Map<?, ?>) tools.get(null)).clear();
        UserCache.deleteUser(); // its static user would outlive the previous test's app
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        // ButterKnife ignores clicks until its static flag is re-set by a post; a test that ended before
        // that post ran would swallow the next test's first click.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // FileProvider caches each authority's roots statically, but every test has its own files dir.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        RxJavaHooks.reset();
        System.setOut(systemOut);
        server.stop();
    }

    /** Runs what is posted to the main looper, the replies of network calls among it. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets MainActivity's bindService reach the real step service, as the system would. */
    protected static TodayStepService connectStepService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TodayStepService.class);
        TodayStepService service = Robolectric.buildService(TodayStepService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        return service;
    }

    /** The SMS code the stand-in printed last for this phone. */
    protected String smsCode(String phone) throws Exception {
        Matcher m = Pattern.compile(phone + " 验证码: (\\d+)").matcher(console.toString("UTF-8"));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertTrue("no SMS code for " + phone, code != null);
        return code;
    }

    /** Logs in as LoginFragment does after a successful appLogin (the seeded user by default). */
    protected UserInfo login(String phone, String password) {
        BaseResp<UserInfo> reply = loginReply(phone, password);
        assertTrue(reply.getMessage(), reply.isSuccess());
        UserInfo user = reply.getData();
        user.setLogin(true);
        UserCache.setUser(user);
        return UserCache.getUser();
    }

    /** The stand-in's reply to appLogin with these credentials; nothing is cached. */
    protected BaseResp<UserInfo> loginReply(String phone, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginName", phone);
        params.put("passWord", password);
        final List<BaseResp<UserInfo>> replies = new ArrayList<>();
        AppClient.newInstance().appLogin(params).subscribe(new Action1<BaseResp<UserInfo>>() {
            @Override
            public void call(BaseResp<UserInfo> resp) {
                replies.add(resp);
            }
        });
        idle();
        return replies.get(0);
    }

    /** Registers this phone with the SMS code the stand-in sent, and keeps the new user as RegisterFragment does. */
    protected void register(String phone) throws Exception {
        call(AppClient.newInstance().sendShortMessage(phone));
        HashMap<String, Object> form = new HashMap<>();
        form.put("userPhone", phone);
        form.put("passWord", "123456");
        form.put("shortCode", smsCode(phone));
        form.put("areaId", "1");
        UserCache.setUser(call(AppClient.newInstance().register(form)).getData());
    }

    protected UserInfo login() {
        return login("13800000000", "123456");
    }

    /** The intent the activity started last, checked to target the given screen. */
    protected static Intent nextStarted(Activity activity, Class<?> target) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        org.junit.Assert.assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the activity started last, as Android would, and lets its first requests answer. */
    protected static <T extends Activity> T openNext(Activity from, Class<T> target) {
        T screen = Robolectric.buildActivity(target, nextStarted(from, target)).setup().get();
        idle();
        return screen;
    }

    /** The row the list's adapter shows at this position. */
    protected static android.view.View row(android.widget.ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Sends the request to the stand-in and returns its reply. */
    protected static <T> T call(rx.Observable<T> request) {
        final List<T> replies = new ArrayList<>();
        request.subscribe(new Action1<T>() {
            @Override
            public void call(T reply) {
                replies.add(reply);
            }
        });
        idle();
        return replies.get(0);
    }

    /** A tap, then what it posted runs (ButterKnife's click debounce passes with it). */
    protected static void click(android.view.View view) {
        view.performClick();
        idle();
    }

    /** Picks the item at this position of the list dialog shown last (the app's pickers). */
    protected static void pick(int position) {
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView()
                .performItemClick(null, position, position);
        idle();
    }

    /** Taps the row at this position as the user does. */
    protected static void tapRow(android.widget.ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
    }

    private static class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a, b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
