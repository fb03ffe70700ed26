/*
 * Builds an intent for every activity, using each screen's own intent factory with data fetched
 * from the test server where one is needed. It then starts each screen under Robolectric and
 * collects failures instead of stopping at the first. A start fails when it throws, or when the
 * app logs under the BaseSubscriber tag while it runs. Finally, the set of started class names
 * must equal the set of activities in the package's manifest, so a screen added to the manifest
 * without an entry here fails the test.
 */
package com.jaldalia.jbw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.common.bean.BaseListResp;
import com.common.camera.CameraActivity;
import com.jaldalia.jbw.common.bean.FitnessInfo;
import com.jaldalia.jbw.common.bean.Hospital;
import com.jaldalia.jbw.common.bean.HospitalSection;
import com.jaldalia.jbw.common.bean.MotionInfo;
import com.jaldalia.jbw.common.bean.ScenicSpotInfo;
import com.jaldalia.jbw.common.bean.Video;
import com.jaldalia.jbw.common.bean.VideoInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.expert.HospitalIntroductionActivity;
import com.jaldalia.jbw.expert.HospitalListActivity;
import com.jaldalia.jbw.expert.SectionActivity;
import com.jaldalia.jbw.healthy.HealthyGuidanceAcivity;
import com.jaldalia.jbw.healthy.HealthyKnowledgeActivity;
import com.jaldalia.jbw.healthy.HealthyKnowledgeDetailActivity;
import com.jaldalia.jbw.healthy.HealthyTeacherActivity;
import com.jaldalia.jbw.healthy.VideoPlayActivity;
import com.jaldalia.jbw.healthy.VideoTutorialsActivity;
import com.jaldalia.jbw.info.AboutActivity;
import com.jaldalia.jbw.info.AddBankCardActivity;
import com.jaldalia.jbw.info.ArchivesActivity;
import com.jaldalia.jbw.info.CardBagActivity;
import com.jaldalia.jbw.info.EditBodyActivity;
import com.jaldalia.jbw.info.EditIDCardActivity;
import com.jaldalia.jbw.info.EditUserActivity;
import com.jaldalia.jbw.info.MotionTargetActivity;
import com.jaldalia.jbw.info.RankingActivity;
import com.jaldalia.jbw.info.SettingActivity;
import com.jaldalia.jbw.info.ShouYiActivity;
import com.jaldalia.jbw.info.TiXianActivity;
import com.jaldalia.jbw.info.TiXianCardActivity;
import com.jaldalia.jbw.info.TiXianJiLvActivity;
import com.jaldalia.jbw.info.UpdatePasswordActivity;
import com.jaldalia.jbw.info.WalletActivity;
import com.jaldalia.jbw.login.BackPasswordActivity;
import com.jaldalia.jbw.login.LoginActivity;
import com.jaldalia.jbw.match.HealthCheckActivity;
import com.jaldalia.jbw.match.MatchListActivity;
import com.jaldalia.jbw.match.MatchRankingActivity;
import com.jaldalia.jbw.match.MatchRecommendActivity;
import com.jaldalia.jbw.match.MatchWeightRankActivity;
import com.jaldalia.jbw.motion.MotionDetailActivity;
import com.jaldalia.jbw.motion.NowMationActivity;
import com.jaldalia.jbw.motion.TourActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import rx.Observable;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every screen of the manifest starts, with its callers' extras, for the seeded user. */
public class AllScreensStartTest extends AppTestBase {
    /**
     * The application context, used for building intents and for reading the manifest.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyManifestActivityStarts() throws Exception {
        // A logged-in user and a reachable step service let screens that need them start as they
        // do in use.
        login();
        connectStepService();
        List<Intent> intents = new ArrayList<>();
        // These screens start from a bare intent with no extras.
        for (Class<?> cls : new Class<?>[]{SplashActivity.class, MainActivity.class, LoginActivity.class,
                BackPasswordActivity.class, NowMationActivity.class, TourActivity.class, HospitalListActivity.class,
                HospitalIntroductionActivity.class, HealthyGuidanceAcivity.class, HealthyKnowledgeActivity.class,
                HealthyTeacherActivity.class, VideoTutorialsActivity.class, AboutActivity.class,
                AddBankCardActivity.class, ArchivesActivity.class, CardBagActivity.class, EditIDCardActivity.class,
                EditUserActivity.class, MotionTargetActivity.class, RankingActivity.class, SettingActivity.class,
                ShouYiActivity.class, TiXianActivity.class, TiXianJiLvActivity.class, UpdatePasswordActivity.class,
                WalletActivity.class, CameraActivity.class}) {
            intents.add(new Intent(context, cls));
        }
        intents.add(StepHistoryActivity.getStepHistoryIntent(context, 1234));
        intents.add(WebViewActivity.getWebViewIntent(context, "https://example.com/", ""));
        // The list helpers subscribe and idle, so each detail screen gets the first item the
        // server returns.
        intents.add(MotionDetailActivity.getTourDetail(context, first(AppClient.newInstance().getNowInfomation(new HashMap<String, Object>()))));
        intents.add(MotionDetailActivity.getScenicDetail(context, this.<ScenicSpotInfo>first(AppClient.newInstance().getScenicspotInfo(new HashMap<String, Object>()))));
        intents.add(MatchListActivity.getMatchList(context, "1"));
        intents.add(MatchListActivity.getMatchList(context, "2"));
        // Every activity listed yields a recommend screen. Step-type ones add a ranking, and
        // weight-type ones add weight ranking, health check and body editing; any other type adds
        // nothing more.
        for (MotionInfo motion : all(AppClient.newInstance().getActivityInfo(new HashMap<String, Object>()))) {
            intents.add(MatchRecommendActivity.getMatchRecommend(context, motion));
            if (motion.isStepType()) {
                intents.add(MatchRankingActivity.getMatchRankinIntent(context, motion.getId()));
            } else if (motion.isWeightType()) {
                intents.add(MatchWeightRankActivity.getMatchWeightRankIntent(context, motion.getId()));
                intents.add(HealthCheckActivity.getHealthCheck(context, motion.getId()));
                intents.add(EditBodyActivity.getEditBodyIntent(context, motion.getId()));
            }
        }
        Hospital hospital = first(AppClient.newInstance().getHospitalList(new HashMap<String, Object>()));
        intents.add(HospitalIntroductionActivity.getHospitalIntroduction(context, hospital));
        HashMap<String, Object> office = new HashMap<>();
        // The office request is keyed by the first hospital's id, so the section comes from that
        // hospital's office list.
        office.put("hospitalId", hospital.getId());
        intents.add(SectionActivity.getHospitalSection(context, this.<HospitalSection>first(AppClient.newInstance().getHospitalOffice(office))));
        intents.add(HealthyKnowledgeDetailActivity.getHealthyKnowledgeDetail(context, this.<FitnessInfo>first(AppClient.newInstance().getFitnessInfo(new HashMap<String, Object>()))));
        // The first video item's list supplies the playable video, whose URL, title and id go into
        // the intent.
        Video video = this.<VideoInfo>first(AppClient.newInstance().getFitnessVideo(new HashMap<String, Object>())).getList().get(0);
        intents.add(VideoPlayActivity.getVideoPlayIntent(context, video.getVideoUrl(), video.getTitle(), video.getId()));
        intents.add(EditUserActivity.getEditUserIntent(context, true));
        intents.add(TiXianCardActivity.getTiXianCardIntent(context, "10"));

        // Sorted sets make the final comparison and its failure message independent of order, and
        // repeated classes such as the two match lists count once.
        Set<String> started = new TreeSet<>();
        List<String> failures = new ArrayList<>();
        for (Intent intent : intents) {
            String name = intent.getComponent().getClassName();
            // The name is recorded before starting, so a screen that fails still counts as covered
            // and shows up in the failure list.
            started.add(name);
            // Clearing the log keeps each screen's BaseSubscriber entries apart from the previous
            // screen's.
            ShadowLog.clear();
            try {
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
                idle();
                // Any BaseSubscriber log during a start counts as a failure for that screen,
                // reported with its message.
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseSubscriber")) {
                    failures.add(name + " reply: " + item.msg);
                }
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());

        Set<String> declared = new TreeSet<>();
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }
        // Equality checks both ways: every declared activity was started, and nothing outside the
        // manifest was.
        assertEquals(declared, started);
    }

    /**
     * Collects every item of every response the call emits. Idling the main looper lets the reply
     * arrive before the list is returned, and a call with no reply yields an empty list.
     */
    private <T> List<T> all(Observable<BaseListResp<T>> call) {
        final List<T> items = new ArrayList<>();
        call.subscribe(new Action1<BaseListResp<T>>() {
            @Override
            public void call(BaseListResp<T> resp) {
                items.addAll(resp.getData());
            }
        });
        idle();
        return items;
    }

    private <T> T first(Observable<BaseListResp<T>> call) {
        // An empty reply makes get(0) throw IndexOutOfBoundsException, which fails the test before
        // any screen starts.
        return all(call).get(0);
    }
}
