package com.solneto.xbqsdk.core.ui.product.vip;

import com.solneto.xbqsdk.net.common.vo.ProductVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pay-type callback of the VIP screen's pay button: pays the product with the chosen type.
 */
public final class PayTypeCallback implements Function1<String, Unit> {
    private final XbqVipActivity activity;
    private final ProductVO product;

    public PayTypeCallback(XbqVipActivity activity, ProductVO product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public Unit invoke(String payType) {
        activity.pay(product, payType);
        return Unit.INSTANCE;
    }
}
