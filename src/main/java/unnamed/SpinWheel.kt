/*
 * Drives a spinning prize wheel. spin animates a rotation Animatable to a chosen segment's center
 * plus whole turns, then reads back which segment the final angle falls in and stores its id. A
 * looping MediaPlayer plays during the spin, and resumeOnStart lets pauseSpinSound and
 * resumeSpinSound bridge lifecycle pauses. releaseSpinSound frees the player. The spinning flag
 * blocks overlapping spins.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.view.animation.DecelerateInterpolator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpinWheelState(
    val items: List<SpinItem>,
    private val scope: CoroutineScope,
    private val rotationOffset: Float = 0f,
    private val context: Context
) {
    private var spinPlayer: MediaPlayer? = null
    private var resumeOnStart = false

    private val rotationAnimatable = Animatable(0f)
    private val isSpinningState = mutableStateOf(false)
    private val resultIdState = mutableStateOf<String?>(null)

    val currentAngle: Float get() = rotationAnimatable.value
    val isSpinning: Boolean get() = isSpinningState.value

    private val segmentAngle get() = 360f / items.size

    /**
     * Kotlin's % keeps the sign, hence the +360: -30 becomes 330 and 725 becomes 5.
     */
    private fun normalizeAngle(angle: Float): Float = (angle % 360 + 360) % 360

    private fun getSegmentCenter(index: Int): Float {
        val offset = segmentAngle / 2f
        // With 4 items, a 90 degree segment and offset 0, index 1 gives 0 - (90 + 45) = -135,
        // which normalizes to 225.
        return normalizeAngle(rotationOffset - (segmentAngle * index + offset))
    }

    // The small epsilon keeps angles lying exactly on a segment border from falling into the previous segment.
    private fun getSegmentIndexAt(angle: Float): Int {
        val relative = normalizeAngle(rotationOffset - angle)
        // Inverse of getSegmentCenter: angle 225 gives relative 135, and 135.001 / 90 truncates to
        // index 1.
        return ((relative + 0.001f) / segmentAngle).toInt() % items.size
    }

    private fun setSpinningInternal(value: Boolean) {
        isSpinningState.value = value
    }

    private fun setResultIdInternal(id: String) {
        resultIdState.value = id
    }

    private fun startSpinSound() {
        stopSpinSound()
        spinPlayer = MediaPlayer.create(context, RawResourceIds.spin_and_win_spinning_sound).apply {
            isLooping = true
            start()
        }
    }

    private fun stopSpinSound() {
        spinPlayer?.stop()
        spinPlayer?.release()
        spinPlayer = null
        resumeOnStart = false
    }

    fun pauseSpinSound() {
        spinPlayer?.let {
            if (it.isPlaying) {
                resumeOnStart = true
                it.pause()
            } else {
                resumeOnStart = false
            }
        }
    }

    fun resumeSpinSound() {
        if (isSpinning && resumeOnStart) {
            spinPlayer?.start()
        }
    }

    fun releaseSpinSound() {
        stopSpinSound()
    }

    /**
     * An unknown id gives -1, which is coerced to 0, so the wheel lands on the first item; rounds
     * defaults to the duration in seconds.
     */
    fun spinTo(itemId: String, duration: Int = 4, rounds: Int = duration, delayAfterSpin: Long = 200, onSpinComplete: () -> Unit = {}) {
        val index = items.indexOfFirst { it.id == itemId }
        spin(index.coerceAtLeast(0), duration, rounds, delayAfterSpin, onSpinComplete)
    }

    fun spin(
        index: Int,
        duration: Int,
        rounds: Int,
        delayAfterSpin: Long,
        onSpinComplete: () -> Unit
    ) {
        // The flag is set synchronously before the coroutine launches, so a second call made
        // during a spin is ignored.
        if (isSpinning) return

        setSpinningInternal(true)
        startSpinSound()

        scope.launch {
            // Center 225 with 4 rounds gives 1665, so the wheel turns forward four full times
            // beyond the target.
            val target = getSegmentCenter(index) + 360f * rounds

            rotationAnimatable.animateTo(
                targetValue = target,
                animationSpec = tween(
                    durationMillis = duration * 1000,
                    easing = { fraction -> DecelerateInterpolator().getInterpolation(fraction) }
                )
            )

            // Snapping back to 0 to 360 keeps the same visual position while the next target stays
            // a forward spin from a small angle.
            rotationAnimatable.snapTo(normalizeAngle(rotationAnimatable.value))

            stopSpinSound()
            setSpinningInternal(false)

            val resultIndex = getSegmentIndexAt(rotationAnimatable.value)
            setResultIdInternal(items[resultIndex].id)

            // The spinning flag is already cleared here, so a new spin may start before this
            // delayed callback runs.
            scope.launch {
                delay(delayAfterSpin)
                onSpinComplete()
            }
        }
    }
}
