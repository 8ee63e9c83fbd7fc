/*
 * Room's concrete side of ChatDatabase. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops and validates chat_message and stamps the identity hash, then builds the SQLite
 * helper from the configured factory. The invalidation tracker watches chat_message for changes,
 * clearAllTables empties it in a transaction, and messageDao builds the DAO on first use and
 * shares it afterwards.
 */
package com.valvolio.chatgpt.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ChatMessageDao;
import unnamed.ChatMessageDao_Impl;

/**
 * The class Room.databaseBuilder loads for ChatDatabase. Version 3 holds the one chat_message
 * table; the identity hash changes only with that schema.
 */
public final class ChatDatabase_Impl extends ChatDatabase {
    /**
     * volatile, so a thread that finds the DAO non-null without taking the lock sees a fully built
     * DAO.
     */
    private volatile ChatMessageDao messageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(3) carries the schema version. Both hash arguments are chat_message_v3, and on
        // open Room compares them with the hash stored in room_master_table, failing when neither
        // matches.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row; every other
                // column is NOT NULL, matching the notNull flags checked below.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `message` TEXT NOT NULL, `topic` TEXT NOT NULL, `aibot` INTEGER NOT NULL, `chat_time` INTEGER NOT NULL, `star` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_chatmessage_topic` ON `chat_message` (`topic`)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery("chat_message_v3"));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Dropping only this table lets Room rebuild it through createAllTables, for
                // example when a destructive migration is configured.
                db.execSQL("DROP TABLE IF EXISTS `chat_message`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open connection for RoomDatabase and lets the invalidation tracker set
                // up its bookkeeping on that connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // A migrated table must read back exactly as the entity declares it.
                Map<String, TableInfo.Column> columns = new HashMap<>();
                // The arguments are name, type, notNull, primary key position and default; id is
                // the only key column, at position 1.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("topic", new TableInfo.Column("topic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("aibot", new TableInfo.Column("aibot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("chat_time", new TableInfo.Column("chat_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("star", new TableInfo.Column("star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                Set<TableInfo.Index> indices = new HashSet<>();
                indices.add(new TableInfo.Index("idx_chatmessage_topic", false, Arrays.asList("topic"), Arrays.asList("ASC")));
                TableInfo expected = new TableInfo("chat_message", columns, new HashSet<TableInfo.ForeignKey>(), indices);
                TableInfo existing = TableInfo.read(db, "chat_message");
                // For example, a migrated table whose star column allows NULL reads back with
                // notNull false, so the comparison fails and Room rejects the open with this
                // message.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat_message(ChatMessage).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "chat_message_v3", "chat_message_v3");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so only chat_message is watched.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "chat_message");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so a failure before setTransactionSuccessful
            // leaves the rows in place; the finally block ends the transaction either way.
            beginTransaction();
            db.execSQL("DELETE FROM `chat_message`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ChatMessageDao messageDao() {
        // Built once, on first use, under the database's lock.
        if (messageDao == null) {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new ChatMessageDao_Impl(this);
                }
            }
        }
        return messageDao;
    }
}
