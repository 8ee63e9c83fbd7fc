/*
 * Declares a Hilt entry-point activity bound to ActivitySettingBinding that adds no behaviour of
 * its own.
 */
package com.valvolio.chatgpt.activity

import com.valvolio.chatgpt.databinding.ActivitySettingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>() {

}
