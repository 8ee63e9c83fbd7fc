/*
 * A chat message row that Room stores in chat_message, indexed on topic, which also serves as a
 * list item and can travel by Parcel or Java serialization. itemType picks the AI or own layout
 * from aibot. The shared AI_THINKING instance is a placeholder recognised by identity, because
 * equals is not overridden.
 */
package com.valvolio.chatgpt.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

@Keep
@Entity(
    tableName = "chat_message",
    indices = [Index(name = "idx_chatmessage_topic", value = ["topic"])]
)
class ChatMessage : Serializable, Parcelable, MultiItemEntity {
    companion object {
        const val VIEW_TYPE_AI = 100
        const val VIEW_TYPE_ME = 200

        // AI思考中
        const val AI_THINKING_MSG = "思考中"
        /**
         * Only this exact object counts as the thinking placeholder; another message with the same
         * text and aibot set is not treated as one.
         */
        val AI_THINKING = ChatMessage().apply {
            message = AI_THINKING_MSG
            aibot = true
        }

        @JvmField
        val CREATOR = ChatMessageCreator()
    }

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var id: Int = 0

    // 对话主题
    @ColumnInfo
    var topic: String = "everything"

    @ColumnInfo
    var message: String = ""

    @ColumnInfo
    var aibot: Boolean = false

    // 聊天时间
    @ColumnInfo(name = "chat_time")
    var chatTime: Long = System.currentTimeMillis()

    var star: Boolean = false

    var serverId: Long = 0

    constructor()

    /**
     * Uses the default locale and time zone and keeps minute precision, so seconds are dropped.
     */
    fun chatTimeStr(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(chatTime))

    /**
     * Reads fields in the same order writeToParcel writes them. serverId is not parcelled, so it
     * comes back as 0.
     */
    constructor(parcel: Parcel) {
        id = parcel.readInt()
        message = parcel.readString()!!
        topic = parcel.readString()!!
        aibot = parcel.readByte().toInt() != 0
        chatTime = parcel.readLong()
        star = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(message)
        parcel.writeString(topic)
        // Booleans travel as one byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte((if (aibot) 1 else 0).toByte())
        parcel.writeLong(chatTime)
        parcel.writeByte((if (star) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    override val itemType: Int
        get() = if (aibot) VIEW_TYPE_AI else VIEW_TYPE_ME

    fun isAiThinkingMsg(): Boolean {return this == AI_THINKING}

    class ChatMessageCreator : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            return ChatMessage(parcel)
        }

        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls<ChatMessage?>(size)
        }

    }
}
