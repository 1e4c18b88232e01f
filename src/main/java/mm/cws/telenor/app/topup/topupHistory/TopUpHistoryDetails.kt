/*
 * Shows one top-up history record as a receipt and lets the user save that receipt to the gallery
 * as a PNG image. onCreate reads the record from the fragment arguments before any composition
 * happens. ComposeView builds a scaffold with a top bar and hosts the receipt in a separate
 * ComposeView, keeping a reference to it in Compose state. The save button passes that view to
 * ScreenshotSaver in a lifecycleScope coroutine. A saving flag disables the button and changes its
 * label while the save runs, and a toast reports the result.
 */
package mm.cws.telenor.app.topup.topupHistory

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.topupHistory.TopUpHistoryData
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.composeCommon.AtomTopBar
import unnamed.BaseComposeBindingFragment
import unnamed.ScreenshotSaver
import unnamed.showReceiptCard

class TopUpHistoryDetails : BaseComposeBindingFragment() {


    /**
     * Assigned only in onCreate. It stays null when there are no arguments or the parcelable is
     * absent, and in that case null is passed on to showReceiptCard and used in the file name.
     */
    private var historyData: TopUpHistoryData? = null

    companion object


    @Composable
    override fun ComposeView() {

        val context = LocalContext.current
        val view = LocalView.current
        // Null until the AndroidView factory has run. A click before then takes the run branch and
        // shows the "not ready" toast instead of starting a save.
        var captureRef by remember { mutableStateOf<View?>(null) }
        // Drives both the button label and its enabled flag. While a save is in progress the
        // button cannot start a second one.
        var isSavingToGallery by remember { mutableStateOf(false) }
        AtomTheme {
            Scaffold(
                topBar = {
                    AtomTopBar(
                        title = stringResource(id = R.string.receipt),
                        onBackClick = { requireActivity().onBackPressed() }
                    )
                },
                backgroundColor = Color.White
            ) { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Receipt is hosted in its own ComposeView so that view can be captured as an image
                    AndroidView(
                        factory = { context ->
                            ComposeView(context).apply {
                                setContent {
                                    AtomTheme {
                                        // Reads historyData when this inner content composes, so
                                        // it relies on onCreate having already filled it in.
                                        showReceiptCard(historyData)
                                    }
                                }
                                // Set after setContent so that the state holds the view whose
                                // pixels are captured. Writing the state triggers recomposition,
                                // which makes the reference available to the button's click
                                // handler.
                                captureRef = this
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )

                    // Save to gallery button
                    AtomButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = if (isSavingToGallery) stringResource(R.string.saving) else stringResource(
                            R.string.save_to_gallery
                        ),
                        onClick = {
                            captureRef?.let { viewToCapture ->
                                isSavingToGallery = true
                                // Uses the fragment's lifecycleScope rather than a composition
                                // scope. The save therefore keeps running while the fragment is
                                // alive, even if this composable leaves the screen.
                                lifecycleScope.launch {
                                    try {
                                        // Removes every slash so the date does not introduce path
                                        // separators into the file name. If date is null, the
                                        // string template inserts the text "null", giving
                                        // ATOM_TopUp_Receipt_null.png.
                                        val dateClean =
                                            historyData?.date?.replace("/", "")
                                        val filename = "ATOM_TopUp_Receipt_${dateClean}.png"

                                        // The captured view must already be laid out. The returned
                                        // Uri is used only to decide between success and failure.
                                        val savedUri = ScreenshotSaver.captureAndSave(
                                            viewToCapture,
                                            context,
                                            filename
                                        )

                                        // A null Uri is reported as a failure and does not throw,
                                        // so it never reaches the catch block.
                                        if (savedUri != null) {
                                            Toast.makeText(
                                                activity,
                                                getString(R.string.str_receipt_saved_to_gallery),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            Toast.makeText(
                                                activity,
                                                getString(R.string.str_failed_to_save_receipt),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } catch (e: Exception) {
                                        // Any exception thrown by capture or save ends up here,
                                        // and its message is shown directly to the user.
                                        Toast.makeText(
                                            context,
                                            "Error: ${e.message}",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } finally {
                                        // Runs after success, failure and exceptions alike, so the
                                        // button is always re-enabled and its label restored.
                                        isSavingToGallery = false
                                    }
                                }
                            } ?: run {
                                Toast.makeText(
                                    activity,
                                    getString(R.string.str_receipt_not_ready_yet),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        enabled = !isSavingToGallery
                    )
                }
            }
        }
    }


    /**
     * The fragment's onCreate runs before its view and composition are created, which is why
     * historyData is ready for the first render.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one used by whoever builds this fragment's arguments,
            // otherwise historyData stays null.
            historyData = it.getParcelable<TopUpHistoryData>("ARG_HISTORY_DATA")
        }
    }

}
