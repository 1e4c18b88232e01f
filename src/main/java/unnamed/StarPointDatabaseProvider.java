/*
 * Static provider that asks the given module for the StarPointDatabase with a context, and passes
 * the result through NullChecks.checkNotNull.
 */
package unnamed;

import android.content.Context;

import mm.cws.telenor.app.star.data.StarPointDatabase;

public abstract class StarPointDatabaseProvider implements ApiModule {
    public static StarPointDatabase provideDatabase(StarPointModule module, Context context) {
        return (StarPointDatabase) NullChecks.checkNotNull(module.provideStarPointDatabase(context));
    }
}
