package unnamed;

import mm.cws.telenor.app.transaction_history.TransactionHistoryTabFragment;

/**
 * Injector of the history screen: the fragment component sets TransactionHistoryTabFragment's
 * injected fields.
 */
public interface TransactionHistoryComponent {
    void inject(TransactionHistoryTabFragment fragment);
}
