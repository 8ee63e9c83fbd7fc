/*
 * Connects each activity and its fragments to the app-wide dependency graph.
 * ActivityComponentManager builds an activity's component once, from the Application's
 * SingletonComponentImpl. The context listeners cast that component to ActivityComponentBase and
 * call its inject methods. Fragments reach their component through fragmentComponentBuilder, whose
 * build calls createSubcomponent, and the fragment injectors that do any work copy userRepository
 * from the singleton parent. View-model factories are looked up through the activity's component,
 * but the Builder hands back the default factory unchanged.
 */
package unnamed

import android.app.Activity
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
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

interface XbqBaseVipActivityInjector {
    fun injectXbqBaseVipActivity(xbqBaseVipActivity: XbqBaseVipActivity)
}

interface XbqVipActivityInjector {
    fun injectXbqVipActivity(xbqVipActivity: XbqVipActivity)
}

interface XbqMineFragmentInjector {
    fun injectXbqMineFragment(xbqMineFragment: XbqMineFragment)
}

interface SettingFragmentInjector {
    fun injectSettingFragment(settingFragment: SettingFragment)
}

/**
 * No fragment is passed in, so nothing can be set on it, and FragmentComponentImpl implements this
 * as a no-op.
 */
interface PrivacyDialogFragmentInjector {
    fun injectPrivacyDialogFragment()
}

interface XbqRegisterFragmentInjector {
    fun injectXbqRegisterFragment(xbqRegisterFragment: XbqRegisterFragment)
}

/**
 * The activity component's injection methods. Hilt's FragmentComponentManager gets the component
 * of a fragment hosted by the activity through [fragmentComponentBuilder].
 */
abstract class ActivityComponentBase : XbqBaseVipActivityInjector, XbqVipActivityInjector, GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    abstract fun onPause()
    abstract fun onStart()
    abstract fun onResume()
    abstract fun onStop()
    /**
     * Called by build() of fragmentComponentBuilder, so every fragment of the activity gets
     * whatever this returns.
     */
    abstract fun createSubcomponent(): FragmentComponentBase
    /**
     * Used by HiltViewModelFactories.getActivityFactory to wrap the default view-model factory.
     */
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

    /**
     * fragment() returns the builder itself without keeping the fragment, so the component built
     * does not depend on which fragment asked for it.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment) = this

        override fun build() = createSubcomponent()
    }
}

/**
 * Activity-scoped state handed to the components below the activity (none is kept yet).
 */
class ActivityModule

class SdkContext

/**
 * Both parameters are taken but not kept.
 */
class ViewModelModule(parent: SingletonComponentImpl, module: ActivityModule)

/**
 * The fragment component of one activity: injects the fragments it hosts.
 */
interface FragmentComponentBase : FragmentComponent, XbqMineFragmentInjector, SettingFragmentInjector,
    PrivacyDialogFragmentInjector, XbqRegisterFragmentInjector

/**
 * Only parent is kept; module and activityComponent are taken but never read.
 */
class FragmentComponentImpl(
    private val parent: SingletonComponentImpl,
    module: ActivityModule,
    activityComponent: ActivityComponentImpl
) : FragmentComponentBase {
    override fun injectXbqMineFragment(xbqMineFragment: XbqMineFragment) {
        // get() is called on the singleton's provider at injection time, not when this component
        // is built.
        xbqMineFragment.userRepository = parent.userRepository.get()
    }

    /**
     * SettingFragment goes through the XbqMineFragment path, so it receives exactly the same
     * userRepository assignment.
     */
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
    /**
     * by lazy builds the component on the first generatedComponent() call and returns the same
     * instance afterwards. The default lazy mode is synchronized, so two threads cannot build two
     * components for one manager.
     */
    private val component by lazy {
        // The Application must implement GeneratedComponentManager and return a
        // SingletonComponentImpl. Anything else throws ClassCastException here, on first use
        // rather than when the manager is constructed.
        val parent = (activity.application as GeneratedComponentManager<*>).generatedComponent()
        ActivityComponentImpl(parent as SingletonComponentImpl, ActivityModule(), SdkContext(), activity)
    }

    fun generatedComponent(): Any = component
}

object HiltViewModelFactories {
    @JvmStatic
    fun getActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        // The activity itself must be a GeneratedComponentManager whose component is an
        // ActivityComponentBase, or this cast throws ClassCastException.
        val component = (activity as GeneratedComponentManager<*>).generatedComponent() as ActivityComponentBase
        return component.getViewModelComponentBuilder().fromActivity(delegate)
    }

    /**
     * Fragments share their host activity's factory. requireActivity throws IllegalStateException
     * when the fragment is not attached.
     */
    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getActivityFactory(fragment.requireActivity(), delegate)

    /**
     * A ViewModel whose class name is among the keys would come from the view-model component.
     * None is registered, so the default factory builds every ViewModel.
     */
    class Builder(keys: Set<String>, module: ViewModelModule) {
        // keys and module are not stored, so the result is always the delegate passed in.
        fun fromActivity(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = delegate
    }
}

/**
 * Activity-bound helper (DevInfoActivity's wxEnvChecker; the product screens get it through
 * ActivityHelperProvider).
 */
class WxEnvChecker(@JvmField val activity: Activity)

class ActivityHelperProvider(@JvmField val helper: WxEnvChecker)
