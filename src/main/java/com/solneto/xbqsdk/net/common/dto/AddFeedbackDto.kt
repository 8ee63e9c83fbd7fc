/*
 * Carries one piece of feedback: its title, content and a contact phone.
 */
package com.solneto.xbqsdk.net.common.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto

@Keep
class AddFeedbackDto(val title: String, val content: String, val contactPhone: String) : BaseDto()
