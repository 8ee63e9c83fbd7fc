/*
 * Carries an authorization result: success flag, optional error message, code and state.
 */
package com.solneto.xbqsdk.core.event

import androidx.annotation.Keep

@Keep
class WxAuthEvent(
    val success: Boolean,
    val errMessage: String? = null,
    val code: String,
    val state: String
)
