/*
 * Holds a replaceable composable that renders the localized no-data string; the getter returns
 * whatever the mutable field holds when called.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mm.cws.telenor.app.R

object NoDataComposables {
    // Shows the "no data" text.
    @JvmField
    var noDataLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.str_no_data_found))
    }

    fun getNoDataLambda(): @Composable () -> Unit {
        return noDataLambda
    }
}
