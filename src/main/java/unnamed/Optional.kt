package unnamed

/**
 * Marks a JSON field the server may leave out; it only documents the model, Gson ignores it.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
annotation class Optional
