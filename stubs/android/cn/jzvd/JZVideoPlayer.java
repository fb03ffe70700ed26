/*
 * Stand-in for JiaoZiVideoPlayer 6.x (cn.jzvd.JZVideoPlayer) as the app's customised copy has it
 * (adds backPress(boolean) and onBackListener); the served AAR lacks those, so this is the whole
 * cn.jzvd the app sees. Only the members the app calls: one video plays at a time through
 * android.media.MediaPlayer on a TextureView; fullscreen moves the player over the activity content.
 */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * One video plays at a time: a MediaPlayer draws into a TextureView, and the static current
 * player, shared by every instance, is released whenever another starts or goes fullscreen. Unlike
 * the library, this stub has no progress bar, seeking or playback-state handling.
 */
public abstract class JZVideoPlayer extends FrameLayout implements View.OnClickListener,
        TextureView.SurfaceTextureListener {
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;

    public interface onBackListener {
        void onBack();
    }

    static onBackListener backListener;
    /** the player that plays or is fullscreen */
    private static JZVideoPlayer current;

    public ImageView startButton;
    public ImageView fullscreenButton;
    public ImageView thumbImageView;
    private final ImageView backButton;
    private final TextView titleTextView;
    private boolean fullscreen;
    private String url;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        int padding = (int) (48 * getResources().getDisplayMetrics().density);
        titleTextView.setPadding(padding, padding / 4, padding, 0);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = addButton(android.R.drawable.ic_media_play, Gravity.CENTER);
        fullscreenButton = addButton(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END);
        backButton = addButton(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        backButton.setVisibility(GONE);
    }

    private ImageView addButton(int icon, int gravity) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        button.setOnClickListener(this);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /**
     * The screen argument is ignored here, while the library keeps it as the player's screen mode.
     * Only the first extra object is used, as the title.
     */
    public void setUp(String url, int screen, Object... objects) {
        if (current == this) releaseAllVideos();
        this.url = url;
        titleTextView.setText(objects.length > 0 ? String.valueOf(objects[0]) : "");
    }

    /** true when a fullscreen player was put back in its place */
    public static boolean backPress() {
        return backPress(false);
    }

    /** as backPress(), and with callBack the listener set by JZVideoPlayerStandard.setOnBackListener runs */
    public static boolean backPress(boolean callBack) {
        boolean handled = current != null && current.fullscreen;
        if (handled) current.quitFullscreen();
        if (callBack && backListener != null) backListener.onBack();
        return handled;
    }

    public static void releaseAllVideos() {
        if (current == null) return;
        if (current.fullscreen) current.quitFullscreen();
        current.release();
        current = null;
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            if (mediaPlayer == null) {
                startVideo();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                startButton.setImageResource(android.R.drawable.ic_media_play);
            } else {
                mediaPlayer.start();
                startButton.setImageResource(android.R.drawable.ic_media_pause);
            }
        } else if (v == fullscreenButton) {
            if (fullscreen) backPress();
            else startWindowFullscreen();
        } else if (v == backButton) {
            backPress(true);
        }
    }

    private void startVideo() {
        if (current != this) releaseAllVideos();
        current = this;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                thumbImageView.setVisibility(GONE);
                startButton.setImageResource(android.R.drawable.ic_media_pause);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                startButton.setImageResource(android.R.drawable.ic_media_play);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playFailed();
                return true;
            }
        });
        if (surface != null) mediaPlayer.setSurface(surface);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            playFailed();
        }
    }

    private void playFailed() {
        release();
        Toast.makeText(getContext(), "视频播放失败", Toast.LENGTH_SHORT).show();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        thumbImageView.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * The library adds a new player instance to the content view and by default turns the activity
     * to landscape. This stub moves this same view there instead and leaves the orientation
     * unchanged.
     */
    public void startWindowFullscreen() {
        if (fullscreen) return;
        if (current != this) releaseAllVideos();
        current = this;
        Activity activity = getActivity();
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullscreen = true;
        backButton.setVisibility(VISIBLE);
    }

    private void quitFullscreen() {
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullscreen = false;
        backButton.setVisibility(GONE);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
