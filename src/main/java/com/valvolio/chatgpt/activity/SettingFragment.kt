/*
 * Declares a Hilt entry-point fragment that adds nothing to its generated base class.
 */
package com.valvolio.chatgpt.activity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

}
