/*
 * Robolectric tests that reach the match screens from the main activity: the sports tab's list,
 * the home tab's walking and weight match lists, and the detail screen's submit button in each
 * state. They also cover rankings, the EditBodyActivity form with its photo pick and crop, and
 * HealthCheckActivity. openMatch chains a home entry to MatchListActivity, taps a row and returns
 * the MatchRecommendActivity it opened. certify caches a certified user; without it, submit on
 * either match opens EditIDCardActivity instead of signing up. The weight test depends on order:
 * the body data is submitted first, then the report and ranking show those values.
 */
package com.jaldalia.jbw.match;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.bean.BaseResp;
import com.common.camera.CameraHelper;
import com.jaldalia.jbw.MainTestBase;
import com.jaldalia.jbw.MotionFragment;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.MotionInfo;
import com.jaldalia.jbw.common.bean.UserInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.info.EditBodyActivity;
import com.jaldalia.jbw.info.EditIDCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 and 14: activities of the sports tab, match lists, sign-up states, rankings, weight sign-up and report. */
public class MatchJobsTest extends MainTestBase {

    /**
     * Fails with a ClassCastException if the view is not a TextView, and with a
     * NullPointerException if the id is absent.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The ID check passed beforehand, as EditIDCardActivity does it. */
    private static void certify() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", "张三");
        params.put("cardNo", "32070319900101123X");
        // Marks the returned user as logged in before replacing the cached user, so the cache
        // keeps a logged-in user that carries the server's certified data.
        BaseResp<UserInfo> resp = call(AppClient.newInstance().certification(params));
        resp.getData().setLogin(true);
        UserCache.setUser(resp.getData());
    }

    /** The home tab's match entry (tab_jbz or tab_jz) opened, and the row at position tapped. */
    private MatchRecommendActivity openMatch(int tab, int position) {
        homeView(tab).performClick();
        MatchListActivity matches = openNext(main, MatchListActivity.class);
        tapRow(matches.getRefreshEndlessListView().getRefreshableView(), position);
        return openNext(matches, MatchRecommendActivity.class);
    }

    /**
     * Asserts the first right-toolbar child is labelled 竞赛排名 before returning it, so a changed
     * toolbar order fails here rather than clicking another view.
     */
    private static View rankingButton(MatchRecommendActivity match) {
        ViewGroup right = match.getToolbar().getToolbarRightLin();
        assertEquals("竞赛排名", ((TextView) right.getChildAt(0)).getText().toString());
        return right.getChildAt(0);
    }

    @Test
    public void sportsTabOpensAnActivityAndSignsUp() {
        startMain();
        // Child 1 of the bottom bar is the sports tab, whose fragment is found under tag "2".
        click(((ViewGroup) main.findViewById(R.id.bottom_navigation_bar)).getChildAt(1));
        MotionFragment motion = (MotionFragment) main.getSupportFragmentManager().findFragmentByTag("2");
        ListView list = motion.getmPullToRefreshEndlessListView().getRefreshableView();
        // Footer views are subtracted so only data rows are counted.
        assertEquals(2, list.getCount() - list.getFooterViewsCount());
        assertEquals("健康讲座", ((TextView) row(list, 1).findViewById(R.id.matchTitle)).getText().toString());
        tapRow(list, 0);
        MatchRecommendActivity match = openNext(main, MatchRecommendActivity.class);
        // Row 0 hands its MotionInfo to the detail screen as the motionInfo extra.
        assertEquals("4", ((MotionInfo) match.getIntent().getParcelableExtra("motionInfo")).getId());
        assertEquals("周末环湖徒步", text(match, R.id.title));
        TextView submit = match.findViewById(R.id.submit);
        assertEquals("立即报名", submit.getText().toString());
        // A successful sign-up turns 立即报名 into 已报名 and disables the button.
        click(submit);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已报名", submit.getText().toString());
        assertFalse(submit.isEnabled());
    }

    @Test
    public void walkingMatchSignUpAndItsRanking() {
        startMain();
        certify();
        MatchRecommendActivity match = openMatch(R.id.tab_jbz, 0);
        assertEquals("春季健步走竞赛", text(match, R.id.title));
        TextView submit = match.findViewById(R.id.submit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        click(submit);
        assertEquals("已报名", submit.getText().toString());
        assertFalse(submit.isEnabled());

        // A freshly opened detail screen shows the sign-up just made in its count.
        match = openMatch(R.id.tab_jbz, 0);
        assertEquals("1人已报名", text(match, R.id.signNumber));
        rankingButton(match).performClick();
        MatchRankingActivity ranking = openNext(match, MatchRankingActivity.class);
        // The header's average must reappear in the first row's line, followed by three spaces and
        // a percentage; for an average of 1234, "日均步数:1234   万步率:87%" matches.
        String average = text(ranking, R.id.rankingStepNumber);
        assertEquals("示例用户", text(ranking, R.id.rankingName));
        View first = row(ranking.getRefreshEndlessListView().getRefreshableView(), 0);
        String line = ((TextView) first.findViewById(R.id.rankingStepNumber)).getText().toString();
        assertTrue(line, line.matches("日均步数:" + average + " {3}万步率:\\d+%"));
    }

    @Test
    public void signUpStatesAndTheIdCheck() {
        startMain();
        TextView submit = openMatch(R.id.tab_jbz, 1).findViewById(R.id.submit);
        // Row 1's submit is hidden, while the ended row 2 shows 活动已结束 and is disabled.
        assertEquals(View.GONE, submit.getVisibility());
        homeView(R.id.tab_jbz).performClick();
        ListView matches = openNext(main, MatchListActivity.class).getRefreshEndlessListView().getRefreshableView();
        assertEquals("已结束", ((TextView) row(matches, 2).findViewById(R.id.matchState)).getText().toString());
        submit = openMatch(R.id.tab_jbz, 2).findViewById(R.id.submit);
        assertEquals("活动已结束", submit.getText().toString());
        assertFalse(submit.isEnabled());

        // The user here is not certified, so submit on row 0 of each match list starts
        // EditIDCardActivity instead of signing up.
        for (int tab : new int[]{R.id.tab_jbz, R.id.tab_jz}) {
            MatchRecommendActivity match = openMatch(tab, 0);
            click(match.findViewById(R.id.submit));
            nextStarted(match, EditIDCardActivity.class);
        }
    }

    @Test
    public void weightSignUpThroughEditBodyAndTheReportShowsIt() throws IOException {
        startMain();
        certify();
        MatchRecommendActivity match = openMatch(R.id.tab_jz, 0);
        assertEquals("百日减重竞赛", text(match, R.id.title));
        match.findViewById(R.id.submit).performClick();
        EditBodyActivity body = openNext(match, EditBodyActivity.class);
        // The weight match passes its id "3" to EditBodyActivity as activityId.
        assertEquals("3", body.getIntent().getStringExtra("activityId"));
        ((EditText) body.findViewById(R.id.heightTv)).setText("170");
        ((EditText) body.findViewById(R.id.weightEdit)).setText("65");
        // BMI is weight over height squared in metres: 65 / (1.70 × 1.70) = 65 / 2.89 ≈ 22.49.
        assertEquals("22.49", text(body, R.id.bimEdit));

        // the report's photo: picked in the gallery, then cropped
        body.findViewById(R.id.checkBodyLin).performClick();
        // The local choice starts a gallery pick; its result carries the picked file's URI, which
        // leads to a crop request.
        ShadowDialog.getLatestDialog().findViewById(R.id.local).performClick();
        File picked = photo(new File(body.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "report.jpg"));
        shadowOf(body).receiveResult(shadowOf(body).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(body).getNextStartedActivityForResult();
        // The crop output file is written before the crop result is returned.
        photo(CameraHelper.mCropFile);
        shadowOf(body).receiveResult(crop.intent, Activity.RESULT_OK, null);
        idle();
        // a cancelled camera starts no crop
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        body.findViewById(R.id.checkBodyImg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        shadowOf(body).receiveResult(shadowOf(body).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // peek leaves the queue unchanged; after the cancelled camera result, the next started
        // intent must not be a crop.
        assertNotEquals("com.android.camera.action.CROP", shadowOf(body).peekNextStartedActivityForResult().intent.getAction());
        idle();
        click(body.findViewById(R.id.submit));
        assertTrue(body.isFinishing());

        match = openMatch(R.id.tab_jz, 0);
        TextView submit = match.findViewById(R.id.submit);
        // Once signed up, submit reads 个人体检信息 and opens the report instead of the form.
        assertEquals("个人体检信息", submit.getText().toString());
        submit.performClick();
        HealthCheckActivity report = openNext(match, HealthCheckActivity.class);
        assertEquals("170", text(report, R.id.heightTv1));
        assertEquals("65", text(report, R.id.weight1));
        assertEquals("22.49", text(report, R.id.bmi1));

        rankingButton(match).performClick();
        MatchWeightRankActivity ranking = openNext(match, MatchWeightRankActivity.class);
        assertEquals("示例用户", text(ranking, R.id.rankingName));
        // The weight ranking shows the submitted BMI in its number field.
        assertEquals("22.49", text(ranking, R.id.rankingStepNumber));
    }

    /**
     * Writes four fixed bytes to the file and returns it, so a call can hand the file straight on.
     */
    private static File photo(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        return file;
    }

    /**
     * With no body data yet, both the report and the ranking show their empty-state text. The form
     * then checks height, weight and report photo in that order. BMI stays blank until both
     * numbers are entered.
     */
    @Test
    public void noReportNorWeightRankingBeforeBodyDataAndBodyFormChecks() {
        login();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The screens are built directly from their static intent factories with activity id "3",
        // not through the match screen.
        HealthCheckActivity report = Robolectric.buildActivity(HealthCheckActivity.class,
                HealthCheckActivity.getHealthCheck(context, "3")).setup().get();
        idle();
        assertEquals("暂无体检报告", text(report, R.id.state_empty_tv));
        MatchWeightRankActivity ranking = Robolectric.buildActivity(MatchWeightRankActivity.class,
                MatchWeightRankActivity.getMatchWeightRankIntent(context, "3")).setup().get();
        idle();
        assertEquals("暂无排名，报名并提交体检数据后参与排名", text(ranking, R.id.state_empty_tv));

        EditBodyActivity body = Robolectric.buildActivity(EditBodyActivity.class,
                EditBodyActivity.getEditBodyIntent(context, "3")).setup().get();
        View submit = body.findViewById(R.id.submit);
        click(submit);
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        ((EditText) body.findViewById(R.id.heightTv)).setText("170");
        click(submit);
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(body, R.id.bimEdit));
        ((EditText) body.findViewById(R.id.weightEdit)).setText("65");
        click(submit);
        assertEquals("请选择体检报告", ShadowToast.getTextOfLatestToast());
        assertFalse(body.isFinishing());
    }
}
