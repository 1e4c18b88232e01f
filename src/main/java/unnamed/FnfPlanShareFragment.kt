package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import mm.com.atom.store.R
import mm.cws.telenor.app.mvp.view.fnf.FragmentFnfPlanShareOtp

/**
 * The FnF data-share screen that the primary number's share icon opens: the plan's members, the
 * amount to share and the share history. Tapping a member asks the backend for a one-time code
 * (HomeFnfViewModel.requestShareOtp); its request opens the code step, FragmentFnfPlanShareOtp.
 */
class FnfPlanShareFragment : Fragment(R.layout.fragment_fnf_plan_share) {

    private val viewModel: HomeFnfViewModel by viewModels()

    /** The code request already opened, so coming back from the code step does not open it again. */
    private var openedRequest: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getString("openedRequest")?.let { openedRequest = it }
        val amount = view.findViewById<EditText>(R.id.etShareAmount)
        val members = view.findViewById<LinearLayout>(R.id.llShareMembers)
        val history = view.findViewById<LinearLayout>(R.id.containerViewDataShareHistory)
        viewModel.accountInfoSource.observe(viewLifecycleOwner) { info ->
            members.removeAllViews()
            info?.accountManage?.linkAccountInfo?.list.orEmpty().forEach { member ->
                members.addView(TextView(requireContext()).apply {
                    text = member.msisdn
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        amount.text.toString().toIntOrNull()?.let { viewModel.requestShareOtp(member.msisdn ?: "", it) }
                    }
                })
            }
        }
        viewModel.shareOtpSource.observe(viewLifecycleOwner) { otp ->
            val requestId = otp?.first?.toIntOrNull() ?: return@observe
            if (otp.first == openedRequest) return@observe
            openedRequest = otp.first
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, FragmentFnfPlanShareOtp.newInstance(requestId, otp.second))
                .addToBackStack(null)
                .commit()
        }
        viewModel.shareHistorySource.observe(viewLifecycleOwner) { response ->
            history.removeAllViews()
            response?.data?.attribute.orEmpty().forEach { item ->
                history.addView(TextView(requireContext()).apply {
                    text = "${item.transferee}  ${item.amount} MB  ${item.transferAt}"
                })
            }
        }
        viewModel.loadShareHistory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("openedRequest", openedRequest)
    }
}
