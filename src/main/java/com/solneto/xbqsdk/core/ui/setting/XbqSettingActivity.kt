/*
 * Settings screen whose account buttons follow the session. refreshUi shows log out and delete
 * account only while UserSession reports a valid token. It runs at creation, after logging out,
 * and in the deletion callback, so both buttons hide right after either action. The other-settings
 * button opens OtherSettingActivity.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.databinding.XbqActivitySettingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AccountDialogs
import unnamed.CommonApi
import unnamed.UserRepository
import unnamed.UserSession

/**
 * SDK settings: log out and delete account (shown while logged in), other settings.
 */
@AndroidEntryPoint
class XbqSettingActivity : Hilt_XbqSettingActivity<XbqActivitySettingBinding>() {
    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.load("XbqSettingActivity", this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.otherSettingButton.setOnClickListener {
            startActivity(Intent(this, OtherSettingActivity::class.java))
        }
        binding.logoutButton.setOnClickListener {
            // Logging out happens at once, with no confirmation dialog here, and is followed by
            // hiding the account buttons.
            UserSession.logout()
            refreshUi()
        }
        binding.deleteAccountButton.setOnClickListener {
            // The trailing lambda shows the success toast and re-checks the token to hide the
            // account buttons.
            AccountDialogs.deleteAccount(this, userRepository) {
                ToastUtils.showShort("帐号注销成功")
                refreshUi()
            }
        }
        refreshUi()
    }

    private fun refreshUi() {
        // Both buttons share one visibility value, so they are always shown or hidden together.
        val visibility = if (UserSession.isTokenValid()) View.VISIBLE else View.GONE
        binding.logoutButton.visibility = visibility
        binding.deleteAccountButton.visibility = visibility
    }
}
