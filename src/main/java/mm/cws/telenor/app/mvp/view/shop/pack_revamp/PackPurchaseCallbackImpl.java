/*
 * Purchase callback that first runs the base completion handling and then asks AppRefresher for a
 * refresh, passing the fragment's activity and true. The pack fragment creates one lazily and
 * hands it to every purchase dialog it opens.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import androidx.fragment.app.FragmentActivity;

import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment;

import unnamed.AppRefresher;

public final class PackPurchaseCallbackImpl extends PackPurchaseFragment.PackPurchaseCallBack {
    final PackSortFilterFragment fragment;

    PackPurchaseCallbackImpl(PackSortFilterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseComplete() {
        super.onPurchaseComplete();
        FragmentActivity activity = this.fragment.getActivity();
        // Skipped when the fragment is detached and getActivity() returns null.
        if (activity != null) {
            AppRefresher.requestRefresh(activity, true);
        }

    }
}
