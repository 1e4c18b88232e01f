package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import mm.cws.telenor.app.R

/** One tab of a tabbed list: a rounded button, deep blue with white text when selected. */
@Composable
fun TabRow(title: String, selected: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(20),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(if (selected) R.color.deep_blue else R.color.pale_bright_slate)
        )
    ) {
        Text(text = title, color = colorResource(if (selected) R.color.white else R.color.black))
    }
}
