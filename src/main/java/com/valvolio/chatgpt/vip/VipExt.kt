/*
 * Routes a view's click to ensureFeature with the CHATGPT feature name, a fixed tag and the
 * callback.
 */
package com.valvolio.chatgpt.vip

import android.app.Activity
import android.view.View
import com.solneto.xbqsdk.core.ext.ensureFeature
import unnamed.onClick

/**
 * 为[this]添加点击事件，在点击之前确认是否有[FeatureEnum]对应的功能会员
 */
fun View?.ensureVipClick(activity: Activity, callback: () -> Unit) {
    onClick {
        activity.ensureFeature(FeatureEnum.CHATGPT.name, "chat_send_message", callback)
    }
}
