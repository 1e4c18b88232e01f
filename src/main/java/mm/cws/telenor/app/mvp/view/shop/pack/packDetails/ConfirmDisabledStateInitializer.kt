/*
 * Returns a new mutable state holding false on every call; the shared INSTANCE lets callers reuse
 * one initializer instead of creating a new one each time.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import kotlin.jvm.internal.Lambda
import unnamed.MutableState
import unnamed.SnapshotStateKt

internal class ConfirmDisabledStateInitializer : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return SnapshotStateKt.mutableStateOf(false)
    }

    companion object {
        @JvmField
        val INSTANCE = ConfirmDisabledStateInitializer()
    }
}
