/*
 * Two-method contract to move a pager one page forward or back.
 */
package mm.cws.telenor.app.mvp.model;

public interface ViewPagerSergent {

    void goToNextPage();
    void goToPreviousPage();
}
