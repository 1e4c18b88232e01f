/*
 * A cold Flow that, on each collect, routes the upstream map flow through a StarStatusCollector,
 * so that collectors see only the current key's status.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mm.cws.telenor.app.data.model.StarDataSchema

class StarStatusFlow(
    private val upstream: Flow<StarDataSchema.MsisdnWiseStarStatus>,
    private val dataManager: HomeSessionManager
) : Flow<StarDataSchema.StarStatus?> {

    override suspend fun collect(collector: FlowCollector<StarDataSchema.StarStatus?>) {
        upstream.collect(StarStatusCollector(collector, dataManager))
    }
}
