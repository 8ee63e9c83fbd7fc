/*
 * Starts third-party libraries only after privacy consent. showPrivacy checks a consent flag in
 * SharedPreferences named after the package. If the flag is set, it calls initSdk directly. If
 * not, it shows a dialog whose confirm runs initSdk and whose cancel finishes the activity.
 * initSdk stores the consent flag first, then sets up logging, dialogs, analytics and crash
 * reporting, and calls the callback last. Caller code passed as the callback therefore runs only
 * after those libraries are configured.
 */
package com.solneto.xbqsdk.core.ext

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.SPUtils
import com.kongzue.dialogx.DialogX
import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.ui.setting.PrivacyDialogFragment

import unnamed.IdentityUtils

/**
 * commit() writes synchronously, so the flag is on disk before any library is initialized and
 * later launches skip the dialog.
 */
fun FragmentActivity.initSdk(callback: () -> Unit) {
    //同意隐私
    getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
        .putBoolean("IS_AGREE_PRIVACY", true).commit()
    ///日志初始化
    LogUtils.getConfig().run {
        setGlobalTag("lhp")
        setLogHeadSwitch(false)
        //开启日志
        setLogSwitch(
            SPUtils.getInstance("logConfig")
                .getBoolean("enableLog", true)
        )
        //开启日志写到文件
        setLog2FileSwitch(
            SPUtils.getInstance("logConfig")
                .getBoolean("enableLog2File", XbqSdk.debug)
        )
    }

    //初始化弹窗
    DialogX.init(applicationContext)
    val umengAppKey = MetaDataUtils.getMetaDataInApp("UMENG_APPKEY")
    var channel = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")
    // A channel value of exactly "360" is passed to UMConfigure as "q360"; other values pass
    // through unchanged.
    if ("360" == channel)
        channel = "q360"
    UMConfigure.init(
        applicationContext, umengAppKey, channel,
        UMConfigure.DEVICE_TYPE_PHONE, ""
    )
    UMConfigure.setLogEnabled(XbqSdk.debug)

    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    MobclickAgent.setCatchUncaughtExceptions(true)
    UMConfigure.setProcessEvent(true)
    //包内so日志收集
    val crashSDKBundle = Bundle()
    crashSDKBundle.putBoolean("mCallNativeDefaultHandler", true)
    CrashApi.getInstance().updateCustomInfo(crashSDKBundle)
    // Crash callbacks are answered by a new IdentityUtils instance.
    UMCrash.registerUMCrashCallback(IdentityUtils())
    callback()
}

fun FragmentActivity.showPrivacy(onAgree: () -> Unit) {
    val shared = getSharedPreferences(packageName, Context.MODE_PRIVATE)
    // The flag defaults to false, so the first launch always goes through the dialog.
    val agreePrivacy = shared.getBoolean("IS_AGREE_PRIVACY", false)

    if (agreePrivacy) {
        initSdk(onAgree)
    } else {
        val privacyDialog = PrivacyDialogFragment()
        // Not cancelable, so back or outside taps cannot dismiss it; only the confirm or cancel
        // callbacks decide.
        privacyDialog.isCancelable = false
        privacyDialog.onConfirmCallback = {
            initSdk(onAgree)
        }
        privacyDialog.onCancelCallback = {
            finish()
        }
        privacyDialog.show(supportFragmentManager, "privacy_dialog")
    }
}
