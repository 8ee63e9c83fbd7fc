/*
 * Stand-in for XPopup (com.lxj.xpopup), which cannot be had here: its confirm dialog only,
 * as a plain AlertDialog.
 */
package com.lxj.xpopup;

import android.content.Context;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** A dialog with the title, the content, a confirm button and (unless hidden) a cancel button. */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                OnConfirmListener confirmListener, OnCancelListener cancelListener,
                boolean isHideCancel) {
            return new ConfirmPopupView(context, title, content, confirmListener, cancelListener,
                    isHideCancel);
        }
    }
}
