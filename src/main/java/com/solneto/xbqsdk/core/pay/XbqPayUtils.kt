/*
 * Creates an order for a product on the server, passes that order's payment parameters to WeChat
 * Pay or Alipay, then asks the server for the order's state. pay is a suspending call: createOrder
 * and queryOrder run in the caller's coroutine, and only the Alipay call moves to the IO
 * dispatcher, because payV2 runs synchronously. Any payType other than WXPAY takes the Alipay
 * branch. That branch casts the context to Activity, so the class needs an Activity context there.
 */
package com.solneto.xbqsdk.core.pay

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.net.common.dto.CreateOrderDto
import com.solneto.xbqsdk.net.common.dto.OrderDto
import com.solneto.xbqsdk.net.common.vo.ProductVO
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CommonApi
import unnamed.UserSession

/**
 * Pays a product: the vendor server creates the order, WeChat Pay (WeChat SDK) or Alipay takes the
 * payment, and only the server's order state afterwards says whether it was paid.
 */
class XbqPayUtils(val context: Context, val commonApi: CommonApi) {

    /** True only when the server reports the order paid. */
    suspend fun pay(product: ProductVO, payType: String): Boolean {
        val order = commonApi.createOrder(CreateOrderDto(product.sku, payType))
        val data = order.data
        // A failed create and a success with no data both end here. The server's message is shown
        // and no payment is attempted.
        if (!order.success() || data == null) {
            ToastUtils.showShort(order.message)
            return false
        }
        if (payType == PAY_TYPE_WX) {
            // Missing keys fall back: appId takes the configured WeChat app id, and package takes
            // the fixed Sign=WXPay value. Other absent keys stay null.
            val params = data.wxPayParams ?: emptyMap()
            val req = PayReq()
            req.appId = params["appid"] ?: UserSession.getSysConfig(SysConfigEnum.WX_APPID)
            req.partnerId = params["partnerid"]
            req.prepayId = params["prepayid"]
            req.packageValue = params["package"] ?: "Sign=WXPay"
            req.nonceStr = params["noncestr"]
            req.timeStamp = params["timestamp"]
            req.sign = params["sign"]
            // A false result from sendReq only shows a toast. The order query below still runs.
            if (!WXAPIFactory.createWXAPI(context, req.appId).sendReq(req)) {
                ToastUtils.showShort("无法打开微信支付")
            }
        } else {
            // The result of payV2 is discarded, because the server query alone decides the
            // outcome.
            withContext(Dispatchers.IO) { PayTask(context as Activity).payV2(data.alipayOrderInfo, true) }
        }
        val state = commonApi.queryOrder(OrderDto(data.orderNo))
        // A failed query, a null isPaid or a false isPaid all give false.
        return state.success() && state.data?.isPaid == true
    }

    companion object {
        const val PAY_TYPE_WX = "WXPAY"
        const val PAY_TYPE_ALIPAY = "ALIPAY"
    }
}
