/*
 * Connects HomeFragment's @BindView fields and its onViewClicked handler to the inflated layout.
 * The constructor looks up each view by id, checks its type and stores it in the fragment. Nine
 * clickable views also get a debouncing listener that forwards to onViewClicked, and are kept in
 * the view fields below. unbind reverses all of this once: it nulls every fragment field and
 * removes those listeners, and it throws if called again.
 */
package com.jaldalia.jbw;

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

import com.common.widget.listview.CustomListView;
import com.common.widget.progress.CircleProgress;
import com.common.widget.viewpager.AutoViewPager;
import com.common.widget.viewpager.CirclePageIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Each of these fields keeps a clickable view so that unbind can remove its listener without
   * looking the view up again.
   */
  private View view2131689887;

  private View view2131689890;

  private View view2131689891;

  private View view2131689892;

  private View view2131689893;

  private View view2131689895;

  private View view2131689883;

  private View view2131689894;

  private View view2131689897;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'homePager'", AutoViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
    target.homeCircleProgress = Utils.findRequiredViewAsType(source, R.id.home_circleProgress, "field 'homeCircleProgress'", CircleProgress.class);
    target.stepNumber = Utils.findRequiredViewAsType(source, R.id.step_number, "field 'stepNumber'", TextView.class);
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    // Clickable views are looked up first and then type-checked by castView, so one view object
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClicked'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    view2131689887 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.homeCircleProgressRl = Utils.findRequiredViewAsType(source, R.id.home_circleProgressRl, "field 'homeCircleProgressRl'", RelativeLayout.class);
    target.homeKilometre = Utils.findRequiredViewAsType(source, R.id.home_kilometre, "field 'homeKilometre'", TextView.class);
    target.homeCalorie = Utils.findRequiredViewAsType(source, R.id.home_calorie, "field 'homeCalorie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_jbz, "field 'tabJbz' and method 'onViewClicked'");
    target.tabJbz = Utils.castView(view, R.id.tab_jbz, "field 'tabJbz'", LinearLayout.class);
    view2131689890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_jz, "field 'tabJz' and method 'onViewClicked'");
    target.tabJz = Utils.castView(view, R.id.tab_jz, "field 'tabJz'", LinearLayout.class);
    view2131689891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_zjwz, "field 'tabZjwz' and method 'onViewClicked'");
    target.tabZjwz = Utils.castView(view, R.id.tab_zjwz, "field 'tabZjwz'", LinearLayout.class);
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_jkzd, "field 'tabJkzd' and method 'onViewClicked'");
    target.tabJkzd = Utils.castView(view, R.id.tab_jkzd, "field 'tabJkzd'", LinearLayout.class);
    view2131689893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendRl, "field 'recommendRl' and method 'onViewClicked'");
    target.recommendRl = Utils.castView(view, R.id.recommendRl, "field 'recommendRl'", RelativeLayout.class);
    view2131689895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // homeList and homeContent get only a field, with no listener.
    target.homeList = Utils.findRequiredViewAsType(source, R.id.home_list, "field 'homeList'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.red_remind, "field 'redRemind' and method 'onViewClicked'");
    target.redRemind = Utils.castView(view, R.id.red_remind, "field 'redRemind'", ImageView.class);
    view2131689883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeContent = Utils.findRequiredViewAsType(source, R.id.home_content, "field 'homeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_ly, "field 'tabLy' and method 'onViewClicked'");
    target.tabLy = Utils.castView(view, R.id.tab_ly, "field 'tabLy'", LinearLayout.class);
    view2131689894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLin, "field 'aboutLin' and method 'onViewClicked'");
    target.aboutLin = Utils.castView(view, R.id.aboutLin, "field 'aboutLin'", LinearLayout.class);
    view2131689897 = view;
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
    // Read into a local before the field is cleared, so the nulling below can still reach the
    // fragment.
    HomeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields are null, which HomeFragment's callbacks check before
    // touching them.
    target.homePager = null;
    target.pageIndicator = null;
    target.homeCircleProgress = null;
    target.stepNumber = null;
    target.target = null;
    target.history = null;
    target.homeCircleProgressRl = null;
    target.homeKilometre = null;
    target.homeCalorie = null;
    target.tabJbz = null;
    target.tabJz = null;
    target.tabZjwz = null;
    target.tabJkzd = null;
    target.recommendRl = null;
    target.homeList = null;
    target.redRemind = null;
    target.homeContent = null;
    target.tabLy = null;
    target.aboutLin = null;

    // Listeners are removed so the kept views can no longer call into the fragment after unbind.
    view2131689887.setOnClickListener(null);
    view2131689887 = null;
    view2131689890.setOnClickListener(null);
    view2131689890 = null;
    view2131689891.setOnClickListener(null);
    view2131689891 = null;
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131689893.setOnClickListener(null);
    view2131689893 = null;
    view2131689895.setOnClickListener(null);
    view2131689895 = null;
    view2131689883.setOnClickListener(null);
    view2131689883 = null;
    view2131689894.setOnClickListener(null);
    view2131689894 = null;
    view2131689897.setOnClickListener(null);
    view2131689897 = null;
  }
}
