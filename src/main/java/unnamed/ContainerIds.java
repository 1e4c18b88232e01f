/*
 * Holds three public, mutable static int identifiers named for layout containers.
 */
package unnamed;

public abstract class ContainerIds {
    public static int nav_host_fragment_container = 2131363175;
    public static int sliding_pane_detail_container = 2131363483;
    public static int sliding_pane_layout = 2131363484;
}
