package com.solneto.xbqsdk.net.common.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto

/**
 * The WeChat app id and the code of a fresh WeChat authorisation of the account to delete.
 */
@Keep
class DeleteWxUserDto(val appId: String, val code: String) : BaseDto()
