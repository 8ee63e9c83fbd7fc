package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity
import com.solneto.xbqsdk.core.ui.account.XbqLoginActivity
import com.solneto.xbqsdk.core.ui.account.XbqRegisterFragment
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity
import com.solneto.xbqsdk.core.ui.mine.XbqMineFragment
import com.solneto.xbqsdk.core.ui.product.common.CommonProductActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqBaseVipActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity
import com.solneto.xbqsdk.core.ui.setting.XbqSettingActivity
import com.valvolio.chatgpt.StartupActivity
import com.valvolio.chatgpt.activity.ChatActivity
import com.valvolio.chatgpt.activity.LoginActivity
import com.valvolio.chatgpt.activity.RegisterActivity
import com.valvolio.chatgpt.activity.SettingFragment

/**
 * Owner of a component: the Application, each Hilt activity and fragment.
 */
interface GeneratedComponentOwner : dagger.hilt.internal.GeneratedComponentManager<Any>

interface XbqBaseVipActivityInjector {
    fun injectXbqBaseVipActivity(xbqBaseVipActivity: XbqBaseVipActivity)
}

interface XbqVipActivityInjector {
    fun injectXbqVipActivity(xbqVipActivity: XbqVipActivity)
}

interface XbqMineFragmentInjector {
    fun injectXbqMineFragment(xbqMineFragment: XbqMineFragment)
}

interface SettingFragmentComponent {
    fun injectSettingFragment(settingFragment: SettingFragment)
}

interface PrivacyDialogFragmentInjector {
    fun injectPrivacyDialogFragment()
}

interface XbqRegisterFragmentInjector {
    fun injectXbqRegisterFragment(xbqRegisterFragment: XbqRegisterFragment)
}

/**
 * The activity component's injection methods.
 */
abstract class ActivityComponentBase : XbqBaseVipActivityInjector, XbqVipActivityInjector {
    abstract fun onPause()
    abstract fun onStart()
    abstract fun onResume()
    abstract fun onStop()
    abstract fun createSubcomponent(): SubcomponentBuilder
    abstract fun getViewModelComponentBuilder(): HiltViewModelFactories.Builder
    abstract fun injectChatActivity(chatActivity: ChatActivity)
    abstract fun injectRegisterActivity(registerActivity: RegisterActivity)
    abstract fun injectStartupActivity(startupActivity: StartupActivity)
    abstract fun injectFeedbackActivity(xbqFeedbackActivity: XbqFeedbackActivity)
    abstract fun injectAboutActivity(xbqAboutActivity: XbqAboutActivity)
    abstract fun injectLoginActivity(loginActivity: LoginActivity)
    abstract fun injectSettingActivity(xbqSettingActivity: XbqSettingActivity)
    abstract fun injectCommonProductActivity(commonProductActivity: CommonProductActivity)
    abstract fun injectDevInfoActivity(devInfoActivity: DevInfoActivity)
    abstract fun injectXbqLoginActivity(xbqLoginActivity: XbqLoginActivity)
}

/**
 * Activity-scoped state handed to the components below the activity (none is kept yet).
 */
class ActivityModule

class SdkContext

class ViewModelModule(parent: SingletonComponentImpl, module: ActivityModule)

/**
 * The fragment component of one activity: injects the fragments it hosts.
 */
interface SubcomponentBuilder : XbqMineFragmentInjector, SettingFragmentComponent,
    PrivacyDialogFragmentInjector, XbqRegisterFragmentInjector

class SubcomponentBuilderImpl(
    private val parent: SingletonComponentImpl,
    module: ActivityModule,
    activityComponent: ActivityComponentImpl
) : SubcomponentBuilder {
    override fun injectXbqMineFragment(xbqMineFragment: XbqMineFragment) {
        xbqMineFragment.userRepository = parent.userRepository.get()
    }

    override fun injectSettingFragment(settingFragment: SettingFragment) = injectXbqMineFragment(settingFragment)

    override fun injectPrivacyDialogFragment() {}

    override fun injectXbqRegisterFragment(xbqRegisterFragment: XbqRegisterFragment) {
        xbqRegisterFragment.userRepository = parent.userRepository.get()
    }
}

/**
 * Builds an activity's component once, under the Application's component.
 */
class ActivityComponentManager(private val activity: Activity) {
    private val component by lazy {
        val parent = (activity.application as GeneratedComponentOwner).generatedComponent()
        ActivityComponentImpl(parent as SingletonComponentImpl, ActivityModule(), SdkContext(), activity)
    }

    fun generatedComponent(): Any = component
}

/**
 * A fragment's component manager: its component comes from the host activity's component.
 */
class ContextWrappers(private val fragment: Fragment) {
    private val component by lazy {
        val owner = fragment.requireActivity() as GeneratedComponentOwner
        (owner.generatedComponent() as ActivityComponentBase).createSubcomponent()
    }

    fun generatedUnderComponent(): Any = component

    companion object {
        /**
         * The Activity under a chain of context wrappers (or the innermost context).
         */
        @JvmStatic
        fun findActivity(context: Context): Context {
            var current = context
            while (current is ContextWrapper && current !is Activity) {
                current = current.baseContext
            }
            return current
        }

        @JvmStatic
        fun unwrap(context: Context): Context = findActivity(context)
    }
}

object FragmentContextChecks {
    /**
     * No @DisableFragmentGetContextFix flag is bound, which hilt-android 2.44 reads as disabled:
     * once attached, a fragment keeps handing back its wrapper.
     */
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = true

    @JvmStatic
    fun isFragmentContext(context: Context?): Boolean = isGetContextFixDisabled(context)
}

object HiltViewModelFactories {
    @JvmStatic
    fun getActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val component = (activity as GeneratedComponentOwner).generatedComponent() as ActivityComponentBase
        return component.getViewModelComponentBuilder().fromActivity(delegate)
    }

    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getActivityFactory(fragment.requireActivity(), delegate)

    /**
     * A ViewModel whose class name is among the keys would come from the view-model component.
     * None is registered, so the default factory builds every ViewModel.
     */
    class Builder(keys: Set<String>, module: ViewModelModule) {
        fun fromActivity(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = delegate
    }
}

object Checks {
    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun throwUninitializedPropertyAccessException(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
}

/**
 * Activity-bound helper (DevInfoActivity's wxEnvChecker; the product screens get it through
 * ActivityHelperProvider).
 */
class WxEnvChecker(@JvmField val activity: Activity)

class ActivityHelperProvider(@JvmField val helper: WxEnvChecker)
