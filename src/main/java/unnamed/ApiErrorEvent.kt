package unnamed

/**
 * Posted on the EventBus when the server answers with a code a screen must react to (410: the
 * session can no longer be refreshed; 914: shown as a toast).
 */
class ApiErrorEvent(val code: Int)
