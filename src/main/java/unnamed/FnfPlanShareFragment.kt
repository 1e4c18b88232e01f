package unnamed

import androidx.fragment.app.Fragment

/**
 * The FnF data-share screen that the primary number's share icon opens. Its content (the member
 * list, the one-time code step `FragmentFnfPlanShareOtp` and the share history) is not in this
 * tree; the management screen only constructs it.
 */
class FnfPlanShareFragment : Fragment()
