/*
 * Login tab inside XbqLoginActivity. It reads the host's intent to show or hide the back button,
 * moves the pager to the register tab on request, and checks both fields before it logs in. It
 * reaches the injected commonApi and the pager through its host, so the cast to XbqLoginActivity
 * must hold. A successful login posts UserInfoChanged on EventBus and then closes the host with
 * RESULT_OK.
 */
package com.solneto.xbqsdk.core.ui.account

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.component.activity.VBFragment
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.databinding.XbqFragmentLoginBinding
import com.solneto.xbqsdk.net.UserRepositoryImpl
import com.solneto.xbqsdk.util.coroutine.launch
import org.greenrobot.eventbus.EventBus
import unnamed.onClick
import unnamed.textString

/**
 * Login tab of [XbqLoginActivity]: logs in through the host's commonApi.
 */
class XbqLoginFragment : VBFragment<XbqFragmentLoginBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = requireActivity() as XbqLoginActivity
        // The back button shows unless the launching intent passes canReturnBack=false. A missing
        // extra counts as true.
        binding.btnBack.visibility =
            if (host.intent.getBooleanExtra("canReturnBack", true)) View.VISIBLE else View.GONE
        binding.btnBack.onClick { host.finish() }
        binding.tvRegister.onClick { host.binding.viewPager.setCurrentItem(1, true) }
        binding.btnLogin.onClick {
            val userName = binding.etUserName.textString()
            val password = binding.etPassword.textString()
            // The checks run in order, so when both fields are empty only the user-name message
            // appears.
            when {
                userName.isEmpty() -> ToastUtils.showShort("用户名不能为空")
                password.isEmpty() -> ToastUtils.showShort("密码不能为空")
                else -> launch {
                    val response = UserRepositoryImpl(host.commonApi).login(userName, password)
                    if (response.success()) {
                        // The event is posted before setResult and finish. On failure the screen
                        // stays open and shows the server's message.
                        EventBus.getDefault().post(UserInfoChanged())
                        host.setResult(Activity.RESULT_OK)
                        host.finish()
                    } else {
                        ToastUtils.showShort(response.message)
                    }
                }
            }
        }
    }
}
