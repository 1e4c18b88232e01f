/*
 * Type whose g() name is the primitive's g() name followed by "Array".
 */
package unnamed

class PrimitiveArrayType(primitive: xo7) : xu4(primitive) {
    private val arrayName: String = primitive.g() + "Array"

    override fun g(): String {
        return arrayName
    }
}
