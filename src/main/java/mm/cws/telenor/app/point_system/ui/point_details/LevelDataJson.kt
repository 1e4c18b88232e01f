package mm.cws.telenor.app.point_system.ui.point_details

import com.google.gson.JsonElement

// A rewards tab's details entry (the details endpoint's attribute map): a JSON array of rewards
// for a tab without sub-tabs, a JSON object of sub-tab lists for a tab with sub-tabs.

internal fun JsonElement.isNoSubTab() = isJsonArray

internal fun JsonElement.noSubTabJson(): JsonElement = asJsonArray

internal fun JsonElement.isSubTab() = isJsonObject

internal fun JsonElement.subTabJson(): JsonElement = asJsonObject
