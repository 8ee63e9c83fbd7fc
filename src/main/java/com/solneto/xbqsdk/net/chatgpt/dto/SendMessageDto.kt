package com.solneto.xbqsdk.net.chatgpt.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto

/**
 * The prompt of a topic; stopWords (user's, AI's) mark the turns inside it, null when it is plain.
 */
@Keep
data class SendMessageDto(val topic: String, val content: String, val stopWords: List<String>?) : BaseDto()
