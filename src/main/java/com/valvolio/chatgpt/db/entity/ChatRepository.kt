package com.valvolio.chatgpt.db.entity

import com.valvolio.chatgpt.db.ChatDatabase

class ChatRepository(private val database: ChatDatabase) {

    suspend fun insertMessage(topic: String, message: String, aibot: Boolean): ChatMessage {
        val message = ChatMessage().apply {
            this.topic = topic
            this.message = message
            this.aibot = aibot
        }
        // The DAO returns the generated row ids. The first one is copied back so the returned
        // message refers to its stored row.
        val id = database.messageDao().insert(message)
        message.id = id[0].toInt()
        return message
    }

    suspend fun deleteMessage(message: ChatMessage) {
        database.messageDao().delete(message)
    }
}
