/*
 * Upgrades the cinema database from schema 2 to 3. It adds the MyFavorite table and rebuilds
 * EpisodeState: it creates a new table with the version 3 columns, copies the rows across, then
 * swaps the new table in for the old one.
 */
package mm.cws.telenor.app.cinema.data.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class CinemaDatabase_AutoMigration_2_3_Impl extends Migration {
    public CinemaDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `MyFavorite` (`msidn` TEXT NOT NULL, `cinemaId` INTEGER NOT NULL, `episodeId` INTEGER, `title` TEXT, `desc` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img2x` TEXT, `img3x` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_EpisodeState` (`mssdn` TEXT NOT NULL, `episodeId` INTEGER, `seriesId` INTEGER NOT NULL, `season` TEXT NOT NULL, `episodeStateId` TEXT NOT NULL, `watchedAt` INTEGER NOT NULL, `watched` INTEGER NOT NULL, `thumbnailUrl2x` TEXT, `thumbnailUrl3x` TEXT, `title` TEXT DEFAULT '', `desc` TEXT DEFAULT '', PRIMARY KEY(`episodeStateId`))");
        // Only seven columns are copied. thumbnailUrl2x and thumbnailUrl3x start as NULL, and
        // title and desc start as '' through their DEFAULT clauses.
        database.execSQL("INSERT INTO `_new_EpisodeState` (`mssdn`,`episodeId`,`seriesId`,`season`,`episodeStateId`,`watchedAt`,`watched`) SELECT `mssdn`,`episodeId`,`seriesId`,`season`,`episodeStateId`,`watchedAt`,`watched` FROM `EpisodeState`");
        database.execSQL("DROP TABLE `EpisodeState`");
        // The rename has to follow the drop, because the name EpisodeState is taken until then.
        database.execSQL("ALTER TABLE `_new_EpisodeState` RENAME TO `EpisodeState`");
    }
}
