/*
 * A reusable delete statement that removes every chat_message row whose topic equals the single
 * bound value.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByTopicStatement extends SharedSQLiteStatement {

    public DeleteByTopicStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "delete from chat_message where topic=?";
    }
}
