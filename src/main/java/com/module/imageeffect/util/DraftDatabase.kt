/*
 * Declares the Room database that holds only draft rows, and a factory that opens it by its file
 * name.
 */
package com.module.imageeffect.util

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [DraftBean::class], version = 4)
abstract class DraftDatabase() : RoomDatabase() {

    abstract fun dao() : DraftDao

    companion object {
        const val DRAFT_TABLE = "draft_list"
        private const val DRAFT_DB = "draft_effect"

        /**
         * Building from the application context keeps the database from holding a reference to a
         * short-lived caller context.
         */
        fun createDatabase(context: Context) : DraftDatabase {
            return Room
                .databaseBuilder(context.applicationContext,DraftDatabase::class.java, DRAFT_DB)
                .build()
        }
    }
}
