package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.mvp.model.ContactsList
import mm.cws.telenor.app.mvp.model.fnf.LinkedAccount

/**
 * The FnF members of the management screen (item_fnf_shared_account): each member's number, its
 * contact name once the contacts lookup answers, and its remove (or change) button, which hands the
 * member to [onAction].
 */
class SharedAccountsAdapter(private val onAction: (LinkedAccount) -> Unit) :
    RecyclerView.Adapter<SharedAccountsAdapter.Holder>() {

    private var accounts: List<LinkedAccount> = emptyList()
    private var contacts: List<ContactsList> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvMemberName)
        val number: TextView = view.findViewById(R.id.tvMemberNumber)
        val action: Button = view.findViewById(R.id.btnMemberAction)
    }

    fun setAccounts(list: List<LinkedAccount>) {
        accounts = list
        notifyDataSetChanged()
    }

    /** The contact names found for the members' numbers. */
    fun submitList(list: List<ContactsList>?) {
        contacts = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_fnf_shared_account, parent, false))

    override fun getItemCount() = accounts.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val account = accounts[position]
        holder.number.text = account.msisdn
        holder.name.text = contacts.firstOrNull { it.number == account.msisdn }?.name ?: ""
        holder.action.setText(if (account.removeActionType == "CHANGE") R.string.fnf_change else R.string.fnf_remove)
        holder.action.setOnClickListener { onAction(account) }
    }
}
