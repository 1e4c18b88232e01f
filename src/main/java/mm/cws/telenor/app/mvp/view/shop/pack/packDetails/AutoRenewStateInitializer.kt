/*
 * Builds the starting auto-renew toggle state for a pack: the pack's auto-renew option decides it
 * when present, and the toggle starts on otherwise.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import kotlin.jvm.internal.Lambda
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import unnamed.AppExtensionsKt
import unnamed.MutableState
import unnamed.SnapshotStateKt

internal class AutoRenewStateInitializer(private val pack: PackData?) : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        // A null pack or a pack with no auto-renew option both give true; otherwise isOne on
        // isDefault gives the starting value.
        var mutableStateOf = pack?.autoRenewOption?.let { SnapshotStateKt.mutableStateOf(AppExtensionsKt.isOne(it.isDefault)) } ?: SnapshotStateKt.mutableStateOf(true)
        return mutableStateOf
    }
}
