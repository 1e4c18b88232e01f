/*
 * After a 200 ms pause, sizes the pending progress bar from the data, taking max from total and
 * progress from remaining.
 */
package mm.cws.telenor.app.home

import kotlinx.coroutines.delay

import mm.cws.telenor.app.mvp.model.balance.HomebalancePacksPieDataPacksPieDataData

import unnamed.PackProgressBinding

internal suspend fun progressUpdateCoroutine(
    data: HomebalancePacksPieDataPacksPieDataData?,
    binding: PackProgressBinding
) {
    delay(200)
    // Each value is applied only when present, so a null field keeps the bar's previous value;
    // total 500 and remaining 120 show 120 of 500.
    data?.total?.let { binding.dynamicNotiPending.max = it.toInt() }
    data?.remaining?.let { binding.dynamicNotiPending.progress = it.toInt() }
}
