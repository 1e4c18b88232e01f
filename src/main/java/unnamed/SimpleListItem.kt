package unnamed

/**
 * An item of a list whose entries are told apart by [getSimpleListItemId] (the key list diffing uses).
 */
interface SimpleListItem {
    fun getSimpleListItemId(): String
}
