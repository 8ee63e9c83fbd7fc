/*
 * Room access to chat_message rows: paged reads per topic, newest id first, batch insert with
 * replace, update and delete, deleting a whole topic and a total row count.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valvolio.chatgpt.db.entity.ChatMessage

@Dao
interface ChatMessageDao {

    /**
     * offset counts rows, not pages: with pageSize 20, offset 40 returns the third page.
     */
    @Query("SELECT * FROM chat_message where topic = :topic ORDER BY id desc LIMIT :pageSize OFFSET :offset")
    suspend fun getPagedMessages(topic:String,pageSize: Int, offset: Int): List<ChatMessage>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(list: Array<ChatMessage>):List<Long>

    @Delete
    suspend fun deleteMessages(list: Array<ChatMessage>)

    @Update
    suspend fun updateMessages(list: Array<ChatMessage>)


    @Query("delete from chat_message where topic=:topic")
    suspend fun deleteByTopic(topic: String)


    @Query("select count(*) from chat_message")
    suspend fun countMessages(): Long
}
