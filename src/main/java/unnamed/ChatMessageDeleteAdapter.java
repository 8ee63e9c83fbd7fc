/*
 * Deletes one chat_message row per entity by matching its id; all other fields of the entity are
 * ignored.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvolio.chatgpt.db.entity.ChatMessage;

public final class ChatMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter<ChatMessage> {

    public ChatMessageDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `chat_message` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatMessage chatMessage) {
        // The id fills the only placeholder, so an id with no matching row deletes nothing.
        supportSQLiteStatement.bindLong(1, chatMessage.getId());
    }
}
