/*
 * Binds WalletActivity's toolbar, top frame and four clickable text views, and routes taps on all
 * four to one onViewClicked(View). The clickable views are also stored in view2131689820 through
 * view2131689823 so that unbind() can detach their listeners. Construction needs the layout
 * already set, and unbind() leaves all six activity fields null.
 */
package com.jaldalia.jbw.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.actionbar.AsToolbar;
import com.jaldalia.jbw.R;

/**
 * Binds WalletActivity's views by id and sends clicks on money, TXian, SYi, tiXianJiLv to
 * onViewClicked; unbind() clears them and may run only once.
 */
public class WalletActivity_ViewBinding implements Unbinder {
	private WalletActivity target;

	/**
	 * Holds the money view. The next three fields hold TXian, SYi and tiXianJiLv in that order,
	 * matching the assignments in the constructor.
	 */
	private View view2131689820;
	private View view2131689821;
	private View view2131689822;
	private View view2131689823;

	@UiThread
	public WalletActivity_ViewBinding(WalletActivity target) {
		// The decor view is the search root, so the activity's layout must be set first.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WalletActivity_ViewBinding(final WalletActivity target, View source) {
		this.target = target;

		View view;
		// Lookups run in this order and stop at the first missing or wrongly typed view. Earlier
		// fields may therefore already be set when the constructor throws.
		target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.mTopToolbar, "field 'mTopToolbar'", AsToolbar.class);
		target.topFl = Utils.findRequiredViewAsType(source, R.id.topFl, "field 'topFl'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.money, "field 'money' and method 'onViewClicked'");
		target.money = Utils.castView(view, R.id.money, "field 'money'", TextView.class);
		view2131689820 = view;
		// All four listeners pass the tapped view on, so onViewClicked must dispatch on its id.
		// For example, a tap on TXian arrives carrying the TXian view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.TXian, "field 'TXian' and method 'onViewClicked'");
		target.TXian = Utils.castView(view, R.id.TXian, "field 'TXian'", TextView.class);
		view2131689821 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.SYi, "field 'SYi' and method 'onViewClicked'");
		target.SYi = Utils.castView(view, R.id.SYi, "field 'SYi'", TextView.class);
		view2131689822 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tiXianJiLv, "field 'tiXianJiLv' and method 'onViewClicked'");
		target.tiXianJiLv = Utils.castView(view, R.id.tiXianJiLv, "field 'tiXianJiLv'", TextView.class);
		view2131689823 = view;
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
		WalletActivity target = this.target;
		// A second unbind() finds target already null and throws, because the first call cleared
		// it before touching anything else.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTopToolbar = null;
		target.topFl = null;
		target.money = null;
		target.TXian = null;
		target.SYi = null;
		target.tiXianJiLv = null;

		// Each stored view drops its listener, which captured target, before its field is cleared.
		view2131689820.setOnClickListener(null);
		view2131689820 = null;
		view2131689821.setOnClickListener(null);
		view2131689821 = null;
		view2131689822.setOnClickListener(null);
		view2131689822 = null;
		view2131689823.setOnClickListener(null);
		view2131689823 = null;
	}
}
