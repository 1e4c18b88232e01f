package unnamed

/**
 * An activity that shows link targets as fragments in its own container view (the link router
 * adds them there instead of starting another activity).
 */
interface ContainerHost
