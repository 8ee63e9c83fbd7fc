package com.valvolio.chatgpt.activity

import android.content.Context
import android.content.Intent
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.ui.XbqWebviewActivity

/** The user agreement page, the address App hands the SDK. */
val URL_USER_AGREEMENT: String get() = XbqSdk.agreementUrl

/**
 * Opens a web page in the SDK's web screen, which titles itself from the page.
 */
object XbqWeb {
    fun launch(context: Context, url: String) {
        context.startActivity(Intent(context, XbqWebviewActivity::class.java).putExtra("url", url))
    }
}
