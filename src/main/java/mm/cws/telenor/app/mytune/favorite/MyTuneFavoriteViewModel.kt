package mm.cws.telenor.app.mytune.favorite

import mm.cws.telenor.app.AppApiViewModel
import unnamed.MyFavoriteDao as FavoriteDao

class MyTuneFavoriteViewModel(private val favoriteDao: FavoriteDao) : AppApiViewModel() {
    /**
     * Exposes the DAO's favorites query unchanged, for the favourites fragment to observe.
     */
    val favorites = favoriteDao.favorites()
}
