/*
 * Connects a view to the platform input method. Each call to a fills the EditorInfo from the
 * current value and options, returns a new g37, and tracks it through a weak reference so later
 * value changes reach it. initSession should run first, because it sets the value, options,
 * callbacks and focused-session objects that a hands to each connection. updateTextFieldValue
 * compares the old and new values to choose between reporting a selection change to inputSession,
 * restarting input, or pushing the value to live connections. Key events go through a lazily built
 * BaseInputConnection, and edit and layout notifications go to the vr4 processor.
 */
package unnamed

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import java.lang.ref.WeakReference

/**
 * Creates input connections for [view] and keeps the live ones in sync with the current text
 * field value.
 */
internal class TextInputConnector(
    val view: View,
    localTransform: (Any?) -> Unit,
    private val inputSession: i84,
) : sj6 {

    /** Connection used to send key events, created on first use. */
    private val inputConnection: BaseInputConnection by lazy(LazyThreadSafetyMode.NONE) {
        // Created with fullEditor = false. Only its sendKeyEvent is used.
        BaseInputConnection(view, false)
    }

    private val editProcessor = vr4(localTransform, inputSession)

    private var textFieldValue = xo8("", ar8.b.a())

    private var imeOptions = r34.g.a()

    /**
     * No-op until initSession replaces it, so edit commands that arrive earlier are dropped.
     */
    private var onEditCommands: (List<Any?>) -> Unit = {}

    /**
     * No-op until initSession sets it, so IME actions that arrive earlier are ignored.
     */
    private var onImeAction: (q34) -> Unit = {}

    /* Connections created by [a], held weakly */
    private val activeConnections = mutableListOf<WeakReference<g37>>()

    /** The rectangle last passed to [updateCursorRect]. */
    private var cursorRect: Rect? = null

    /* Taken from the focused session in [initSession] */
    private var keyboardHost: bs4? = null

    private var toolbarHandler: po8? = null

    private var viewConfiguration: dk9? = null

    override fun a(outAttrs: EditorInfo): g37 {
        // Reads the stored value and options, so a connection made before initSession starts from
        // the initial empty value.
        zc2.c(outAttrs, textFieldValue.i(), textFieldValue.h(), imeOptions)

        as4.a(outAttrs)

        // The three session objects may be null when initSession got no focused session.
        return g37(
            textFieldValue,
            object : c84 {
                override fun a(event: KeyEvent) {
                    inputConnection.sendKeyEvent(event)
                }

                override fun b(
                    selectionChanged: Boolean,
                    compositionChanged: Boolean,
                    textChanged: Boolean,
                    layoutChanged: Boolean,
                    notifyImeOfChanges: Boolean,
                    dispatched: Boolean,
                ) {
                    editProcessor.b(
                        selectionChanged,
                        compositionChanged,
                        textChanged,
                        layoutChanged,
                        notifyImeOfChanges,
                        dispatched,
                    )
                }

                override fun c(action: q34) {
                    this@TextInputConnector.onImeAction.invoke(action)
                }

                override fun d(items: List<Any?>) {
                    this@TextInputConnector.onEditCommands.invoke(items)
                }

                override fun e(connection: g37) {
                    // Removes only the first match. Cleared references never equal a live
                    // connection, so stale entries are left in place.
                    for (i in 0 until activeConnections.size) {
                        if (activeConnections[i].get() == connection) {
                            activeConnections.removeAt(i)
                            break
                        }
                    }
                }
            },
            imeOptions.b(),
            keyboardHost,
            toolbarHandler,
            viewConfiguration,
        ).also {
            // Held weakly. A connection the IME drops can be collected without e running, and the
            // null-safe get() calls below then skip its entry.
            activeConnections.add(WeakReference(it))
        }
    }

    fun updateCursorRect(rect: k37) {
        // Builds a platform Rect by applying d() to each of the four edges of rect.
        cursorRect = Rect(
            /* left = */ rect.i().d(),
            /* top = */ rect.l().d(),
            /* right = */ rect.j().d(),
            /* bottom = */ rect.e().d(),
        )

        // With no live connection, asks the view to bring the cursor area on screen. It passes a
        // copy, so the stored cursorRect stays unchanged.
        if (activeConnections.isEmpty()) {
            cursorRect?.let { view.requestRectangleOnScreen(Rect(it)) }
        }
    }

    fun initSession(
        state: xo8,
        focusedSession: zr4.a?,
        imeOptions: r34,
        onEditCommands: (List<Any?>) -> Unit,
        onImeAction: (q34) -> Unit,
    ) {
        // Replaces all session state at once. A null focusedSession clears keyboardHost,
        // toolbarHandler and viewConfiguration.
        textFieldValue = state
        this.imeOptions = imeOptions
        this.onEditCommands = onEditCommands
        this.onImeAction = onImeAction
        keyboardHost = focusedSession?.n1()
        toolbarHandler = focusedSession?.M0()
        viewConfiguration = focusedSession?.getViewConfiguration()
    }

    fun updateTextFieldValue(oldValue: xo8?, newValue: xo8) {
        // Compared against the stored value, not oldValue, and worked out before the stored value
        // is overwritten below.
        val compositionComparison = ar8.g(textFieldValue.h(), newValue.h()) &&
                textFieldValue.g() == newValue.g()
        val selectionChanged = !compositionComparison

        // Stored before the connections and the processor run, so they see the new value.
        textFieldValue = newValue

        // Each live connection receives the new value whichever branch follows.
        activeConnections.forEach { connection ->
            connection.get()?.g(newValue)
        }

        editProcessor.a()

        if (oldValue == newValue) {
            // Same value: only report a changed selection or composition
            if (selectionChanged) {
                // The last two arguments come from g().r(). When g() is null they are -1 and -1.
                inputSession.b(
                    ar8.l(newValue.h()),
                    ar8.k(newValue.h()),
                    textFieldValue.g()?.let { ar8.l(it.r()) } ?: -1,
                    textFieldValue.g()?.let { ar8.k(it.r()) } ?: -1,
                )
            }
        } else if (
            oldValue != null && (
                    oldValue.i() != newValue.i() ||
                            (ar8.g(oldValue.h(), newValue.h())) &&
                            oldValue.g() != newValue.g()
                    )
        ) {
            // Text changed, or the composition changed with the selection unchanged
            restartInput()
        } else {
            // Push the new value to the live connections
            activeConnections.forEach { connection ->
                connection.get()?.h(textFieldValue, inputSession)
            }
        }
    }

    private fun restartInput() {
        inputSession.c()
    }

    fun updateLayout(
        inputTransformation: xo8,
        offsetMap: c36,
        textLayoutResult: iq8,
        decorationBoxBounds: k37,
        localCursorRect: k37,
    ) {
        // Forwards every argument unchanged to the processor.
        editProcessor.d(
            inputTransformation,
            offsetMap,
            textLayoutResult,
            decorationBoxBounds,
            localCursorRect,
        )
    }
}
