package mm.cws.telenor.app.mvp.model.flexiplan

import java.util.ArrayList

import unnamed.JsonName

/**
 * Each list defaults to null; sorting in MapKt passes null lists and service through unchanged.
 */
data class Map(
    @JsonName("day")
    val day: ArrayList<String>?=null,
    @JsonName("internet")
    val internet: ArrayList<String>?=null,
    @JsonName("sms")
    val sms: ArrayList<String>?=null,
    @JsonName("voice")
    val voice: ArrayList<String>?=null,
    @JsonName("service")
    val service: ArrayList<Service>?=null
)
