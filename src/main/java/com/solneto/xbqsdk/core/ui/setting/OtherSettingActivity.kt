/*
 * Two buttons open system settings for this app's package URI: the request to exempt the app from
 * battery optimisation, and the app details page. The status line is refreshed in onResume, so
 * after the user returns from either screen it shows whether the app is now exempt.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import com.solneto.xbqsdk.databinding.XbqActivityOtherSettingBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Battery optimisation and background permission shortcuts to the system settings.
 */
@AndroidEntryPoint
class OtherSettingActivity : Hilt_OtherSettingActivity<XbqActivityOtherSettingBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.load("OtherSettingActivity", this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Both settings actions take this package: scheme URI, built from the app's own package
        // name.
        val packageUri = Uri.parse("package:$packageName")
        binding.batteryWhiteListButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri))
        }
        binding.backgroundPermissionButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri))
        }
    }

    override fun onResume() {
        super.onResume()
        // This is read on every resume rather than once in onCreate, so the text follows changes
        // the user made in settings.
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        binding.batteryOptimizeDesc.text =
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) "已加入电池优化白名单" else "未加入电池优化白名单"
    }
}
