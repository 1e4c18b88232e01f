/*
 * Turns accelerometer-style readings into shake callbacks: each event is scaled to units of
 * gravity, and the listener set through setListener is told whenever the combined force passes a
 * fixed threshold. Every entry point first returns early when CrashShield.isObjectCrashing(this)
 * is true, and it passes any throwable to CrashShield.handleThrowable instead of letting it
 * propagate.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ShakeDetector : SensorEventListener {
    private var listener: ShakeListener? = null
    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            // The property is copied to a local so that the null check and the onShake call see
            // the same value.
            val listener = listener
            if (listener != null) {
                val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                // For example, a device at rest reading (0, 0, 9.81) gives about 1.0, below the
                // threshold. A reading of (20, 15, 9.81) gives about 2.04, 1.53 and 1.0 g, so
                // sqrt(7.5) ≈ 2.74 and it fires.
                val gForce = Math.sqrt(x * x + y * y + z * z)
                // There is no debounce, so every event above the threshold calls onShake, and one
                // physical shake can fire several times.
                if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                    listener.onShake()
                }
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, i: Int) {
        if (CrashShield.isObjectCrashing(
                this
            )
        ) {
            return
        }
        try {
            // Do nothing.
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
    }

    fun setListener(shakeListener: ShakeListener?) {
        if (CrashShield.isObjectCrashing(
                this
            )
        ) {
            return
        }
        try {
            listener = shakeListener
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
    }

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.3
    }

    interface ShakeListener {
        /** Should be called when the device is shaken.  */
        fun onShake()
    }
}
