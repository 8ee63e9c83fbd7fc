/*
 * Signs a user in from two text fields. The login button checks that neither field is empty, then
 * launches a coroutine that calls the injected repository's login. On success it sets RESULT_OK
 * and closes; on failure it shows the repository's message. The register link starts
 * RegisterActivity through ResultLauncher, passing a LoginResultCallback.
 */
package com.valvolio.chatgpt.activity

import android.content.Intent
import android.os.Bundle
import com.valvolio.chatgpt.databinding.ActivityLoginBinding
import com.kongzue.dialogx.dialogs.PopTip
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.LoginResultCallback
import unnamed.ResultLauncher
import unnamed.UserRepository
import unnamed.onClick
import unnamed.textString

/**
 * 登录页面
 */

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {
    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding.btnLogin.onClick {
            val userName = binding.etUserName.textString();
            val password = binding.etPassword.textString();
            // Checks run top to bottom and only the first failing one shows a tip. When both
            // fields are empty, only the user-name message appears.
            when {
                userName.isEmpty() -> PopTip.show("用户名不能为空");
                password.isEmpty() -> PopTip.show("密码不能为空");
                else -> launch(this) {
                    login(userName, password);
                }
            }
        }

        binding.tvRegister.onClick {
            val intent = Intent(this, RegisterActivity::class.java)
            ResultLauncher.startForResult(supportFragmentManager, intent, LoginResultCallback(this))
        }
    }

    private suspend fun login(userName: String, password: String) {
        val dataResult = userRepository.login(userName, password);
        if (dataResult.success()) {
            PopTip.show("登录成功");
            // The result must be set before finish, or the screen that opened this page sees
            // RESULT_CANCELED instead.
            setResult(RESULT_OK);
            finish();
        } else {
            PopTip.show(dataResult.message);
        }
    }

}
