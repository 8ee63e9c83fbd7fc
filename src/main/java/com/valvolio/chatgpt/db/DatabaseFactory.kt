/*
 * Defines a Room migration from schema version 2 to 3 that runs no SQL.
 */
package com.valvolio.chatgpt.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseFactory {

    class Migration2to3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
}
