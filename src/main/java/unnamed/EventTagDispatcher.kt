/*
 * Turns each name in tags into a cu9 paired with the same id and passes it to dispatchManager.c,
 * one call per element. An empty set dispatches nothing, and dispatchTagsAgain runs exactly the
 * same path.
 */
package unnamed

object EventTagDispatcher {

    @JvmStatic
    fun dispatchTags(
        dispatchManager: eu9,
        id: String,
        tags: Set<String>,
    ) {
        tags.forEach { eventName ->
            val eventTag = cu9(eventName, id)
            dispatchManager.c(eventTag)
        }
    }

    @JvmStatic
    fun dispatchTagsAgain(
        dispatchManager: eu9,
        id: String,
        tags: Set<String>,
    ) = dispatchTags(dispatchManager, id, tags)
}
