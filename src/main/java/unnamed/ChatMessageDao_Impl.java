/*
 * Implements the chat message DAO over a Room database as coroutine-style methods. Each takes a
 * Continuation and returns Object. Inserts, updates and deletes hand an array to the matching
 * entity adapter inside an explicit transaction. Topic deletion runs a shared statement that is
 * acquired and later released. Reads acquire a RoomSQLiteQuery, map the cursor rows, and release
 * the query and cursor in finally blocks, so they are freed even when mapping throws.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvolio.chatgpt.db.entity.ChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatMessageDao_Impl implements ChatMessageDao {
    /**
     * The single database that all adapters, the shared statement and every query run against.
     */
    public final RoomDatabase database;

    public final ChatMessageInsertAdapter insertAdapter;

    public final ChatMessageDeleteAdapter deleteAdapter;

    public final ChatMessageUpdateAdapter updateAdapter;

    public final DeleteByTopicStatement deleteByTopicStatement;

    /**
     * The adapters and the shared statement are built once per DAO and reused by every call.
     */
    public ChatMessageDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        insertAdapter = new ChatMessageInsertAdapter(roomDatabase);
        deleteAdapter = new ChatMessageDeleteAdapter(roomDatabase);
        updateAdapter = new ChatMessageUpdateAdapter(roomDatabase);
        deleteByTopicStatement = new DeleteByTopicStatement(roomDatabase);
    }

    @Override
    public Object insertMessages(final ChatMessage[] messages, Continuation<? super List<Long>> continuation) {
        // The true flag asks Room to run the callable in its transaction context; the read methods
        // pass false.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The transaction is marked successful only after the whole batch is inserted, so
                // an exception partway ends it without commit and none of the batch's rows are
                // kept.
                database.beginTransaction();
                try {
                    // The ids come back in the same order as the messages; a message with id 0
                    // gets a newly assigned id, as set up by the insert adapter's query.
                    List<Long> ids = insertAdapter.insertAndReturnIdsList(messages);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateMessages(final ChatMessage[] messages,
                                 Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The update statement runs once per message. A message whose id matches no
                    // row changes nothing and raises no error.
                    updateAdapter.handleMultiple(messages);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteMessages(final ChatMessage[] messages, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deleteAdapter.handleMultiple(messages);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByTopic(final String topic, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is released in the finally block after the transaction
                // ends, so it goes back for reuse even when the delete fails.
                SupportSQLiteStatement stmt = deleteByTopicStatement.acquire();
                if (topic == null) {
                    // A null topic binds SQL NULL, and since "topic = NULL" matches no row,
                    // nothing is deleted.
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, topic);
                }
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByTopicStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object countMessages(Continuation<? super Long> continuation) {
        String sql = "select count(*) from chat_message";
        // The query has no bind arguments, so the statement is acquired with zero slots.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Reads pass false for the transaction flag plus a cancellation signal, so the query can
        // be cancelled along with the coroutine.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // count(*) always yields one non-null row, so an empty table returns 0 rather
                    // than null.
                    Long count = null;
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            count = cursor.getLong(0);
                        }
                    }
                    return count;
                } finally {
                    cursor.close();
                    // The cursor is closed before the query object is released back to Room's
                    // pool.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPagedMessages(final String topic, final int pageSize, final int offset, Continuation<? super List<ChatMessage>> continuation) {
        // pageSize is the LIMIT and offset the OFFSET, newest id first. For example, 20 and 40
        // returns the 41st to 60th newest messages of the topic.
        String sql = "SELECT * FROM chat_message where topic = ? ORDER BY id desc LIMIT ? OFFSET ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        statement.bindString(1, topic);
        statement.bindLong(2, pageSize);
        statement.bindLong(3, offset);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call()
                    throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column indexes are resolved once before the loop; a missing column throws
                    // before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int topicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topic");
                    int aibotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aibot");
                    int chatTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_time");
                    int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
                    List<ChatMessage> messages = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setId(cursor.getInt(idIndex));
                        chatMessage.setServerId(cursor.getLong(serverIdIndex));
                        chatMessage.setMessage(cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex));
                        chatMessage.setTopic(cursor.isNull(topicIndex) ? null : cursor.getString(topicIndex));
                        // Booleans are read back as nonzero integers, matching the 1 and 0 that
                        // the adapters write.
                        chatMessage.setAibot(cursor.getInt(aibotIndex) != 0);
                        chatMessage.setChatTime(cursor.getLong(chatTimeIndex));
                        chatMessage.setStar(cursor.getInt(starIndex) != 0);
                        messages.add(chatMessage);
                    }
                    // The list keeps the query order, newest id first, and is empty when no row
                    // has the topic.
                    return messages;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
