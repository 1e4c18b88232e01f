package unnamed

import androidx.lifecycle.MutableLiveData
import mm.cws.telenor.app.mvp.model.balance.HomeBalance

private val homeBalanceLiveData = MutableLiveData<HomeBalance?>()

/**
 * The home balance shared across screens: the balance cache and HomeSessionManager publish to it,
 * the dashboard observes it.
 */
fun getSharedLiveData(): MutableLiveData<HomeBalance?> = homeBalanceLiveData
