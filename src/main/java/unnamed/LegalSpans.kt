package unnamed

import android.text.style.ClickableSpan
import android.view.View
import com.solneto.xbqsdk.core.ui.XbqWebviewActivity

/** Link text that opens the user agreement page. */
class UserAgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) = XbqWebviewActivity.openUserAgreement()
}

/** Link text that opens the privacy policy page. */
class PrivacyPolicySpan : ClickableSpan() {
    override fun onClick(widget: View) = XbqWebviewActivity.openPrivacyPolicy()
}
