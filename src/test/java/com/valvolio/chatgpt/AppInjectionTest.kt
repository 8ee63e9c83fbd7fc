package com.valvolio.chatgpt

import android.os.Looper
import com.solneto.vendorapi.VendorApiServer
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity
import com.solneto.xbqsdk.core.ui.setting.PrivacyDialogFragment
import com.valvolio.chatgpt.activity.ChatActivity
import com.valvolio.chatgpt.activity.SettingActivity
import com.valvolio.chatgpt.activity.SettingFragment
import com.xiaoyukeji.chatgpt.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ContextWrappers
import unnamed.SingletonComponentImpl

/**
 * The hand-written graph as the app joins it: App -> SingletonComponentImpl -> each activity's
 * component -> the fragments it hosts.
 */
@RunWith(RobolectricTestRunner::class)
class AppInjectionTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            System.setProperty("xbq.api.base", "http://127.0.0.1:18089/")
            VendorApiServer.start(18089)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as SingletonComponentImpl

    @Test
    fun appSetsUpTheSdkOnce() {
        assertSame(app, XbqSdk.getApp())
        assertTrue(app.injected)
        val repository = component.userRepository.get()
        val database = component.database.get()
        app.onCreate()
        // A second onCreate neither rebuilds the graph nor its singletons.
        assertSame(repository, component.userRepository.get())
        assertSame(database, component.database.get())
        assertSame(component.commonApi.get(), component.commonApi.get())
    }

    @Test
    fun startupIsInjectedAndItsPrivacyDialogToo() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(component.userRepository.get(), activity.userRepository)
        assertNotNull(activity.dbInit)
        val dialog = activity.supportFragmentManager.findFragmentByTag("privacy_dialog") as PrivacyDialogFragment
        assertTrue(dialog.injected)
        assertSame(activity, ContextWrappers.findActivity(dialog.requireContext()))
    }

    @Test
    fun settingFragmentIsInjectedThroughItsActivity() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as SettingFragment
        assertSame(component.userRepository.get(), fragment.userRepository)
        assertTrue(fragment.context is ViewComponentManager.FragmentContextWrapper)
    }

    @Test
    fun chatScreensGetOwnRepositoriesOverOneDatabase() {
        val first = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        assertNotSame(first.chatRepository, second.chatRepository)
        assertSame(component.database.get(), first.chatRepository.database)
        assertSame(component.database.get(), second.chatRepository.database)
        assertSame(component.aiChatApi.get(), first.aiChatApi)
    }

    @Test
    fun vipScreenGetsItsBaseFieldsAndItsOwn() {
        val intent = XbqSdk.vipActivityIntentFactory(app, "CHATGPT")
        val activity = Robolectric.buildActivity(XbqVipActivity::class.java, intent).setup().get()
        assertSame(component.commonApi.get(), activity.commonApi)
        assertSame(activity, activity.payUtils.context)
        assertSame(activity, activity.activityHelper.helper.activity)
    }
}
