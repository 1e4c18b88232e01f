/*
 * Draws the text label of one drop-down entry inside a button scope, as deep-blue 14sp text with
 * the item weight and item font family. The receiver scope is not used for layout.
 */
package unnamed

import kotlin.Unit

internal class DropDownItemLabel(
    private val label: String
) : Function3<ButtonScope, ItemSource, Int, Unit> {

    override fun invoke(
        scope: ButtonScope,
        composer: ItemSource,
        dirty: Int
    ) {
        // Returns early through skipToGroupEnd when the masked dirty flags match and the composer
        // reports it is skipping, so the previous output is reused.
        if ((dirty and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }

        // Start and end trace calls are both guarded by isTraceInProgress, which keeps them
        // paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -938776500,
                dirty,
                -1,
                "mm.cws.telenor.app.features.kyc.editKyc.editProfile.DropDownWithKey.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:631)"
            )
        }

        // The label is passed unchanged, so an empty label draws empty text.
        Text(
            label,
            null,
            colorResource(ColorIds.deep_blue, composer, 0),
            14.sp,
            null,
            TextWeight.itemWeight(),
            FontFamilies.itemFontFamily(),
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            199680,
            0,
            130962
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
