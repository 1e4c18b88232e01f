/*
 * Reads and writes StoredProto messages as raw protobuf bytes and uses the default instance as the
 * fallback value. A parse failure is rethrown as CorruptionException, with the original exception
 * kept as its cause.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object ProtoSerializer : Serializer<StoredProto> {

    override val defaultValue: StoredProto = StoredProto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): StoredProto {
        try {
            return StoredProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: StoredProto,
        output: OutputStream) = t.writeTo(output)
}
