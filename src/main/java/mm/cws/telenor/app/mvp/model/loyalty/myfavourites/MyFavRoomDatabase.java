/*
 * Declares the favourites database with one DAO and the manual schema migrations from version 1 up
 * to 5. Steps 1→2 and 2→3 only add columns with ALTER TABLE. Steps 3→4 and 4→5 both rebuild
 * MyFavouriteItem through one shared routine, producing the 15 columns that MyFavRoomDatabase_Impl
 * validates at version 5.
 */
package mm.cws.telenor.app.mvp.model.loyalty.myfavourites;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public abstract class MyFavRoomDatabase extends RoomDatabase {

    public abstract FavoutiresOfferDao daoAccess();

    /**
     * Rows that existed before this step get eligibility 0 and null for details2 and msisdn;
     * SQLite table names ignore case, so myfavouriteitem names the same table.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MyFavouriteItem  ADD COLUMN eligibility INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE myfavouriteitem  ADD COLUMN details2 TEXT DEFAULT null");
            database.execSQL("ALTER TABLE myfavouriteitem  ADD COLUMN msisdn TEXT DEFAULT null");
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE myfavouriteitem  ADD COLUMN partnerImage TEXT DEFAULT null");
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            migrateFavorites(database);
        }
    };

    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            migrateFavorites(database);
        }
    };

    /**
     * Both 3→4 and 4→5 call this, so a database at version 3 is rebuilt twice; each rebuild copies
     * the same 15 columns unchanged, so the second pass keeps every value.
     */
    static void migrateFavorites(@NonNull SupportSQLiteDatabase database) {
        migrateFavoritesTo5(database);
    }

    // Rebuilds the table by copying into a new one, leaving eligibility nullable.
    private static void migrateFavoritesTo5(@NonNull SupportSQLiteDatabase database) {
        // SQLite's ALTER TABLE cannot drop a NOT NULL constraint, hence the copy; eligibility
        // values of 0 written by MIGRATION_1_2 are copied as 0, not turned into null.
        database.execSQL("CREATE TABLE MyFavouriteItem_new (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, offer_id INTEGER NOT NULL, name TEXT, shortCode TEXT, amount INTEGER NOT NULL, amountUnit TEXT, tnc TEXT, image TEXT, validity INTEGER NOT NULL, validityUnit TEXT, details TEXT, details2 TEXT, eligibility INTEGER, msisdn TEXT, partnerImage TEXT)");
        // The copy names each of the 15 columns, so it does not depend on their order in the old table.
        database.execSQL("INSERT INTO MyFavouriteItem_new (id, offer_id, name, shortCode, amount, amountUnit, tnc, image, validity, validityUnit, details, details2, eligibility, msisdn, partnerImage) SELECT id, offer_id, name, shortCode, amount, amountUnit, tnc, image, validity, validityUnit, details, details2, eligibility, msisdn, partnerImage FROM MyFavouriteItem");
        database.execSQL("DROP TABLE MyFavouriteItem");
        database.execSQL("ALTER TABLE MyFavouriteItem_new RENAME TO MyFavouriteItem");
    }
}
