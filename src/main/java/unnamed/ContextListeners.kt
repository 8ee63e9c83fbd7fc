/*
 * Injects each app and SDK activity once, as its first context becomes available. Most listeners
 * test the activity's injected flag and set it. They then fetch the activity's component through
 * component() and call the inject method for that activity's concrete class. Four listeners set
 * the flag and only fetch the component, and the two VIP listeners hand the work to the activity's
 * own inject(). component() casts to ActivityComponentBase, so every activity here must expose a
 * component of that type.
 */
package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.solneto.xbqsdk.core.ui.Hilt_XbqFeedbackActivity
import com.solneto.xbqsdk.core.ui.Hilt_XbqWebviewActivity
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity
import com.solneto.xbqsdk.core.ui.account.Hilt_XbqLoginActivity
import com.solneto.xbqsdk.core.ui.account.XbqLoginActivity
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity
import com.solneto.xbqsdk.core.ui.dev.Hilt_DevInfoActivity
import com.solneto.xbqsdk.core.ui.product.common.CommonProductActivity
import com.solneto.xbqsdk.core.ui.product.common.Hilt_CommonProductActivity
import com.solneto.xbqsdk.core.ui.product.vip.Hilt_XbqBaseVipActivity
import com.solneto.xbqsdk.core.ui.product.vip.Hilt_XbqVipActivity
import com.solneto.xbqsdk.core.ui.setting.Hilt_OtherSettingActivity
import com.solneto.xbqsdk.core.ui.setting.Hilt_XbqAboutActivity
import com.solneto.xbqsdk.core.ui.setting.Hilt_XbqSettingActivity
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity
import com.solneto.xbqsdk.core.ui.setting.XbqSettingActivity
import com.valvolio.chatgpt.Hilt_StartupActivity
import com.valvolio.chatgpt.StartupActivity
import com.valvolio.chatgpt.activity.ChatActivity
import com.valvolio.chatgpt.activity.Hilt_ChatActivity
import com.valvolio.chatgpt.activity.Hilt_LoginActivity
import com.valvolio.chatgpt.activity.Hilt_MainActivity
import com.valvolio.chatgpt.activity.Hilt_RegisterActivity
import com.valvolio.chatgpt.activity.Hilt_SettingActivity
import com.valvolio.chatgpt.activity.LoginActivity
import com.valvolio.chatgpt.activity.RegisterActivity
import dagger.hilt.internal.GeneratedComponentManager

// Each Hilt activity base registers its listener in its constructor; the first context the
// activity gets (at the start of onCreate) injects it once through its activity component.

private fun component(owner: GeneratedComponentManager<*>) = owner.generatedComponent() as ActivityComponentBase

/**
 * The flag is set before injecting, so a later context callback skips injection. An inject that
 * throws is also not tried again on the next callback.
 */
class StartupActivityContextListener(private val activity: Hilt_StartupActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            // The cast to StartupActivity throws ClassCastException if some other subclass of
            // Hilt_StartupActivity registered this listener.
            component(activity).injectStartupActivity(activity as StartupActivity)
        }
    }
}

/**
 * MainActivity has no injected field: only its component is built.
 */
class MainActivityContextListener(private val activity: Hilt_MainActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // There is no flag check here, so every callback repeats the component fetch and discards
        // its result.
        activity.injected = true
        component(activity)
    }
}

class ChatActivityContextListener(private val activity: Hilt_ChatActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            // injectChatActivity is declared on ActivityComponentBase rather than on an injector
            // interface, so it is reachable only through the cast in component().
            component(activity).injectChatActivity(activity as ChatActivity)
        }
    }
}

class LoginActivityContextListener(private val activity: Hilt_LoginActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            // LoginActivity has its own inject method, separate from the injectXbqLoginActivity
            // used for the SDK's login screen further down.
            component(activity).injectLoginActivity(activity as LoginActivity)
        }
    }
}

class RegisterActivityContextListener(private val activity: Hilt_RegisterActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            component(activity).injectRegisterActivity(activity as RegisterActivity)
        }
    }
}

/**
 * SettingActivity has no injected field (its SettingFragment is injected on attach).
 */
class SettingActivityContextListener(private val activity: Hilt_SettingActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injected = true
        component(activity)
    }
}

class XbqAboutContextAvailableListener(private val activity: Hilt_XbqAboutActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            // The method is named injectAboutActivity, without the Xbq prefix of the class it
            // takes.
            component(activity).injectAboutActivity(activity as XbqAboutActivity)
        }
    }
}

class XbqSettingContextAvailableListener(private val activity: Hilt_XbqSettingActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            // XbqSettingActivity is injected through injectSettingActivity; the app's
            // SettingActivity has no such call.
            component(activity).injectSettingActivity(activity as XbqSettingActivity)
        }
    }
}

/**
 * OtherSettingActivity has no injected field: only its component is built.
 */
class OtherSettingContextAvailableListener(private val activity: Hilt_OtherSettingActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injected = true
        component(activity)
    }
}

class DevInfoContextAvailableListener(private val activity: Hilt_DevInfoActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            component(activity).injectDevInfoActivity(activity as DevInfoActivity)
        }
    }
}

class CommonProductContextAvailableListener(private val activity: Hilt_CommonProductActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            component(activity).injectCommonProductActivity(activity as CommonProductActivity)
        }
    }
}

class XbqBaseVipContextAvailableListener(private val activity: Hilt_XbqBaseVipActivity) : OnContextAvailableListener {
    /**
     * This listener keeps no flag of its own. Each context callback calls inject(), so any
     * once-only rule is up to that method.
     */
    override fun onContextAvailable(context: Context) = activity.inject()
}

class XbqVipContextAvailableListener(private val activity: Hilt_XbqVipActivity) : OnContextAvailableListener {
    /**
     * Same delegation as XbqBaseVipContextAvailableListener, and no flag is checked here either.
     */
    override fun onContextAvailable(context: Context) = activity.inject()
}

class XbqFeedbackContextAvailableListener(private val activity: Hilt_XbqFeedbackActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            // XbqFeedbackActivity is injected through injectFeedbackActivity, again without the
            // Xbq prefix.
            component(activity).injectFeedbackActivity(activity as XbqFeedbackActivity)
        }
    }
}

/**
 * XbqWebviewActivity has no injected field: only its component is built.
 */
class XbqWebviewContextAvailableListener(private val activity: Hilt_XbqWebviewActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injected = true
        component(activity)
    }
}

class XbqLoginContextAvailableListener(private val activity: Hilt_XbqLoginActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            // Unlike the listener for the app's LoginActivity, this one calls
            // injectXbqLoginActivity. The two methods are not interchangeable, because each takes
            // its own activity type.
            component(activity).injectXbqLoginActivity(activity as XbqLoginActivity)
        }
    }
}
