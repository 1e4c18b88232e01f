/*
 * Builds the lazy-list entry for email. It validates state.email on each run and passes the result
 * and whether it is non-null to renderTitledItem, with EmailFieldContent as the body.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class EmailFieldItem(
    private val state: KycEditFormState,
    private val email: KycProfileEditConfigResponse.Fields.Email,
    private val onValueChange: (String?) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(171578454, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycProfileEditFormScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycProfileEditFormScreen.kt:358)")
            }
            // Unlike the alternative-number check, validateEmail takes no composer. A null result
            // means the email is accepted, and the same value goes into EmailFieldContent, so the
            // title and the field show the same error state.
            val emailError = validateEmail(state.email)
            val label = email.label
            // A new EmailFieldContent is built on every run, so the field always gets the latest
            // emailError; an absent label shows as an empty title.
            renderTitledItem(
                label ?: "",
                null,
                emailError,
                emailError != null,
                rememberComposableLambda(
                    713821062,
                    true,
                    EmailFieldContent(
                        state = state,
                        onValueChange = onValueChange,
                        errorMessage = emailError,
                    ),
                ),
                composer,
                24576,
                2,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
