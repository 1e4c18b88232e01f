/*
 * Draws the profile title heading of the edit form. It is one deep-blue 14sp text with the title
 * weight and the bold font family obtained from ComposeCommonsKt. The text is read straight from
 * response.profileTitle, and no other part of the response is used. Like the other items, it
 * returns early when the composer can skip, and it brackets its work with trace events only while
 * tracing runs.
 */
package unnamed

import kotlin.Unit
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse
import mm.cws.telenor.app.composeCommon.ComposeCommonsKt

internal class ProfileTitleItem(
    private val response: KycProfileEditConfigResponse
) : Function3<ListItemScope, ItemSource, Int, Unit> {

    override fun invoke(
        scope: ListItemScope,
        composer: ItemSource,
        dirty: Int
    ) {
        // Returns early when the masked dirty flags match and the composer is skipping.
        if ((dirty and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -338775927,
                dirty,
                -1,
                "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:204)"
            )
        }

        val profileTitle = response.profileTitle
        // Unlike DropDownItemLabel, the font family is fetched through the composer rather than
        // from FontFamilies.
        val fontFamily = ComposeCommonsKt.getAtomVisCfBoldFontFamily(composer, 0)

        // Uses the same text arguments as DropDownItemLabel apart from the weight and font.
        Text(
            profileTitle,
            null,
            colorResource(ColorIds.deep_blue, composer, 0),
            14.sp,
            null,
            TextWeight.titleWeight(),
            fontFamily,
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
