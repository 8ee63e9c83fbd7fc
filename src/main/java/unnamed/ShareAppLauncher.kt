/*
 * Starts XbqShareAppActivity from the caller's context with an explicit intent and no extras.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.solneto.xbqsdk.core.ui.mine.XbqShareAppActivity

object ShareAppLauncher {
    fun open(context: Context) {
        context.startActivity(Intent(context, XbqShareAppActivity::class.java))
    }
}
