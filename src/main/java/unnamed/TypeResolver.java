package unnamed;

/**
 * Resolves a value for a given class.
 */
public interface TypeResolver {
    /**
     * Implementations map each requested class to a ResolvedType.
     */
    ResolvedType resolve(Class<?> fastClass);
}
