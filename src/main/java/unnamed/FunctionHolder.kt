/*
 * Carries up to six optional callbacks taking and returning Any, each read through its own getter,
 * with DEFAULT having none set. Equality compares the callbacks by reference, so two holders built
 * from separately created lambdas are unequal even when those lambdas behave the same.
 */
package unnamed

import kotlin.jvm.functions.Function1

class FunctionHolder(
    private val onFirst: Function1<Any, Any>? = null,
    private val onSecond: Function1<Any, Any>? = null,
    private val onThird: Function1<Any, Any>? = null,
    private val onFourth: Function1<Any, Any>? = null,
    private val onFifth: Function1<Any, Any>? = null,
    private val onSixth: Function1<Any, Any>? = null
) {
    
    fun getOnFirst(): Function1<Any, Any>? = onFirst
    
    fun getOnSecond(): Function1<Any, Any>? = onSecond
    
    fun getOnThird(): Function1<Any, Any>? = onThird
    
    fun getOnFourth(): Function1<Any, Any>? = onFourth
    
    fun getOnFifth(): Function1<Any, Any>? = onFifth
    
    fun getOnSixth(): Function1<Any, Any>? = onSixth
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionHolder) return false
        // Uses === so only the very same callback instances match.
        return onFirst === other.onFirst &&
                onSecond === other.onSecond &&
                onThird === other.onThird &&
                onFourth === other.onFourth &&
                onFifth === other.onFifth &&
                onSixth === other.onSixth
    }
    
    override fun hashCode(): Int {
        // Combines the six hash codes with the usual multiplier 31, counting null as 0; all six
        // null gives 0. Equal holders share instances and so hash alike.
        var result = onFirst?.hashCode() ?: 0
        result = 31 * result + (onSecond?.hashCode() ?: 0)
        result = 31 * result + (onThird?.hashCode() ?: 0)
        result = 31 * result + (onFourth?.hashCode() ?: 0)
        result = 31 * result + (onFifth?.hashCode() ?: 0)
        result = 31 * result + (onSixth?.hashCode() ?: 0)
        return result
    }
    
    companion object {
        /**
         * Equals any other holder whose six callbacks are all null.
         */
        val DEFAULT: FunctionHolder = FunctionHolder(
            onFirst = null,
            onSecond = null,
            onThird = null,
            onFourth = null,
            onFifth = null,
            onSixth = null
        )
    }
}
