/*
 * Shows the classroom screen. Once the view exists, it creates a presenter over dataManager,
 * attaches itself as the view and requests the data. The presenter answers through
 * onClassroomsLoaded, or through showMessage on failure. onClassroomsLoaded passes cards to the
 * embedded card fragment and fills the list with a click handler that opens each classroom link
 * and logs the choice. onCreateView must bind _binding before onViewCreated starts loading.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.databinding.FragmentTelenorClassroomBinding
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.telenor_classroom.ClassroomsItem
import mm.cws.telenor.app.mvp.model.telenor_classroom.TelenorClassroomResponse
import mm.cws.telenor.app.mvp.view.telenor_classroom_generic.HiltClassroomGenericFragment

class TelenorClassroomFragment : HiltClassroomGenericFragment(), ClassroomsView {

    /**
     * Set in onCreateView and read only through binding.
     */
    private var _binding: FragmentTelenorClassroomBinding by autoCleared(this)
    private val binding get() = _binding
    private lateinit var mPresenter: TelenorClassroomPresenter
    /**
     * Must be assigned before a classroom is clicked, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deeplinkNavigator : DeeplinkNavigator

    override fun showMessage(errorMessage: String?) {

        // The toast waits until the fragment is at least STARTED. A null or empty message shows
        // the fixed text "Failed".
        lifecycleScope.launchWhenStarted {
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show()
            }

        }

    }

    override fun getLayoutId(): Int = LayoutIds3.fragment_telenor_classroom

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is created each time the view is created, so a recreated view issues a
        // fresh load.
        mPresenter = TelenorClassroomPresenter(dataManager)
        mPresenter.setView(this)
        mPresenter.loadTelenorClassroom()
        MediaUtils.logScreenView()
        TelenorApp.startEvents()
    }

    override fun onClassroomsLoaded(response: TelenorClassroomResponse, status: Int) {
        lifecycleScope.launchWhenStarted {
            val cardfragment =
                childFragmentManager.findFragmentById(binding.contentCard.id) as? CardRedesignFragment;
            cardfragment?.updateCards(response.data?.attribute?.getCards)
            val classroomlist = response.data?.attribute?.classrooms

            val classRoomClickListner = object : ClassroomClickHandler{
                override fun onItemClick(model: Any) {
                    // Assumes the adapter passes a ClassroomsItem; any other type throws
                    // ClassCastException.
                    onClassroomSelected(model as ClassroomsItem)
                }

                fun onClassroomSelected(model: ClassroomsItem) {
                    lifecycleScope.launchWhenStarted {
                        // A null link ends the handler early, so nothing is opened or logged.
                        if (model.link == null) return@launchWhenStarted
                        // Links containing that string are parsed as a URI and routed through the
                        // deep-link mapping. All other links open in the in-app browser, with
                        // action 0 when isExternal is null.
                        if(model.link?.contains("store.provider.example") == true){
                            val uri = Uri.parse(model.link)
                            deeplinkNavigator.handleUriWithMapping(uri)
                        }else {
                            deeplinkNavigator.openInAppBrowser(redirectionUrl = model.link!!,
                                title = model.title,
                                action = model.isExternal ?: 0,
                                consentPopUp = model.consentPopUpForCharging?.toGlobalConsentPopup())
                        }
                        // The title is logged under the key "Name" as Classroom_Name and also sent
                        // to MediaUtils.logEvent.
                        val data = Bundle()
                        data.putString("Name", model.title)
                        writeLog("Classroom_Name", data)
                        MediaUtils.logEvent(data)
                    }
                }
            }

            val adapter = ClassroomsAdapter(classroomlist, classRoomClickListner)

            // The list gets a new layout manager and adapter each time data arrives.
            binding.rlClassroom.isNestedScrollingEnabled = false
            binding.rlClassroom.layoutManager = LinearLayoutManager(requireContext())
            binding.rlClassroom.adapter = adapter
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflation is left to the superclass, and the binding wraps the returned view. If that
        // view is null, _binding stays unset.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            _binding = FragmentTelenorClassroomBinding.bind(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Toolbar, bottom bar, status bar, title and back button are reapplied on every resume.
        setToolbarVisible(true)
        setBottomBarVisible(true)
        setStatusBarVisible(true)
        title = getString(StringResourceIds.telenor_classroom)
        setBackVisible(true)
    }

    companion object
}
