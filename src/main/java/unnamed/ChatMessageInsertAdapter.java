/*
 * Binds a ChatMessage into an insert-or-replace statement for chat_message, writing all seven
 * columns in query order.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvolio.chatgpt.db.entity.ChatMessage;

public final class ChatMessageInsertAdapter extends EntityInsertionAdapter<ChatMessage> {

    public ChatMessageInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new id. For example, id 0 inserts
        // a new row while id 5 replaces row 5 if it exists.
        return "INSERT OR REPLACE INTO `chat_message` (`id`,`serverId`,`message`,`topic`,`aibot`,`chat_time`,`star`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        if (value.getMessage() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getMessage());
        }
        if (value.getTopic() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getTopic());
        }
        // Booleans are stored as 1 or 0.
        stmt.bindLong(5, value.getAibot() ? 1L : 0L);
        stmt.bindLong(6, value.getChatTime());
        stmt.bindLong(7, value.getStar() ? 1L : 0L);
    }
}
