package mm.cws.telenor.app.mvp.model.flexiHistory;

import unnamed.AppDatabase2;
import unnamed.Migration2;
import unnamed.SupportSQLiteDatabase;

public abstract class FlexiHistoryDatabase extends AppDatabase2 {

    public abstract FlexiHistoryDao daoAccess();

    /**
     * Adds selectedService; existing rows get NULL, matching the nullable field. Must be passed to
     * the builder, or version-1 files have no upgrade path.
     */
    static final Migration2 MIGRATION_1_2 = new Migration2(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE FlexiHistory "
                    + " ADD COLUMN selectedService TEXT DEFAULT null");
        }
    };
}
