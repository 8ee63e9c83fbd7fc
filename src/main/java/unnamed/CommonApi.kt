package unnamed

import com.solneto.xbqsdk.net.base.ApiResponse
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.common.dto.AddFeedbackDto
import com.solneto.xbqsdk.net.common.dto.CreateOrderDto
import com.solneto.xbqsdk.net.common.dto.DeleteUserBySelfDto
import com.solneto.xbqsdk.net.common.dto.DeleteWxUserDto
import com.solneto.xbqsdk.net.common.dto.OrderDto
import com.solneto.xbqsdk.net.common.dto.RegisterUserDto
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.OrderVO
import com.solneto.xbqsdk.net.common.vo.ProductVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The vendor's common API ("commonApi"): accounts, configs, features, feedback, products, orders.
 * Calls that concern the logged-in user send its token (RequestInterceptor).
 */
interface CommonApi {

    @POST("common/user/register")
    suspend fun registerUser(@Body dto: RegisterUserDto): ApiResponse

    /** Succeeds only when the name is free and name and password pass the server's rules. */
    @POST("common/user/check")
    suspend fun checkUser(@Body dto: RegisterUserDto): ApiResponse

    @POST("common/user/login")
    suspend fun loginUser(@Body dto: RegisterUserDto): DataResponse<LoginVO>

    @POST("common/user/wxLogin")
    suspend fun wxLogin(@Body dto: BaseDto): DataResponse<LoginVO>

    @POST("common/user/deleteBySelf")
    suspend fun deleteUserBySelf(@Body dto: DeleteUserBySelfDto): ApiResponse

    @POST("common/user/deleteWxUser")
    suspend fun deleteWxUser(@Body dto: DeleteWxUserDto): ApiResponse

    @POST("common/configs")
    suspend fun getConfigs(@Body dto: BaseDto): DataResponse<Map<String, String>>

    @POST("common/user/features")
    suspend fun getUserFeatures(@Body dto: BaseDto): DataResponse<List<UserFeatureVO>>

    @POST("common/feedback/add")
    suspend fun addFeedback(@Body dto: AddFeedbackDto): ApiResponse

    @POST("common/products")
    suspend fun getProducts(@Body dto: BaseDto): DataResponse<List<ProductVO>>

    @POST("common/order/create")
    suspend fun createOrder(@Body dto: CreateOrderDto): DataResponse<OrderVO>

    /** The order as the server sees it now; paid turns true only when the payment came in. */
    @POST("common/order/query")
    suspend fun queryOrder(@Body dto: OrderDto): DataResponse<OrderVO>
}
