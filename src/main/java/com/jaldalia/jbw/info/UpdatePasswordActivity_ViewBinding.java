/*
 * Binds UpdatePasswordActivity's password1, password2 and password3 entries and its submit view,
 * with submit taps going to onViewClicked(). The binder holds the activity in target until
 * unbind(), which nulls every bound field. The activity must not read those fields after that.
 */
package com.jaldalia.jbw.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalia.jbw.R;

/**
 * Binds UpdatePasswordActivity's views by id and sends clicks on submit to onViewClicked; unbind()
 * clears them and may run only once.
 */
public class UpdatePasswordActivity_ViewBinding implements Unbinder {
	private UpdatePasswordActivity target;

	private View submitView;

	@UiThread
	public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
		this.target = target;

		View view;
		// The three entries are looked up in this order. A missing id or a non-EditText view
		// aborts the constructor with IllegalStateException before the later fields are set.
		target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", EditText.class);
		target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
		target.password3 = Utils.findRequiredViewAsType(source, R.id.password3, "field 'password3'", EditText.class);
		view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
		target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
		submitView = view;
		// DebouncingOnClickListener filters a rapid repeat tap, so one press reaches
		// onViewClicked() once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		UpdatePasswordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.password1 = null;
		target.password2 = null;
		target.password3 = null;
		target.submit = null;

		// The listener captured target, so it is removed before the reference is dropped.
		// Otherwise the view would keep the activity reachable.
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
