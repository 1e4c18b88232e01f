/*
 * Immutable holder of four untyped option lists for a form.
 */
package unnamed

data class Form2Ui(
    val stateList: List<Any?>,
    val divisionList: List<Any?>,
    val networkSignOptions: List<Any?>,
    val indoorOutdoorOptions: List<Any?>
)
