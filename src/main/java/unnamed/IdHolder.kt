/*
 * Holds a single ItemId, fixed at construction and exposed read-only.
 */
package unnamed

class IdHolder(val id: ItemId)
