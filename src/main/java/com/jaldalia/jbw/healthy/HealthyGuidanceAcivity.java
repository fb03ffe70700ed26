/*
 * A guidance screen with three sections: teachers, knowledge articles and video tutorials.
 * initData shows the loading state, creates the knowledge adapter, and fires three independent
 * requests whose callbacks fill their own sections. The loading state ends when the teacher or
 * knowledge response arrives, whichever comes first. The video response only fills or hides its
 * section. Each section header opens a full-list screen. The embedded video player is released on
 * pause and gets the first chance to handle the back key.
 */
package com.jaldalia.jbw.healthy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.common.basic.BaseActivity;
import com.common.bean.BaseListResp;
import com.common.utils.ViewUtil;
import com.common.widget.listview.CustomListView;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.FitnessInfo;
import com.jaldalia.jbw.common.bean.Teacher;
import com.jaldalia.jbw.common.bean.Video;
import com.jaldalia.jbw.common.bean.VideoInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.healthy.adapter.GuidanceTeacherAdapter;
import com.jaldalia.jbw.healthy.adapter.KnowledgeAdapter;
import com.jaldalia.jbw.healthy.adapter.VideoTutorialsItemAdapter;

import java.util.HashMap;
import java.util.List;

public class HealthyGuidanceAcivity extends BaseActivity {

    @BindView(R.id.sendTeacher)
    RelativeLayout sendTeacher;
    @BindView(R.id.teacherList)
    RecyclerView teacherList;
    @BindView(R.id.sendKnowledge)
    RelativeLayout sendKnowledge;
    @BindView(R.id.knowledgeList)
    CustomListView knowledgeList;
    @BindView(R.id.sendVideo)
    RelativeLayout sendVideo;
    @BindView(R.id.videoList)
    RecyclerView videoList;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Created in init() before getKnowledgeData() runs, because that request's onNext refreshes
     * it.
     */
    private KnowledgeAdapter knowledgeAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_healthy_guidance);
    }


    @Override
    protected void initData() {
        setTitle("健康指导");
        // Cleared by showContent() in the teacher or knowledge callback. If both of those requests
        // fail, nothing shown here clears it.
        showLoading();
        container.setLayoutTransition(ViewUtil.getLayoutTransition());
        knowledgeList.setLayoutTransition(ViewUtil.getLayoutTransition());
        teacherList.setLayoutTransition(ViewUtil.getLayoutTransition());
        // Must come before getKnowledgeData(), since its callback uses knowledgeAdapter.
        init();
        getTeacherData();
        getKnowledgeData();
        getVideoData();
    }

    private void init() {
        // Starts with no data. The knowledge response later supplies the two items through
        // refresh().
        knowledgeAdapter = new KnowledgeAdapter(getContext(), null);
        knowledgeList.setAdapter(knowledgeAdapter);
        knowledgeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Rows without an item give null. Only non-null items open the detail screen.
                FitnessInfo item = (FitnessInfo) adapterView.getItemAtPosition(position);
                if (item != null){
                    startActivity(HealthyKnowledgeDetailActivity.getHealthyKnowledgeDetail(getContext(), item));
                }
            }
        });
    }

    /**
     * Runs on each teacher response and builds a new adapter every time.
     */
    private void setTeacherData(List<Teacher> list) {
        GuidanceTeacherAdapter adapter = new GuidanceTeacherAdapter(getContext(), list);
        GridLayoutManager manage = new GridLayoutManager(getContext(), list.size(), GridLayoutManager.VERTICAL, false);
        teacherList.setLayoutManager(manage);
        // This is the manager that stays on the list, so teachers scroll sideways in a single row.
        teacherList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        teacherList.setAdapter(adapter);
    }

    /**
     * Receives the inner list of the first VideoInfo. It is laid out as one horizontal row, like
     * the teachers.
     */
    private void setVideoData(List<Video> list) {
        VideoTutorialsItemAdapter adapter = new VideoTutorialsItemAdapter(getContext(), list);
        GridLayoutManager manage = new GridLayoutManager(getContext(), list.size(), GridLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(manage);
        videoList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        videoList.setAdapter(adapter);
    }

    private void getTeacherData() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests page 1 with five teachers. These values are sent as strings, while getVideoData
        // sends integers.
        params.put("pageNum", "1");
        params.put("pageSize", "5");
        AppClient.newInstance().getTeacherList(params).subscribe(new BaseSubscriber<BaseListResp<Teacher>>() {
            @Override
            public void onNext(BaseListResp<Teacher> response) {
                setTeacherData(response.getData());
                showContent();
            }
        });
    }

    private void getKnowledgeData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", "1");
        // Only the first two articles appear here. The full paged list is in
        // HealthyKnowledgeActivity.
        params.put("pageSize", "2");
        AppClient.newInstance().getFitnessInfo(params).subscribe(new BaseSubscriber<BaseListResp<FitnessInfo>>() {
            @Override
            public void onNext(BaseListResp<FitnessInfo> response) {
                knowledgeAdapter.refresh(response.getData());
                showContent();
            }
        });
    }

    private void getVideoData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 2);
        AppClient.newInstance().getFitnessVideo(params).subscribe(new BaseSubscriber<BaseListResp<VideoInfo>>() {
            @Override
            public void onNext(BaseListResp<VideoInfo> response) {
                // When the response is not a success, the video section is left exactly as the
                // layout shows it.
                if (response.isSuccess()) {
                    // Videos come nested: only the first VideoInfo's list is shown, and only when
                    // both the outer and inner lists have entries.
                    if (response.getData() != null && response.getData().size() > 0 && response.getData().get(0).getList().size() > 0) {
                        setVideoData(response.getData().get(0).getList());
                    } else {
                        // With nothing to show, both the header and the list are hidden, so no
                        // empty section header remains.
                        sendVideo.setVisibility(View.GONE);
                        videoList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * One handler serves all three headers. It dispatches on the clicked view's id to the matching
     * full-list screen.
     */
    @OnClick({R.id.sendTeacher, R.id.sendKnowledge, R.id.sendVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendTeacher:
                Intent teacher = new Intent(getContext(), HealthyTeacherActivity.class);
                startActivity(teacher);
                break;
            case R.id.sendKnowledge:
                Intent knowledge = new Intent(getContext(), HealthyKnowledgeActivity.class);
                startActivity(knowledge);
                break;
            case R.id.sendVideo:
                Intent video = new Intent(getContext(), VideoTutorialsActivity.class);
                startActivity(video);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back key, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video whenever the screen loses focus.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the activity window, so the content view must already be set when
        // this line runs.
        ButterKnife.bind(this);
    }
}
