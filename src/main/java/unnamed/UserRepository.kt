/*
 * Declares suspend calls only, so callers must run in a coroutine; SingletonComponentImpl provides
 * one UserRepositoryImpl over CommonApi.
 */
package unnamed

import com.solneto.xbqsdk.net.base.ApiResponse
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO

/**
 * Account upkeep over the vendor API; what succeeds is kept in UserSession.
 */
interface UserRepository {
    suspend fun register(userName: String, password: String): ApiResponse

    /**
     * Unlike register, the answer carries LoginVO data for the new session.
     */
    suspend fun registerAndLogin(userName: String, password: String): DataResponse<LoginVO>

    suspend fun checkUser(userName: String, password: String): ApiResponse

    suspend fun login(userName: String, password: String): DataResponse<LoginVO>

    /**
     * Returns Unit: no response reaches the caller.
     */
    suspend fun autoLogin()

    suspend fun deleteSelfAccount(userName: String): ApiResponse

    suspend fun wxDeleteAccount(appId: String, code: String): ApiResponse

    suspend fun fetchConfigs(): DataResponse<Map<String, String>>

    suspend fun fetchUserFeatures(): DataResponse<List<UserFeatureVO>>
}
