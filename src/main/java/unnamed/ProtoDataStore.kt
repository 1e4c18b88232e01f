/*
 * Declares a suspending read and write contract over data requests and responses, with result
 * holders and a shared default implementation.
 */
package unnamed

interface ProtoDataStore {
    data class ReadResult(val request: DataRequest?, val response: DataResponse?) {
        /**
         * Builds a result that has a response but no request, leaving the request null.
         */
        constructor(response: DataResponse?) : this(null, response)
    }

    data class WriteResult(val response: DataResponse?) {
        companion object Companion {
            /**
             * EMPTY is one shared write result whose response is null.
             */
            @JvmField
            val EMPTY = WriteResult(null)
        }
    }

    companion object {
        @JvmField
        val DEFAULT: ProtoDataStore = DefaultProtoDataStore()
    }

    suspend fun read(
        response: DataResponse,
        request: DataRequest,
        context: ConverterContext
    ): ReadResult

    suspend fun write(
        currentResponse: DataResponse?,
        request: DataRequest,
        newResponse: DataResponse,
        context: ConverterContext
    ): WriteResult

}
