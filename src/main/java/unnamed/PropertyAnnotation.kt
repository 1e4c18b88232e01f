package unnamed

/**
 * Marks a Call-based endpoint that has a suspend twin in the same interface. Retrofit ignores it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class PropertyAnnotation
