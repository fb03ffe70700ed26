/*
 * Plays one video in full screen, taking its URL, title and id from the Intent that
 * getVideoPlayIntent builds. initData swaps the toolbar's left side for a back image, reports a
 * read count for the id, and points the player's static back listener at this screen. It then sets
 * up the player, starts it and switches it to a full-screen window. onPause releases every player,
 * and onDestroy clears the static listener.
 */
package com.jaldalia.jbw.healthy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.utils.ResourceUtil;
import com.common.widget.actionbar.AsToolbar;
import com.common.widget.actionbar.AsToolbarImage;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;

public class VideoPlayActivity extends BaseActivity {


    @BindView(R.id.video)
    JZVideoPlayerStandard video;
    @BindView(R.id.topAsToolbar)
    AsToolbar topAsToolbar;


    /**
     * The extra keys "url", "title" and "id" must match the keys initData reads back, or the
     * player gets null values.
     */
    public static Intent getVideoPlayIntent(Context context, String url, String title, String id) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_video_play);
    }

    @Override
    protected void initData() {
        getToolbar().setBackgroundResource(ResourceUtil.getColor(R.color.transparent));
        // Clearing the left container before adding the back image leaves that image as the only
        // view there.
        getToolbar().getToolbarLeftLin().removeAllViews();
        AsToolbarImage back = new AsToolbarImage(getContext());
        back.initializeViews(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        getToolbar().getToolbarLeftLin().addView(back);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("id");
        // onNext ignores the response, so nothing on screen depends on this call succeeding.
        AppClient.newInstance().fitnessVideoReadCount(id).subscribe(new BaseSubscriber<BaseResp<String>>() {
            @Override
            public void onNext(BaseResp<String> stringBaseResp) {

            }
        });
        // A back action from the player runs this screen's onBackPressed first, which passes it to
        // JZVideoPlayer.backPress(false), and then onBack.
        JZVideoPlayerStandard.setOnBackListener(new JZVideoPlayer.onBackListener() {
            @Override
            public void onBack() {
                onBackPressed();
                VideoPlayActivity.this.onBack();
            }
        });
        video.setUp(url, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, title);
        // Clicking the start button in code begins playback at once. The fullscreen toggle is
        // hidden because the next line already puts the player into a full-screen window.
        video.startButton.performClick();
        video.fullscreenButton.setVisibility(View.GONE);
        video.startWindowFullscreen();

    }


    @Override
    public void onBackPressed() {
        JZVideoPlayer.backPress(false);
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The static listener would keep this finished screen.
        JZVideoPlayerStandard.setOnBackListener(null);
        super.onDestroy();
    }
}
