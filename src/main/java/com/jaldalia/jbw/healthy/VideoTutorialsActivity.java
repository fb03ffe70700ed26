/*
 * Lists fitness videos page by page through the same refresh-or-next-page flow as the base list
 * screen. While this screen is open, back presses go to the video player first, and all players
 * are released when the screen pauses.
 */
package com.jaldalia.jbw.healthy;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jzvd.JZVideoPlayer;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.bean.BaseListResp;
import com.jaldalia.jbw.common.bean.VideoInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.healthy.adapter.VideoTutorialsAdapter;

import java.util.HashMap;

public class VideoTutorialsActivity extends BaseRefreshListActivity<VideoInfo> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("视频教程");

    }

    @Override
    protected ABaseAdapter<VideoInfo> createAdapter() {
        return new VideoTutorialsAdapter(getContext(), null);
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        // A refresh asks for page 1, and any other load asks for listNumber + 1, with 10 items per
        // page.
        params.put("pageNum", isRefresh ? 1 : listNumber + 1);
        params.put("pageSize", 10);
        AppClient.newInstance().getFitnessVideo(params).subscribe(new BaseSubscriber<BaseListResp<VideoInfo>>() {
            @Override
            public void onNext(BaseListResp<VideoInfo> videoInfoBaseListResp) {
                displayData(videoInfoBaseListResp, isRefresh);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the player reports that it handled the back press, the activity stays open; only
        // otherwise does the normal back handling run.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the list view's layout params are replaced so that it fills its parent
        // in both directions.
        getRefreshEndlessListView().setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }


}
