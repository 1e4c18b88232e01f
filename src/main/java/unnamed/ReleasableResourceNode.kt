/*
 * Holds a handle acquired from the provider in the composition local while the attached flag is
 * set, releasing it on detach or when the flag is cleared.
 */
package unnamed

private class ReleasableResourceNode : Modifier.Node(), CompositionLocalConsumerNode, ObserverNode {
    private var ready = false
    private var attached = false
    private var acquiredResource: ResourceProvider.Handle? = null

    private fun acquireResource(): ResourceProvider? {
        var newResource: ResourceProvider? = null
        // Reading through observeReads lets the node observe later changes to the provider.
        observeReads {
            newResource = currentValueOf(LocalResourceProvider)
        }
        return newResource
    }

    override fun onDetach() {
        acquiredResource?.release()
        acquiredResource = null
    }

    fun setAttached(attached: Boolean) {
        if (attached) {
            val newResource = acquireResource()
            acquiredResource = newResource?.acquire()
        } else {
            acquiredResource?.release()
            acquiredResource = null
        }
        this.attached = attached
    }

    /**
     * Releases any old handle before acquiring from the current provider, but only when
     * setAttached(true) was called earlier.
     */
    override fun onAttach() {
        val newResource = acquireResource()
        if (attached) {
            acquiredResource?.release()
            acquiredResource = newResource?.acquire()
        }
    }

    override fun isReady(): Boolean = ready
}
