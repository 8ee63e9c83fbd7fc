/*
 * Shows the consent text with its two bracketed titles covered by their own spans, and wires the
 * two buttons. Cancel dismisses first and then runs its callback. Confirm is handed to
 * VipButtonClickListener with this fragment. The callbacks are plain fields, so a recreated
 * fragment starts with both set to null.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solneto.xbqsdk.core.ui.product.vip.VipButtonClickListener
import com.solneto.xbqsdk.databinding.XbqDialogPrivacyBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.PrivacyPolicySpan
import unnamed.UserAgreementSpan

/**
 * Asks for agreement to the user agreement and privacy policy. Confirm dismisses and runs
 * [onConfirmCallback]; cancel dismisses and runs [onCancelCallback].
 */
@AndroidEntryPoint
class PrivacyDialogFragment : Hilt_PrivacyDialogFragment() {

    @JvmField
    var onConfirmCallback: (() -> Unit)? = null

    @JvmField
    var onCancelCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = XbqDialogPrivacyBinding.inflate(inflater, container, false)
        val text = "欢迎使用本应用！请您仔细阅读《用户协议》及《隐私政策》，同意后开始使用我们的服务。"
        val spannable = SpannableString(text)
        // 6 is the length of 《用户协议》 including both brackets. indexOf takes the first occurrence,
        // so the title must appear in text exactly as written.
        val agreementStart = text.indexOf("《用户协议》")
        // With INCLUSIVE_INCLUSIVE, text inserted at either end would join the span. This text is
        // never edited afterwards.
        spannable.setSpan(UserAgreementSpan(), agreementStart, agreementStart + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val privacyStart = text.indexOf("《隐私政策》")
        spannable.setSpan(PrivacyPolicySpan(), privacyStart, privacyStart + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvContent.text = spannable
        // LinkMovementMethod is what passes taps on the text to clickable spans.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.btnConfirm.setOnClickListener(VipButtonClickListener(this, 1))
        binding.btnCancel.setOnClickListener {
            dismiss()
            onCancelCallback?.invoke()
        }
        return binding.root
    }
}
