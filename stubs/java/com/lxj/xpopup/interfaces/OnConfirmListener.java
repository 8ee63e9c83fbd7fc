/*
 * Stand-in for XPopup (com.lxj.xpopup), which cannot be had here: its confirm dialog only,
 * as a plain AlertDialog.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
