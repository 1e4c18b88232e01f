/*
 * Nine singleton objects make up the closed set of cr6 values.
 */
package unnamed

sealed class cr6 : ep7() {
    object a : cr6()
    object b : cr6()
    object c : cr6()
    object d : cr6()
    object e : cr6()
    object f : cr6()
    object g : cr6()
    object h : cr6()
    object i : cr6()
}
