/*
 * Converts stored cinema records, an episode state and a favorite, into LocalCinemaItem, using a
 * caller-supplied detail ImageUrl as the thumbnail fallback.
 */
package unnamed

import mm.cws.telenor.app.cinema.data.db.EpisodeState
import mm.cws.telenor.app.cinema.data.db.MyFavorite
import mm.cws.telenor.app.cinema.data.db.getImgUrl
import mm.cws.telenor.app.cinema.model.LocalCinemaItem
import mm.cws.telenor.app.data.model.ImageUrl

/**
 * Each thumbnail size goes through orDefault on its own, paired with the detail image of the same
 * size.
 */
fun EpisodeState.toLocalCinemaItem(detail: ImageUrl?): LocalCinemaItem {
    return LocalCinemaItem(
        cinemaId = seriesId,
        thumbImg = ImageUrl(
            thumbnailUrl3x.orDefault(detail?.imgUrl3x),
            thumbnailUrl2x.orDefault(detail?.imgUrl2x),
        ),
        episodeId = episodeId,
        title = title,
        desc = desc
    )
}

/**
 * The whole thumbnail falls back to detail when thumbImg is null or getImgUrl() returns null, and
 * detail may itself be null.
 */
fun MyFavorite.favoriteToCinemaItem(detail: ImageUrl?) : LocalCinemaItem {
    return LocalCinemaItem(
        cinemaId = this.cinemaId,
        episodeId = this.episodeId,
        thumbImg = thumbImg?.getImgUrl() ?: detail,
        title = this.title,
        desc = this.desc
    )
}
