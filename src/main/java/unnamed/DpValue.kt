/*
 * Wraps an Int as an inline value class; the private constructor leaves zero and one as the only
 * instances.
 */
package unnamed

@JvmInline
public value class DpValue private constructor( internal val value: Int) {
  public companion object {
    public val zero: DpValue = DpValue(0)

    public val one: DpValue = DpValue(1)
  }
}
