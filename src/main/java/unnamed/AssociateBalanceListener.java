/*
 * Callback interface that hands a balance-transfer confirm dialog to its implementer.
 */
package unnamed;

import mm.cws.telenor.app.associate.balance.LoadBalanceConfirmDialog;

public interface AssociateBalanceListener {
	void onBalanceTransferSelected(LoadBalanceConfirmDialog dialog);
}
