/*
 * Shows an associate's recharge history and lets the user open last month's history as a PDF. In
 * onViewCreated the nav argument type picks the toolbar title. Only type 0 asks the
 * activity-scoped AssociateViewModel for history, and bindHistory puts it into the RecyclerView
 * and shows or hides the download area. The download button first tries a cached file and calls
 * viewModel.uploadFile only when none opens. Loading is shown before each request and hidden when
 * its LiveData emits.
 */
package mm.cws.telenor.app.associate.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.ApiResponse
import mm.cws.telenor.app.associate.data.model.RechargeHistory
import unnamed.AssociateHistoryFragmentArgs
import unnamed.BaseFragment
import unnamed.FragmentAssociateHistoryBinding
import unnamed.AppLogger
import unnamed.RechargeHistoryAdapter
import unnamed.StringResourceIds
import unnamed.AndroidUtils.viewFile

class AssociateHistoryFragment : BaseFragment() {
    companion object

    private val args by navArgs<AssociateHistoryFragmentArgs>()

    private var binding: FragmentAssociateHistoryBinding? = null
    /**
     * Scoped to the activity, so fragments of the same activity that also use activityViewModels()
     * share this instance.
     */
    override val viewModel: AssociateViewModel by activityViewModels()

    // Opens last month's history file if it is already in the cache
    private fun openDownloadedFile(): Boolean {
        // The cache name uses the previous month in the default locale. In March, "MMM" usually
        // gives "Feb", so the name is "<storedNumber>_Feb_recharge_history.pdf". With no data
        // manager the number part is empty and the name starts with "_".
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        val monthString = SimpleDateFormat("MMM").format(calendar.time)
        val fileName = getDataManager()?.storedNumber.orEmpty() + "_" + monthString + "_recharge_history.pdf"
        AppLogger.logTaggedText("fileName", fileName)
        var opened = false
        // Any failure, such as requireActivity throwing, is logged and leaves opened false, so the
        // caller falls back to downloading.
        try {
            val file = File(requireActivity().externalCacheDir, fileName)
            if (file.exists()) {
                viewFile(activity, file)
                opened = true
            }
        } catch (e: Exception) {
            AppLogger.logTaggedText("onDownloadClick", e.message)
        }
        return opened
    }

    private fun downloadRechargeHistory() {
        try {
            showLoading()
            // Passes the cache directory, language, auth key and stored number. The observer
            // treats the emitted value as a file name inside that same directory.
            viewModel.uploadFile(
                requireActivity().externalCacheDir,
                getLanguage(),
                getAuthKey(),
                getDataManager()?.storedNumber.orEmpty()
            ).observe(viewLifecycleOwner) {
                hideLoading()
                if (it.isNullOrEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        getString(StringResourceIds.str_could_not_download_file_please_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        val file = File(requireActivity().externalCacheDir, it)
                        // If the returned name has no file on disk, nothing opens and no toast
                        // appears.
                        if (file.exists()) {
                            viewFile(requireActivity(), file)
                        }
                    } catch (e: Exception) {
                        AppLogger.logTaggedText("onDownloadClick", e.message)
                        AppLogger.logThrowable(e)
                    }
                }
            }
        } catch (se: Exception) {
            AppLogger.logTaggedText("onDownloadClick", se.message)
            AppLogger.logThrowable(se)
        }
    }

    /**
     * A cached file opens without a network call. Only a miss or an error starts
     * downloadRechargeHistory.
     */
    private fun onDownloadClick(view: View) {
        if (!openDownloadedFile()) {
            downloadRechargeHistory()
        }
    }
    private fun triggerRequest() {
        showLoading()
        // The history comes from viewModel.requestMpin, and every emission is passed to
        // bindHistory.
        viewModel.requestMpin(getLanguage(), getAuthKey()).observe(viewLifecycleOwner) {
            bindHistory(it)
        }
    }

    private fun bindHistory(data: ApiResponse<RechargeHistory>?) {
        hideLoading()
        // If any level of data, attribute or history is null, the whole response goes to
        // showResponseError instead.
        if (data?.data?.attribute?.history != null) {
            // Each emission creates a new adapter, replacing any list already shown.
            val adapter = RechargeHistoryAdapter().also {
                it.submitList(data.data.attribute.history)
            }
            binding?.rvHistory?.adapter = adapter
            // Only the value 1 shows the download area. Any other value hides it.
            if (data.data.attribute.showDownloadButton == 1) {
                binding?.downloadContainer?.visibility = View.VISIBLE
            } else {
                binding?.downloadContainer?.visibility = View.GONE
            }
        } else {
            showResponseError(data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = FragmentAssociateHistoryBinding.inflate(inflater, container, false)
        binding = viewBinding

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { viewBinding ->
            setupToolbar(viewBinding.appBar.toolbar)
            viewBinding.rvHistory.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            // Only type 0 fetches data. Other types set a title but make no request, so the list
            // stays empty.
            if (args.type == 0) {
                viewBinding.appBar.toolbar.title = getString(StringResourceIds.e_load_recharge_history)
                triggerRequest()
            } else {
                viewBinding.appBar.toolbar.title = getString(StringResourceIds.load_balance_history)
            }

            // Moves to day 1 of the previous month, then to that month's last day. During March
            // the label reads "01 Feb - 28 Feb", or "29 Feb" in a leap year.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val monthStartDate = SimpleDateFormat("dd MMM").format(calendar.time)
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            val monthEndDate = SimpleDateFormat("dd MMM").format(calendar.time)
            viewBinding.tvDateRange.text = "$monthStartDate - $monthEndDate"

            // onDownloadClick takes a View and returns Unit, so this reference fits
            // View.OnClickListener.
            viewBinding.btnDownload.setOnClickListener(this@AssociateHistoryFragment::onDownloadClick)
        }
    }


}
