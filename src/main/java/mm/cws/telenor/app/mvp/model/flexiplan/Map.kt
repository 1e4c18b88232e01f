/*
 * Holds Gson-parsed flexiplan options: string lists for day, internet, SMS and voice, plus Service
 * entries; absent keys stay null.
 */
package mm.cws.telenor.app.mvp.model.flexiplan

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Inside this package the name Map refers to this class rather than kotlin's Map.
 */
data class Map(
    @SerializedName("day")
    val day: ArrayList<String>?=null,
    @SerializedName("internet")
    val internet: ArrayList<String>?=null,
    @SerializedName("sms")
    val sms: ArrayList<String>?=null,
    @SerializedName("voice")
    val voice: ArrayList<String>?=null,
    @SerializedName("service")
    val service: ArrayList<Service>?=null
)
