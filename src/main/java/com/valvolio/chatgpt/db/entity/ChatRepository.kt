/*
 * Wraps the DAO in suspend helpers, each of which passes a single message as a one-element array
 * to insert, delete or update.
 */
package com.valvolio.chatgpt.db.entity

import com.valvolio.chatgpt.db.ChatDatabase

class ChatRepository(val database: ChatDatabase) {

    suspend fun insertMessage(chatId: String, message: String, isResponse: Boolean): ChatMessage {
        val chatMessage = ChatMessage().apply {
            this.topic = chatId
            this.message = message
            this.aibot = isResponse
        }
        val ids = database.messageDao().insertMessages(arrayOf(chatMessage))
        // The generated row id is copied back, so the returned object can later be updated or
        // deleted by its primary key.
        chatMessage.id = ids[0].toInt()
        return chatMessage
    }

    suspend fun deleteMessage(message: ChatMessage) {
        database.messageDao().deleteMessages(arrayOf(message))
    }

    suspend fun updateMessage(message: ChatMessage) {
        database.messageDao().updateMessages(arrayOf(message))
    }
}
