/*
 * Builds a simple list dialog from two parallel lists. Each addItem call appends a label and its
 * listener at the same index, so the tapped row index picks the matching action. Calls chain
 * before show, which copies the labels into an array, so items added after show do not change a
 * dialog that is already open.
 */
package com.daldalio.xgjframe.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表菜单弹框：addItem添加菜单项及其点击动作，show显示；点击某项后关闭并执行该项的动作
 */
public class ListAlertDialog {

    public interface OnItemClickListener {
        void onClick();
    }

    private final Activity activity;
    private final List<String> items = new ArrayList<>();
    /**
     * Kept the same length as items. A null entry is allowed and makes that row only close the
     * dialog.
     */
    private final List<OnItemClickListener> listeners = new ArrayList<>();

    public ListAlertDialog(Activity activity) {
        this.activity = activity;
    }

    public ListAlertDialog addItem(String item, OnItemClickListener listener) {
        items.add(item);
        listeners.add(listener);
        return this;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // The dialog closes first; the action for the tapped row runs after.
                    dialog.dismiss();
                    OnItemClickListener listener = listeners.get(which);
                    if (listener != null) {
                        listener.onClick();
                    }
                })
                .create()
                .show();
    }
}
