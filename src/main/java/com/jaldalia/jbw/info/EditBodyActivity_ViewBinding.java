/*
 * Assigns six activity fields from views found under a root view and forwards clicks on
 * checkBodyImg, submit and checkBodyLin to onViewClicked. The one-argument constructor uses the
 * window's decor view as root. Each clickable view is also kept in its own field so unbind can
 * remove its listener. unbind nulls the activity fields first and then detaches the listeners, and
 * the nulled target turns a second call into an exception.
 */
package com.jaldalia.jbw.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.imageview.RoundImageView;
import com.jaldalia.jbw.R;

/**
 * Binds EditBodyActivity's views by id and sends clicks on checkBodyImg, submit, checkBodyLin to
 * onViewClicked; unbind() clears them and may run only once.
 */
public class EditBodyActivity_ViewBinding implements Unbinder {
  private EditBodyActivity target;

  private View checkBodyImgView;
  private View submitView;
  private View checkBodyLinView;

  @UiThread
  public EditBodyActivity_ViewBinding(EditBodyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBodyActivity_ViewBinding(final EditBodyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. heightTv is
    // bound as an EditText even though its name suggests a TextView.
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.heightTv, "field 'heightTv'", EditText.class);
    target.weightEdit = Utils.findRequiredViewAsType(source, R.id.weightEdit, "field 'weightEdit'", EditText.class);
    target.bimEdit = Utils.findRequiredViewAsType(source, R.id.bimEdit, "field 'bimEdit'", TextView.class);
    // Finding the view first and casting it afterwards lets the same instance be stored in the
    // activity field and kept in checkBodyImgView.
    view = Utils.findRequiredView(source, R.id.checkBodyImg, "field 'checkBodyImg' and method 'onViewClicked'");
    target.checkBodyImg = Utils.castView(view, R.id.checkBodyImg, "field 'checkBodyImg'", RoundImageView.class);
    checkBodyImgView = view;
    // All three clickable views share onViewClicked, which receives the clicked view to tell them
    // apart. The debouncing listener ignores repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBodyLin, "field 'checkBodyLin' and method 'onViewClicked'");
    target.checkBodyLin = Utils.castView(view, R.id.checkBodyLin, "field 'checkBodyLin'", RelativeLayout.class);
    checkBodyLinView = view;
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
    EditBodyActivity target = this.target;
    // A null target means bindings were cleared already, so the view fields below are not touched
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heightTv = null;
    target.weightEdit = null;
    target.bimEdit = null;
    target.checkBodyImg = null;
    target.submit = null;
    target.checkBodyLin = null;

    // Detaching the listeners before dropping the references stops the views from keeping the
    // activity reachable through the anonymous listeners.
    checkBodyImgView.setOnClickListener(null);
    checkBodyImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    checkBodyLinView.setOnClickListener(null);
    checkBodyLinView = null;
  }
}
