package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.util.coroutine.launch

object AccountDialogs {
    /**
     * Asks for confirmation, then deletes the signed-in registered account through the API;
     * [onDeleted] runs only when the server accepted the deletion.
     */
    fun deleteAccount(activity: FragmentActivity, userRepository: UserRepository, onDeleted: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("注销帐号")
            .setMessage("注销后帐号数据将被删除且无法恢复，确定要注销吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                launch(activity) {
                    val response = userRepository.deleteSelfAccount(UserSession.getLoginData()?.userName ?: "")
                    if (response.success()) onDeleted() else ToastUtils.showShort(response.message)
                }
            }
            .show()
    }
}
