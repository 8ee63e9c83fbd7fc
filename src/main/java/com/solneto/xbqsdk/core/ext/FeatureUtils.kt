/*
 * Gates a feature before running a callback, inside the block passed to awaitSystemProp. The
 * callback runs at once when charging is off or the user holds the feature. Otherwise it runs
 * after a per-`where` free trial, or after the VIP screen returns RESULT_OK. Trial use is counted
 * in CacheStore.storage under a key built from `where`.
 */
package com.solneto.xbqsdk.core.ext

import android.app.Activity

import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.constants.SysConfigEnum

import unnamed.CacheStore
import unnamed.KeyBuilder
import unnamed.UserSession
import unnamed.awaitSystemProp
import unnamed.launch

fun Activity.ensureFeature(feature: String, where: String, callback: () -> Unit) {
    this.awaitSystemProp {
        // `or` does not short-circuit, so hasFeature is evaluated even when charging is off.
        if (!UserSession.getSysConfigBoolean(SysConfigEnum.IS_CHARGE) or UserSession.hasFeature(
                feature
            )
        ) {
            callback()
        } else {
            //试用
            val free = UserSession.getSysConfig(SysConfigEnum.FREE_TRIALS).toInt()
            // `&&` skips the counter entirely when FREE_TRIALS is 0 or less. With free = 3, stored
            // counts 0, 1 and 2 pass and are bumped to 1, 2 and 3; at 3 the trial is used up.
            val hasFree = free > 0 && run {
                val key = KeyBuilder.make("use_amount", where)
                val storage = CacheStore.storage
                var stored: Any = 0
                try {
                    storage.load()
                    val value = storage.cache[key]
                    if (value != null) {
                        stored = value
                    }
                } catch (e: Exception) {
                    // 读取失败时按 0 次计算
                }
                // Numbers read back through Gson arrive as Double while this code writes Int, so
                // the value is read via Number.
                val amount = (stored as Number).toInt()
                val canUse = amount < free
                if (canUse) {
                    CacheStore.storage.run {
                        // `this` is the storage object, the same monitor its @Synchronized load
                        // and save use, so the bump and save don't interleave with them.
                        synchronized(this) {
                            cache[key] = amount + 1
                            save()
                        }
                    }
                }
                canUse
            }
            if (!hasFree) {
                // 没有权限 -> 跳转会员页
                launch(XbqSdk.vipActivityIntentFactory(this, feature)) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        callback()
                    }
                }
            } else {
                callback()
            }
        }
    }
}
