/*
 * DialogHelper's list dialog calls this with the list, the tapped row's view, and the index as
 * both position and id.
 */
package com.common.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表对话框条目点击
 */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
