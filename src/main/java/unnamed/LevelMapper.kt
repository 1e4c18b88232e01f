/*
 * Converts remote level data to domain levels, numbered 1 to 3, with only level 1 unlocked; absent
 * remote levels stay null.
 */
package unnamed

import mm.cws.telenor.app.game.united.data.model.Level
import mm.cws.telenor.app.game.united.data.model.LevelInfo
import mm.cws.telenor.app.game.united.data.remote.model.RemoteLevel
import mm.cws.telenor.app.game.united.data.remote.model.RemoteLevelInfo

fun RemoteLevelInfo.toLevelInfo(): LevelInfo {
    return LevelInfo(
        level1 = this.level1?.toLevel(1, false),
        level2 = this.level2?.toLevel(2, true),
        level3 = this.level3?.toLevel(3, true)
    )
}

/**
 * Caller supplies id and lock flag; price and title pass through.
 */
fun RemoteLevel.toLevel(level: Int, locked: Boolean): Level {
    return Level(
        id = level,
        isLock = locked,
        price = this.price,
        title = this.title
    )
}
