/*
 * Inserts a reorder or in-order barrier into a Canvas. From API 29 the work goes to
 * DisplayListBarrierApi29; below that, the two Canvas barrier methods are looked up by reflection
 * on the first call, cached in this object's fields and reused, and the one matching the reorder
 * flag is invoked. Lookup and invocation exceptions are swallowed, so a method that cannot be
 * found makes the call do nothing.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Build
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object DisplayListBarrier {

    private var reorderBarrierMethod: Method? = null
    private var inorderBarrierMethod: Method? = null
    /**
     * Set after the first lookup attempt whether it succeeded or not, so a failed lookup is not
     * retried and a null method stays null for later calls.
     */
    private var barriersResolved = false

    @SuppressLint("PrivateApi")
    fun insertBarrier(canvas: Canvas, reorder: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            DisplayListBarrierApi29.insertBarrier(canvas, reorder)
        } else {
            if (!barriersResolved) {
                // The barrier methods are hidden; on API 28 they are resolved through a reflective getDeclaredMethod call.
                try {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                        val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java, arrayOf<Class<*>>().javaClass
                        )
                        reorderBarrierMethod = getDeclaredMethod.invoke(
                            Canvas::class.java,
                            "insertReorderBarrier", emptyArray<Class<*>>()
                        ) as Method
                        inorderBarrierMethod = getDeclaredMethod.invoke(
                            Canvas::class.java,
                            "insertInorderBarrier", emptyArray<Class<*>>()
                        ) as Method
                    } else {
                        reorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        inorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    // If the first lookup throws, the second is never attempted, and both safe
                    // calls act only on what was found.
                    reorderBarrierMethod?.isAccessible = true
                    inorderBarrierMethod?.isAccessible = true
                } catch (ignored: IllegalAccessException) {
                } catch (ignored: InvocationTargetException) {
                } catch (ignored: NoSuchMethodException) {
                }
                barriersResolved = true
            }

            // Access and invocation failures are ignored, which leaves the canvas without a
            // barrier instead of failing the draw.
            try {
                if (reorder && reorderBarrierMethod != null) {
                    reorderBarrierMethod!!.invoke(canvas)
                }
                if (!reorder && inorderBarrierMethod != null) {
                    inorderBarrierMethod!!.invoke(canvas)
                }
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }
        }
    }
}
