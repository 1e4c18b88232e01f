/*
 * Holds a query string with optional positional arguments; a returns the string unchanged and c
 * binds every argument onto the given statement, choosing the bind call by each argument's runtime
 * type.
 */
package unnamed

class QueryWithArgs(
    private val query: String,
    private val args: Array<Any?>? = null
) : sg8 {

    override fun a(): String = query

    override fun c(statement: rg8) {
        bindArgs(statement, args)
    }

    companion object {
        /**
         * Float is widened to Double and Int, Short and Byte to Long, so each numeric kind shares
         * one call; Boolean goes through the Long call as 1 or 0, and any other type throws
         * IllegalArgumentException naming the value and index.
         */
        private fun bindArg(statement: rg8, index: Int, arg: Any?) {
            when (arg) {
                null -> statement.F0(index)
                is ByteArray -> statement.w0(index, arg)
                is Float -> statement.y(index, arg.toDouble())
                is Double -> statement.y(index, arg)
                is Long -> statement.s0(index, arg)
                is Int -> statement.s0(index, arg.toLong())
                is Short -> statement.s0(index, arg.toLong())
                is Byte -> statement.s0(index, arg.toLong())
                is String -> statement.e0(index, arg)
                is Boolean -> statement.s0(index, if (arg) 1 else 0)
                else -> throw IllegalArgumentException(
                    "Cannot bind $arg at index $index " +
                            "Supported types:" +
                            " Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }

        fun bindArgs(statement: rg8, args: Array<Any?>?) {
            // Indices are one-based, so the first argument binds at index 1; a null array binds
            // nothing.
            args?.forEachIndexed { i, arg ->
                bindArg(statement, i + 1, arg)
            }
        }
    }
}
