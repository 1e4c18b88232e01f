/*
 * Caches one content lambda per item key, so an unchanged item keeps the same lambda. getContent
 * reuses an entry only when its stored index and content type still match; otherwise it replaces
 * the entry under that key. When a lambda runs, it looks up the item's current position by key in
 * a fresh provider from itemProviderFactory, renders through rp4.b if the item is found, and
 * registers an effect whose dispose clears the cached lambda. getContentType answers from the
 * cache first, then from a fresh provider.
 */
package unnamed

class LazyItemContentCache(
    private val itemProvider: ah7,
    private val itemProviderFactory: () -> tp4
) {
    /**
     * Content lambdas of the items, by item key.
     */
    private val cache = mutableMapOf<Any?, CachedItemContent>()

    /**
     * For example, if key "a" is cached at index 3, a call getContent(4, "a", t) builds a new
     * entry and overwrites the old one. Content types are compared with ==.
     */
    fun getContent(index: Int, key: Any?, contentType: Any?): Function2<*, *, *> {
        val cached = cache[key]
        val content: Function2<*, *, *>
        if (cached != null && cached.getIndex() == index && cached.getContentType() == contentType) {
            content = cached.getContentLambda()
        } else {
            val created = CachedItemContent(index, key, contentType)
            cache[key] = created
            content = created.getContentLambda()
        }
        return content
    }

    /**
     * A null key returns null at once, even though the cache map accepts null keys.
     */
    fun getContentType(key: Any?): Any? {
        if (key == null) {
            return null
        }
        val cached = cache[key]
        return if (cached != null) {
            cached.getContentType()
        } else {
            // The factory is called on every lookup. A result of -1 from c(key) means the key is
            // absent.
            val provider = itemProviderFactory()
            val index = provider.c(key)
            if (index != -1) provider.f(index) else null
        }
    }

    fun getItemProviderFactory(): () -> tp4 {
        return itemProviderFactory
    }

    /**
     * The index is mutable because the content lambda updates it when the item is found elsewhere.
     * This changes what getIndex reports, and so changes getContent's match test.
     */
    inner class CachedItemContent(
        private var index: Int,
        private val key: Any?,
        private val contentType: Any?
    ) {
        private var contentLambda: Function2<*, *, *>? = null

        fun getContentLambda(): Function2<*, *, *> {
            // The lambda is built once and memoized. After the dispose effect resets it to null,
            // the next call builds a new one.
            return contentLambda ?: createContentLambda().also { contentLambda = it }
        }

        private fun createContentLambda(): Function2<*, *, *> {
            val content: (m51, Int) -> Unit = { m, i ->
                if ((i and 3) == 2 && m.i()) {
                    m.K()
                } else {
                    if (q51.H()) {
                        q51.Q(
                            1403994769,
                            i,
                            -1,
                            "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:92)"
                        )
                    }
                    val itemProvider = itemProviderFactory()
                    var itemIndex = index
                    // The stored index is trusted only if it is below a() and d(index) returns
                    // this same key. Otherwise the item is searched for by key.
                    if (itemIndex >= itemProvider.a() || itemProvider.d(itemIndex) != key) {
                        // the item has moved, find where it is now
                        itemIndex = itemProvider.c(key)
                        // A failed search keeps the old index, so the next run checks that
                        // position again.
                        if (itemIndex != -1) {
                            index = itemIndex
                        }
                    }
                    val hasContent = itemIndex != -1
                    // The following group calls must stay balanced in this order. The T opened
                    // inside the found branch closes within that branch, and the outer T closes in
                    // both branches.
                    m.I(207, hasContent)
                    val contentChanged = m.a(hasContent)
                    m.T(-869707859)
                    if (hasContent) {
                        m.T(-2120139493)
                        // Receives the fresh provider together with this cache's own itemProvider,
                        // the resolved index and the key.
                        rp4.b(
                            itemProvider,
                            w48.a(this@LazyItemContentCache.itemProvider),
                            itemIndex,
                            w48.a(key),
                            m,
                            0
                        )
                        m.N()
                    } else {
                        m.g(contentChanged)
                    }
                    m.N()
                    m.z()
                    val effectKey = key
                    val effectInvalid = m.D(this@CachedItemContent)
                    var effect = m.B()
                    // The effect is rebuilt when m.D reports this entry changed or the slot holds
                    // the m51.a_4.a() marker, and it is stored back through m.r.
                    if (effectInvalid || effect === m51.a_4.a()) {
                        // drops the cached lambda once the item leaves the composition
                        effect = { _: o42 ->
                            object : n42 {
                                override fun dispose() {
                                    // Only the lambda is cleared. The index and the cache entry
                                    // remain.
                                    contentLambda = null
                                }
                            }
                        }
                        m.r(effect)
                    }
                    // The effect is registered under the item key.
                    bd2.c(effectKey, effect as Function1<*, *>, m, 0)
                    if (q51.H()) {
                        q51.P()
                    }
                }
            }
            // The key 1403994769 matches the one passed to q51.Q inside the lambda.
            return e21.c(1403994769, true, content)
        }

        fun getContentType(): Any? {
            return contentType
        }

        fun getIndex(): Int {
            return index
        }

        fun getKey(): Any? {
            return key
        }
    }
}
