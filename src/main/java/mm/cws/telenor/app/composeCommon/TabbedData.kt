/*
 * A list of tabs; list and default are computed once, when first read.
 */
package mm.cws.telenor.app.composeCommon

class TabbedData<T> : ArrayList<TabItem<T>?>() {
    val list by lazy { this.toList() }
    val default by lazy { this.firstOrNull { it?.isDefault == 1 } }
}
