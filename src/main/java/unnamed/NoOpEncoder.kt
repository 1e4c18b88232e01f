/*
 * A single w0 object in which every overridden method except c has an empty body, so all values
 * handed to it are discarded; c returns the sp7 that tp7.a() builds once, when the object is first
 * used.
 */
package unnamed

object NoOpEncoder : w0() {
    private val serializersModule: sp7 = tp7.a()

    override fun c(): sp7 = serializersModule

    override fun H(value: Any) {

    }

    override fun t(value: Boolean) {
    }

    override fun z(value: Int) {
    }

    override fun D(value: String) {
    }

    override fun o(value: Long) {
    }

    override fun r() {
    }

    override fun h(value: Byte) {
    }

    override fun s(value: Short) {
    }

    override fun u(value: Float) {
    }

    override fun w(value: Char) {
    }

    override fun e(value: Double) {
    }

    override fun l(enumDescriptor: xo7, index: Int) {
    }
}
