/*
 * After a 200 ms pause, fills the pending progress bar by setting both max and progress to 100.
 */
package mm.cws.telenor.app.home

import kotlinx.coroutines.delay

import unnamed.PackProgressBinding

internal suspend fun progressAnimationCoroutine(binding: PackProgressBinding) {
    delay(200)
    binding.dynamicNotiPending.max = 100
    binding.dynamicNotiPending.progress = 100
}
