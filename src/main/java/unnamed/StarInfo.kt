/*
 * Maps a StarInfo to its StarDataSchema.StarStatus by delegating to StarStatusResolver.resolve.
 */
package unnamed

import mm.cws.telenor.app.data.model.StarDataSchema
import mm.cws.telenor.app.mvp.model.home.StarInfo

fun StarInfo.toStarStatus(): StarDataSchema.StarStatus = StarStatusResolver.resolve(this)
