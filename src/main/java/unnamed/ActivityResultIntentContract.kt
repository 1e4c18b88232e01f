package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * A [ResultContract] that launches the given [Intent] as is and returns the raw [ActivityResult].
 */
class ActivityResultIntentContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * Returned unchanged, so the caller builds the full intent.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * Passes code and data through uninterpreted; intent may be null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object
}
