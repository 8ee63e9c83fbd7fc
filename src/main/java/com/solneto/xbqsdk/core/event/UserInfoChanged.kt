package com.solneto.xbqsdk.core.event

import androidx.annotation.Keep

/**
 * Posted on EventBus after the signed-in user changed (login, register).
 */
@Keep
class UserInfoChanged
