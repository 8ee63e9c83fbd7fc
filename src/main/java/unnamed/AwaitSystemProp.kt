package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Runs [block] once the server's system configs are stored. When none are (the startup fetch
 * failed), they are fetched first; if that fails too, the block does not run.
 */
fun Activity.awaitSystemProp(block: () -> Unit) {
    if (UserSession.getConfigs().isNotEmpty()) return block()
    val component = (application as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
    launch(this as LifecycleOwner) {
        runCatching { component.userRepository.get().fetchConfigs() }
        if (UserSession.getConfigs().isNotEmpty()) block()
    }
}
