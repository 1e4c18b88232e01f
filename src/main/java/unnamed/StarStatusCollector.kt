/*
 * Adapts a downstream collector so that each per-MSISDN status map is narrowed to the current pref
 * key's entry and forwarded, which may be null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import mm.cws.telenor.app.data.model.StarDataSchema

class StarStatusCollector(
    private val collector: FlowCollector<StarDataSchema.StarStatus?>,
    private val dataManager: HomeSessionManager
) : FlowCollector<StarDataSchema.MsisdnWiseStarStatus> {

    override suspend fun emit(value: StarDataSchema.MsisdnWiseStarStatus) {
        val starStatus = value.starStatusByMsisdnMap.get(dataManager.getPrefKey())
        collector.emit(starStatus)
    }
}
