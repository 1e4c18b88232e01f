/*
 * Shared shape for server alerts: a nullable title and message.
 */
package mm.cws.telenor.app.game.united.data.remote.model

interface RemoteAlert {
    val title: String?
    val message: String?
}
