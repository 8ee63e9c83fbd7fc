package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Starts an activity for its result through a headless fragment added to [FragmentManager], and
 * hands the result to the callback.
 */
object ResultLauncher {
    fun startForResult(fragmentManager: FragmentManager, intent: Intent, callback: ActivityResultCallback<ActivityResult>) {
        val fragment = ResultFragment()
        fragment.intent = intent
        fragment.callback = callback
        fragmentManager.beginTransaction().add(fragment, "ResultLauncher").commitAllowingStateLoss()
    }

    class ResultFragment : Fragment() {
        var intent: Intent? = null
        var callback: ActivityResultCallback<ActivityResult>? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val intent = intent
            if (intent == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else startActivityForResult(intent, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            callback?.onActivityResult(ActivityResult(resultCode, data))
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}

/** Runs [afterLogin] when the login screen answers RESULT_OK. */
class LoginCallback(private val afterLogin: () -> Unit) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) afterLogin()
    }
}

/** A registration that logged the user in also ends [activity] (the login screen) with RESULT_OK. */
class LoginResultCallback(private val activity: Activity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
