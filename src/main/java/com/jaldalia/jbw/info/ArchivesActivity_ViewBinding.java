/*
 * Wires ArchivesActivity's view fields and click handling to the views in a layout tree, and later
 * releases them. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the activity. Fourteen of those views also get a click listener that forwards
 * to the activity's onViewClicked, and this binder keeps its own reference to each of them. unbind
 * reverses both steps: it clears the activity's fields, then detaches the listeners through the
 * kept references. It may run only once per binder.
 */
package com.jaldalia.jbw.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.actionbar.AsToolbar;
import com.common.widget.imageview.CircleImageView;
import com.jaldalia.jbw.R;

/**
 * Holds the bound activity and the clickable views between construction and unbind; every method
 * runs on the UI thread.
 */
public class ArchivesActivity_ViewBinding implements Unbinder {
  @UiThread
  public ArchivesActivity_ViewBinding(ArchivesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArchivesActivity_ViewBinding(final ArchivesActivity target, View source) {
    // Stored before any lookup so that unbind can later tell whether this binder is still live.
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted
    // description only names the field in that error message.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    // Looked up untyped first, then cast, because the same view is needed both as a typed field on
    // the activity and as a plain View here for the listener.
    view = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.userName, "field 'userName'", TextView.class);
    // This private copy outlives the activity's field, which unbind nulls first, so the listener
    // can still be removed afterwards.
    userNameView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view, so the activity's single onViewClicked must tell
        // the fourteen sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.userTopLin = Utils.findRequiredViewAsType(source, R.id.userTopLin, "field 'userTopLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.userTopRelative, "field 'userTopRelative' and method 'onViewClicked'");
    target.userTopRelative = Utils.castView(view, R.id.userTopRelative, "field 'userTopRelative'", RelativeLayout.class);
    userTopRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexRelative, "field 'sexRelative' and method 'onViewClicked'");
    target.sexRelative = Utils.castView(view, R.id.sexRelative, "field 'sexRelative'", RelativeLayout.class);
    sexRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.heightTv, "field 'heightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.heightRelative, "field 'heightRelative' and method 'onViewClicked'");
    target.heightRelative = Utils.castView(view, R.id.heightRelative, "field 'heightRelative'", RelativeLayout.class);
    heightRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.yearTv, "field 'yearTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yearRelative, "field 'yearRelative' and method 'onViewClicked'");
    target.yearRelative = Utils.castView(view, R.id.yearRelative, "field 'yearRelative'", RelativeLayout.class);
    yearRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhiyeTv = Utils.findRequiredViewAsType(source, R.id.zhiyeTv, "field 'zhiyeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhiyeRelative, "field 'zhiyeRelative' and method 'onViewClicked'");
    target.zhiyeRelative = Utils.castView(view, R.id.zhiyeRelative, "field 'zhiyeRelative'", RelativeLayout.class);
    zhiyeRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xueyaTv = Utils.findRequiredViewAsType(source, R.id.xueyaTv, "field 'xueyaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xueyaRelative, "field 'xueyaRelative' and method 'onViewClicked'");
    target.xueyaRelative = Utils.castView(view, R.id.xueyaRelative, "field 'xueyaRelative'", RelativeLayout.class);
    xueyaRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xuetangTv = Utils.findRequiredViewAsType(source, R.id.xuetangTv, "field 'xuetangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xuetangRelative, "field 'xuetangRelative' and method 'onViewClicked'");
    target.xuetangRelative = Utils.castView(view, R.id.xuetangRelative, "field 'xuetangRelative'", RelativeLayout.class);
    xuetangRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yaoweiTv = Utils.findRequiredViewAsType(source, R.id.yaoweiTv, "field 'yaoweiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yaoweiRelative, "field 'yaoweiRelative' and method 'onViewClicked'");
    target.yaoweiRelative = Utils.castView(view, R.id.yaoweiRelative, "field 'yaoweiRelative'", RelativeLayout.class);
    yaoweiRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tunweiTv = Utils.findRequiredViewAsType(source, R.id.tunweiTv, "field 'tunweiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tunweiRelative, "field 'tunweiRelative' and method 'onViewClicked'");
    target.tunweiRelative = Utils.castView(view, R.id.tunweiRelative, "field 'tunweiRelative'", RelativeLayout.class);
    tunweiRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weightTv, "field 'weightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weightRelative, "field 'weightRelative' and method 'onViewClicked'");
    target.weightRelative = Utils.castView(view, R.id.weightRelative, "field 'weightRelative'", RelativeLayout.class);
    weightRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.BMITv = Utils.findRequiredViewAsType(source, R.id.BMITv, "field 'BMITv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BMIRelative, "field 'BMIRelative' and method 'onViewClicked'");
    target.BMIRelative = Utils.castView(view, R.id.BMIRelative, "field 'BMIRelative'", RelativeLayout.class);
    BMIRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar and the text views around it are bound as fields only and get no click listener.
    target.archivesToolbar = Utils.findRequiredViewAsType(source, R.id.archivesToolbar, "field 'archivesToolbar'", AsToolbar.class);
    target.shuZhangTv = Utils.findRequiredViewAsType(source, R.id.shuZhangTv, "field 'shuZhangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shuZhangyaRelative, "field 'shuZhangyaRelative' and method 'onViewClicked'");
    target.shuZhangyaRelative = Utils.castView(view, R.id.shuZhangyaRelative, "field 'shuZhangyaRelative'", RelativeLayout.class);
    shuZhangyaRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shouSuoYaTv = Utils.findRequiredViewAsType(source, R.id.shouSuoYaTv, "field 'shouSuoYaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouSuoRelative, "field 'shouSuoRelative' and method 'onViewClicked'");
    target.shouSuoRelative = Utils.castView(view, R.id.shouSuoRelative, "field 'shouSuoRelative'", RelativeLayout.class);
    shouSuoRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set; the activity must not use its bound fields after this
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArchivesActivity target = this.target;
    // A second call on the same binder fails here, because the first call has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step throws, the binder already
    // counts as unbound.
    this.target = null;

    // Dropping these references stops the activity from keeping the old view tree reachable after
    // unbind.
    target.userImg = null;
    target.userName = null;
    target.userTopLin = null;
    target.userTopRelative = null;
    target.sexTv = null;
    target.sexRelative = null;
    target.heightTv = null;
    target.heightRelative = null;
    target.yearTv = null;
    target.yearRelative = null;
    target.zhiyeTv = null;
    target.zhiyeRelative = null;
    target.xueyaTv = null;
    target.xueyaRelative = null;
    target.xuetangTv = null;
    target.xuetangRelative = null;
    target.yaoweiTv = null;
    target.yaoweiRelative = null;
    target.tunweiTv = null;
    target.tunweiRelative = null;
    target.weightTv = null;
    target.weightRelative = null;
    target.BMITv = null;
    target.BMIRelative = null;
    target.archivesToolbar = null;
    target.shuZhangTv = null;
    target.shuZhangyaRelative = null;
    target.shouSuoYaTv = null;
    target.shouSuoRelative = null;

    // Listeners are detached through the privately kept views, because the activity's fields for
    // them were nulled just above.
    userNameView.setOnClickListener(null);
    userNameView = null;
    userTopRelativeView.setOnClickListener(null);
    userTopRelativeView = null;
    sexRelativeView.setOnClickListener(null);
    sexRelativeView = null;
    heightRelativeView.setOnClickListener(null);
    heightRelativeView = null;
    yearRelativeView.setOnClickListener(null);
    yearRelativeView = null;
    zhiyeRelativeView.setOnClickListener(null);
    zhiyeRelativeView = null;
    xueyaRelativeView.setOnClickListener(null);
    xueyaRelativeView = null;
    xuetangRelativeView.setOnClickListener(null);
    xuetangRelativeView = null;
    yaoweiRelativeView.setOnClickListener(null);
    yaoweiRelativeView = null;
    tunweiRelativeView.setOnClickListener(null);
    tunweiRelativeView = null;
    weightRelativeView.setOnClickListener(null);
    weightRelativeView = null;
    BMIRelativeView.setOnClickListener(null);
    BMIRelativeView = null;
    shuZhangyaRelativeView.setOnClickListener(null);
    shuZhangyaRelativeView = null;
    shouSuoRelativeView.setOnClickListener(null);
    shouSuoRelativeView = null;
  }

  /**
   * The activity being bound; non-null from construction until unbind, then null for good.
   */
  private ArchivesActivity target;

  /**
   * Each of the fourteen fields below holds one clickable view only so unbind can remove its
   * listener; all are null after unbind.
   */
  private View userNameView;

  private View userTopRelativeView;

  private View sexRelativeView;

  private View heightRelativeView;

  private View yearRelativeView;

  private View zhiyeRelativeView;

  private View xueyaRelativeView;

  private View xuetangRelativeView;

  private View yaoweiRelativeView;

  private View tunweiRelativeView;

  private View weightRelativeView;

  private View BMIRelativeView;

  private View shuZhangyaRelativeView;

  private View shouSuoRelativeView;
}
