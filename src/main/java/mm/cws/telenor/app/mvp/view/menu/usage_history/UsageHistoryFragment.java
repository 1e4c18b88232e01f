package mm.cws.telenor.app.mvp.view.menu.usage_history;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import mm.cws.telenor.app.transaction_history.TransactionHistoryTabFragment;
import unnamed.MvpBaseFragment;

public class UsageHistoryFragment extends MvpBaseFragment {
    /**
     * Returns a TransactionHistoryTabFragment (the usage history host), not this class. newInstanceWithTab sets
     * that fragment's "tab" argument to tabSelected.
     */
    public static Fragment newInstance() {
        return new TransactionHistoryTabFragment();
    }

    public static Fragment newInstanceWithTab(String tabSelected) {
        Fragment fragment = newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tabSelected);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
