/*
 * Keeps a map from pref key to star status in a proto DataStore file and exposes it as a flow.
 * saveStarInfo converts a StarInfo to its proto form and writes it under its key in one update of
 * the whole map. The serializer reads and writes that map message, and turns a parse error into a
 * CorruptionException so DataStore treats the file as corrupt.
 */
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import mm.cws.telenor.app.data.model.StarDataSchema
import mm.cws.telenor.app.mvp.model.home.StarInfo

/**
 * The star status of each number (by its pref key), kept in a proto DataStore file.
 */
class StarDataStore(context: Context, fileName: String) {
    /**
     * DataStore allows one active instance per file in a process, so two StarDataStore objects
     * with the same fileName would conflict.
     */
    private val dataStore: DataStore<StarDataSchema.MsisdnWiseStarStatus> =
        DataStoreFactory.create(StarDataSerializer) { context.dataStoreFile(fileName) }

    fun starStatusFlow(): Flow<StarDataSchema.MsisdnWiseStarStatus> = dataStore.data

    /** Reads the stored statuses from the file again. */
    suspend fun refresh() {
        // Taking one value makes DataStore load the file if it has not done so yet, and the value
        // itself is discarded.
        dataStore.data.first()
    }

    suspend fun saveStarInfo(prefKey: String, info: StarInfo) {
        // updateData runs the transform on the latest stored map and writes the result. Copying it
        // through newBuilder keeps every other key, and putting an existing key replaces that
        // number's status.
        dataStore.updateData { stored ->
            StarDataSchema.MsisdnWiseStarStatus.newBuilder(stored).putStarStatusByMsisdn(prefKey, info.toStarStatus()).build()
        }
    }

    private fun StarInfo.toStarStatus(): StarDataSchema.StarStatus {
        val builder = StarDataSchema.StarStatus.newBuilder()
        // Only non-null fields are set, so an absent value stays unset in the proto and the
        // has-checks used by the label getters report it as missing.
        totalPoint?.let { builder.setTotalPoint(it) }
        starStatus?.let { builder.setStarStatus(it) }
        starStatusRank?.let { builder.setStarStatusRank(it) }
        starStatusLabel?.let { builder.setStarStatusLabel(it) }
        validityEndDate?.let { builder.setValidityEndDate(it) }
        validityEndDateText?.let { builder.setValidityEndDateText(it) }
        // Each key of the point map becomes one StateExceptionMap, and null exception ids, states
        // or extras become empty lists.
        pointAndExceptionMap?.forEach { (key, map) ->
            val exceptionMap = StarDataSchema.StateExceptionMap.newBuilder()
                .addAllExceptionIds(map.exceptionIds.orEmpty())
            // A state with no price is stored as 0.0, the same as a real zero price.
            map.state.orEmpty().forEach { state ->
                exceptionMap.addState(
                    StarDataSchema.State.newBuilder().setPrice(state.price ?: 0.0)
                        .putAllStarStatus(state.starStatus.orEmpty())
                )
            }
            map.extra.orEmpty().forEach { extra ->
                val extraBuilder = StarDataSchema.Extra.newBuilder().putAllStarStatus(extra.starStatus.orEmpty())
                extra.offerId?.let { extraBuilder.setOfferId(it) }
                exceptionMap.addExtra(extraBuilder)
            }
            builder.putPointAndExceptionMap(key, exceptionMap.build())
        }
        return builder.build()
    }

    private object StarDataSerializer : Serializer<StarDataSchema.MsisdnWiseStarStatus> {
        override val defaultValue: StarDataSchema.MsisdnWiseStarStatus =
            StarDataSchema.MsisdnWiseStarStatus.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): StarDataSchema.MsisdnWiseStarStatus = try {
            StarDataSchema.MsisdnWiseStarStatus.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // No corruption handler is passed to the factory, so a read of an unparsable file
            // fails with this exception.
            throw CorruptionException("Cannot read the star data.", e)
        }

        override suspend fun writeTo(t: StarDataSchema.MsisdnWiseStarStatus, output: OutputStream) {
            t.writeTo(output)
        }
    }
}
