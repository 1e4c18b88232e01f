/*
 * Defines two Room schema migrations: 3 to 4 creates a history table with an index on epoch and
 * msisdn, and 4 to 5 adds two nullable text columns to an existing table.
 */
@file:JvmName("AppDatabaseMigrations")

package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `united_win_history` (\n    `date` TEXT, \n    `epoch` INTEGER, \n    `title` TEXT, \n    `msisdn` TEXT NOT NULL, \n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL\n)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_united_win_history_epoch_msisdn` ON `united_win_history` (`epoch`, `msisdn`)")
    }
}

val MIGRATION_4_5: Migration = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE InstantWinHistory ADD COLUMN descZh TEXT")
        db.execSQL("ALTER TABLE InstantWinHistory ADD COLUMN titleZh TEXT")
        // Copies each row's descEn and titleEn into the new columns so that rows from before the
        // upgrade are not left null.
        db.execSQL("UPDATE InstantWinHistory SET descZh = descEn, titleZh = titleEn")
    }
}
