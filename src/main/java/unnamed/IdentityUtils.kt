package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.constant.PermissionConstants
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.base.BaseDto
import com.umeng.umcrash.UMCrashCallback

/**
 * Small checks and lookups. An instance is the crash SDK's callback: it adds the app and device
 * description to a crash report.
 */
class IdentityUtils : UMCrashCallback {
    override fun onCallback(): String? = com.blankj.utilcode.util.GsonUtils.toJson(BaseDto())

    companion object {
        /**
         * Whether every permission of the group (e.g. PermissionConstants.STORAGE) is granted.
         */
        @JvmStatic
        fun permissionGranted(context: Context, group: String): Boolean =
            PermissionConstants.getPermissions(group).all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }

        @JvmStatic
        fun identityHex(value: Any?): String = Integer.toHexString(System.identityHashCode(value))

        /**
         * The id of the app's string resource of that name, 0 when there is none.
         */
        @JvmStatic
        fun getResId(name: String): Int =
            XbqSdk.getApp().let { it.resources.getIdentifier(name, "string", it.packageName) }
    }
}
