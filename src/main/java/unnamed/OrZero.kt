/*
 * Turns a null Int into 0; for example, null gives 0 and 7 gives 7.
 */
package unnamed

fun Int?.orZero(): Int = this ?: 0
