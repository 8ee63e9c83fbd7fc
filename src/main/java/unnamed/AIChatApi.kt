package unnamed

import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.base.DeleteDto
import com.solneto.xbqsdk.net.chatgpt.dto.SendMessageDto
import com.solneto.xbqsdk.net.chatgpt.vo.MessageReplyVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The vendor's AI chat API: a message is accepted with its server id, its reply is asked for later.
 */
interface AIChatApi {

    @POST("chatgpt/message/send")
    suspend fun sendMessage(@Body dto: SendMessageDto): DataResponse<Long>

    @POST("chatgpt/message/reply")
    suspend fun getMessageReplyAsk(@Body dto: DeleteDto): DataResponse<MessageReplyVO>
}
