/*
 * Reads and writes the recent-places table with raw SQL on the given Room database. getAll maps
 * each cursor row to a DestResult, and insert binds a DestResult's ten fields to one statement and
 * runs it in a transaction.
 */
package dao

import androidx.room.RoomDatabase
import com.galsabex.lastminuteflights.ui.flightplace.DestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The recent place searches in dest_table, newest first. Both calls run on the IO dispatcher,
 * since Room refuses queries on the main thread.
 */
class DestDao(private val db: RoomDatabase) {

    suspend fun getAll(): List<DestResult> = withContext(Dispatchers.IO) {
        val list = ArrayList<DestResult>()
        db.query("SELECT * FROM `dest_table` ORDER BY rowid DESC", null).use { c ->
            while (c.moveToNext()) {
                // A column missing from the table throws here. A NULL value reads as null, and
                // only locationid falls back, to an empty string.
                fun s(name: String): String? = c.getString(c.getColumnIndexOrThrow(name))
                list.add(
                    DestResult(
                        s("locationid") ?: "", s("airportName"), s("airportCode"), s("cityName"),
                        s("country"), s("region"), s("countryCode"), s("type"), s("latitude"),
                        s("longitude")
                    )
                )
            }
        }
        list
    }

    /**
     * A place searched again replaces its old row, so it moves to the top.
     */
    suspend fun insert(dest: DestResult) = withContext(Dispatchers.IO) {
        val statement = db.compileStatement(
            "INSERT OR REPLACE INTO `dest_table` (`locationid`,`airportName`,`airportCode`," +
                "`cityName`,`country`,`region`,`countryCode`,`type`,`latitude`,`longitude`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?)"
        )
        val values = listOf(
            dest.locationid, dest.airportName, dest.airportCode, dest.cityName, dest.country,
            dest.region, dest.countryCode, dest.type, dest.latitude, dest.longitude
        )
        // SQLite parameters are 1-based, so the value at list index 0 binds to parameter 1. A null
        // has to go through bindNull, since bindString takes no null.
        values.forEachIndexed { i, v ->
            if (v == null) statement.bindNull(i + 1) else statement.bindString(i + 1, v)
        }
        // The row is committed only if setTransactionSuccessful runs. If executeInsert throws,
        // that call is skipped and endTransaction rolls the insert back.
        db.beginTransaction()
        try {
            statement.executeInsert()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
