/*
 * Turns each settings value into a flag that is true only when eplYathaFeatureEnable equals 1;
 * null settings yield false.
 */
package mm.cws.telenor.app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mm.cws.telenor.app.mvp.model.CommonApiSettings

class EplYathaFeatureFlow(private val source: Flow<CommonApiSettings?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { settings ->
            collector.emit(settings?.eplYathaFeatureEnable == 1)
        }
    }
}
