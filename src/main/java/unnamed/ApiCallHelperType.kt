package unnamed

import javax.inject.Inject

/** The API-call helper TopUpRepository is built with (it calls none of its members). */
class ApiCallHelper @Inject constructor()
