/*
 * Links each view field of a card-bag row holder to its view, looked up by id in the row's layout,
 * and clears those links again. The constructor fills the five fields. unbind nulls them and drops
 * the holder, and it may run only once.
 */
package com.jaldalia.jbw.info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalia.jbw.R;

public class CardBagAdapter$ViewHolder_ViewBinding implements Unbinder {
	private CardBagAdapter.ViewHolder target;

	@UiThread
	public CardBagAdapter$ViewHolder_ViewBinding(CardBagAdapter.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws with the quoted field name when the id is missing from the
		// layout or the view has another type.
		target.cardValue = Utils.findRequiredViewAsType(source, R.id.cardValue, "field 'cardValue'", TextView.class);
		target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
		target.cardTime = Utils.findRequiredViewAsType(source, R.id.cardTime, "field 'cardTime'", TextView.class);
		target.cardAddress = Utils.findRequiredViewAsType(source, R.id.cardAddress, "field 'cardAddress'", TextView.class);
		target.cardCode = Utils.findRequiredViewAsType(source, R.id.cardCode, "field 'cardCode'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CardBagAdapter.ViewHolder target = this.target;
		// The target is cleared before the fields, so a second unbind throws instead of silently
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cardValue = null;
		target.cardName = null;
		target.cardTime = null;
		target.cardAddress = null;
		target.cardCode = null;
	}
}
