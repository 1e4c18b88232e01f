package unnamed;

/**
 * Three strictness levels, declared in the order LENIENT, LEGACY_STRICT, STRICT.
 */
public enum JsonStrictness {

    LENIENT,

    LEGACY_STRICT,

    STRICT,
}
