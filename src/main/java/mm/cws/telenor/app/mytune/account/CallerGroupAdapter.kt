/*
 * Binds each caller group to a row that shows its name. Both row buttons hand the group back
 * through the constructor callbacks, so opening settings or deleting is left to the caller.
 */
package mm.cws.telenor.app.mytune.account

import android.view.LayoutInflater
import android.view.ViewGroup
import mm.cws.telenor.app.mytune.data.model.GroupCaller
import unnamed.BaseListAdapter
import unnamed.ItemCallerGroupBinding

/** The caller settings' caller groups: a group's settings button and its delete button. */
class CallerGroupAdapter(
    private val onSettingsClick: (GroupCaller) -> Unit,
    private val onDeleteClick: (GroupCaller) -> Unit,
) : BaseListAdapter<GroupCaller, ItemCallerGroupBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemCallerGroupBinding =
        ItemCallerGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * Listeners are set again on every bind, so a recycled row always reports the group it now
     * shows.
     */
    override fun onBindViewHolder(item: GroupCaller, binding: ItemCallerGroupBinding) {
        binding.tvGroupName.text = item.groupName
        binding.btCallerSettings.setOnClickListener { onSettingsClick(item) }
        binding.btCallerDelete.setOnClickListener { onDeleteClick(item) }
    }
}
