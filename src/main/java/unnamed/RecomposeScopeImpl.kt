/*
 * Tracks one restartable composable scope: the block to rerun, the objects read while it ran, and
 * the last values of derived states it read. Reads are recorded against the current instance key.
 * Invalidation requests go to the owning composer, and a derived state whose value is unchanged
 * does not count as invalid. A restart handler later drops observations made under other keys, and
 * release detaches the scope so later invalidations are ignored.
 */
package unnamed

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap
import androidx.collection.ScatterSet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.util.fastForEach

internal class RecomposeScopeImpl(private var composer: RecomposeScopeOwner?) : ScopeUpdateScope, RecomposeScope {

    // Flag bits
    //
    // bit 0 (0x01) is set if the scope is used
    // bit 1 (0x02) and bit 2 (0x04) are the read and write observed flags
    // bit 3 (0x08) is set if the scope requires recomposition
    // bit 4 (0x10) is set if the scope was skipped
    // bit 5 (0x20) is set while observations are being re-read; reads are not recorded then
    // bit 6 (0x40) is set if recomposition of the scope is forced

    private var block: ((Composer, Int) -> Unit)? = null
    /**
     * Maps each observed object to the instance key in force when it was read, and is created on
     * the first recorded read.
     */
    private var observations: MutableObjectIntMap<Any>? = null
    /**
     * Holds the last value seen for each derived state that was read, which is compared later to
     * decide whether a change really invalidates the scope.
     */
    private var conditionalObservations: MutableScatterMap<DerivedState<*>, Any?>? = null

    /**
     * Returns a new flags value instead of storing it, and each setter assigns the result back:
     * flags 0x03 with mask 0x2 and value 0 gives 0x01.
     */
    private fun updateFlag(mask: Int, value: Int) = if (value != 0) flags or mask else flags and mask.inv()

    private var flags: Int = 0

    private var isInvalidated: Boolean
        get() = flags and 0x20 != 0
        set(value) {
            flags = updateFlag(0x20, if (value) 1 else 0)
        }

    var isSkipping: Boolean
        get() = flags and 0x10 != 0
        private set(value) {
            flags = updateFlag(0x10, if (value) 1 else 0)
        }

    var isReadObserved: Boolean
        get() = flags and 0x2 != 0
        set(value) {
            flags = updateFlag(0x2, if (value) 1 else 0)
        }

    var isWriteObserved: Boolean
        get() = flags and 0x4 != 0
        set(value) {
            flags = updateFlag(0x4, if (value) 1 else 0)
        }

    var isForcingRecompose: Boolean
        get() = flags and 0x40 != 0
        set(value) {
            flags = updateFlag(0x40, if (value) 1 else 0)
        }

    var isRequiresRecompose: Boolean
        get() = flags and 0x8 != 0
        set(value) {
            flags = updateFlag(0x8, if (value) 1 else 0)
        }

    var anchor: Anchor? = null

    val isInvalidatable: Boolean
        get() = composer != null && anchor?.valid == true

    var isUsed: Boolean
        get() = (flags and 0x1) != 0
        set(value) {
            flags = updateFlag(0x1, if (value) 1 else 0)
        }

    val hasConditionalObservations: Boolean
        get() = conditionalObservations != null

    val hasBlock: Boolean
        get() = block != null

    private var instanceKey: Int = 0

    /**
     * A new key also clears the skipped bit, so getRestartHandler can return a handler again.
     */
    fun updateInstanceKey(key: Int) {
        instanceKey = key
        isSkipping = false
    }

    private fun isDerivedStateChanged(
        derived: DerivedState<*>,
        currentRecords: MutableScatterMap<DerivedState<*>, Any?>
    ): Boolean {
        @Suppress("UNCHECKED_CAST")
        derived as DerivedState<Any?>
        val policy = derived.policy ?: structuralEqualityPolicy()
        // A derived state missing from the map is compared against null.
        return !policy.equivalent(derived.currentRecord.currentValue, currentRecords[derived])
    }

