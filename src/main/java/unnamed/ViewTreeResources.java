/*
 * Holds one integer resource id, set in the static initializer, public and non-final.
 */
package unnamed;

public abstract class ViewTreeResources {
    public static int view_tree_lifecycle_owner;

    static {
        view_tree_lifecycle_owner = 2131364243;
    }
}
