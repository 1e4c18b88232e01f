package unnamed

/**
 * The FnF add-member and change-number screens, as FnfAddMemberPresenter reports to them. Only
 * showError is required; a member added leaves the screen as it is unless a view overrides it.
 */
interface AddMemberView : ViewContract {
    fun showError(_error: String)

    fun showSessionExpired()

    fun onMemberAdded(count: Int) {}
}

/** Adds, removes or changes an FnF member (POST fnf/account-update). */
interface AddMemberPresenter {
    fun addFnfMember(fnfType: String?, actionType: String, msisdn: String, change: String?)
}
