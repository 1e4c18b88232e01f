/*
 * Data class wrapping one nullable value; equality and hashing follow that value.
 */
package unnamed

data class StableHolder(
  val value: Any?
)
