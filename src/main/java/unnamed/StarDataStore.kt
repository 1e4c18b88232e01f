package unnamed

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import mm.cws.telenor.app.data.model.StarDataSchema
import mm.cws.telenor.app.mvp.model.home.StarInfo

/**
 * The star status of each signed-in number (by its preference key), kept in a proto DataStore
 * file [fileName] so it survives restarts; the home's star info is saved into it.
 */
class StarDataStore(context: Context, fileName: String) {
    private val store: DataStore<StarDataSchema.MsisdnWiseStarStatus> = stores.getOrPut(fileName) {
        DataStoreFactory.create(
            serializer = StarSerializer,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { context.applicationContext.dataStoreFile(fileName) }
        )
    }

    fun starStatusFlow(): Flow<StarDataSchema.MsisdnWiseStarStatus> = store.data

    /** Writes the stored statuses again, so every collector gets the current value once more. */
    suspend fun refresh() {
        store.updateData { it.toBuilder().build() }
    }

    suspend fun saveStarInfo(prefKey: String, info: StarInfo) {
        store.updateData { current ->
            current.toBuilder().putStarStatusByMsisdn(prefKey, info.toStarStatus()).build()
        }
    }

    private fun StarInfo.toStarStatus(): StarDataSchema.StarStatus {
        val builder = StarDataSchema.StarStatus.newBuilder()
        totalPoint?.let { builder.setTotalPoint(it) }
        starStatus?.let { builder.setStarStatus(it) }
        starStatusRank?.let { builder.setStarStatusRank(it) }
        starStatusLabel?.let { builder.setStarStatusLabel(it) }
        validityEndDate?.let { builder.setValidityEndDate(it) }
        validityEndDateText?.let { builder.setValidityEndDateText(it) }
        pointAndExceptionMap?.forEach { (key, map) ->
            val exceptionMap = StarDataSchema.StateExceptionMap.newBuilder()
            map.exceptionIds?.let { exceptionMap.addAllExceptionIds(it) }
            map.state?.forEach { state ->
                val s = StarDataSchema.State.newBuilder()
                state.price?.let { s.setPrice(it) }
                state.starStatus?.let { s.putAllStarStatus(it) }
                exceptionMap.addState(s)
            }
            map.extra?.forEach { extra ->
                val e = StarDataSchema.Extra.newBuilder()
                extra.offerId?.let { e.setOfferId(it) }
                extra.starStatus?.let { e.putAllStarStatus(it) }
                exceptionMap.addExtra(e)
            }
            builder.putPointAndExceptionMap(key, exceptionMap.build())
        }
        return builder.build()
    }

    private object StarSerializer : Serializer<StarDataSchema.MsisdnWiseStarStatus> {
        override val defaultValue: StarDataSchema.MsisdnWiseStarStatus = StarDataSchema.MsisdnWiseStarStatus.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): StarDataSchema.MsisdnWiseStarStatus = try {
            StarDataSchema.MsisdnWiseStarStatus.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read the star statuses.", e)
        }

        override suspend fun writeTo(t: StarDataSchema.MsisdnWiseStarStatus, output: OutputStream) = t.writeTo(output)
    }

    private companion object {
        /** One DataStore per file in a process, as DataStore requires. */
        val stores = HashMap<String, DataStore<StarDataSchema.MsisdnWiseStarStatus>>()
    }
}
