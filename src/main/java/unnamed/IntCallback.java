/*
 * Callback that receives an int position when a page is selected.
 */
package unnamed;

public interface IntCallback {
    void onPageSelected(int pos);
}
