package com.valvolio.chatgpt

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.BaseDialog
import com.solneto.vendorapi.VendorApiServer
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession
import java.net.URI
import java.time.Duration

/** Shared test setup: the stand-in vendor API on this machine, utilcode on each test's Application. */
abstract class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            VendorApiServer.start(URI.create(System.getProperty("xbq.api.base")).port)
        }
    }

    // utilcode's provider is what inits it on a device; Robolectric creates no providers.
    @Before
    fun utils() = Utils.init(RuntimeEnvironment.getApplication())
}

/** Runs the main looper (and waits for background work) until [cond] holds. */
fun until(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out: $what" }
        Thread.sleep(20)
    }
}

/** The row at [position] once the list is laid out on a phone-sized area. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

private fun texts(v: View): String =
    if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else (v as? TextView)?.text?.toString() ?: ""

fun toastText() = ShadowToast.getLatestToast()?.view?.let(::texts)

fun untilToast(text: String) = until("toast $text") { toastText() == text }

/** A user name that no earlier test has registered with the stand-in. */
fun freshName(prefix: String) = prefix + System.nanoTime() % 1000000

/** No session: the stored login and configs are gone and the process counts as logged out. */
fun resetSession() {
    SPUtils.getInstance(UserSession.PREFS_NAME).clear()
    UserSession.loggedIn.set(false)
}

/** The newest DialogX tip on screen (DialogX.init must have run, as the startup does). */
fun popTipText(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    return BaseDialog.getRunningDialogList().filterIsInstance<PopTip>().lastOrNull()?.message?.toString()
}
