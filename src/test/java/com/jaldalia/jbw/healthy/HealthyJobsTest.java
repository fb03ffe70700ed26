/*
 * Covers the health guidance hub and the screens it opens: the knowledge list and detail, the
 * teachers, the video tutorials and the video player. Each screen is built by hand from the intent
 * its caller started, and the looper is idled so its list data arrives. row and rows build list
 * items through the adapters, with versions for both ListView and RecyclerView. The app's beans
 * keep no read count, so served reads the list straight from the server over HTTP to check that
 * opening a detail or a video raised the count.
 */
package com.jaldalia.jbw.healthy;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.common.basic.BaseRefreshListActivity;
import com.jaldalia.jbw.MainTestBase;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.FitnessInfo;
import com.jaldalia.jbw.common.http.RetrofitClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 17: the health guidance hub, knowledge list and detail, teachers, video tutorials and the video player. */
public class HealthyJobsTest extends MainTestBase {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts the rows show under this id, as the adapter builds them. */
    private static String rows(ListView list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows lacking the id are skipped, so header rows do not break the join.
            View view = row(list, i).findViewById(id);
            if (view != null) texts.append(((TextView) view).getText()).append(';');
        }
        return texts.toString();
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String rows(RecyclerView list, int id) {
        StringBuilder texts = new StringBuilder();
        // Unlike the ListView version, this one has no null check, so every row must contain the
        // id or the cast in text fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.append(text(row(list, i), id)).append(';');
        }
        return texts.toString();
    }

    /**
     * Builds a refresh-list screen from the intent and idles so its first page loads.
     */
    private static <T extends BaseRefreshListActivity<?>> T openList(Intent intent, Class<T> screen) {
        T list = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return list;
    }

    private static ListView list(BaseRefreshListActivity<?> screen) {
        return screen.getRefreshEndlessListView().getRefreshableView();
    }

    private static HealthyGuidanceAcivity hub() {
        HealthyGuidanceAcivity hub = Robolectric.buildActivity(HealthyGuidanceAcivity.class).setup().get();
        idle();
        return hub;
    }

    /** The first page of this list as the stand-in sends it (the beans keep no read count). */
    private static JsonArray served(String api) throws IOException {
        // Requests the first page of 10 from the same base address the app's client uses, under
        // api/<name>.do, and returns the reply's data array. Try-with-resources closes the stream.
        try (InputStream in = new URL(RetrofitClient.BASE_URL + "api/" + api + ".do?pageNum=1&pageSize=10").openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        }
    }

    /**
     * Returns readCount as a string, so counts are compared as text such as "1".
     */
    private static String readCount(JsonArray items, int position) {
        return items.get(position).getAsJsonObject().get("readCount").getAsString();
    }

    @Test
    public void homeTabOpensTheHubWithKnowledgeTeacherAndVideoRows() {
        startMain();
        homeView(R.id.tab_jkzd).performClick();
        HealthyGuidanceAcivity hub = Robolectric.buildActivity(HealthyGuidanceAcivity.class,
                nextStarted(main, HealthyGuidanceAcivity.class)).setup().get();
        idle();
        // The loading view is gone once the hub's data has loaded.
        assertEquals(View.GONE, hub.findViewById(R.id.state_loading).getVisibility());
        assertEquals("健步走的正确姿势;每天一万步真的必要吗;", rows(hub.knowledgeList, R.id.knowledgeTitle));
        assertEquals("刘教练;孙老师;周教练;", rows(hub.teacherList, R.id.teacherName));
        assertEquals("五分钟热身;运动后拉伸;", rows(hub.videoList, R.id.videoTitle));

        // The second knowledge row opens the detail with its item, id "2", in the "fitnessInfo"
        // extra.
        tapRow(hub.knowledgeList, 1);
        assertEquals("2", nextStarted(hub, HealthyKnowledgeDetailActivity.class)
                .<FitnessInfo>getParcelableExtra("fitnessInfo").getId());
    }

    @Test
    public void knowledgeListOpensTheDetailWhichCountsTheRead() throws IOException {
        HealthyGuidanceAcivity hub = hub();
        hub.sendKnowledge.performClick();
        HealthyKnowledgeActivity knowledge = openList(nextStarted(hub, HealthyKnowledgeActivity.class), HealthyKnowledgeActivity.class);
        assertEquals("健步走的正确姿势;每天一万步真的必要吗;运动后如何补水;", rows(list(knowledge), R.id.knowledgeTitle));

        // Opening the third item's detail is what counts the read, so that item's served count
        // reads 1 afterwards.
        tapRow(list(knowledge), 2);
        HealthyKnowledgeDetailActivity detail = Robolectric.buildActivity(HealthyKnowledgeDetailActivity.class,
                nextStarted(knowledge, HealthyKnowledgeDetailActivity.class)).setup().get();
        idle();
        assertEquals("运动后如何补水", detail.title.getText().toString());
        // The expected time is formatted from the same instant in the default time zone, so the
        // check holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1546473600000L)), detail.time.getText().toString());
        assertEquals("少量多次，避免一次大量饮水。", detail.text.getText().toString().trim());
        assertEquals("1", readCount(served("getFitnessInfo"), 2));
    }

    @Test
    public void teachersListShowsEveryTeacher() {
        HealthyGuidanceAcivity hub = hub();
        hub.sendTeacher.performClick();
        ListView list = list(openList(nextStarted(hub, HealthyTeacherActivity.class), HealthyTeacherActivity.class));
        assertEquals("刘教练;孙老师;周教练;", rows(list, R.id.teacherName));
        // Checking the second teacher's remark shows that each row binds its own item.
        assertEquals("营养师，减重饮食指导", text(row(list, 1), R.id.teacherRemark));
    }

    @Test
    public void videoTutorialsListTheGroupsWithTheirPlayers() {
        HealthyGuidanceAcivity hub = hub();
        hub.sendVideo.performClick();
        ListView list = list(openList(nextStarted(hub, VideoTutorialsActivity.class), VideoTutorialsActivity.class));
        assertEquals("热身与拉伸;居家燃脂;", rows(list, R.id.videoTitle));
        // Each group row adds one player view per video: the first group holds two and the second
        // holds one.
        assertEquals(2, ((ViewGroup) row(list, 0).findViewById(R.id.videoContainer)).getChildCount());
        assertEquals(1, ((ViewGroup) row(list, 1).findViewById(R.id.videoContainer)).getChildCount());
    }

    @Test
    public void aTappedHubVideoPlaysAndIsCounted() throws IOException {
        // The create listener records each media player's shadow as it is made, so the data source
        // the player screen sets can be read back.
        final List<ShadowMediaPlayer> shadows = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                shadows.add(shadow);
            }
        });
        String url = "https://example.com/videos/stretch.mp4";
        // Registers the video address with a 60000 ms duration and no preparation delay, so the
        // shadow player accepts it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        HealthyGuidanceAcivity hub = hub();
        // Tapping the hub's second video row opens the player. Afterwards only that video's served
        // count rises to 1, while the first video's count stays 0.
        row(hub.videoList, 1).performClick();
        Intent intent = nextStarted(hub, VideoPlayActivity.class);
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        idle();
        assertEquals(DataSource.toDataSource(url), shadows.get(0).getDataSource());
        JsonArray group = served("getFitnessVideo").get(0).getAsJsonObject().getAsJsonArray("list");
        assertEquals("0", readCount(group, 0));
        assertEquals("1", readCount(group, 1));

        // Back finishes the player screen.
        play.onBackPressed();
        assertTrue(play.isFinishing());
    }
}
