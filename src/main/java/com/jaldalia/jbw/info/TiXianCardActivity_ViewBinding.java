/*
 * Fills TiXianCardActivity's three text-entry fields and its submit view from the layout, and
 * sends submit taps to onViewClicked() through a debouncing listener. unbind() resets those four
 * fields and the stored submit view, so the activity must stop using them afterwards.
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
 * Binds TiXianCardActivity's views by id and sends clicks on submit to onViewClicked; unbind()
 * clears them and may run only once.
 */
public class TiXianCardActivity_ViewBinding implements Unbinder {
	private TiXianCardActivity target;

	private View submitView;

	@UiThread
	public TiXianCardActivity_ViewBinding(TiXianCardActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TiXianCardActivity_ViewBinding(final TiXianCardActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if its id is absent or the view is not an EditText. A layout mismatch
		// therefore shows up at bind time rather than as a null field later.
		target.nameEd = Utils.findRequiredViewAsType(source, R.id.nameEd, "field 'nameEd'", EditText.class);
		target.cardEd = Utils.findRequiredViewAsType(source, R.id.cardEd, "field 'cardEd'", EditText.class);
		target.cardAddressEd = Utils.findRequiredViewAsType(source, R.id.cardAddressEd, "field 'cardAddressEd'", EditText.class);
		// submit needs both the raw view, kept in submitView for unbind(), and the typed field on
		// the activity.
		view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
		target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
		submitView = view;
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
		TiXianCardActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nameEd = null;
		target.cardEd = null;
		target.cardAddressEd = null;
		target.submit = null;

		// Clearing the listener lets the view release the anonymous class that holds the activity.
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
