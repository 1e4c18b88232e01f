/*
 * Successful Stateful result carrying the parsed data and an integer code.
 */
package mm.cws.telenor.app.data.model

data class Success<D>(
    val data: D,
    val code: Int,
) : Stateful<D>()
