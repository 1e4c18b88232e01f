package unnamed

/**
 * Posted on the EventBus to sign the user out from wherever the session ends.
 */
class LogoutEvent
