/*
 * Feeds a RecyclerView with video cards showing cover and title. Tapping a card starts
 * VideoPlayActivity with the intent from getVideoPlayIntent, built from the video's url, title and
 * id.
 */
package com.jaldalia.jbw.healthy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.http.GlideClient;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.Video;
import com.jaldalia.jbw.healthy.VideoPlayActivity;

import java.util.List;

/**
 * 健康指导页的视频横向列表：封面、标题，点击全屏播放
 */
public class VideoTutorialsItemAdapter extends RecyclerView.Adapter<VideoTutorialsItemAdapter.ViewHolder> {

    /**
     * Kept for the adapter's lifetime; it both inflates the cards and starts the player activity.
     */
    private Context context;
    private List<Video> list;

    public VideoTutorialsItemAdapter(Context context, List<Video> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false with the parent supplied keeps the card layout's size attributes
        // while letting the RecyclerView attach the view.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_video_tutorials_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener captures this position's Video. A new listener
        // replaces the old one on each bind, so a recycled card never opens the video it showed
        // before.
        final Video video = list.get(position);
        GlideClient.load(video.getImage(), holder.videoImg);
        holder.videoTitle.setText(video.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(VideoPlayActivity.getVideoPlayIntent(context, video.getVideoUrl(), video.getTitle(), video.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView videoImg;
        TextView videoTitle;

        ViewHolder(View view) {
            super(view);
            videoImg = (ImageView) view.findViewById(R.id.videoImg);
            videoTitle = (TextView) view.findViewById(R.id.videoTitle);
        }
    }
}
