/*
 * Assigns the activity's video player and toolbar fields from views found under a root view, which
 * defaults to the window's decor view. unbind nulls both fields and the stored target.
 */
package com.jaldalia.jbw.healthy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;
import com.common.widget.actionbar.AsToolbar;
import com.jaldalia.jbw.R;

/**
 * Binds VideoPlayActivity's views by id; unbind() clears them and may run only once.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not the expected type, naming the field in the
    // message.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JZVideoPlayerStandard.class);
    target.topAsToolbar = Utils.findRequiredViewAsType(source, R.id.topAsToolbar, "field 'topAsToolbar'", AsToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // The target is nulled just below, so this check turns any repeat call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.topAsToolbar = null;
  }
}
