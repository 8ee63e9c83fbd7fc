package unnamed

import android.widget.CompoundButton
import com.solneto.xbqsdk.core.ui.account.XbqRegisterFragment

/** Re-evaluates the register button when the privacy box changes. */
class PrivacyCheckedListener(private val fragment: XbqRegisterFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = fragment.updateConfirmEnabled()
}
