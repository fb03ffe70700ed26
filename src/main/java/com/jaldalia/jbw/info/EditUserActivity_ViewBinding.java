/*
 * Binds the views of the edit-profile layout to fields of EditUserActivity and routes clicks on
 * three of them to its onViewClicked. The constructor runs first and looks up every view by id.
 * unbind() then clears those fields and detaches the listeners. unbind() may run only once per
 * binding: a second call finds target already null and throws.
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

import com.jaldalia.jbw.R;

/**
 * Holds the activity while bound. The three extra View fields keep the clickable views so that
 * unbind can remove their listeners after the activity's own fields have been nulled.
 */
public class EditUserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as the "still bound"
   * flag.
   */
  private EditUserActivity target;

  /**
   * Raw view kept only so unbind can clear its click listener.
   */
  private View sexTvView;

  private View yearEdView;

  private View businessEdView;

  @UiThread
  public EditUserActivity_ViewBinding(EditUserActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that names the field when the id is absent or the
    // view has a different type, so a layout missing any of these ids fails here rather than later
    // with a null field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EditText.class);
    target.nameRelative = Utils.findRequiredViewAsType(source, R.id.nameRelative, "field 'nameRelative'", RelativeLayout.class);
    // The lookup and the cast are done in two steps so the untyped view can be kept in sexTvView
    // for listener removal; the description string names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.sexTv, "field 'sexTv' and method 'onViewClicked'");
    target.sexTv = Utils.castView(view, R.id.sexTv, "field 'sexTv'", TextView.class);
    sexTvView = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // released, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked and pass the tapped view, so the
        // activity must tell sexTv, yearEd and businessEd apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.sexRelative = Utils.findRequiredViewAsType(source, R.id.sexRelative, "field 'sexRelative'", RelativeLayout.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.heightTv, "field 'heightTv'", EditText.class);
    target.heightRelative = Utils.findRequiredViewAsType(source, R.id.heightRelative, "field 'heightRelative'", RelativeLayout.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weightTv, "field 'weightTv'", EditText.class);
    target.weightRelative = Utils.findRequiredViewAsType(source, R.id.weightRelative, "field 'weightRelative'", RelativeLayout.class);
    target.yaoweiTv = Utils.findRequiredViewAsType(source, R.id.yaoweiTv, "field 'yaoweiTv'", EditText.class);
    target.yaoweiRelative = Utils.findRequiredViewAsType(source, R.id.yaoweiRelative, "field 'yaoweiRelative'", RelativeLayout.class);
    target.tunweiTv = Utils.findRequiredViewAsType(source, R.id.tunweiTv, "field 'tunweiTv'", EditText.class);
    target.tunweiRelative = Utils.findRequiredViewAsType(source, R.id.tunweiRelative, "field 'tunweiRelative'", RelativeLayout.class);
    target.xueyaTv = Utils.findRequiredViewAsType(source, R.id.xueyaTv, "field 'xueyaTv'", EditText.class);
    target.xueyaRelative = Utils.findRequiredViewAsType(source, R.id.xueyaRelative, "field 'xueyaRelative'", RelativeLayout.class);
    target.xuetangTv = Utils.findRequiredViewAsType(source, R.id.xuetangTv, "field 'xuetangTv'", EditText.class);
    target.xuetangRelative = Utils.findRequiredViewAsType(source, R.id.xuetangRelative, "field 'xuetangRelative'", RelativeLayout.class);
    // The same find, cast and keep pattern as sexTv, so yearEd is clickable as well as being an
    // EditText field.
    view = Utils.findRequiredView(source, R.id.yearEd, "field 'yearEd' and method 'onViewClicked'");
    target.yearEd = Utils.castView(view, R.id.yearEd, "field 'yearEd'", EditText.class);
    yearEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.BMITv = Utils.findRequiredViewAsType(source, R.id.BMITv, "field 'BMITv'", TextView.class);
    target.BMIRelative = Utils.findRequiredViewAsType(source, R.id.BMIRelative, "field 'BMIRelative'", RelativeLayout.class);
    // businessEd gets the same treatment; its raw view goes into businessEdView for unbind.
    view = Utils.findRequiredView(source, R.id.businessEd, "field 'businessEd' and method 'onViewClicked'");
    target.businessEd = Utils.castView(view, R.id.businessEd, "field 'businessEd'", EditText.class);
    businessEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are plain label and container views with no listeners, so no raw view
    // is kept for them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.yaowei = Utils.findRequiredViewAsType(source, R.id.yaowei, "field 'yaowei'", TextView.class);
    target.tunwei = Utils.findRequiredViewAsType(source, R.id.tunwei, "field 'tunwei'", TextView.class);
    target.xueya = Utils.findRequiredViewAsType(source, R.id.xueya, "field 'xueya'", TextView.class);
    target.shuZhangYa = Utils.findRequiredViewAsType(source, R.id.shuZhangYa, "field 'shuZhangYa'", TextView.class);
    target.shuZhangYaTv = Utils.findRequiredViewAsType(source, R.id.shuZhangYaTv, "field 'shuZhangYaTv'", EditText.class);
    target.shuZhangYaRelative = Utils.findRequiredViewAsType(source, R.id.shuZhangYaRelative, "field 'shuZhangYaRelative'", RelativeLayout.class);
    target.shouSuoYa = Utils.findRequiredViewAsType(source, R.id.shouSuoYa, "field 'shouSuoYa'", TextView.class);
    target.shouSuoYaTv = Utils.findRequiredViewAsType(source, R.id.shouSuoYaTv, "field 'shouSuoYaTv'", EditText.class);
    target.shouSuoYaRelative = Utils.findRequiredViewAsType(source, R.id.shouSuoYaRelative, "field 'shouSuoYaRelative'", RelativeLayout.class);
    target.xuetang = Utils.findRequiredViewAsType(source, R.id.xuetang, "field 'xuetang'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    target.BMI = Utils.findRequiredViewAsType(source, R.id.BMI, "field 'BMI'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserActivity target = this.target;
    // A repeated unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding no longer counts as bound even while the
    // fields are being nulled.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. After this, any
    // code that reads these fields gets null.
    target.nameTv = null;
    target.nameRelative = null;
    target.sexTv = null;
    target.sexRelative = null;
    target.heightTv = null;
    target.heightRelative = null;
    target.weightTv = null;
    target.weightRelative = null;
    target.yaoweiTv = null;
    target.yaoweiRelative = null;
    target.tunweiTv = null;
    target.tunweiRelative = null;
    target.xueyaTv = null;
    target.xueyaRelative = null;
    target.xuetangTv = null;
    target.xuetangRelative = null;
    target.yearEd = null;
    target.BMITv = null;
    target.BMIRelative = null;
    target.businessEd = null;
    target.name = null;
    target.height = null;
    target.weight = null;
    target.yaowei = null;
    target.tunwei = null;
    target.xueya = null;
    target.shuZhangYa = null;
    target.shuZhangYaTv = null;
    target.shuZhangYaRelative = null;
    target.shouSuoYa = null;
    target.shouSuoYaTv = null;
    target.shouSuoYaRelative = null;
    target.xuetang = null;
    target.year = null;
    target.business = null;
    target.BMI = null;

    // Removing the listeners breaks the link from the views back to the anonymous listeners, which
    // capture target.
    sexTvView.setOnClickListener(null);
    sexTvView = null;
    yearEdView.setOnClickListener(null);
    yearEdView = null;
    businessEdView.setOnClickListener(null);
    businessEdView = null;
  }
}
