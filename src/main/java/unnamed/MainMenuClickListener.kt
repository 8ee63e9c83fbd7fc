package unnamed

import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ActivityUtils
import com.valvolio.chatgpt.activity.SettingActivity
import com.xiaoyukeji.chatgpt.R

/**
 * The main screen's toolbar menu (menu_main): the settings item opens SettingActivity.
 */
object MainMenuClickListener {
    @JvmField
    val listener = Toolbar.OnMenuItemClickListener {
        if (it.itemId == R.id.action_setting) {
            ActivityUtils.startActivity(SettingActivity::class.java)
            true
        } else false
    }
}
