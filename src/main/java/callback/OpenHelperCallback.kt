/*
 * Room's open helper calls createAllTables or dropAllTables with the table's DDL. It calls onOpen
 * to give the opened database to HotelDatabase, and it calls onValidateSchema to compare the
 * table's actual columns with COLUMNS.
 */
package callback

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galsabex.lastminuteflights.db.HotelDatabase

/**
 * The schema of HotelDatabase (what Room's compiler would generate inside HotelDatabase_Impl):
 * creates, drops and checks dest_table, the recent place searches.
 */
class OpenHelperCallback(
    private val database: HotelDatabase,
    version: Int,
    val kind: Int
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(CREATE_DEST_TABLE)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `dest_table`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Without this, HotelDatabase's mDatabase and invalidation tracker stay unset.
        database.onOpened(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // LIMIT 0 returns no rows, but the cursor still has the column names. The use block closes
        // the cursor even though the function returns from inside it.
        db.query("SELECT * FROM `dest_table` LIMIT 0").use { cursor ->
            val missing = COLUMNS.filter { cursor.getColumnIndex(it) < 0 }
            // Only column names are checked. For example, a table with all ten columns stored as
            // INTEGER would still pass, because types, nullability and the key are not compared.
            return RoomOpenHelper.ValidationResult(missing.isEmpty(), "dest_table lacks $missing")
        }
    }

    companion object {
        /**
         * This list must name the same columns as CREATE_DEST_TABLE. Otherwise a missing column
         * fails validation, or an extra column goes unchecked.
         */
        val COLUMNS = listOf(
            "locationid", "airportName", "airportCode", "cityName", "country", "region",
            "countryCode", "type", "latitude", "longitude"
        )
        /**
         * locationid is the only NOT NULL column and the primary key, which matches DestResult's
         * non-null locationid. IF NOT EXISTS makes a repeated create a no-op.
         */
        const val CREATE_DEST_TABLE = "CREATE TABLE IF NOT EXISTS `dest_table` (`locationid` TEXT NOT NULL, " +
            "`airportName` TEXT, `airportCode` TEXT, `cityName` TEXT, `country` TEXT, `region` TEXT, " +
            "`countryCode` TEXT, `type` TEXT, `latitude` TEXT, `longitude` TEXT, PRIMARY KEY(`locationid`))"
    }
}
