package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings

import java.io.Serializable

import unnamed.mp7

/**
 * voice may be null as well as empty, so callers must handle both.
 */
data class TransferableConfig(
    @mp7("voice")
    val voice: List<TransferableItem>? = null
) : Serializable
