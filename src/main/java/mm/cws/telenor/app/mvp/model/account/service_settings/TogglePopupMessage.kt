package mm.cws.telenor.app.mvp.model.account.service_settings

import mm.cws.telenor.app.data.model.Message
import unnamed.JsonName

/**
 * Either message may be null independently, so callers must check each one.
 */
data class TogglePopupMessage(
        @JsonName(("off")) val off: Message?,
        @JsonName(("on")) val on: Message?
)
