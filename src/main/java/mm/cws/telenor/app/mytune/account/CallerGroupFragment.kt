/*
 * Builds or edits a caller group, which is a name, a list of member contacts and a list of tunes,
 * and saves it through MyAccountViewModel. The view model is scoped to the nav_mytune back stack
 * entry. Selected songs live in selectedSongs and are pushed to a child MyTuneSongListFragment.
 * Members live in contactAdapter, fed by the contact picker or by a group passed in the navigation
 * arguments. Every change to the name, the songs or the members re-evaluates
 * toggleEnableSaveButton, which gates createGroup.
 */
package mm.cws.telenor.app.mytune.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.data.model.TmContact
import mm.cws.telenor.app.mytune.data.model.MemberListItem
import mm.cws.telenor.app.mytune.songlist.MyTuneSongListFragment
import unnamed.StatefulBindingFragment
import unnamed.CallerGroupBinding
import unnamed.CallerGroupFragmentArgs
import unnamed.ContactAdapter
import unnamed.FacebookFirebaseTracker
import unnamed.AppLogger as Logger
import unnamed.ContactErrorType
import unnamed.contactPickerDelegate
import unnamed.setNavigationResult
import unnamed.viewBinding

class CallerGroupFragment: StatefulBindingFragment<CallerGroupBinding>() {
  private val navArgs by navArgs<CallerGroupFragmentArgs>()
  /**
   * Resolved lazily, because the nav controller and its back stack are only reachable once the
   * fragment is attached.
   */
  private val navBackStackEntry by lazy {
    findNavController().getBackStackEntry(R.id.nav_mytune)
  }
  /**
   * Uses the nav_mytune entry's view model store, so this view model outlives this screen while
   * that graph stays on the back stack.
   */
  private val accountViewModel by createViewModelLazy(MyAccountViewModel::class, {
                                                        navBackStackEntry.viewModelStore
                                                      }, {
                                                        navBackStackEntry.defaultViewModelCreationExtras
                                                      }, {
                                                        HiltViewModelFactory(requireActivity(),
                                                          navBackStackEntry.defaultViewModelProviderFactory)
                                                      })
  private val contactPicker by contactPickerDelegate()
  private var contactAdapter: ContactAdapter by viewBinding()
  private var songListFragment: MyTuneSongListFragment? by viewBinding()
  /**
   * The only record of chosen songs; the song list fragment just displays whatever list is
   * submitted from here.
   */
  private val selectedSongs = mutableListOf<MyTuneSong>()

