/*
 * States a Resource can report; toResource only yields SUCCESS or ERROR.
 */
package mm.cws.telenor.app.api.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
