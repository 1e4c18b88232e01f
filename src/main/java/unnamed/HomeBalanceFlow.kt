package unnamed

import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.StateFlow
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.mvp.model.balance.HomeBalance

/** The home balance the application holds for the signed-in number (the dashboard's). */
fun homeBalanceFlow(): StateFlow<HomeBalance?> =
    EntryPoints.get(MvpApp.getInstance(), AppComponent::class.java).homeCache().userState
