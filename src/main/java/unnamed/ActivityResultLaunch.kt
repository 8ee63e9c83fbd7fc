package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

private val launchKeys = AtomicInteger()

/**
 * Starts [intent] for a result and hands that result to [onResult] once. The registration is
 * made at call time (so it works after onStart) and removed when the result arrives.
 */
fun Activity.launch(intent: Intent, onResult: (ActivityResult) -> Unit) {
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = (this as ComponentActivity).activityResultRegistry.register(
        "unnamed.launch#" + launchKeys.getAndIncrement(),
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher?.unregister()
        onResult(result)
    }
    launcher.launch(intent)
}
