/*
 * Connects InfoFragment's view fields to a layout and routes clicks on eight views to one handler,
 * then undoes all of it. The constructor looks up each view in the source by id and stores it in
 * the fragment. For clickable views it also keeps a private reference and attaches a debounced
 * listener. unbind uses those references to detach the listeners and nulls every field, with the
 * cleared target marking that it has already run.
 */
package com.jaldalia.jbw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.imageview.CircleImageView;

/**
 * Binds InfoFragment's views by id and sends clicks on target, cardBag, ranking, authentication,
 * setting, aboutLin, userTopRelative, wallet to onViewClicked; unbind() clears them and may run
 * only once.
 */
public class InfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there relies on it.
   */
  private InfoFragment target;

  /**
   * Kept only to remove the click listeners in unbind; views without listeners are not stored.
   */
  private View targetView;
  private View cardBagView;
  private View rankingView;
  private View authenticationView;
  private View settingView;
  private View aboutLinView;
  private View userTopRelativeView;
  private View walletView;

  /**
   * Must run on the main thread; source is the root the ids are searched in.
   */
  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so a layout change fails here rather than later.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // Clickable views are found as a plain View first, so the same reference can take the listener
    // and be stored, then cast for the fragment field.
    view = Utils.findRequiredView(source, R.id.target, "field 'target' and method 'onViewClicked'");
    target.target = Utils.castView(view, R.id.target, "field 'target'", TextView.class);
    targetView = view;
    // The debouncing listener suppresses rapid repeated clicks; every handler passes the clicked
    // view, so one method serves all eight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardBag, "field 'cardBag' and method 'onViewClicked'");
    target.cardBag = Utils.castView(view, R.id.cardBag, "field 'cardBag'", TextView.class);
    cardBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking, "field 'ranking' and method 'onViewClicked'");
    target.ranking = Utils.castView(view, R.id.ranking, "field 'ranking'", TextView.class);
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication, "field 'authentication' and method 'onViewClicked'");
    target.authentication = Utils.castView(view, R.id.authentication, "field 'authentication'", TextView.class);
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLin, "field 'aboutLin' and method 'onViewClicked'");
    target.aboutLin = Utils.castView(view, R.id.aboutLin, "field 'aboutLin'", LinearLayout.class);
    aboutLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userTopRelative, "field 'userTopRelative' and method 'onViewClicked'");
    target.userTopRelative = Utils.castView(view, R.id.userTopRelative, "field 'userTopRelative'", RelativeLayout.class);
    userTopRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a click listener, like userImg and userName.
    target.userTopLin = Utils.findRequiredViewAsType(source, R.id.userTopLin, "field 'userTopLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wallet, "field 'wallet' and method 'onViewClicked'");
    target.wallet = Utils.castView(view, R.id.wallet, "field 'wallet'", TextView.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // A second call throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the fragment reference is dropped even if a later step fails.
    this.target = null;

    target.userImg = null;
    target.userName = null;
    target.target = null;
    target.cardBag = null;
    target.ranking = null;
    target.authentication = null;
    target.setting = null;
    target.aboutLin = null;
    target.userTopRelative = null;
    target.userTopLin = null;
    target.wallet = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers pointing at the fragment.
    targetView.setOnClickListener(null);
    targetView = null;
    cardBagView.setOnClickListener(null);
    cardBagView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    aboutLinView.setOnClickListener(null);
    aboutLinView = null;
    userTopRelativeView.setOnClickListener(null);
    userTopRelativeView = null;
    walletView.setOnClickListener(null);
    walletView = null;
  }
}
