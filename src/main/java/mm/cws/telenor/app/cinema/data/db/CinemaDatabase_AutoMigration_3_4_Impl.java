/*
 * Upgrades the cinema database from schema 3 to 4 by adding a source column to EpisodeState;
 * existing rows get '' from its default.
 */
package mm.cws.telenor.app.cinema.data.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class CinemaDatabase_AutoMigration_3_4_Impl extends Migration {
    public CinemaDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `EpisodeState` ADD COLUMN `source` TEXT DEFAULT ''");
    }
}
