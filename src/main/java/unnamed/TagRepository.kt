/*
 * Ids looked up by tag, with registration and deletion. setTags has an overridable default.
 */
package unnamed

interface TagRepository {
    /**
     * Default implementation delegates to [EventTagDispatcher].
     */
    fun setTags(id: String, tags: Set<String>) {
        EventTagDispatcher.dispatchTagsAgain(this, id, tags)
    }

    fun delete(id: String)
    fun listByTag(tag: String): MutableList<String>
    fun register(registration: TagRegistration)
}
