/*
 * Shows a red packet in a dialog that zooms in and out, with one button for opening it.
 * onCreateView inflates the layout and finds the button, which setUiBeforShow then relies on when
 * it attaches the click handler. A tap starts an endless spin on the button, disables the button
 * and passes the dialog to the optional listener. dismiss stops the spin before the base class
 * closes the dialog.
 */
package com.jaldalia.jbw.common.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.common.animation.AwardRotateAnimation;
import com.common.animation.ZoomEnter.ZoomInEnter;
import com.common.animation.ZoomExit.ZoomOutExit;
import com.common.dialog.widget.base.BaseDialog;
import com.common.utils.ViewFindUtils;
import com.jaldalia.jbw.R;

/**
 * 红包1
 */
public class RedPacketDialog extends BaseDialog<RedPacketDialog> {

    /**
     * Receives the dialog itself so the caller can dismiss it, or act on it, once its own work for
     * the tap is done.
     */
    public interface RedPacketClickListener {
        void onClick(RedPacketDialog dialog);
    }

    private RedPacketClickListener listener;

    public RedPacketDialog(Context context) {
        super(context);

    }


    private TextView openRedPacket;//开启红包


    public void setListener(RedPacketClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        showAnim(new ZoomInEnter());
        dismissAnim(new ZoomOutExit());

        View inflate = getLayoutInflater().inflate(R.layout.dialog_red_packet, null);
        openRedPacket = ViewFindUtils.find(inflate, R.id.openRedPacket);
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        dimEnabled(true);
        openRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AwardRotateAnimation rotateAnimation = new AwardRotateAnimation();
                // INFINITE means the spin never ends by itself, so the clearAnimation call in
                // dismiss is what stops it.
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                openRedPacket.startAnimation(rotateAnimation);
                // Disabling the button stops a second tap from restarting the spin and calling the
                // listener again.
                openRedPacket.setEnabled(false);
                // The listener is optional, and without one the button just keeps spinning while
                // disabled.
                if (null != listener) {
                    listener.onClick(RedPacketDialog.this);
                }

            }
        });
    }


    @Override
    public void dismiss() {
        openRedPacket.clearAnimation();
        super.dismiss();
    }


}