    fun isInvalidFor(value: Any?): Boolean {
        if (value == null) return true // A null value is a request unconditionally invalidate.
        val conditionalObservations = conditionalObservations ?: return true
        if (value is DerivedState<*>) {
           return isDerivedStateChanged(value, conditionalObservations)
        }
        if (value is ScatterSet<*>) {
            // An empty set gives false, while one plain state object or one derived state whose
            // value moved gives true.
            return value.isNotEmpty() && value.any {
                it !is DerivedState<*> || isDerivedStateChanged(it, conditionalObservations)
            }
        }

        return true
    }

    /**
     * Returns IGNORED once the scope has no composer, for example after release.
     */
    fun recordInvalidation(value: Any?): InvalidationResult = composer?.invalidate(this, value)
        ?: InvalidationResult.IGNORED

    override fun invalidate() {
        composer?.invalidate(this, null)
    }

    fun recordDerivedStateValue(value: DerivedState<*>, currentValue: Any?) {
        val conditionalObservations = conditionalObservations
                ?: MutableScatterMap<DerivedState<*>, Any?>().also { this.conditionalObservations = it }
        conditionalObservations[value] = currentValue
    }

    override fun setContent(content: (Composer, Int) -> Unit) {
        this.block = content
    }

    fun recordRead(instance: Any): Boolean {

        if (isInvalidated) return false // We don't need to observe reads because we are invalidated

        val observations =
            observations ?: MutableObjectIntMap<Any>().also {
                this.observations = it
            }

        // put returns the previous key, or -1 when the object is absent, so true means it was
        // already recorded under the current key: with key 5, a first read returns false and a
        // repeat read returns true.
        return observations.put(instance, instanceKey, -1) == instanceKey
    }

    fun setComposer(composer: RecomposeScopeOwner?) {
        this.composer = composer
    }

    fun recompose(composer: Composer) {
        // The block is set only by setContent, so calling this before setContent throws.
        val block = block ?: error("Invalid restart scope")
        block(composer, 1)
    }

    /**
     * After this call, invalidate and notifyObservations do nothing, and recordInvalidation
     * returns IGNORED.
     */
    fun release() {
        composer?.removeScope(this)
        composer = null
        observations = null
        conditionalObservations = null
    }

    fun scopeSkipped() {
        isSkipping = true
    }

    fun getRestartHandler(token: Int): ((Composition) -> Unit)? {
        val observations = observations
        if (observations == null || isSkipping) return null
        // A handler is only needed if something was observed under another token
        if (!observations.any { _, instanceToken -> instanceToken != token }) return null
        // The lambda captures the current map and acts only if the key is unchanged, the map has
        // not been replaced or cleared, and the composition is a CompositionImpl.
        return { composition ->
            if (instanceKey == token && observations == this.observations && composition is CompositionImpl) {
                // Entries under other keys are removed and unregistered: with token 4, {a→3, b→4}
                // keeps only b, and removed derived states also lose their recorded value.
                observations.removeIf { instance, instanceToken ->
                    (instanceToken != token).also { remove ->
                        if (remove) {
                            composition.removeObservation(instance, this)
                            if (instance is DerivedState<*>) {
                                composition.removeDerivedStateObservation(instance)
                                conditionalObservations?.remove(instance)
                            }
                        }
                    }
                }
            }
        }
    }

    fun notifyObservations() {
        val composer = composer ?: return
        val observations = observations ?: return
        // This is set during the replay so that any recordRead call made meanwhile returns false
        // and leaves the map unchanged, and the finally block clears it even if a callback throws.
        isInvalidated = true
        try {
            observations.forEach { value, _ ->
                composer.recordObservation(value)
            }
        } finally {
            isInvalidated = false
        }
    }

    companion object {

        /**
         * Slot 0 of each anchored group is expected to hold a scope, and other slot contents are
         * skipped.
         */
        fun attachComposers(slots: SlotReader, anchors: List<Anchor>, composer: RecomposeScopeOwner) {
            if (anchors.isNotEmpty()) {
                anchors.fastForEach {
                    (slots.slotOf(it, 0) as? RecomposeScopeImpl)?.setComposer(composer)
                }
            }
        }
    }

}
