/*
 * Runs the registration screen inside the login activity's pager: three text fields and a consent
 * checkbox decide whether the register button is enabled, and a tap on it checks the credentials,
 * then registers and logs in within a coroutine. Every field edit goes through
 * updateConfirmEnabled, which re-derives the button state from all four inputs instead of tracking
 * each one, so the order of edits does not matter. Success posts UserInfoChanged, sets RESULT_OK
 * and closes the host activity. Failures keep the screen open and toast the response message.
 */
package com.solneto.xbqsdk.core.ui.account

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.databinding.XbqFragmentRegisterBinding
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import unnamed.PrivacyCheckedListener
import unnamed.PrivacyPolicySpan
import unnamed.UserAgreementSpan
import unnamed.UserRepository
import unnamed.setClickListener

@AndroidEntryPoint
class XbqRegisterFragment : Hilt_XbqRegisterFragment<XbqFragmentRegisterBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Switches the host's pager to page 0 with smooth scrolling; when the fragment sits in any
     * other activity the call does nothing.
     */
    fun showLoginTab() {
        val activity = requireActivity()
        if (activity is XbqLoginActivity) {
            activity.binding.viewPager.setCurrentItem(0, true)
        }
    }

    /**
     * Recomputes the register button state from scratch on each call. Values are trimmed first, so
     * " abc " in one password box matches "abc" in the other; an empty confirm box never matches,
     * because the password must be non-blank.
     */
    fun updateConfirmEnabled() {
        val username = binding.etUserName.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        val confirmPassword = binding.etPasswordConfirm.text.toString().trim()
        binding.btnRegister.setEnabled(
            username.isNotBlank() &&
                    password.isNotBlank() &&
                    password == confirmPassword &&
                    binding.ckbReadPrivacyAlready.isChecked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the consent label with two clickable ranges found by searching the literal text:
        // the agreement keyword gives start 6, end 12 and the privacy keyword gives start 13, end
        // 19 in this 19-character string.
        val cb = binding.ckbReadPrivacyAlready
        val text = "已阅读并同意《用户协议》及《隐私政策》"

        val agreementKeyword = "《用户协议》"
        val agreementStart = text.indexOf(agreementKeyword, startIndex = 0, ignoreCase = false)
        val agreementEnd = agreementStart + agreementKeyword.length
        val agreementSpan = UserAgreementSpan()

        val privacyKeyword = "《隐私政策》"
        val privacyStart = text.indexOf(privacyKeyword, startIndex = 0, ignoreCase = false)
        val privacyEnd = privacyStart + privacyKeyword.length
        val privacySpan = PrivacyPolicySpan()

        val spannable = SpannableString(text)
        spannable.setSpan(agreementSpan, agreementStart, agreementEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(privacySpan, privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        cb.text = spannable
        // Without LinkMovementMethod the spans in the checkbox label would not receive clicks.
        cb.movementMethod = LinkMovementMethod.getInstance()

        binding.btnBack.setOnClickListener {
            (requireActivity() as? XbqLoginActivity)?.finish()
        }

        // The values are read again at click time and trimmed the same way as in
        // updateConfirmEnabled, so the account is created with the trimmed name and password.
        binding.btnRegister.setClickListener {
            val userName = binding.etUserName.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()

            launch {
                // checkUser must succeed before registerAndLogin is attempted; if it fails, its
                // message is toasted and nothing is registered.
                val userResponse = userRepository.checkUser(userName, password)
                if (userResponse.success()) {
                    val registerResponse = userRepository.registerAndLogin(userName, password)
                    if (registerResponse.success()) {
                        // UserInfoChanged is posted on EventBus before the activity returns
                        // RESULT_OK and closes.
                        EventBus.getDefault().post(UserInfoChanged())
                        val activity = requireActivity()
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                        return@launch
                    } else {
                        // The register or the login after it failed; its message says which
                        ToastUtils.showShort(registerResponse.message)
                        return@launch
                    }
                } else {
                    ToastUtils.showShort(userResponse.message)
                    return@launch
                }
            }
        }

        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmEnabled()
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmEnabled()
            }
        })
        binding.etPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmEnabled()
            }
        })
        // The checkbox is part of the button condition in updateConfirmEnabled; its change
        // listener is handed this fragment.
        binding.ckbReadPrivacyAlready.setOnCheckedChangeListener(PrivacyCheckedListener(this))
    }
}
