/*
 * Room database with one table of PrefDataModel rows, stored in a file named client.db and shared
 * through a lazily created, process-wide instance. Callers get it from getInstance and reach the
 * rows through daoPref.
 */
package com.landaren.designsforcricutspace.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [PrefDataModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        private var INSTANCE: AppDatabase? = null

        /**
         * The builder gets the application context, so the cached database does not keep an
         * activity alive; later calls return the same object.
         */
        fun getInstance(context: Context): AppDatabase {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext, AppDatabase::class.java,
                        "client.db"
                    ).build()
                }
            }
            return INSTANCE!!
        }

        /**
         * Clears the cached reference, so the next getInstance call builds a new database object.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }

    abstract fun daoPref(): PrefDataDao
}
