/*
 * Builds CinemaRepository instances by taking a CinemaEpisodeDao and a MyFavoriteDao from the two
 * stored javax.inject providers and passing them to the repository constructor.
 */
package mm.cws.telenor.app.cinema.data.db;

import javax.inject.Provider;

public final class CinemaRepository_Factory implements Provider<CinemaRepository> {
  private final Provider<CinemaEpisodeDao> cinemaEpisodeDaoProvider;

  private final Provider<MyFavoriteDao> myFavoriteDaoProvider;

  public CinemaRepository_Factory(Provider<CinemaEpisodeDao> cinemaEpisodeDaoProvider,
      Provider<MyFavoriteDao> myFavoriteDaoProvider) {
    this.cinemaEpisodeDaoProvider = cinemaEpisodeDaoProvider;
    this.myFavoriteDaoProvider = myFavoriteDaoProvider;
  }

  @Override
  public CinemaRepository get() {
    // Each call asks both providers again and builds a new CinemaRepository, so two calls give two
    // separate repositories unless the providers themselves return shared objects.
    return newInstance(cinemaEpisodeDaoProvider.get(), myFavoriteDaoProvider.get());
  }

  public static CinemaRepository_Factory create(
      Provider<CinemaEpisodeDao> cinemaEpisodeDaoProvider,
      Provider<MyFavoriteDao> myFavoriteDaoProvider) {
    return new CinemaRepository_Factory(cinemaEpisodeDaoProvider, myFavoriteDaoProvider);
  }

  /**
   * This constructs the repository directly from the DAOs it is given, with no providers involved.
   */
  public static CinemaRepository newInstance(CinemaEpisodeDao cinemaEpisodeDao,
      MyFavoriteDao myFavoriteDao) {
    return new CinemaRepository(cinemaEpisodeDao, myFavoriteDao);
  }
}
