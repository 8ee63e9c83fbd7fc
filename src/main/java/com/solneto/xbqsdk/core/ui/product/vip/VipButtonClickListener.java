/*
 * Click listener shared by two buttons and chosen by action. With 0 the target is an
 * XbqVipActivity. The listener needs a selected product, posts that product's sku as the
 * "selectedProduct" fragment result, then resets the pay-type dialog and shows it with a new
 * PayTypeCallback. Any other action treats the target as a PrivacyDialogFragment, dismisses it and
 * runs its confirm callback if one is set.
 */
package com.solneto.xbqsdk.core.ui.product.vip;

import android.view.View;

import androidx.core.os.BundleKt;

import com.blankj.utilcode.util.ToastUtils;
import com.solneto.xbqsdk.core.ui.setting.PrivacyDialogFragment;
import com.solneto.xbqsdk.net.common.vo.ProductVO;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ChoosePayTypeDialog;

public final class VipButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public VipButtonClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // Action 0: pay button of the VIP page; otherwise: confirm button of the privacy dialog.
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                XbqVipActivity activity = (XbqVipActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With no product chosen, a short toast is shown and the listener returns, so no
                // fragment result is posted and no dialog opens.
                if (activity.getViewModel().selectedProduct == null) {
                    ToastUtils.showShort("请选择要购买的会员");
                    return;
                }
                ProductVO productVO = activity.getViewModel().selectedProduct;
                if (productVO != null) {
                    // Posted before the dialog shows, under the key "selectedProduct" with a
                    // bundle holding "sku", so a result listener for that key can learn which
                    // product is being paid for.
                    activity.getSupportFragmentManager()
                        .setFragmentResult("selectedProduct",
                                BundleKt.bundleOf(
                                        new Pair<>("sku", productVO.getSku())));
                    ChoosePayTypeDialog payTypeDialog = activity.choosePayTypeDialog;
                    if (payTypeDialog == null) {
                        // An unset dialog field throws the uninitialized-property exception here,
                        // so the following throw is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("choosePayTypeDialog");
                        throw null;
                    } else {
                        payTypeDialog.reset();
                        PayTypeCallback payCallback = new PayTypeCallback(activity, productVO);
                        // The dialog holds the callback weakly until it shows, then strongly.
                        payTypeDialog.callbackRef = new WeakReference<>(payCallback);
                        payTypeDialog.show();
                        return;
                    }
                } else {
                    return;
                }
            default:
                PrivacyDialogFragment dialogFragment = (PrivacyDialogFragment) target;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Dismisses first, then runs the callback. When the callback is null, confirm only
                // closes the dialog.
                dialogFragment.dismiss();
                Function0<Unit> callback = dialogFragment.onConfirmCallback;
                if (callback != null) {
                    callback.invoke();
                }
        }
    }
}
