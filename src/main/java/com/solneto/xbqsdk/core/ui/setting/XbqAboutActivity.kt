/*
 * Fills the about screen with the app's icon, name and version name from AppUtils. The service
 * line uses the QQ meta-data value read through XbqWebviewActivity.getMetaData.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.solneto.xbqsdk.core.ui.XbqWebviewActivity
import com.solneto.xbqsdk.databinding.XbqActivityAboutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.CommonApi

/**
 * 关于我们: app icon, name, version and the service QQ from the manifest meta-data.
 */
@AndroidEntryPoint
class XbqAboutActivity : Hilt_XbqAboutActivity<XbqActivityAboutBinding>() {
    @Inject
    lateinit var commonApi: CommonApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.load("XbqAboutActivity", this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.iconApp.setImageDrawable(AppUtils.getAppIcon())
        binding.appName.text = AppUtils.getAppName()
        // The version name is prefixed with a label, so 1.2.0 shows as 版本：1.2.0.
        binding.appVersion.text = "版本：${AppUtils.getAppVersionName()}"
        // The meta-data value is read each time the activity is created, not cached.
        binding.kefuQq.text = "客服QQ：${XbqWebviewActivity.getMetaData("QQ")}"
    }
}
