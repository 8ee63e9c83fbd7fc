package com.solneto.xbqsdk.net.constants

import androidx.annotation.Keep

/**
 * Server configs the SDK reads, each under its own name; value is what counts while the server
 * has not sent it.
 */
@Keep
enum class SysConfigEnum(val value: String?) {
    IS_CHARGE("true"),
    FREE_TRIALS("0"),
    WX_APPID(""),
    APP_DOWNLOAD_URL("");

    val keyName: String get() = name
}
