/*
 * Holds a shadow's color, offset and blur radius with value equality, so instances compare by
 * content. NONE is simply a shadow built from the defaults.
 */
package unnamed

class Shadow(val color: Color = ColorUtils.colorOf(0xFF000000), val offset: Offset2 = Offset2.Zero, val blurRadius: kotlin.Float = 0f) {
  companion object {

        val NONE: Shadow = Shadow()
    }

  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true

      if (other !is Shadow) return false

      if (this.color != other.color) return false

      if (this.offset != other.offset) return false

      if (this.blurRadius != other.blurRadius) return false

      return true
  }

  public override fun hashCode(): kotlin.Int {
      var result = this.color.hashCode()

      result = 31 * result + this.offset.hashCode()

      // toBits feeds the float's raw bit pattern into the usual 31-multiplier hash combination.
      result = 31 * result + blurRadius.toBits()

      return result
  }

  public override fun toString(): kotlin.String {
      return "Shadow(color=${this.color}, offset=${offset}, blurRadius=$blurRadius)"
  }
}
