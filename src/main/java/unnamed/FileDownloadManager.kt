/*
 * Downloads a batch of URLs in parallel on a background coroutine and calls back once per finished
 * file. Each batch's Job is kept in a shared list until it completes.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class FileDownloadManager(
    override val fileResourceProvider: FileResourceProvider,
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider()
) : FileDownloader {

    private var pendingJobs = mutableListOf<Job>()

    override fun downloadFiles(
        urls: List<String>,
        successBlock: (String) -> Unit
    ) {
        // Each call makes its own scope. A failed download cancels the rest of its batch, and the
        // empty handler absorbs the exception.
        val job = CoroutineScope(dispatchers.io() + CoroutineExceptionHandler { _, _ -> })
            .launch {
                urls.map { urlStr ->
                    async {
                        fileResourceProvider.downloadFile(urlStr)
                        successBlock(urlStr)
                    }
                }.awaitAll()
            }
        synchronized(pendingJobs) { pendingJobs.add(job) }
        job.invokeOnCompletion { synchronized(pendingJobs) { pendingJobs.remove(job) } }
    }
}
