package mm.cws.telenor.app.cinema.data.db;

import unnamed.ResourceProvider;

/**
 * Supplies a CinemaRepository built from the two DAO providers.
 */
public final class CinemaRepository_Factory implements ResourceProvider<CinemaRepository> {
  private final ResourceProvider<CinemaEpisodeDao> cinemaEpisodeDaoProvider;

  private final ResourceProvider<MyFavoriteDao> myFavoriteDaoProvider;

  public CinemaRepository_Factory(ResourceProvider<CinemaEpisodeDao> cinemaEpisodeDaoProvider,
      ResourceProvider<MyFavoriteDao> myFavoriteDaoProvider) {
    this.cinemaEpisodeDaoProvider = cinemaEpisodeDaoProvider;
    this.myFavoriteDaoProvider = myFavoriteDaoProvider;
  }

  @Override
  public CinemaRepository get() {
    // Both DAOs are resolved at each get(), not at construction, and each call creates a new
    // repository.
    return newInstance(cinemaEpisodeDaoProvider.get(), myFavoriteDaoProvider.get());
  }

  public static CinemaRepository_Factory create(
      ResourceProvider<CinemaEpisodeDao> cinemaEpisodeDaoProvider,
      ResourceProvider<MyFavoriteDao> myFavoriteDaoProvider) {
    return new CinemaRepository_Factory(cinemaEpisodeDaoProvider, myFavoriteDaoProvider);
  }

  public static CinemaRepository newInstance(CinemaEpisodeDao cinemaEpisodeDao,
      MyFavoriteDao myFavoriteDao) {
    return new CinemaRepository(cinemaEpisodeDao, myFavoriteDao);
  }
}
