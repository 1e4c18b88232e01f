/*
 * Turns a URL and its oh1 kind into a qz3 request, using the in-app bitmap operation for IMAGE and
 * GIF and the bytes operation for FILES.
 */
package unnamed

class DownloadRequestMapper : br2 {
    override fun a(urlMeta: Pair<String, oh1>): l52 {
        val request = l70(urlMeta.first)
        val operation = when (urlMeta.second) {
            oh1.IMAGE -> qz3.a.DOWNLOAD_INAPP_BITMAP
            oh1.FILES -> qz3.a.DOWNLOAD_BYTES
            oh1.GIF -> qz3.a.DOWNLOAD_INAPP_BITMAP
        }
        return qz3.a(operation, request)
    }

}
