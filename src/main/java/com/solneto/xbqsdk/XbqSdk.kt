/*
 * Holds process-wide SDK settings in one singleton. The host app assigns the Application, the API
 * and legal URLs, the app code and the version, and may replace the factories that build the login
 * and VIP screen intents. These are plain mutable globals read by other SDK code, so they should
 * be set before any screen or request uses them.
 */
package com.solneto.xbqsdk

import android.app.Application
import android.content.Context
import android.content.Intent
import com.solneto.xbqsdk.core.ui.account.XbqLoginActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipUIData

object XbqSdk {

    /**
     * Must be assigned before getApp or any other reader runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var app: Application

    fun getApp() = app

    /**
     * 调试模式
     */
    var debug = true

    /**
     * 接口主机地址
     */
    var apiHost: String = ""

    /**
     * 隐私政策地址
     */
    var privacyUrl: String = ""

    /**
     * 接口路径，以 / 结尾
     */
    var apiPath: String = ""

    /**
     * 用户协议地址
     */
    var agreementUrl: String = ""

    /**
     * 应用标识，随每个请求发送
     */
    @JvmField
    var appCode: String = ""

    /**
     * 当前APP版本
     */
    @JvmField
    var version: String = "1"

    /**
     * 统一拦截添加到IntentExtras中的参数
     */
    var intentFactory: ((Context) -> Intent)?  = null

    /**
     * 登录Activity的Intent工厂
     */
    var loginActivityIntentFactory: (Context) -> Intent = {
        Intent(it, XbqLoginActivity::class.java).apply {
            putExtra("canReturnBack", false)
            putExtra("showOtherLoginType", false)
        }
    }

    /**
     * 功能描述
     */
    var featureDescriber: (String) -> String = { it }

    /**
     * 开通会员页Activity的Intent工厂
     */
    var vipActivityIntentFactory: (Context, String) -> Intent = { ctx, feature ->
        val uiData = XbqVipUIData(feature,"解锁VIP特权")
        XbqVipActivity.newIntent(ctx,uiData)
    }

}
