package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.solneto.xbqsdk.core.pay.XbqPayUtils
import java.lang.ref.WeakReference

/**
 * Lets the user pick WeChat Pay or Alipay; confirming hands the pay type to the callback.
 */
class ChoosePayTypeDialog(private val context: Context) {
    @JvmField
    var callbackRef: WeakReference<(String) -> Unit>? = null

    private var payType = XbqPayUtils.PAY_TYPE_WX

    /** Back to the default choice, WeChat Pay. */
    fun reset() {
        payType = XbqPayUtils.PAY_TYPE_WX
    }

    fun show() {
        // The shown dialog holds the callback, so it outlives the weak reference until a choice.
        val callback = callbackRef?.get()
        val types = arrayOf(XbqPayUtils.PAY_TYPE_WX, XbqPayUtils.PAY_TYPE_ALIPAY)
        AlertDialog.Builder(context)
            .setTitle("选择支付方式")
            .setSingleChoiceItems(arrayOf("微信支付", "支付宝"), types.indexOf(payType)) { _, which ->
                payType = types[which]
            }
            .setNegativeButton("取消", null)
            .setPositiveButton("确认支付") { _, _ -> callback?.invoke(payType) }
            .show()
    }
}
