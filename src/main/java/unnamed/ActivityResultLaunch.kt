package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

/** Starts [intent] for a result and hands that result to [onResult] once. */
fun Activity.launch(intent: Intent, onResult: (ActivityResult) -> Unit) =
    ResultLauncher.startForResult((this as FragmentActivity).supportFragmentManager, intent) { onResult(it) }
