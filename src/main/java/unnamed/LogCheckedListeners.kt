package unnamed

import android.widget.CompoundButton
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

/** Log switch: applied to LogUtils and kept as "enableLog" for the next start. */
class LogSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        LogUtils.getConfig().setLogSwitch(isChecked)
        SPUtils.getInstance("logConfig").put("enableLog", isChecked)
    }
}

/** Log-to-file switch: applied to LogUtils and kept as "enableLog2File". */
class LogToFileSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        LogUtils.getConfig().setLog2FileSwitch(isChecked)
        SPUtils.getInstance("logConfig").put("enableLog2File", isChecked)
    }
}
