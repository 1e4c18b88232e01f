package unnamed

/**
 * A collection of [sl9] initializers.
 */
class ViewModelInitializerRegistry {
    /**
     * Keyed by class, so each ViewModel type has at most one initializer.
     */
    private val initializers = mutableMapOf<jh4<*>, sl9<*>>()

    /**
     * Adds an initializer for a specific type of ViewModel.
     *
     * @param clazz class object for a type of ViewModel to associate with the [initializer].
     * @param initializer the code to initialize a ViewModel of type [clazz].
     */
    fun <T : Any> addInitializer(clazz: jh4<T>, initializer: (CreationExtras) -> T) {
        // Registering the same class twice throws IllegalArgumentException naming that class.
        require(clazz !in initializers) {
            "A `initializer` with the same `clazz` has already been added: " +
                    "${canonicalName(clazz)}."
        }
        initializers[clazz] = sl9(clazz, initializer)
    }

    fun build() = ViewModelKeys.fromKey.createFactory(initializers.values)
}
