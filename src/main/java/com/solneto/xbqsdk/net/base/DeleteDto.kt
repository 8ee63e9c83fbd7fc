package com.solneto.xbqsdk.net.base

import androidx.annotation.Keep

/**
 * Names one record by its server id.
 */
@Keep
class DeleteDto(val id: Long) : BaseDto()
