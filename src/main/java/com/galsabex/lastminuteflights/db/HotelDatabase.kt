package com.galsabex.lastminuteflights.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import dao.DestDao

/**
 * The app's Room database ("hotel_db"); HotelDatabase_Impl is its implementation. LOCK and
 * INSTANCE keep one instance per process (AppModuleProvider id 11).
 */
abstract class HotelDatabase : RoomDatabase() {

    abstract fun getDestDao(): DestDao

    override fun clearAllTables() {
        assertNotMainThread()
        openHelper.writableDatabase.execSQL("DELETE FROM `dest_table`")
    }

    /**
     * Called by OpenHelperCallback when the file is open: Room's open bookkeeping.
     */
    internal fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    companion object {
        @JvmField
        val LOCK = Any()

        @Volatile
        @JvmField
        var INSTANCE: HotelDatabase? = null
    }
}
