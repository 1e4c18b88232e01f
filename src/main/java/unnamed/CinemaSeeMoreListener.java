/*
 * Callback interface with one method receiving a see-more fragment.
 */
package unnamed;

import mm.cws.telenor.app.cinema.view.fragments.CinemaSeeMoreFragment;

public interface CinemaSeeMoreListener {

    void onSeeMore(CinemaSeeMoreFragment fragment);
}
