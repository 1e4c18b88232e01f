/*
 * Keeps search history in a protobuf file through DataStore and converts between the app's
 * Searchable and its message form. get hands every caller the single store for the file, and the
 * serializer reads and writes the message. The extensions map keywords and link fields each way.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import mm.cws.telenor.app.api.model.responsemodel.search.Searchable
import mm.cws.telenor.app.mvp.model.common.AtomLink

/** The search history (SearchRepository), kept in a proto DataStore file: one store per file. */
object SearchStore {
    /**
     * DataStore allows only one active instance per file in a process, so stores are cached by
     * absolute path and created under the lock.
     */
    private val stores = HashMap<String, DataStore<SearchHistoryMessage>>()

    fun get(context: Context): DataStore<SearchHistoryMessage> = synchronized(stores) {
        // Uses the application context so that the cached store never holds on to an Activity.
        val file = context.applicationContext.dataStoreFile("search_history.pb")
        stores.getOrPut(file.absolutePath) { DataStoreFactory.create(SearchHistorySerializer) { file } }
    }

    private object SearchHistorySerializer : Serializer<SearchHistoryMessage> {
        override val defaultValue: SearchHistoryMessage = SearchHistoryMessage.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): SearchHistoryMessage = try {
            SearchHistoryMessage.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // DataStore expects unreadable data to be reported as CorruptionException, so a parse
            // error is rethrown as one.
            throw CorruptionException("Cannot read the search history.", e)
        }

        override suspend fun writeTo(t: SearchHistoryMessage, output: OutputStream) {
            t.writeTo(output)
        }
    }
}

fun Searchable.toKeywordsLinkMessage(): KeywordsLinkMessage {
    val builder = KeywordsLinkMessage.newBuilder().addAllKeywords(keywords.orEmpty())
    link?.let {
        builder.setLink(
            LinkMessage.newBuilder().setType(it.type.orEmpty()).setUrl(it.url.orEmpty()).setTitle(it.title.orEmpty())
        )
    }
    return builder.build()
}

fun KeywordsLinkMessage.toSearchable(): Searchable =
    Searchable(keywordsList, if (hasLink()) AtomLink(link.type, link.url, link.title) else null)

fun List<String>.toJson(): String = Gson().toJson(this)
