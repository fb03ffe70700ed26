/*
 * Assigns the activity's fields from views found under a root view, and forwards clicks on the
 * sendCall and sendMap views to the activity's onViewClicked. The one-argument constructor takes
 * the window's decor view as that root. sendCallView and sendMapView keep the clickable views so
 * unbind can detach their listeners. unbind nulls every bound field and the stored target, and
 * that null target is how a repeated call is detected.
 */
package com.jaldalia.jbw.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.imageview.RoundImageView;
import com.common.widget.listview.CustomListView;
import com.jaldalia.jbw.R;

/**
 * Binds HospitalIntroductionActivity's views by id and sends clicks on sendCall, sendMap to
 * onViewClicked; unbind() clears them and may run only once.
 */
public class HospitalIntroductionActivity_ViewBinding implements Unbinder {
  private HospitalIntroductionActivity target;

  private View sendCallView;
  private View sendMapView;

  @UiThread
  public HospitalIntroductionActivity_ViewBinding(HospitalIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalIntroductionActivity_ViewBinding(final HospitalIntroductionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // and the message names the field, so a layout change that drops an id fails as soon as the
    // activity binds.
    target.hospitalImg = Utils.findRequiredViewAsType(source, R.id.hospitalImg, "field 'hospitalImg'", RoundImageView.class);
    target.hospitalTextContent = Utils.findRequiredViewAsType(source, R.id.hospitalTextContent, "field 'hospitalTextContent'", TextView.class);
    target.hospitalSectionList = Utils.findRequiredViewAsType(source, R.id.hospitalSectionList, "field 'hospitalSectionList'", CustomListView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // Finding the view first and casting it afterwards lets the same instance be stored in the
    // activity field and kept in sendCallView for unbind.
    view = Utils.findRequiredView(source, R.id.sendCall, "field 'sendCall' and method 'onViewClicked'");
    target.sendCall = Utils.castView(view, R.id.sendCall, "field 'sendCall'", LinearLayout.class);
    sendCallView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession. Both views
    // call the same onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendMap, "field 'sendMap' and method 'onViewClicked'");
    target.sendMap = Utils.castView(view, R.id.sendMap, "field 'sendMap'", LinearLayout.class);
    sendMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalIntroductionActivity target = this.target;
    // A null target means unbind already ran; throwing stops the cleanup below from dereferencing
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalImg = null;
    target.hospitalTextContent = null;
    target.hospitalSectionList = null;
    target.container = null;
    target.sendCall = null;
    target.sendMap = null;

    // Listeners are removed before the references are dropped, so the views no longer keep the
    // activity reachable through the anonymous listeners.
    sendCallView.setOnClickListener(null);
    sendCallView = null;
    sendMapView.setOnClickListener(null);
    sendMapView = null;
  }
}
