/*
 * Holds default step values keyed by FocusKey, each key built by FocusKeyMapper from a type's
 * companion, plus helpers that return a default instance per type. Each helper's companion
 * parameter only selects the overload and is never read. The map is exposed as read-only but is
 * backed by a mutable map.
 */
package unnamed

object FocusDefaults {
  private val defaultBounds = Bounds(0.5f, 0.5f, 0.5f, 0.5f)

  /**
   * Int, IntSize and Offset step by 1, Float by 0.01, Dp and DpKeyHolder by 0.1, and Bounds, Size2
   * and Offset2 by 0.5.
   */
  val defaultValues: Map<FocusKey<*>, Float> =
      mutableMapOf(
          FocusKeyMapper.forInt(Int.Companion) to 1f,
          FocusKeyMapper.forIntSize(IntSize.Companion) to 1f,
          FocusKeyMapper.forOffset(Offset.Companion) to 1f,
          FocusKeyMapper.forFloat(Float.Companion) to 0.01f,
          FocusKeyMapper.forBounds(Bounds.Companion) to 0.5f,
          FocusKeyMapper.forSize2(Size2.Companion) to 0.5f,
          FocusKeyMapper.forOffset2(Offset2.Companion) to 0.5f,
          FocusKeyMapper.forDp(Dp.Companion) to 0.1f,
          FocusKeyMapper.forDpKeyHolder(DpKeyHolder.Companion) to 0.1f,
      )

  fun defaultSizeDp(value: Dp.Companion) = Dp.create(0.1f)

  fun defaultIntValue(value: Int.Companion) = 1

  fun defaultIntOffset(value: Offset.Companion) = IntOffsetFactory.of(1, 1)

  fun defaultIntSize(value: IntSize.Companion) = intSizeOf(1, 1)

  fun defaultCenterOffset(value: Offset2.Companion) = OffsetUtils.of(0.5f, 0.5f)

  fun defaultCenterSize(value: Size2.Companion) = packFloats(0.5f, 0.5f)

  /**
   * Returns the single shared defaultBounds instance rather than a new Bounds.
   */
  fun defaultScale(value: Bounds.Companion) = defaultBounds
}
