/*
 * Binds a ChatMessage into an update statement that rewrites all seven columns of the row with the
 * same id.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvolio.chatgpt.db.entity.ChatMessage;

public final class ChatMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<ChatMessage> {

    public ChatMessageUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement with an error instead of
        // skipping or replacing rows.
        return "UPDATE OR ABORT `chat_message` SET `id` = ?,`serverId` = ?,`message` = ?,`topic` = ?,`aibot` = ?,`chat_time` = ?,`star` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatMessage chatMessage) {
        // Slot 1 sets id and slot 8 matches on it, both from the same getter, so a row keeps its
        // id. An entity with id 7 rewrites only row 7.
        supportSQLiteStatement.bindLong(1, chatMessage.getId());
        supportSQLiteStatement.bindLong(2, chatMessage.getServerId());
        if (chatMessage.getMessage() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, chatMessage.getMessage());
        }
        if (chatMessage.getTopic() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, chatMessage.getTopic());
        }
        // Flags are stored as 1 or 0, the same encoding the insert adapter uses.
        supportSQLiteStatement.bindLong(5, chatMessage.getAibot() ? 1L : 0L);
        supportSQLiteStatement.bindLong(6, chatMessage.getChatTime());
        supportSQLiteStatement.bindLong(7, chatMessage.getStar() ? 1L : 0L);
        supportSQLiteStatement.bindLong(8, chatMessage.getId());
    }
}
