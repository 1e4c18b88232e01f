/*
 * Gets a StarPointDao from the module for the given database and passes it through DaggerChecks.
 */
package unnamed;

import mm.cws.telenor.app.star.data.StarPointDatabase;

public abstract class StarPointDaoModule implements ApiModule {

  public static StarPointDao provideStarPointDao(StarPointDataModule module, StarPointDatabase database) {
    return (StarPointDao) DaggerChecks.checkNotNullFromProvides(module.provideStarPointDao(database));
  }
}
