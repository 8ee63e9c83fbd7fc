/*
 * Sends account calls to CommonApi and keeps UserSession and shared preferences in step with the
 * results. Each call sends a DTO and returns the server response unchanged. Session data is saved,
 * or the user is logged out, only when the response reports success. Password login remembers the
 * credentials and a user type, and autoLogin later reads these back to choose between password
 * login and wxRelogin.
 */
package com.solneto.xbqsdk.net

import com.solneto.xbqsdk.net.base.ApiResponse
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.common.dto.DeleteUserBySelfDto
import com.solneto.xbqsdk.net.common.dto.DeleteWxUserDto
import com.solneto.xbqsdk.net.common.dto.RegisterUserDto
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import unnamed.CommonApi
import unnamed.UserRepository
import unnamed.UserSession

class UserRepositoryImpl(val commonApi: CommonApi) : UserRepository {

    override suspend fun register(userName: String, password: String): ApiResponse {
        return commonApi.registerUser(RegisterUserDto(userName, password))
    }

    /**
     * Logs in only after registration succeeds. On failure, the register response's code and
     * message are wrapped in a DataResponse so callers still get one return type.
     */
    override suspend fun registerAndLogin(userName: String, password: String): DataResponse<LoginVO> {
        val resp = commonApi.registerUser(RegisterUserDto(userName, password))
        return if (resp.success()) {
            login(userName, password)
        } else {
            DataResponse.fail(resp.code, resp.message)
        }
    }

    override suspend fun checkUser(userName: String, password: String): ApiResponse {
        return commonApi.checkUser(RegisterUserDto(userName, password))
    }

    override suspend fun login(userName: String, password: String): DataResponse<LoginVO> {
        val resp = commonApi.loginUser(RegisterUserDto(userName, password))
        if (resp.success()) {
            // A successful login must carry data, or the !! throws here.
            val loginVo = resp.data!!
            UserSession.saveLoginData(loginVo)
            UserSession.setLoggedIn()
            //保存数据
            SPUtils.getInstance(UserSession.PREFS_NAME).put(UserSession.KEY_REMEMBER_USERNAME, userName, true)
            SPUtils.getInstance(UserSession.PREFS_NAME).put(UserSession.KEY_REMEMBER_PASSWORD, password, true)
            // This is the user type that autoLogin checks to choose password login.
            UserSession.saveUserType("USER_TYPE_REGISTER")
        }
        return resp
    }

    /**
     * Not declared in UserRepository. It logs in again through wxLogin with an empty BaseDto and
     * records the wx user type, but stores no credentials.
     */
    suspend fun wxRelogin(): DataResponse<LoginVO> {
        val resp = commonApi.wxLogin(BaseDto())
        if (resp.success()) {
            val loginVo = resp.data!!
            UserSession.saveLoginData(loginVo)
            UserSession.setLoggedIn()
            UserSession.saveUserType("USER_TYPE_WXLOGIN")
        }
        return resp
    }

    override suspend fun autoLogin() {
        val userType = SPUtils.getInstance(UserSession.PREFS_NAME)
            .getString(UserSession.KEY_USER_TYPE, "USER_TYPE_REGISTER")
        // A missing user type defaults to register, so a fresh install tries password login. If no
        // name or password has been saved, this branch does nothing.
        if (userType == "USER_TYPE_REGISTER") {
            var userPasswordBean: UserPasswordBean? = null
            SPUtils.getInstance(UserSession.PREFS_NAME).run {
                val userName = getString(UserSession.KEY_REMEMBER_USERNAME, "")
                val password = getString(UserSession.KEY_REMEMBER_PASSWORD, "")
                if (!TextUtils.isEmpty(userName) && password.isNotEmpty()) {
                    userPasswordBean = UserPasswordBean(userName, password)
                }
            }
            // The login result is dropped, as is wxRelogin's below, so callers see the outcome
            // only through UserSession.
            userPasswordBean?.also {
                //注册登录
                login(it.userName, it.password)
            }
        } else if (UserSession.isWxLogin()) {
            //微信登录
            wxRelogin()
        }
    }

    /**
     * Both delete calls clear the local session only when the server reports success.
     */
    override suspend fun deleteSelfAccount(userName: String): ApiResponse {
        val resp = commonApi.deleteUserBySelf(DeleteUserBySelfDto(userName))
        if (resp.success()) {
            UserSession.logout()
        }
        return resp
    }

    override suspend fun wxDeleteAccount(appId: String, code: String): ApiResponse {
        val resp = commonApi.deleteWxUser(DeleteWxUserDto(appId, code))
        if (resp.success()) {
            UserSession.logout()
        }
        return resp
    }

    override suspend fun fetchConfigs(): DataResponse<Map<String, String>>  {
        val resp = commonApi.getConfigs(BaseDto())
        if(resp.success()){
            // Configs are cached only on success, and the data must be non-null then.
            UserSession.saveConfigs(resp.data!!)
        }
        return resp
    }

    /**
     * A process that has no valid token yet logs in again with what was remembered first, so the
     * features asked for are this user's.
     */
    override suspend fun fetchUserFeatures(): DataResponse<List<UserFeatureVO>> {
        if (!UserSession.isTokenValid()) {
            autoLogin()
        }
        // This runs whether or not autoLogin managed to log in.
        val resp = commonApi.getUserFeatures(BaseDto())
        if (resp.success()) {
            UserSession.saveUserFeatures(resp.data)
        }
        return resp
    }
}
