/*
 * Draws a contact picker screen with a scaffold, an app bar, a lazily built list of contact rows,
 * and a bottom button that hands the contacts and the selected set to onSmsClick. Selection and
 * progress arrive as LiveData and are observed inside the composables. Row taps only go back out
 * through onToggle with the row index, so the caller owns the selected set and must post a new
 * value before any row redraws. Selection is stored by list position, not by contact identity, so
 * the index set matches rows only while the contacts list keeps its order.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AppBar
import mm.cws.telenor.app.composeCommon.Center
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.getAtomButtonColor
import mm.cws.telenor.app.mvp.model.ContactsList

/**
 * Material button whose default modifier fills the width with 16dp padding on every side, and
 * whose colours default to getAtomButtonColor.
 */
@Composable
fun AtomFilledButton(
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth().padding(16.dp, 16.dp),
    colors: ButtonColors = getAtomButtonColor(),
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    ) {
        Text(text = text, fontFamily = buttonFontFamily)
    }
}

@Composable
fun ContactItem(
    name: String,
    msisdn: String,
    checked: Boolean,
    onCheckClicked: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .background(Color(0xFFF3F6F5))
            .padding(20.dp, 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = name, fontFamily = titleFontFamily)
            Text(
                text = msisdn,
                color = Color(0xFF0C1026),
                fontFamily = subtitleFontFamily,
            )
        }
        // The image acts as the checkbox. A tap reports the inverted checked value instead of
        // changing any state itself, so the icon only flips after the caller feeds a new checked
        // value back in.
        Image(
            modifier = Modifier
                .height(30.dp)
                .width(30.dp)
                .clickable { onCheckClicked(!checked) },
            painter = painterResource(
                if (checked) R.drawable.ic_contact_checked else R.drawable.ic_contact_unchecked,
            ),
            contentDescription = null,
        )
    }
}

@Composable
fun ContactSelectionPage(
    onBackClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onSmsClick: (contacts: List<ContactsList>, selected: HashSet<Int>?) -> Unit = { _, _ -> },
    selectedState: LiveData<HashSet<Int>> = MutableLiveData(hashSetOf()),
    onToggle: (Int, Boolean) -> Unit = { _, _ -> },
    progressState: LiveData<Progress> = MutableLiveData(Progress(false)),
    contacts: List<ContactsList> = emptyList(),
) {
    Scaffold(
        topBar = {
            AppBar("Share Example Shop", onBackClick)
        },
        bottomBar = {
            val selected by selectedState.observeAsState()
            val progress by progressState.observeAsState()
            val enabled = !selected.isNullOrEmpty() && progress?.isVisible != true
            AtomFilledButton(enabled, stringResource(R.string.shr_via_sms), { onSmsClick(contacts, selected) })
        },
    ) {
        val progress by progressState.observeAsState()
        // The spinner is drawn alongside the content rather than replacing it, so the list stays
        // composed while progress shows.
        if (progress?.isVisible == true) {
            CenterProgress()
        }
        // With no contacts the title and list are skipped, leaving only the bars and any spinner.
        if (contacts.isEmpty()) {
            Center(Modifier.fillMaxSize()) {
            }
        } else {
            Column(
                modifier = Modifier.padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.select_contact_multiple),
                    modifier = Modifier
                        .padding(16.dp, 16.dp)
                        .fillMaxWidth(),
                    fontSize = 16.sp,
                    fontFamily = titleFontFamily,
                )
                val selected by selectedState.observeAsState()
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    items(contacts.size) { index ->
                        val contact = contacts[index]
                        // A null name or number is shown as empty text rather than skipping the
                        // row.
                        val name = contact.name ?: ""
                        val msisdn = contact.number ?: ""
                        // Rows are matched by position: selected {0, 3} checks the first and
                        // fourth rows. A null set leaves every row unchecked.
                        val checked = selected?.contains(index) ?: false
                        // The trailing lambda passes the row index and the requested new state to
                        // onToggle, which must update selectedState for the check to appear.
                        ContactItem(
                            name = name,
                            msisdn = msisdn,
                            checked = checked,
                        ) { onToggle(index, it) }
                    }
                }
            }
        }
    }
}
