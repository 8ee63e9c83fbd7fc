/*
 * Room database at schema version 3 holding the chat_message table built from ChatMessage, reached
 * through messageDao.
 */
package com.valvolio.chatgpt.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valvolio.chatgpt.db.entity.ChatMessage
import unnamed.ChatMessageDao

@Database(entities = [ChatMessage::class], version = 3, exportSchema = false)
abstract class ChatDatabase : RoomDatabase() {
    // 提供消息 Dao
    abstract fun messageDao(): ChatMessageDao
}
