/*
 * Binds the seven views of HealthyGuidanceAcivity to its fields and attaches debouncing click
 * listeners to the three section headers. Each listener forwards the clicked view to
 * onViewClicked, which switches on its id. The three header views are also kept here so unbind()
 * can remove their listeners after clearing the target's fields. unbind() works only once.
 */
package com.jaldalia.jbw.healthy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.listview.CustomListView;
import com.jaldalia.jbw.R;

public class HealthyGuidanceAcivity_ViewBinding implements Unbinder {
  private HealthyGuidanceAcivity target;

  /**
   * Kept only for unbind(), since the target's fields are nulled first.
   */
  private View sendTeacherView;
  private View sendKnowledgeView;
  private View sendVideoView;

  @UiThread
  public HealthyGuidanceAcivity_ViewBinding(HealthyGuidanceAcivity target) {
    // The decor view is the search root, so ids anywhere in the activity window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyGuidanceAcivity_ViewBinding(final HealthyGuidanceAcivity target, View source) {
    this.target = target;

    View view;
    // Fetched once as a View for the listener and then cast for the typed field. Both refer to the
    // same instance. A missing id or a view of another type throws here.
    view = Utils.findRequiredView(source, R.id.sendTeacher, "field 'sendTeacher' and method 'onViewClicked'");
    target.sendTeacher = Utils.castView(view, R.id.sendTeacher, "field 'sendTeacher'", RelativeLayout.class);
    sendTeacherView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap does not start the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked tell the three headers apart by getId().
        target.onViewClicked(p0);
      }
    });
    target.teacherList = Utils.findRequiredViewAsType(source, R.id.teacherList, "field 'teacherList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sendKnowledge, "field 'sendKnowledge' and method 'onViewClicked'");
    target.sendKnowledge = Utils.castView(view, R.id.sendKnowledge, "field 'sendKnowledge'", RelativeLayout.class);
    sendKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.knowledgeList = Utils.findRequiredViewAsType(source, R.id.knowledgeList, "field 'knowledgeList'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.sendVideo, "field 'sendVideo' and method 'onViewClicked'");
    target.sendVideo = Utils.castView(view, R.id.sendVideo, "field 'sendVideo'", RelativeLayout.class);
    sendVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoList = Utils.findRequiredViewAsType(source, R.id.videoList, "field 'videoList'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyGuidanceAcivity target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendTeacher = null;
    target.teacherList = null;
    target.sendKnowledge = null;
    target.knowledgeList = null;
    target.sendVideo = null;
    target.videoList = null;
    target.container = null;

    // The anonymous listeners capture the target. Removing them releases the activity from these
    // views.
    sendTeacherView.setOnClickListener(null);
    sendTeacherView = null;
    sendKnowledgeView.setOnClickListener(null);
    sendKnowledgeView = null;
    sendVideoView.setOnClickListener(null);
    sendVideoView = null;
  }
}
