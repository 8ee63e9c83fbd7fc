/*
 * Configures the XbqSdk singleton when the application starts, with the app code, API endpoints,
 * privacy and agreement pages, and factories the SDK calls to build intents for the login, main
 * and VIP screens. Feature keys that the SDK shows are turned into readable text through
 * FeatureEnum.
 */
package com.valvolio.chatgpt

import android.content.Context
import android.content.Intent
import com.valvolio.chatgpt.activity.LoginActivity
import com.valvolio.chatgpt.activity.MainActivity
import com.valvolio.chatgpt.vip.FeatureEnum
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipUIData
import com.xiaoyukeji.chatgpt.R
import unnamed.InjectingApplication

class App : InjectingApplication() {

    override fun onCreate() {
        super.onCreate()

        with(XbqSdk) {
            appCode = "CHATGPT"
            apiHost = "https://api.vendor.example"
            apiPath = "xbq/api/"
            privacyUrl = "https://api.vendor.example/xbqstatic/privacy/chatgpt.html"
            agreementUrl = "https://api.vendor.example/xbqstatic/useragreement/chatgpt.html"
            debug = false
            version = "1"
            // Looks up the FeatureEnum constant whose name equals the key and returns its desc; an
            // unknown key such as "X" comes back unchanged as "X".
            featureDescriber = { key ->
                FeatureEnum.values().find { it.name == key }?.desc ?: key
            }
            loginActivityIntentFactory = { context: Context ->
                Intent(context, LoginActivity::class.java)
            }
            intentFactory = { context: Context ->
                Intent(context, MainActivity::class.java)
            }
            // The requested feature argument is not used: every VIP intent carries the CHATGPT
            // feature name, the same title and the view_before_vip layout.
            vipActivityIntentFactory = { context: Context, feature: String ->
                XbqVipActivity.newIntent(
                    context, XbqVipUIData(
                        FeatureEnum.CHATGPT.name,
                        "购买VIP会员",
                        R.layout.view_before_vip
                    )
                )
            }
        }
    }

}
