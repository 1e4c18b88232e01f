/*
 * A view contract that receives either an error message or a loaded SpecialStoreResponse.
 */
package unnamed;

import mm.cws.telenor.app.mvp.model.special_store.SpecialStoreResponse;

public interface SpecialStoreView extends ViewContract {
    void showError(String errorMsg);

    void showSpecialStore(SpecialStoreResponse response);
}