  override val viewModel: AppApiViewModel
    get() = accountViewModel

  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CallerGroupBinding {
    return CallerGroupBinding.inflate(inflater, container, false)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // The fragment instance can outlive its view, and loadGroup re-adds the group's tunes on each
    // view creation, so without this clear a recreated view would show every tune twice.
    selectedSongs.clear()
    contactAdapter = ContactAdapter(::toggleEnableSaveButton)
    // A denied permission or a contact with no number shows the error's own message; a null URI is
    // only logged; anything else is logged and shows a generic error.
    contactPicker.addStateListener {
      when (it) {
        ContactErrorType.PERMISSION_DENIED, ContactErrorType.HAS_NO_NUMBER -> onDisplayToast(it.message)
        ContactErrorType.URI_NULL -> Logger.logObject(it.message)
        else -> {
          Logger.logObject(it.message)
          onDisplayToast(R.string.something_went_wrong)
        }
      }
    }
    FacebookFirebaseTracker.logEvent("MyTune_MyAccount_CallerGroupPage_CRBT")
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.rvMembers.adapter = contactAdapter
    binding.addSongButton.setOnClickListener { openSongPicker(it) }
    binding.addContactButton.setOnClickListener { openContactPicker(it) }
    binding.addMemberButton.setOnClickListener { openContactPicker(it) }
    binding.createGroupButton.setOnClickListener { createGroup(it) }
    binding.etGroupName.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) = toggleEnableSaveButton()
    })
    // If the container holds no MyTuneSongListFragment, this stays null and every later submitList
    // call is skipped.
    songListFragment =
        (childFragmentManager.findFragmentById(binding.songListContainer.id) as? MyTuneSongListFragment)?.also {
          it.lifecycleScope.launchWhenStarted { it.setupList(false, false, { i, song -> onTuneDelete(song, i) }) }
        }
    loadGroup()
    toggleEnableSaveButton()
    // Resets the result on each view creation; createGroup sets it to the CRBT tab only after the
    // success popup is dismissed.
    setNavigationResult("refresh.account.service", null)
  }

  private fun openSongPicker(v: View) {
    // Passes the songs the list currently shows to the picker, or an empty array when the list or
    // its adapter is absent.
    val tuneList = songListFragment?.adapter?.snapshot()?.items.orEmpty()
    v.findNavController().navigate(
        MyTuneSongPicker.create(navArgs.songCollection, tuneList.toTypedArray(), {
          // Appends without a duplicate check; the submit and the button toggle keep the list and
          // the enabled state in step with selectedSongs.
          selectedSongs.add(it)
          songListFragment?.submitList(selectedSongs)
          toggleEnableSaveButton()
        })
    )
  }

  private fun openContactPicker(v: View) {
    contactPicker.addEventListener { msisdn, id, name ->
      val contact = contactAdapter.addContactIfAbsent(TmContact(null, msisdn, name, null))
      if (contact != null) {
        // A non-null result from addContactIfAbsent means the number was added; the value is used
        // as the row to attach the photo to.
        val index = contact
        // Load the contact photo in the background and attach it to the added row
        lifecycleScope.launch {
          try {
            val photo = contactPicker.sendMessage(id)
            contactAdapter.setContactPhoto(index, photo)
          } catch (e: Exception) {
            Logger.logThrowable(e)
          }
        }
      }
    }
  }

  private fun createGroup(v: View) {
    val name = binding.etGroupName.text.toString()
    // A blank name saves nothing and gives no feedback, which relies on the save button already
    // being disabled in that case.
    if (name.isBlank()) {
      return
    }
    val group = contactAdapter.currentList.map { MemberListItem.fromTmContact(it) }
    // Sends the id of the group from the arguments, or null when no group was passed.
    accountViewModel.saveGroup(name, group, selectedSongs, navArgs.group?.groupId)
      .observe(viewLifecycleOwner) {
        // The tab result and the navigation back happen only on dismissal, and only if
        // showCommonPopup returns a dialog.
        showCommonPopup(it.title, it.message, true, null, null)?.setOnDismissListener {
          val tab = R.string.mytune_account_tab_crbt
          setNavigationResult("refresh.account.service", tab)
          navigateBack()
        }
        FacebookFirebaseTracker.logEvent("MyTune_CreateCallerGroup_Success_Popup_CRBT")
      }
    FacebookFirebaseTracker.logEvent("MyTune_Save_CallerGroup_CRBT")
  }

  private fun onTuneDelete(song: MyTuneSong, i: Int) {
    Logger.logObject("Deleted at $i: $song")
    // Removes the first song equal to the deleted one, not necessarily the one at index i.
    selectedSongs.remove(song)
    songListFragment?.submitList(selectedSongs)
    toggleEnableSaveButton()
  }

  private fun loadGroup() {
    // No group argument means a new group, so there is nothing to prefill.
    val group = navArgs.group ?: return
    binding.etGroupName.setText(group.groupName)
    // Rows first show bare numbers; the renderer below replaces them with resolved contacts,
    // dropping null members and any number that resolves to null.
    contactAdapter.submitList(group.memberList?.map { TmContact(null, it?.msisdn, null, null) })
    selectedSongs.addAll(group.tuneList.orEmpty())
    songListFragment?.submitList(selectedSongs)
    // Resolve the stored member numbers into full contacts
    contactPicker.setRenderer {
      val list = group.memberList ?: return@setRenderer
      val msisdns = list.mapNotNull { it?.msisdn }
      val contacts = contactPicker.sendBatch(msisdns)
      contactAdapter.submitList(contacts.filterNotNull())
    }
  }

  private fun toggleEnableSaveButton() {
    // For example, name "Family", two members and no songs leaves the button disabled until one
    // song is added.
    binding.createGroupButton.isEnabled =
        binding.etGroupName.text.isNotBlank() && contactAdapter.itemCount > 0 && selectedSongs.isNotEmpty()
  }
}
