/*
 * Fills each caller tunes transaction row. Rows are inflated in createBinding and filled in
 * onBindViewHolder, with no formatting applied.
 */
package mm.cws.telenor.app.mytune.account

import android.view.LayoutInflater
import android.view.ViewGroup
import mm.cws.telenor.app.mytune.data.model.MyTuneTransaction
import unnamed.BaseListAdapter
import unnamed.ItemMyTuneTransactionBinding

/** The caller tunes transactions: title, amount and date. */
class TransactionAdapter : BaseListAdapter<MyTuneTransaction, ItemMyTuneTransactionBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMyTuneTransactionBinding =
        ItemMyTuneTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * Title, amount and date are shown exactly as the model holds them, so any formatting must be
     * done before the list is submitted.
     */
    override fun onBindViewHolder(item: MyTuneTransaction, binding: ItemMyTuneTransactionBinding) {
        binding.tvTitle.text = item.title
        binding.tvAmount.text = item.amount
        binding.tvCreatedDate.text = item.createdDate
    }
}
