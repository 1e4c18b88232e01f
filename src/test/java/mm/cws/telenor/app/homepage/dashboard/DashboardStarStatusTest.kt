package mm.cws.telenor.app.homepage.dashboard

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.data.model.StarDataSchema
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.signIn
import mm.cws.telenor.app.host.Screen
import mm.cws.telenor.app.mvp.model.home.StarInfo
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.HomePopupState

/**
 * The star status the backend holds for the number (the home dashboard's starInfo) reaches the
 * activity's shared star model, which the star and point screens read.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardStarStatusTest {
    companion object {
        const val NUMBER = "09791234567"

        @JvmStatic
        @BeforeClass
        fun host() {
            AppHost.prepare()
        }
    }

    private val backend get() = AppHost.backend

    @Test
    fun theHomesStarInfoReachesTheSharedStarModel() {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","points":2500.0,"starStatus":"gold"}""")
        val activity = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[StarStatusSharedViewModel::class.java]
        var status: StarDataSchema.StarStatus? = null
        // what a star screen opened now reads (each read of starStatusLive is a new LiveData)
        Screen.await {
            val live = model.starStatusLive
            val observer = Observer<StarDataSchema.StarStatus?> { status = it }
            live.observeForever(observer)
            Screen.settle(200)
            live.removeObserver(observer)
            status?.starStatus == "gold"
        }
        assertEquals(2500.0, status!!.totalPoint, 0.0)
    }

    /** A new star status rank, as a points screen hands it in, makes the star status popup due. */
    @Test
    fun aNewRankMakesTheStarStatusPopupDue() {
        AppHost.signIn(NUMBER, """{"msisdn":"$NUMBER","points":2500.0,"starStatus":"gold"}""")
        val activity = Robolectric.buildActivity(AtomDashboardHostActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[StarStatusSharedViewModel::class.java]
        var rank: Int? = null
        Screen.await {
            val live = model.starStatusLive
            val observer = Observer<StarDataSchema.StarStatus?> { rank = it?.starStatusRank }
            live.observeForever(observer)
            Screen.settle(200)
            live.removeObserver(observer)
            rank == 2
        }
        var due = false
        HomePopupState.popupLiveData.observeForever { due = it }
        model.refreshStarStatus(StarInfo().apply { starStatus = "platinum"; starStatusRank = 3 })
        Screen.settle(500)
        assertEquals(true, model.loadingLive.value?.data)
        assertEquals(true, due)
    }
}
