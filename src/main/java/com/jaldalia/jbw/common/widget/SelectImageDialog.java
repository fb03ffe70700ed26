/*
 * Bottom-anchored dialog for choosing an image source: camera, local storage, or cancel.
 * onCreateView finds the three text views, and setUiBeforShow wires them. Camera and local first
 * report to the optional ResultCallback and then dismiss, while cancel only dismisses. The
 * callback receives no result data, only which option was chosen.
 */
package com.jaldalia.jbw.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.dialog.widget.base.BottomBaseDialog;
import com.jaldalia.jbw.R;

//选择图片的dialog
public class SelectImageDialog extends BottomBaseDialog<SelectImageDialog> {
    private Context mContext;
    private ResultCallback callback;
    private TextView camera;
    private TextView local;
    private TextView cancel;

    public SelectImageDialog(Context context, ResultCallback callback) {
        super(context);
        this.callback = callback;
        // initData has an empty body, so this call changes nothing.
        initData();
    }

    public void initData() {
    }

    @Override
    public View onCreateView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_select_image, null);
        // The casts assume these ids are TextViews in dialog_select_image.
        camera = (TextView) inflate.findViewById(R.id.camera);
        local = (TextView) inflate.findViewById(R.id.local);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may be null, and the dialog closes either way.
                if (callback != null) {
                    callback.onLocal();
                }
                dismiss();
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCamera();
                }
                // Dismissing after the callback means the callback runs while the dialog is still
                // showing.
                dismiss();
            }
        });
    }

    /**
     * Exactly one of these methods is called per tap, and cancel calls neither.
     */
    public interface ResultCallback {
        void onCamera();

        void onLocal();
    }
}
