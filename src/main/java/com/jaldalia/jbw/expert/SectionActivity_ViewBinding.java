/*
 * Binds the detail screen's header views, phone row, doctor list and container to fields on
 * SectionActivity, then attaches a click handler to the call icon. The call icon is looked up
 * twice: once as an ImageView for the field, and once as a plain View so the binding can keep it
 * and detach its listener later. The target is held only until unbind() runs.
 */
package com.jaldalia.jbw.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.imageview.RoundImageView;
import com.common.widget.listview.CustomListView;
import com.jaldalia.jbw.R;

/**
 * Binds SectionActivity's views and the call-icon click handler; unbind() undoes both and may run
 * only once.
 */
public class SectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null value here is how a second unbind() is detected.
   */
  private SectionActivity target;

  /**
   * Kept only so unbind() can remove the click listener. The field on the target is cleared before
   * that happens.
   */
  private View sectionTextCallView;

  @UiThread
  public SectionActivity_ViewBinding(SectionActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionActivity_ViewBinding(final SectionActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // has another type. A layout missing any of these ids fails here, when the binding is created.
    target.sectionImg = Utils.findRequiredViewAsType(source, R.id.sectionImg, "field 'sectionImg'", RoundImageView.class);
    target.sectionName = Utils.findRequiredViewAsType(source, R.id.sectionName, "field 'sectionName'", TextView.class);
    target.sectionNameEnglish = Utils.findRequiredViewAsType(source, R.id.sectionNameEnglish, "field 'sectionNameEnglish'", TextView.class);
    target.sectionTextContent = Utils.findRequiredViewAsType(source, R.id.sectionTextContent, "field 'sectionTextContent'", TextView.class);
    target.sectionTextCall = Utils.findRequiredViewAsType(source, R.id.sectionTextCall, "field 'sectionTextCall'", ImageView.class);
    target.sectionTextPhone = Utils.findRequiredViewAsType(source, R.id.sectionTextPhone, "field 'sectionTextPhone'", TextView.class);
    // Same id as sectionTextCall, so this is the same view instance. It is fetched as a plain View
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.sectionTextCall, "field 'sectionTextCall' and method 'onViewClicked'");
    target.phoneRl = Utils.findRequiredViewAsType(source, R.id.phoneRl, "field 'phoneRl'", RelativeLayout.class);
    sectionTextCallView = view;
    // A debouncing listener drops rapid repeat taps, so one quick double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.doctorList = Utils.findRequiredViewAsType(source, R.id.doctorList, "field 'doctorList'", CustomListView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionActivity target = this.target;
    // Binding and unbinding are one-to-one. A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionImg = null;
    target.sectionName = null;
    target.sectionNameEnglish = null;
    target.sectionTextContent = null;
    target.sectionTextCall = null;
    target.sectionTextPhone = null;
    target.phoneRl = null;
    target.doctorList = null;
    target.container = null;

    // The anonymous listener captures the target activity. Removing it stops the view from keeping
    // the activity reachable after unbind.
    sectionTextCallView.setOnClickListener(null);
    sectionTextCallView = null;
  }
}
