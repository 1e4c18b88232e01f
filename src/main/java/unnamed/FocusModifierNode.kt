/*
 * Builds three child nodes at construction and keeps them in step with the latest s13 state. X0
 * reacts only when the state changes: it pushes the state's d() flag to each child and, when d()
 * is true, launches ck7.b on the u1() scope. t0 reports the same flag through xn7.Z, using false
 * before any state has arrived.
 */
package unnamed

import kotlinx.coroutines.launch

class FocusModifierNode(
    source: xm5
) : sx1(), c13, nn7, ql3, q13 {

    private var focused: Boolean = false

    private var state: s13? = null

    private val sourceNode = this.U1(a23(source)) as a23

    private val stateNode = this.U1(c23()) as c23
    private val positionNode = this.U1(e23()) as e23

    init {
        this.U1(w13.a())
    }

    override fun W(): Boolean = mn7.a(this)

    override fun X0(state: s13) {
        // Delivering an equal state again skips all work, including the coroutine launch and the
        // on7.b call.
        if (this.state != state) {
            val isVisible = state.d()
            if (isVisible) {
                u1().launch {
                    ck7.b(this@FocusModifierNode)
                }
            }
            if (B1()) {
                on7.b(this)
            }
            this.sourceNode.W1(isVisible)
            this.positionNode.W1(isVisible)
            this.stateNode.V1(isVisible)
            // The new state is stored only after the children are updated, so the comparison above
            // always checks against the previous state.
            this.state = state
        }
    }

    fun updateBounds(source: xm5) {
        this.sourceNode.X1(source)
    }

    override fun o1(): Boolean = mn7.b(this)

    override fun r(coordinates: il4) {
        this.positionNode.r(coordinates)
    }

    override fun t0(receiver: zn7) {
        val state = this.state
        val isVisible = state != null && state.d()
        xn7.Z(receiver, isVisible)

        xn7.N(receiver, null) {
            androidx.compose.ui.focus.p.a(this)
        }
    }

    override fun z1(): Boolean {
        return focused
    }
}
