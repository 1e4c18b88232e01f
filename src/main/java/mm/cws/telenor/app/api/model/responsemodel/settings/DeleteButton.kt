/*
 * Delete button data: an enabled flag, a link and a title, each possibly null.
 */
package mm.cws.telenor.app.api.model.responsemodel.settings

import mm.cws.telenor.app.mvp.model.common.AtomLink

data class DeleteButton(
    val enabled: Boolean?,
    val link: AtomLink?,
    val title: String?
)
