/*
 * Public AsyncImage fills in defaults for the arguments flagged in its defaults mask, turns model
 * and imageLoader into a ku through tf9.b, and forwards everything to a private overload. That
 * overload builds a request from the state and content scale, makes a gu painter with hu.b, and
 * passes it to Content. Content emits one layout node whose modifier ends in a
 * ContentPainterElement and whose measure policy is EmptyMeasurePolicy. Each level packs
 * per-argument change information into Int masks with one three-bit slot per argument. It remaps
 * those slots whenever argument positions shift between calls, and it takes the composer.K()
 * branch instead of its body when every slot reads 2.
 */
package unnamed

import coil3.compose.internal.ContentPainterElement

/**
 * Loads [model] with [imageLoader] and draws the result. Every argument whose bit is set in [defaults]
 * is replaced by its default value.
 */
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: m24,
    modifier: ci5?,
    transform: Function1<*, *>?,
    onState: Function1<*, *>?,
    alignment: t8?,
    contentScale: ac1?,
    alpha: Float,
    colorFilter: bw0?,
    filterQuality: Int,
    clipToBounds: Boolean,
    composer: m51,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Bit n of defaults stands for the argument at position n, counting model as 0, so 0x8 is
    // modifier and 0x800 is clipToBounds. For example, defaults = 0x108 replaces only modifier
    // with ci5.a and alpha with 1.0f. Bits 0 to 2 are never read, so model, contentDescription and
    // imageLoader always come from the caller.
    val modifierOrDefault = if ((defaults and 0x8) != 0) ci5.a else modifier
    val transformOrDefault = if ((defaults and 0x10) != 0) gu.w.a() else transform
    val onStateOrDefault = if ((defaults and 0x20) != 0) null else onState
    val alignmentOrDefault = if ((defaults and 0x40) != 0) t8.a.e() else alignment
    val contentScaleOrDefault = if ((defaults and 0x80) != 0) ac1.a.e() else contentScale
    val alphaOrDefault = if ((defaults and 0x100) != 0) 1.0f else alpha
    val colorFilterOrDefault = if ((defaults and 0x200) != 0) null else colorFilter
    val filterQualityOrDefault = if ((defaults and 0x400) != 0) g72.G.b() else filterQuality
    val clipToBoundsOrDefault = if ((defaults and 0x800) != 0) true else clipToBounds
    if (q51.H()) {
        q51.Q(40041566, changed, changed1, "coil3.compose.AsyncImage (AsyncImage.kt:124)")
    }
    // Slot i of changed sits at bits 3i+1 to 3i+3. Shifting right by 3 moves every public slot
    // down one position, because the private overload has no imageLoader argument. For example,
    // modifier's slot moves from 0x1c00 to 0x380 and colorFilter's from 0x70000000 to 0xe000000.
    val shifted = changed shr 3
    // tf9.b gets model's slot at 0xe and imageLoader's shifted slot, which lands at 0x70. The
    // private call keeps contentDescription's slot in place, takes filterQuality from changed1's
    // 0xe up to 0x70000000 with shl 27, and moves clipToBounds from changed1's 0x70 down to 0xe.
    // The state slot is left zero.
    AsyncImage(
        tf9.b(model, imageLoader, composer, (changed and 0xe) or (shifted and 0x70)),
        contentDescription,
        modifierOrDefault,
        transformOrDefault,
        onStateOrDefault,
        alignmentOrDefault,
        contentScaleOrDefault,
        alphaOrDefault,
        colorFilterOrDefault,
        filterQualityOrDefault,
        clipToBoundsOrDefault,
        composer,
        (changed and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or
            (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000) or
            (shifted and 0xe000000) or ((changed1 shl 27) and 0x70000000),
        (changed1 shr 3) and 0xe,
    )
    if (q51.H()) {
        q51.P()
    }
}

