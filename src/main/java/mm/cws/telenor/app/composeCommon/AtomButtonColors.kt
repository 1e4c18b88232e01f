package mm.cws.telenor.app.composeCommon

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

/** The app's filled button: deep blue with white text, light grey when disabled. */
@Composable
fun getAtomButtonColor(): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = color_deep_blue,
    contentColor = color_pure_white,
    disabledBackgroundColor = color_light_gray,
    disabledContentColor = color_gray,
)
