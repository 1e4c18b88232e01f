package unnamed

import kotlin.math.abs
import kotlin.ranges.coerceIn

/**
 * Text selection handle for a text field.
 *
 * Shows a draggable handle that is used to change the selection of the text field.
 *
 * @param isStartHandle Whether this handle is the start handle.
 * @param direction The direction for the handle.
 * @param state The manager of the text field selection.
 */
fun showSelectionHandle(
    isStartHandle: Boolean,
    direction: l97,
    state: po8,
    composer: m51,
    changed: Int
) {
    // The number passed here is the same key later given to q51.Q.
    val restartComposer = composer.h(-1344558920)
    // Bits telling which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.a(isStartHandle)) 4 else 2) or changed
    } else {
        changed
    }
    // Each argument has three bits in dirty: isStartHandle in 0xe, direction in 0x70, state in
    // 0x380. Bit 0 is kept apart from them.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.S(direction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.D(state)) 256 else 128)
    }
    // 0x93 tests bit 0 and one bit per argument. 146 = 2 + 16 + 128 holds only when every argument
    // reads unchanged and bit 0 is clear.
    if ((dirty and 0x93) == 146 && restartComposer.i()) {
        restartComposer.K()
    } else {
        if (q51.H()) {
            q51.Q(
                -1344558920,
                dirty,
                -1,
                "androidx.compose.foundation.text.selection.TextFieldSelectionHandle (TextFieldSelectionManager.kt:1000)"
            )
        }
        // A value of 4 here means isStartHandle was reported changed. That forces the remembered
        // observer and offset provider to be rebuilt.
        val startHandleBits = dirty and 0xe
        val observerInvalid = (startHandleBits == 4) or restartComposer.S(state)
        var rememberedObserver = restartComposer.B()
        // The observer is rebuilt when the start flag changed, when state differs, or when the
        // slot holds m51.a_4.a().
        if (observerInvalid || rememberedObserver === m51.a_4.a()) {
            rememberedObserver = state.Q(isStartHandle)
            restartComposer.r(rememberedObserver)
        }
        val observer = rememberedObserver as pn8
        val offsetInvalid = restartComposer.D(state) or (startHandleBits == 4)
        var rememberedOffset = restartComposer.B()
        if (offsetInvalid || rememberedOffset === m51.a_4.a()) {
            // The offset is read from state each time a() is called, so it follows the selection
            // without being remembered again.
            rememberedOffset = object : d36 {
                override fun a(): Long {
                    return state.G(isStartHandle)
                }
            }
            restartComposer.r(rememberedOffset)
        }
        val offsetProvider = rememberedOffset as d36
        val handlesCrossed = ar8.m(state.O().h())
        val modifier = ci5.a_4
        // The gesture is keyed on observer alone. A new observer gives a new gesture object.
        val gestureInvalid = restartComposer.D(observer)
        var rememberedGesture = restartComposer.B()
        if (gestureInvalid || rememberedGesture === m51.a_4.a()) {
            // Runs the drag gestures of the handle on the pointer input scope.
            class HandleDragGesture(completion: dd1?) : yg8(2, completion), Function2<Any?, Any?, Any?> {
                private var stage = 0
                private var pointerScope: Any? = null

                override fun create(value: Any?, completion: dd1): dd1 {
                    val gesture = HandleDragGesture(completion)
                    gesture.pointerScope = value
                    return gesture
                }

                fun invoke(scope: tm6, completion: dd1): Any? {
                    return (create(scope, completion) as HandleDragGesture).invokeSuspend(Unit)
                }

                override fun invoke(p1: Any?, p2: Any?): Any? {
                    return invoke(p1 as tm6, p2 as dd1)
                }

                override fun invokeSuspend(result: Any?): Any? {
                    val suspended = fc4.e()
                    when (stage) {
                        0 -> {
                            wa7.b(result)
                            val scope = pointerScope as tm6
                            // The stage is set before the call, so a resume after suspension lands
                            // in branch 1 and ends with Unit.
                            stage = 1
                            if (n05.c(scope, observer, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> wa7.b(result)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return Unit
                }
            }
            rememberedGesture = HandleDragGesture(null)
            restartComposer.r(rememberedGesture)
        }
        vg.b(
            offsetProvider,
            isStartHandle,
            direction,
            handlesCrossed,
            0L,
            zg8.d(modifier, observer, rememberedGesture as Function2<*, *, *>),
            restartComposer,
            (dirty shl 3) and 0x3f0,
            16
        )
        if (q51.H()) {
            q51.P()
        }
    }
    val scope = restartComposer.k()
    if (scope != null) {
        val restart: (m51, Int) -> Unit = { nextComposer, _ ->
            showSelectionHandle(isStartHandle, direction, state, nextComposer, c37.a(changed or 1))
        }
        scope.a(restart)
    }
}

/**
 * Calculates the position of the selection handle that is being dragged.
 *
 * @param state The manager holding the state of the selection.
 * @param containerSize The packed size of the container; when the handle had to be moved
 * more than half of its width to stay on the line, no position is returned.
 * @return The packed position of the handle, or the unspecified position.
 */
fun handleOffset(state: po8, containerSize: Long): Long {
    // Each missing piece of state ends the calculation with the unspecified position.
    val textLayoutResult = state.A()?.v() ?: return z26.b.b()
    val transformedText = state.N()
    if (transformedText == null || transformedText.isEmpty()) return z26.b.b()
    val handleType = state.C() ?: return z26.b.b()
    val rawOffset = when (handleType) {
        eq3.Cursor,
        eq3.SelectionStart -> ar8.n(state.O().h())

        eq3.SelectionEnd -> ar8.i(state.O().h())
    }
    val textLayout = state.L()?.j() ?: return z26.b.b()
    val editorLayout = state.L()?.v()?.k()
        ?: return z26.b.b()
    val offset =
        state.J().b(rawOffset).coerceIn(0, editorLayout.length)
    val lineHeightHalf = z26.m(textLayout.j(textLayoutResult))
    val lineForOffset = textLayout.f().q(offset)
    val lineStart = textLayout.f().s(lineForOffset)
    val lineEnd = textLayout.f().t(lineForOffset)
    // Taking min and max keeps the range valid when the line end is left of its start; coerceIn
    // throws when min exceeds max.
    val x = lineHeightHalf.coerceIn(minOf(lineStart, lineEnd), maxOf(lineStart, lineEnd))
    // Only a specified container size limits how far the handle may be moved.
    if (!ra4.e(containerSize, ra4.b.a())) {
        // With ra4.g(containerSize) = 40, moving x by more than 20 to keep it on the line returns
        // the unspecified position.
        if (abs(lineHeightHalf - x) > ra4.g(containerSize) / 2) {
            return z26.b.b()
        }
    }
    val baseline = textLayout.f().v(lineForOffset)
    val top = textLayout.f().m(lineForOffset)
    // The y value is midway between top and baseline: top 10 and baseline 30 give (10 - 30) / 2 +
    // 30 = 20.
    return b36.a(x, (top - baseline) / 2 + baseline)
}

/**
 * Returns false when there are no layout coordinates or no visible rect. Otherwise it returns
 * whether the handle position lies inside that rect.
 */
fun isHandleVisible(state: po8, isStartHandle: Boolean): Boolean {
    val textLayoutCoordinates =
        state.L()?.i() ?: return false
    val containerVisibleRect = bn7.b(textLayoutCoordinates) ?: return false
    return bn7.a(
        containerVisibleRect,
        state.G(isStartHandle)
    )
}
