/*
 * A bottom dialog that lets the user pick one of two map choices. onCreateView inflates the layout
 * and stores its three TextViews, and setUiBeforShow then labels and wires them, so it depends on
 * those fields already being set. Tapping either map option reports the choice through
 * ResultCallback and then closes the dialog. Cancel only closes it.
 */
package com.jaldalia.jbw.expert;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.dialog.widget.base.BottomBaseDialog;
import com.jaldalia.jbw.R;

public class SelectMapDialog extends BottomBaseDialog<SelectMapDialog> {
    private Context mContext;
    private TextView baiDu, gaoDe, cancel;
    /**
     * May be null. Each option handler checks it before calling.
     */
    private ResultCallback callback;

    public SelectMapDialog(Context context, ResultCallback callback) {
        super(context);
        this.callback = callback;
        // Runs from the constructor before any view exists, so it must not touch baiDu, gaoDe or
        // cancel.
        initData();
    }

    /**
     * 是对数据进行初始化工作，如果界面需要adapter，均在这里初始化和配置
     */
    public void initData() {

    }

    @Override
    public View onCreateView() {
        // Reuses the image-picker layout. Its camera and local TextViews are relabelled below as
        // the two map options.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_select_image, null);
        baiDu = (TextView) inflate.findViewById(R.id.camera);
        gaoDe = (TextView) inflate.findViewById(R.id.local);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        //进行展示
        baiDu.setText("百度地图");
        // The labels are set in code, so they replace whatever text the layout gives these views.
        gaoDe.setText("高德地图");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        gaoDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is reported before dismiss(). The dialog closes even when no callback
                // was supplied.
                if (callback != null)
                    callback.onGaoDe();
                dismiss();
            }
        });

        baiDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onBaiDu();
                dismiss();
            }
        });
    }

    /**
     * Has one method per option. Exactly one of them runs for each option tap.
     */
    public interface ResultCallback {
        void onBaiDu();
        void onGaoDe();
    }
}
