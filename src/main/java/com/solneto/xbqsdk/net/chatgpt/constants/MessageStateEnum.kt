/*
 * The two states a sent message passes through: waiting, then replied.
 */
package com.solneto.xbqsdk.net.chatgpt.constants

import androidx.annotation.Keep

@Keep
enum class MessageStateEnum {
    waiting, replied
}
