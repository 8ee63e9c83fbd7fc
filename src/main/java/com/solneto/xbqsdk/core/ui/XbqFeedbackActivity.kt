/*
 * Collects a feedback title, content and contact value from three input fields and checks that
 * none is empty. Only after every field passes does it send them through the injected CommonApi as
 * an AddFeedbackDto. On a successful result it shows a thank-you toast and closes; otherwise it
 * toasts the result's message and stays open so the user can retry.
 */
package com.solneto.xbqsdk.core.ui

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.databinding.XbqActivityFeedbackBinding
import com.solneto.xbqsdk.net.common.dto.AddFeedbackDto
import com.solneto.xbqsdk.util.coroutine.launch
import javax.inject.Inject
import unnamed.CommonApi
import unnamed.isTextEmpty
import unnamed.onClick
import unnamed.runAction
import unnamed.textString

/**
 * Hilt injects commonApi during super.onCreate, so the field must not be read before that call.
 */
class XbqFeedbackActivity : Hilt_XbqFeedbackActivity<XbqActivityFeedbackBinding>() {
    @Inject
    lateinit var commonApi: CommonApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.load("XbqFeedbackActivity", this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnSubmit.onClick {
            // every field is checked so that each one shows its own error
            var isValid = true
            if (binding.etTitle.isTextEmpty()) {
                binding.etTitle.error = "标题不能为空"
                isValid = false
            } else {
                // Clearing the error on a filled field removes a message left over from an earlier
                // failed tap.
                binding.etTitle.error = null
            }
            if (binding.etContent.isTextEmpty()) {
                binding.etContent.error = "内容不能为空"
                isValid = false
            } else {
                binding.etContent.error = null
            }
            if (binding.etContactPhone.isTextEmpty()) {
                binding.etContactPhone.error = "联系方式不能为空"
                isValid = false
            } else {
                binding.etContactPhone.error = null
            }
            // Any empty field stops here, before a request is made. For example, an empty content
            // with a filled title and phone sets only the content error and returns.
            if (!isValid) {
                return@onClick
            }
            this.runAction {
                launch(this) {
                    val result = commonApi.addFeedback(
                        AddFeedbackDto(
                            title = binding.etTitle.textString(),
                            content = binding.etContent.textString(),
                            contactPhone = binding.etContactPhone.textString()
                        )
                    )
                    // On failure the activity stays open with the typed text intact, so the same
                    // input can be submitted again.
                    if (result.success()) {
                        ToastUtils.showShort("已成功提交，感谢您的反馈。")
                        finish()
                    } else {
                        ToastUtils.showShort(result.message)
                    }
                }
            }
        }
    }
}
