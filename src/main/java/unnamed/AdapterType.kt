package unnamed

/** Which rows a [PlanAdapter] draws: the voice and data plans, or the Speed+ (turbo) plan. */
enum class AdapterType {
    VOICE_AND_DATA,
    TURBO
}
