/*
 * Stand-in for XPopup (com.lxj.xpopup), which cannot be had here: its confirm dialog only,
 * as a plain AlertDialog.
 */
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Unlike XPopup's ConfirmPopupView, which is itself a popup View, this stub is no View and only
 * wraps an AlertDialog.
 */
public class ConfirmPopupView {
    private final AlertDialog dialog;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
            final OnConfirmListener confirmListener, final OnCancelListener cancelListener,
            boolean isHideCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton("确定", (d, which) -> {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                });
        if (!isHideCancel) {
            builder.setNegativeButton("取消", (d, which) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
        }
        dialog = builder.create();
    }

    public ConfirmPopupView show() {
        dialog.show();
        return this;
    }
}
