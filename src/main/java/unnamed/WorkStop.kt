package unnamed

/**
 * Starts work with null as the second argument.
 */
fun WorkStopper.startWork(workSpecId: WorkSpecId) {
    startWork(workSpecId, null)
}


fun WorkStopper.stopWork(workSpecId: WorkSpecId) {
    // Reason code used when no reason is given
    stopWorkWithReason(workSpecId, -512)
}


fun WorkStopper.stopWorkForReason(workSpecId: WorkSpecId, reason: Int) {
    stopWorkWithReason(workSpecId, reason)
}
