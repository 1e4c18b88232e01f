/*
 * Carries ten string values describing a complaint, from its type and sub-option to location and
 * network sign; @Keep stops code shrinking from removing or renaming it.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import androidx.annotation.Keep

@Keep
data class NcSubmissionSelf (val complainType:String,val subOption:String,
                        val subArea:String,
                        val issueDateAndTime:String,
                        val lat:String, val long:String,
                        val state:String, val division:String,
                        val visibleNetworkSign:String, val indoorOrOutdoor:String)
