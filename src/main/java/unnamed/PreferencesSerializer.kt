/*
 * Parses a preferences proto through cq6.R and rethrows a protobuf parse failure as DataStore's
 * CorruptionException, keeping the original as cause; other exceptions pass through unchanged.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException

import java.io.InputStream

abstract class PreferencesProtoReader {
    companion object {
        fun readFrom(input: InputStream): cq6 {
            return try {
                cq6.R(input)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", e)
            }
        }
    }
}
