/*
 * Shows each VideoInfo group as a title above a vertical stack of inline JZVideoPlayerStandard
 * players, one per Video in the group. Rows are recycled through a ViewHolder in the tag, and the
 * holder remembers which group it last showed. Rebinding that same object leaves the players
 * untouched, so playback is not interrupted.
 */
package com.jaldalia.jbw.healthy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.common.adapter.ABaseAdapter;
import com.common.http.GlideClient;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.Video;
import com.jaldalia.jbw.common.bean.VideoInfo;

import java.util.List;

/**
 * 视频教程列表adapter：每项是一组视频(标题 + 视频)，视频直接在列表项里播放
 */
public class VideoTutorialsAdapter extends ABaseAdapter<VideoInfo> {

    /**
     * Pixel height given to every player, read once from a dimension resource when the adapter is
     * built.
     */
    private int videoHeight;

    public VideoTutorialsAdapter(Context context, List<VideoInfo> data) {
        super(context, data);
        videoHeight = context.getResources().getDimensionPixelSize(R.dimen.screens_video_height);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and tagged. The null parent means the row layout's root
        // layout_ attributes are not applied.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_video_tutorials, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ((ViewHolder) convertView.getTag()).initView(getItem(position));
        return convertView;
    }

    class ViewHolder {
        TextView videoTitle;
        LinearLayout videoContainer;
        /**
         * 已显示的那一组：同一组重新绑定时保留播放器，不打断正在播放的视频
         */
        VideoInfo shown;

        ViewHolder(View view) {
            videoTitle = (TextView) view.findViewById(R.id.videoTitle);
            videoContainer = (LinearLayout) view.findViewById(R.id.videoContainer);
        }

        void initView(VideoInfo data) {
            // The check compares references, so an equal but distinct VideoInfo, such as one from
            // a reloaded list, still rebuilds all players.
            if (data == shown) {
                return;
            }
            shown = data;
            videoTitle.setText(data.getTitle());
            // Old players are removed first, so a recycled row does not keep the previous group's
            // videos. For example, a row that showed three videos and is bound to a group of two
            // ends with exactly two players.
            videoContainer.removeAllViews();
            for (Video video : data.getList()) {
                JZVideoPlayerStandard player = new JZVideoPlayerStandard(videoContainer.getContext());
                player.setUp(video.getVideoUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_LIST, video.getTitle());
                GlideClient.load(video.getImage(), player.thumbImageView);
                // Each player fills the container's width with a fixed height of videoHeight, so
                // every player takes the same space whatever its video.
                videoContainer.addView(player, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight));
            }
        }
    }
}
