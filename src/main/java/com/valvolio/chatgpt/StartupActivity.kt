/*
 * Startup screen that shows the app icon and label, then waits for the privacy prompt before doing
 * any setup work. Inside one coroutine it initializes the database, fetches configs and user
 * features, parses the ad strings into the shared AdConfig maps and fields, optionally initializes
 * the ad SDK and waits for it, and then either loads a splash ad or moves on to MainActivity. Each
 * step depends on the one before it: AdConfig is read only after its maps are filled, and the
 * splash decision checks TTAdSdk.isInitSuccess after the suspended init has returned.
 */
package com.valvolio.chatgpt

import android.os.Bundle
import android.content.pm.PackageManager
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.valvolio.chatgpt.activity.MainActivity
import com.valvolio.chatgpt.databinding.ActivityStartupBinding
import com.valvolio.chatgpt.db.DbInit
import com.solneto.xbqsdk.core.ext.showPrivacy
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AdConfig
import unnamed.AdCustomController
import unnamed.AdInitCallback
import unnamed.UserRepository
import unnamed.UserSession
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint
class StartupActivity : Hilt_StartupActivity<ActivityStartupBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var dbInit: DbInit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivAppIcon.setImageResource(
            try {
                with(getPackageManager().getPackageInfo(packageName, 0)) {
                    // Falls back to resource id 0 when package info or its applicationInfo is
                    // null.
                    this?.applicationInfo?.icon ?: 0
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                0
            }
        )
        // The label is "" both when the lookup throws and when any part of the chain is null.
        binding.tvAppName.text = try {
            with(getPackageManager().getPackageInfo(packageName, 0)) {
                this?.applicationInfo?.loadLabel(packageManager)?.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        } ?: ""

        // Nothing below runs until showPrivacy invokes this block.
        showPrivacy {
            launch(this@StartupActivity) {
                // These suspend calls run in sequence, so UserSession.getConfigs below reads the
                // configs fetched here.
                dbInit.initDatabase()
                userRepository.fetchConfigs()
                userRepository.fetchUserFeatures()

                val configs = UserSession.getConfigs()
                // Entries are split on ASCII or full-width commas, then on "=". For
                // "type=csj,app=123，kp=9" there are three pairs, while "a=b=c" or "x" is dropped
                // because it does not split into exactly two parts. A later duplicate key
                // overwrites an earlier one.
                configs["ad_config"]?.split(",", "，")
                    ?.map { it.split("=") }
                    ?.filter { it.size == 2 }?.forEach {
                        AdConfig.mapConfigs[it[0]] = it[1]
                    }

                // 获取广告配置
                AdConfig.adType = AdConfig.mapConfigs["type"] ?: "csj"
                // A missing key leaves an empty id, which turns off SDK init and the splash ad
                // below.
                AdConfig.appId = AdConfig.mapConfigs["app"] ?: ""
                AdConfig.splashId = AdConfig.mapConfigs["kp"] ?: ""
                AdConfig.bannerId = AdConfig.mapConfigs["banner"] ?: ""

                configs["ad_show_config"]?.split(",", "，")
                    ?.map { it.split("=") }
                    ?.filter { it.size == 2 }?.forEach {
                        // Only the exact value "1" means enabled, so "kp=true" or "kp=0" both
                        // store false.
                        AdConfig.mapShows[it[0]] = "1" == it[1]
                    }

                // 广告是否开启
                AdConfig.isSplashAdShow = AdConfig.mapShows["kp"] ?: false
                AdConfig.isBannerShow = AdConfig.mapShows["banner"] ?: false

                // 初始化广告SDK
                if (AdConfig.adType == "csj" && AdConfig.appId.isNotEmpty()) {
                    // The ad SDK is initialized only for the "csj" type with a non-empty app id.
                    // Suspending here holds the splash decision back until init reports back.
                    val appContext = applicationContext
                    suspendCoroutine<Unit> { continuation ->
                        var appName = ""
                        try {
                            val pm = appContext.packageManager
                            val packageInfo = pm.getPackageInfo(appContext.packageName, 0)
                            // appName stays "" if the package lookup throws.
                            appName = packageInfo.applicationInfo!!.loadLabel(pm).toString()
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        val config = TTAdConfig.Builder()
                            .appId(AdConfig.appId)
                            .appName(appName)
                            .titleBarTheme(-1)
                            .allowShowNotify(true)
                            .debug(false)
                            .directDownloadNetworkType()
                            .supportMultiProcess(false)
                            .customController(AdCustomController())
                            .build()
                        // the callback resumes the coroutine once the SDK has finished initializing
                        TTAdSdk.init(appContext, config, AdInitCallback(appContext, continuation))
                    }
                }

                // This is set before either branch below, so the ad view and the fallback path
                // both open MainActivity and then finish this screen.
                binding.ttSplashView.dismissAction = {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    finish()
                }
                // A splash ad is loaded only when it is enabled, both ids are present and SDK init
                // succeeded; for example "kp=0" skips straight to dismissAction.
                if (AdConfig.isSplashAdShow && AdConfig.appId.isNotEmpty()
                    && AdConfig.splashId.isNotEmpty() && TTAdSdk.isInitSuccess()
                ) {
                    binding.ttSplashView.splashId = AdConfig.splashId
                    binding.ttSplashView.loadAd()
                } else {
                    binding.ttSplashView.dismissAction?.invoke()
                }
            }
        }
    }
}
