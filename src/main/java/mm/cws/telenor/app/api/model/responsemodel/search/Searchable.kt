/*
 * Links a list of keyword strings to an AtomLink; both nullable.
 */
package mm.cws.telenor.app.api.model.responsemodel.search

import mm.cws.telenor.app.mvp.model.common.AtomLink

data class Searchable(
    val keywords: List<String>?,
    val link: AtomLink?,
)
