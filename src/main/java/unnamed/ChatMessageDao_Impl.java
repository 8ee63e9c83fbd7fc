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

/**
 * Room DAO for the chat_message table. Every write runs through CoroutinesRoom.execute with
 * inTransaction set to true. Reads pass false and get a cancellation signal.
 */
public final class ChatMessageDao_Impl implements ChatMessageDao {
    public final RoomDatabase database;

    public final ChatMessageInsertAdapter insertAdapter;

    public final ChatMessageDeleteAdapter deleteAdapter;

    public final ChatMessageUpdateAdapter updateAdapter;

    public final DeleteByTopicStatement deleteByTopicStatement;

    public ChatMessageDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        insertAdapter = new ChatMessageInsertAdapter(roomDatabase);
        deleteAdapter = new ChatMessageDeleteAdapter(roomDatabase);
        updateAdapter = new ChatMessageUpdateAdapter(roomDatabase);
        deleteByTopicStatement = new DeleteByTopicStatement(roomDatabase);
    }

    @Override
    public Object insertMessages(final ChatMessage[] chatMessageArr, Continuation<? super List<Long>> continuation) {
        // All rows are inserted in one transaction. The ids come back in the same order as the
        // array. If any row throws, the whole batch rolls back, because setTransactionSuccessful
        // is never reached.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    List<Long> ids = insertAdapter.insertAndReturnIdsList(chatMessageArr);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateMessages(final ChatMessage[] chatMessageArr,
                                 Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // An update that aborts on a constraint throws out of here. endTransaction
                    // then runs without success and undoes the rows already updated in this batch.
                    updateAdapter.handleMultiple(chatMessageArr);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteMessages(final ChatMessage[] chatMessageArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Messages are matched by id only. An id with no row deletes nothing and
                    // raises no error.
                    deleteAdapter.handleMultiple(chatMessageArr);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByTopic(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // This is a shared compiled statement. It must be released in the finally block,
                // or later callers cannot reuse it.
                SupportSQLiteStatement stmt = deleteByTopicStatement.acquire();
                // A null topic is bound as SQL NULL. Since "topic = NULL" is never true in SQL,
                // that call deletes no rows.
                if (str == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, str);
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
        // count(*) always yields exactly one row, so in practice the null result is never
        // returned.
        String sql = "select count(*) from chat_message";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    Long valueOf = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            valueOf = Long.valueOf(query.getLong(0));
                        }
                    }
                    return valueOf;
                } finally {
                    query.close();
                    // The query object is released only after the cursor is closed, so its
                    // bindings stay valid while rows are read.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPagedMessages(final String str, final int i, final int i2, Continuation<? super List<ChatMessage>> continuation) {
        // i is the LIMIT and i2 the OFFSET, newest id first. For example, i = 20 and i2 = 40
        // returns the 41st to 60th newest messages of the topic.
        String sql = "SELECT * FROM chat_message where topic = ? ORDER BY id desc LIMIT ? OFFSET ?";
        // The query is acquired and bound on the calling thread. It is released only inside the
        // callable.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 3);
        acquire.bindString(1, str);
        acquire.bindLong(2, i);
        acquire.bindLong(3, i2);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call()
                    throws Exception {
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    // Columns are looked up by name, so column order in SELECT * does not matter.
                    // A missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "serverId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "topic");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "aibot");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "chat_time");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "star");
                    int count = query.getCount();
                    List<ChatMessage> arrayList = new ArrayList<>(count);
                    while (query.moveToNext()) {
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setId(query.getInt(columnIndexOrThrow));
                        chatMessage.setServerId(query.getLong(columnIndexOrThrow2));
                        // message and topic keep SQL NULL as Java null.
                        chatMessage.setMessage(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        chatMessage.setTopic(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        // aibot and star are stored as integers. Any non-zero value reads as true.
                        chatMessage.setAibot(query.getInt(columnIndexOrThrow5) != 0);
                        chatMessage.setChatTime(query.getLong(columnIndexOrThrow6));
                        boolean z = query.getInt(columnIndexOrThrow7) != 0;
                        chatMessage.setStar(z);
                        arrayList.add(chatMessage);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
