package unnamed

import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.remote.model.RemoteAlert

/**
 * Map a [RemoteAlert] into the corresponding UI [Alert] class
 *
 */
fun RemoteAlert.toAlert(): Alert {
    // A null remote message falls back to a fixed English text.
    return Alert(
        title = this.title,
        message = this.message ?: "Something went wrong"
    )
}
