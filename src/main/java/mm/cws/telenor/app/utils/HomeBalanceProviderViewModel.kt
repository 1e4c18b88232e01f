/*
 * Exposes the repository's userState as homeBalance and reads it once, at construction; the
 * repository itself is not kept as a field.
 */
package mm.cws.telenor.app.utils

import androidx.lifecycle.ViewModel
import unnamed.HomeBalanceRepository

class HomeBalanceProviderViewModel(
    homeBalanceRepository: HomeBalanceRepository,
) : ViewModel() {
    val homeBalance = homeBalanceRepository.userState
}
