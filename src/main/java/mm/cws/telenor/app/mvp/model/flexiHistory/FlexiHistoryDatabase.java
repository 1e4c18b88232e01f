/*
 * Declares the Room database for FlexiHistory and the migration from schema 1 to 2, which adds the
 * nullable selectedService text column.
 */
package mm.cws.telenor.app.mvp.model.flexiHistory;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class FlexiHistoryDatabase extends RoomDatabase {

    public abstract FlexiHistoryDao daoAccess();

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Rows that already exist get NULL in the new column.
            database.execSQL("ALTER TABLE FlexiHistory "
                    + " ADD COLUMN selectedService TEXT DEFAULT null");
        }
    };
}
