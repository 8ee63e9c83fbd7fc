/*
 * Creates an account and logs in. The agreement checkbox text gets two spans over the bracketed
 * titles of the two documents. The register button validates the fields in a fixed order, then
 * launches a coroutine that calls registerAndLogin on the injected repository. On success it sets
 * RESULT_OK and finishes, so the caller receives the result; on failure it shows the repository's
 * message. The return button finishes without setting a result.
 */
package com.valvolio.chatgpt.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.valvolio.chatgpt.databinding.ActivityRegisterBinding
import com.kongzue.dialogx.dialogs.PopTip
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.PrivacyPolicySpan
import unnamed.UserAgreementSpan
import unnamed.UserRepository
import unnamed.onClick
import unnamed.textString

/**
 * 注册
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<ActivityRegisterBinding>() {
    @Inject
    lateinit var userRepository: UserRepository

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ckAgreePolicy.run {
            val content = "已阅读并同意《用户协议》及《隐私政策》"
            // Span ranges come from indexOf on the same text, e.g. agreementStart = 6 and
            // agreementEnd = 12, then privacyStart = 13 and privacyEnd = 19. If a title is removed
            // from content, indexOf gives -1 and setSpan throws.
            val agreementStart = content.indexOf("《用户协议》")
            val agreementEnd = agreementStart + "《用户协议》".length
            val agreementSpan = UserAgreementSpan()
            val privacyStart = content.indexOf("《隐私政策》")
            val privacyEnd = privacyStart + "《隐私政策》".length
            val privacySpan = PrivacyPolicySpan()
            val spannable = SpannableString(content)

            // SPAN_INCLUSIVE_INCLUSIVE would stretch a span over text inserted at either edge. The
            // content here is fixed, so each span covers exactly its bracketed title.
            spannable.setSpan(agreementSpan, agreementStart, agreementEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(privacySpan, privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            text = spannable
            // LinkMovementMethod routes taps inside the text to any clickable span at that spot.
            // Without it, touching the text would only toggle the checkbox.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.btnRegister.onClick {
            val userName = binding.etUserName.textString();
            val password = binding.etPassword.textString();
            val passwordConfirm = binding.etPasswordConfirm.textString();
            // Only the first failing check shows a tip. For example, mismatched passwords with the
            // box unchecked report only the mismatch. The policy checkbox is checked last.
            when {
                userName.isEmpty() -> PopTip.show("用户名不能为空");
                password.isEmpty() -> PopTip.show("密码不能为空");
                passwordConfirm.isEmpty() -> PopTip.show("确认密码不能为空");
                password != passwordConfirm -> PopTip.show("两次密码不一致");
                !binding.ckAgreePolicy.isChecked -> PopTip.show("请阅读并同意用户协议和隐私政策");
                else -> {
                    launch(this) {
                        register(userName, password);
                    }
                }
            }
        }
        binding.btnReturnLogin.onClick {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
        }
    }

    private suspend fun register(userName: String, password: String) {
        val dataResult = userRepository.registerAndLogin(userName, password);
        if (dataResult.success()) {
            // The result is set before finish so that it is delivered to the screen that launched
            // this one.
            setResult(RESULT_OK);
            PopTip.show("注册并登录成功");
            finish();
        } else {
            PopTip.show(dataResult.message);
        }
    }

}
