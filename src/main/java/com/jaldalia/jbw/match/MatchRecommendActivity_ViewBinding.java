/*
 * Binds MatchRecommendActivity's title, start and end times, container, text content, sign count
 * and submit views, and sends submit taps to a no-argument onViewClicked(). Of the seven fields
 * only submit gets a listener, so only its raw view is kept for unbind(), which clears all seven.
 */
package com.jaldalia.jbw.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalia.jbw.R;

/**
 * Binds MatchRecommendActivity's views by id and sends clicks on submit to onViewClicked; unbind()
 * clears them and may run only once.
 */
public class MatchRecommendActivity_ViewBinding implements Unbinder {
  private MatchRecommendActivity target;

  private View submitView;

  @UiThread
  public MatchRecommendActivity_ViewBinding(MatchRecommendActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchRecommendActivity_ViewBinding(final MatchRecommendActivity target, View source) {
    this.target = target;

    View view;
    // Lookups follow field order. A missing or mistyped id throws here and leaves later fields
    // such as signNumber and startTime unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is discarded because the handler takes no argument.
        target.onViewClicked();
      }
    });
    // Binding order does not change the result. It only decides which error appears first if
    // several ids are missing.
    target.signNumber = Utils.findRequiredViewAsType(source, R.id.signNumber, "field 'signNumber'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.endTime = null;
    target.container = null;
    target.textContent = null;
    target.submit = null;
    target.signNumber = null;
    target.startTime = null;

    // The listener captured the activity, so it is detached before submitView is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