private fun AsyncImage(
    state: ku,
    contentDescription: String?,
    modifier: ci5?,
    transform: Function1<*, *>?,
    onState: Function1<*, *>?,
    alignment: t8?,
    contentScale: ac1?,
    alpha: Float,
    colorFilter: bw0?,
    filterQuality: Int,
    clipToBounds: Boolean,
    parentComposer: m51,
    changed: Int,
    changed1: Int,
) {
    val composer = parentComposer.h(1236588022)
    // Collect which arguments changed since the last composition
    var dirty = if ((changed and 6) == 0) (if (composer.S(state)) 4 else 2) or changed else changed
    // A slot the caller already filled is kept as it is. Only an empty slot is filled by asking
    // the composer, with 4 when the check returns true and 2 otherwise.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.S(contentDescription)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.S(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.D(transform)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.D(onState)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.S(alignment)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.S(contentScale)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.b(alpha)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.S(colorFilter)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.c(filterQuality)) 536870912 else 268435456)
    }
    // The ten slots of one Int are used up by filterQuality, so clipToBounds takes slot 0 of a
    // second mask, dirty1.
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.a(clipToBounds)) 4 else 2) else changed1
    // The mask picks bit 0 plus the low bit of every slot, and the target has bit 0 clear with all
    // the other bits set, so the test needs every slot to read 2. For example, if alpha alone
    // reads 4, bit 22 is clear and the full body runs.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.i()) {
        composer.K()
    } else {
        if (q51.H()) {
            q51.Q(1236588022, dirty, dirty1, "coil3.compose.AsyncImage (AsyncImage.kt:151)")
        }
        // contentScale sits in slot 6 (0x380000); shifting right by 15 moves it to 0x70, the slot
        // of tf9.i's second argument.
        val request = tf9.i(state.b(), contentScale, composer, (dirty shr 15) and 0x70)
        val imageLoader = state.a()
        val shifted = dirty shr 6
        val shiftedScale = shifted and 0xe000
        // The mask for hu.b moves transform and onState from slots 3 and 4 to 2 and 3,
        // contentScale from slot 6 to 4 and filterQuality from slot 9 to 5. The request and
        // imageLoader slots stay zero.
        val painter = hu.b(
            request,
            imageLoader,
            transform,
            onState,
            contentScale,
            filterQuality,
            composer,
            ((dirty shr 3) and 0x1f80) or shiftedScale or ((dirty shr 12) and 0x70000),
            0,
        )
        // When the request's size resolver is an ea1 it is chained onto modifier through b, which
        // requires modifier to be non-null on that branch.
        val sizeResolver = request.x()
        // The slots move again for Content's parameter order. contentDescription shifts up one
        // slot, alignment, contentScale, alpha and colorFilter each shift down two, and
        // clipToBounds comes from dirty1 into slot 7. The modifier and painter slots stay zero.
        Content(
            if (sizeResolver is ea1) modifier!!.b(sizeResolver) else modifier,
            painter,
            contentDescription,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            clipToBounds,
            composer,
            ((dirty shl 3) and 0x380) or (shifted and 0x1c00) or shiftedScale or (shifted and 0x70000) or
                (shifted and 0x380000) or ((dirty1 shl 21) and 0x1c00000),
        )
        if (q51.H()) {
            q51.P()
        }
    }
    // The block passed here calls this overload again with the captured arguments and with bit 0
    // of changed set. Because the skip test needs bit 0 clear, that call always runs the full
    // body.
    composer.k()?.a { nextComposer: m51, _: Int ->
        AsyncImage(
            state,
            contentDescription,
            modifier,
            transform,
            onState,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            filterQuality,
            clipToBounds,
            nextComposer,
            c37.a(changed or 1),
            c37.a(changed1),
        )
    }
}

/**
 * Draws [painter] through a [ContentPainterElement] on an empty layout node.
 */
private fun Content(
    modifier: ci5?,
    painter: gu,
    contentDescription: String?,
    alignment: t8?,
    contentScale: ac1?,
    alpha: Float,
    colorFilter: bw0?,
    clipToBounds: Boolean,
    parentComposer: m51,
    changed: Int,
) {
    var dirty = changed
    val composer = parentComposer.h(-237738007)
    if ((changed and 6) == 0) {
        dirty = (if (composer.S(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.S(painter)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.S(contentDescription)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.S(alignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.S(contentScale)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.b(alpha)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.S(colorFilter)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.a(clipToBounds)) 8388608 else 4194304)
    }
    // 0x492493 covers bit 0 and the low bit of Content's eight slots, so this is the same
    // all-unchanged test as in AsyncImage.
    if ((0x492493 and dirty) == 4793490 && composer.i()) {
        composer.K()
    } else {
        if (q51.H()) {
            q51.Q(-237738007, dirty, -1, "coil3.compose.Content (AsyncImage.kt:196)")
        }
        val semanticsModifier = tf9.e(modifier, contentDescription)
        // The clip wrapper, when clipToBounds is true, is applied before the
        // ContentPainterElement, so the painter element always comes last in the chain.
        val contentModifier = (if (clipToBounds) bu0.b(semanticsModifier) else semanticsModifier)
            .b(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter))
        // The policy is read back from the composer. Only when it equals the m51.a.a() marker is
        // EmptyMeasurePolicy stored, so it is written once and reused after that.
        var measurePolicy = composer.B()
        if (measurePolicy == m51.a.a()) {
            measurePolicy = EmptyMeasurePolicy
            composer.r(measurePolicy)
        }
        // Emit a layout node carrying the measure policy, locals, modifier and key hash
        val compositeKeyHash = q41.a(composer, 0)
        val materializedModifier = l51.e(composer, contentModifier)
        val localMap = composer.p()
        val nodeCompanion = i51.C
        val factory = nodeCompanion.a()
        if (composer.j() !is bq) {
            q41.c()
        }
        composer.G()
        if (composer.f()) {
            composer.J(factory)
        } else {
            composer.q()
        }
        val updater = rb9.a(composer)
        rb9.c(updater, measurePolicy as k85, nodeCompanion.c())
        rb9.c(updater, localMap, nodeCompanion.e())
        rb9.c(updater, materializedModifier, nodeCompanion.d())
        val setCompositeKeyHash = nodeCompanion.b()
        // The key hash is rewritten only when updater.f() is true or the stored value differs from
        // the one computed for this call.
        if (updater.f() || updater.B() != compositeKeyHash) {
            updater.r(compositeKeyHash)
            updater.n(compositeKeyHash, setCompositeKeyHash)
        }
        composer.u()
        if (q51.H()) {
            q51.P()
        }
    }
    // Works as in AsyncImage: Content is called again with the same arguments and bit 0 of changed
    // set.
    composer.k()?.a { nextComposer: m51, _: Int ->
        Content(
            modifier,
            painter,
            contentDescription,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            clipToBounds,
            nextComposer,
            c37.a(changed or 1),
        )
    }
}
