/*
 * Shares star status between screens. It exposes the repository's stored star status. It detects
 * when fresh star info changes the rank or the validity end date, and publishes that change
 * together with a loading flag and a home popup signal. refreshStarStatus compares the incoming
 * info against the first stored status before it saves the info or asks the repository to refresh.
 * Offer points come from computePointWithExtra, which serves both the one-shot call and
 * StarStatusPointFlow, so every upstream status emission yields a recomputed PointWithExtra.
 */
package mm.cws.telenor.app.point_system

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mm.cws.telenor.app.data.model.StarDataSchema
import mm.cws.telenor.app.mvp.model.home.StarInfo
import mm.cws.telenor.app.point_system.data.model.PointWithExtra
import mm.cws.telenor.app.point_system.data.model.StarChangeData
import unnamed.HomePopupState
import androidx.lifecycle.MutableLiveData
import unnamed.PointRepository
import unnamed.Resource2

open class StarStatusSharedViewModel(
    private val pointRepo: PointRepository
) : ViewModel() {

    /**
     * Starts as false and is set to true only when a star status change is published; nothing here
     * resets it.
     */
    private val loadingState =
        MutableLiveData<Resource2<Boolean>>(Resource2(false))

    val loadingLive: LiveData<Resource2<Boolean>> = loadingState

    /**
     * Holds no value until the first change is detected, so observers receive nothing before then.
     */
    private val starChangeState =
        MutableLiveData<Resource2<StarChangeData>>()

    val starChangeLive: LiveData<Resource2<StarChangeData>> =
        starChangeState

    /**
     * The getter converts the repository flow on every read, so each access returns a new LiveData
     * instance.
     */
    val starStatusLive: LiveData<StarDataSchema.StarStatus?>
        get() = pointRepo.observeStarStatus().asLiveData()

    fun refreshStarStatus(starInfo: StarInfo?) = viewModelScope.launch {
        // The stored status is read before the info is saved or a refresh starts, so the
        // comparison uses the value held when this call began.
        notifyStarStatusChange(starInfo, pointRepo.observeStarStatus().first())
        when (starInfo) {
            null -> {
                pointRepo.refreshStarData()
            }
            else -> {
                pointRepo.saveStarInfo(starInfo)
            }
        }
    }

    private fun notifyStarStatusChange(starInfo: StarInfo?, status: StarDataSchema.StarStatus?) {
        val newRank = starInfo?.starStatusRank
        if (starInfo != null && newRank != null && status != null) {
            // True for any rank difference, up or down; a stored rank of 2 and a new rank of 3
            // give a difference of 1, which is passed as the first StarChangeData value.
            val isAscending = newRank - status.starStatusRank != 0
            // With equal ranks, a change is still reported when the new end date is present and
            // differs from the stored one; a null new end date never counts.
            val isSameStatusWithDifferentEndDate =
                (newRank - status.starStatusRank == 0)
                        && (starInfo.validityEndDate != null
                        && starInfo.validityEndDate != status.validityEndDate)

            if (isAscending || isSameStatusWithDifferentEndDate) {
                starChangeState.value =
                    Resource2(
                        StarChangeData(
                            newRank - status.starStatusRank,
                            starInfo.starStatus.orEmpty(),
                            starInfo.starStatusLabel.orEmpty(),
                            starInfo.validityEndDateText.orEmpty()
                        )
                    )
                loadingState.value = Resource2(true)
                HomePopupState.onStarStatusChanged()
            } else {
                HomePopupState.checkStarStatusShown()
            }
        } else {
            HomePopupState.checkStarStatusShown()
        }
    }

    /**
     * Any exception from the lookup becomes null, which computePointWithExtra reports as a zero
     * point.
     */
    private fun findExceptionMap(
        status: StarDataSchema.StarStatus?,
        exceptionId: String?
    ): StarDataSchema.StateExceptionMap? {
        return try {
            status?.getPointAndExceptionMapOrThrow(exceptionId)
        } catch (_: Exception) {
            null
        }
    }

    /** LiveData variant of [pointWithExtraFlow], collected on the default dispatcher. */
    fun getPointWithExtraLive(offerId: String, amount: Double, exId: String?): LiveData<PointWithExtra?> =
        pointWithExtraFlow(offerId, amount, exId).asLiveData(Dispatchers.Default)

    /** Maps every star status emitted by the repository to the point and extra of the given offer. */
    fun pointWithExtraFlow(offerId: String, amount: Double, exId: String?): Flow<PointWithExtra?> =
        StarStatusPointFlow(
            upstream = pointRepo.observeStarStatus(),
            model = this,
            sid = offerId,
            amount = amount,
            exId = exId
        )

    /** Computes the point and extra for an offer against a given star status snapshot.
     *
     *  Returns null when the status has no star status, and zero when no
     *  descriptor matches `exId`. The extra is looked up by `sid` in the
     *  descriptor's extra list; the point is zero when `sid` is in the
     *  descriptor's exception list, otherwise it comes from the first
     *  payment tier whose price `amount` reaches. */
    fun computePointWithExtra(
        status: StarDataSchema.StarStatus?,
        sid: String?,
        amount: Double,
        exId: String?
    ): PointWithExtra? {
        if (status?.starStatus.isNullOrEmpty()) return null

        val exMap = findExceptionMap(status, exId) ?: return PointWithExtra.zero()

        // status is non-null here because the empty check above returned for a null status; a
        // missing entry at any step leaves extra null.
        val extra: Double? = exMap.extraList
            ?.firstOrNull { it.offerId == sid }
            ?.starStatusMap
            ?.get(status!!.starStatus)

        // An offer in the exception list earns no point but keeps any extra found above.
        if (exMap.exceptionIdsList.contains(sid)) return PointWithExtra.zero(extra)

        // List order decides the tier: with prices 5000 then 1000 and an amount of 3000, the 1000
        // tier is taken; if no tier is reached the point is zero.
        val payment = exMap.stateList.firstOrNull { amount >= it.price }
        return if (payment != null) {
            PointWithExtra(payment.starStatusMap[status!!.starStatus] ?: 0.0, extra)
        } else {
            PointWithExtra.zero(extra)
        }
    }

    /**
     * Flow that emits the point and extra computed for each star status
     * emitted by [upstream].
     */
    private class StarStatusPointFlow(
        private val upstream: Flow<StarDataSchema.StarStatus?>,
        private val model: StarStatusSharedViewModel,
        private val sid: String?,
        private val amount: Double,
        private val exId: String?
    ) : Flow<PointWithExtra?> {
        /**
         * Each upstream value is mapped and emitted inside the upstream's emit call, so collection
         * ends or is cancelled together with the upstream.
         */
        override suspend fun collect(collector: FlowCollector<PointWithExtra?>) {
            upstream.collect(object : FlowCollector<StarDataSchema.StarStatus?> {
                override suspend fun emit(value: StarDataSchema.StarStatus?) {
                    collector.emit(
                        model.computePointWithExtra(value, sid, amount, exId)
                    )
                }
            })
        }
    }
}
