/*
 * Builds the first page of a network complaint form in Jetpack Compose: a phone field, three
 * dropdowns, and date and time pickers, each in a titled row. The row's box colour shows whether
 * that input passes its check. NetworkForm1Screen collects the view model's form state and reads
 * the lists and current picks from the model. It hands them to NetworkForm1Content, whose row
 * callbacks write each choice back to the model. When all six checks pass, Next tells the model to
 * submit and passes a route for the second form page to the caller; otherwise it shows a toast.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import mm.cws.telenor.app.composeCommon.LoadingContent
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.networkComplain.viewModel.NcForm1ViewModel

/**
 * Maps a check result to a box colour: true gives the slate colour and false the pink one, so
 * every form row turns pink while its input is missing or invalid.
 */
@Composable
fun networkBoxColor(isPrimary: Boolean = true): Color {
    return if (isPrimary) {
        colorResource(R.color.pale_bright_slate)
    } else {
        colorResource(R.color.pale_simple_pink)
    }
}

/**
 * The caller's modifier goes on the outer Box, while the inner Box fixes the height at 50dp and
 * paints the rounded background. Content therefore always sits in a 50dp strip, however the outer
 * box is sized.
 */
@Composable
fun NetworkComplainBox(
    color: Color = Color(0xFFF3F6F5),
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(modifier) {
        Box(
            Modifier
                .fillMaxWidth()
                .background(color, RoundedCornerShape(4.dp))
                .height(50.dp)
        ) {
            content()
        }
    }
}

/**
 * The open or closed state is local to this composable, so a parent cannot open the menu itself.
 * The shown text comes only from `selected`, so picking an item changes the label only after the
 * caller feeds the new value back in.
 */
@Composable
fun NetworkDropdown(
    options: Array<String> = arrayOf("hello"),
    selected: String? = options.firstOrNull(),
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit
) {
    var isDropdownExpanded by remember { mutableStateOf(false) }
    Box(modifier) {
        Row(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .clickable { isDropdownExpanded = true },
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null selection shows as empty text rather than the word "null".
            Text(selected ?: "", fontSize = 13.sp)
            Box {
                Image(painterResource(R.drawable.ic_arrow_down_blue_24), null, Modifier.padding(2.dp))
            }
        }
        DropdownMenu(
            expanded = isDropdownExpanded,
            onDismissRequest = { isDropdownExpanded = false }
        ) {
            for (option in options) {
                // Reports the pick before closing the menu, and does so even when the same option
                // is picked again.
                DropdownMenuItem(onClick = {
                    onValueChange(option)
                    isDropdownExpanded = false
                }) {
                    Text(option)
                }
            }
        }
    }
}

/**
 * Only the phone text lives here. Every other value comes from the parameters and is changed only
 * through the matching callback, so this content holds no copy of the model's choices.
 */
@Composable
private fun NetworkForm1Content(
    phoneNumber: String?,
    complaintTypes: Array<String>,
    selectedComplaintType: String?,
    onSelectComplaintType: (String) -> Unit,
    subOptions: Array<String>,
    selectedSubOption: String?,
    onSelectSubOption: (String) -> Unit,
    netSubAreas: Array<String>,
    selectedNetSubArea: String?,
    onSelectNetSubArea: (String) -> Unit,
    dateStr: String?,
    onChangeDateStr: (String) -> Unit,
    timeStr: String?,
    onChangeTimeStr: (String) -> Unit,
    onSubmit: (String) -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // rememberSaveable keeps the typed number across configuration changes. It starts from the
        // given number, or from an empty string when none is given.
        var enteredPhone by rememberSaveable { mutableStateOf(phoneNumber ?: "") }
        // A given phone number counts as filled in; a typed one must differ from the initial value
        val isPhoneValid by remember {
            // Recomputes whenever enteredPhone changes, because derivedStateOf tracks that state
            // read.
            derivedStateOf {
                PhoneNumberValidator.isValidPhoneNumber(enteredPhone) &&
                    (!phoneNumber.isNullOrBlank() || enteredPhone != PhoneNumberDefaults.initialValue)
            }
        }
        // Keyed on dateStr, since a plain parameter is not tracked by derivedStateOf; a new date
        // string rebuilds the check.
        val isDateNotFuture by remember(dateStr) {
            derivedStateOf {
                // With no date chosen the check is false, so the date row stays pink until a date
                // is picked.
                if (!dateStr.isNullOrBlank()) {
                    val date = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(dateStr)
                    // A date parses to midnight at the start of that day, so today's date is never
                    // after now and counts as valid.
                    !date!!.after(Date())
                } else {
                    false
                }
            }
        }
        // Needs both strings, because the time alone says nothing about whether the moment has
        // passed. With either one missing, the time row stays pink.
        val isDateTimeInPast by remember(timeStr, dateStr) {
            derivedStateOf {
                if (!timeStr.isNullOrBlank() && !dateStr.isNullOrBlank()) {
                    // Joins the two strings with a space so they match the combined pattern. For
                    // example, a date of 5/3 plus a year, followed by "09:05:00", parses to that
                    // day at 9:05.
                    val date = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).parse("$dateStr $timeStr")
                    date!!.before(Date())
                } else {
                    false
                }
            }
        }
        Column(
            Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The field is editable only when no phone number was given; a given number is shown
            // read-only.
            NetworkFormRow(stringResource(R.string.phone_number), boxColor = networkBoxColor(isPhoneValid)) {
                NetworkTextField(
                    enteredPhone,
                    phoneNumber.isNullOrBlank(),
                    KeyboardOptions(keyboardType = KeyboardType.Phone)
                ) { enteredPhone = it }
            }
            NetworkFormRow(
                stringResource(R.string.select_complaint_type),
                boxColor = networkBoxColor(!selectedComplaintType.isNullOrBlank())
            ) {
                NetworkDropdown(complaintTypes, selectedComplaintType, onValueChange = onSelectComplaintType)
            }
            NetworkFormRow(
                stringResource(R.string.select_sub_option),
                boxColor = networkBoxColor(!selectedSubOption.isNullOrBlank())
            ) {
                NetworkDropdown(subOptions, selectedSubOption, onValueChange = onSelectSubOption)
            }
            NetworkFormRow(
                stringResource(R.string.select_net_sub_area),
                boxColor = networkBoxColor(!selectedNetSubArea.isNullOrBlank())
            ) {
                NetworkDropdown(netSubAreas, selectedNetSubArea, onValueChange = onSelectNetSubArea)
            }
            NetworkFormRow(stringResource(R.string.choose_issue_date), boxColor = networkBoxColor(isDateNotFuture)) {
                // Built during composition so the click handler can show it. It is null when there
                // is no activity, and then tapping the row does nothing.
                val datePickerDialog = buildDatePickerDialog(onChangeDateStr)
                Row(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .clickable { datePickerDialog?.show() },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Placeholder text shows until a date has been chosen.
                    Text(dateStr ?: "DD/ MM/ YYYY", fontSize = 13.sp)
                    Image(painterResource(R.drawable.ic_nc_date), null, Modifier.size(18.dp))
                }
            }
            NetworkFormRow(stringResource(R.string.choose_issue_time), boxColor = networkBoxColor(isDateTimeInPast)) {
                val timePickerDialog = buildTimePicker(onChangeTimeStr)
                Row(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .clickable { timePickerDialog?.show() },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(timeStr ?: "00:00:00", fontSize = 13.sp)
                    Image(painterResource(R.drawable.ic_nc_time), null, Modifier.size(18.dp))
                }
            }
        }
        val context = LocalContext.current
        val nextText = stringResource(R.string.next).uppercase()
        // Repeats every check the rows show as colours, so Next goes ahead only when no row is
        // pink.
        ActionButton(true, nextText, {
            if (isPhoneValid &&
                !selectedComplaintType.isNullOrBlank() &&
                !selectedSubOption.isNullOrBlank() &&
                !selectedNetSubArea.isNullOrBlank() &&
                isDateNotFuture &&
                isDateTimeInPast
            ) {
                // Only the phone number is passed up; the other choices already reach the caller
                // through their own callbacks.
                onSubmit(enteredPhone)
            } else {
                Toast.makeText(context, R.string.fill_all_required_fields, Toast.LENGTH_SHORT).show()
            }
        })
    }
}

@Composable
fun NetworkForm1Screen(
    model: NcForm1ViewModel = hiltViewModel(),
    phone: String? = null,
    onSubmit: (String) -> Unit = {}
) {
    // Collects state with lifecycle awareness, so collection pauses while the screen is not at
    // least started.
    val uiState by model.formState.collectAsStateWithLifecycle()
    // The form is drawn only inside LoadingContent's content block, which receives the loaded
    // data.
    LoadingContent(uiState.isLoading, uiState.message, uiState.data) { data ->
        model.complaintTypes = data ?: emptyList()
        // The third dropdown is fed from nestedOptions and writes through updateExtraDetail, and
        // its shown value is extraDetail.
        NetworkForm1Content(
            phone,
            model.complaintTypes.map { it.name }.toTypedArray(),
            model.selectedComplaintType?.name,
            model::selectComplaintType,
            model.subOptions.map { it.name }.toTypedArray(),
            model.selectedSubOption?.name,
            model::selectSubOption,
            model.nestedOptions.toTypedArray(),
            model.extraDetail,
            model::updateExtraDetail,
            model.dateStr,
            { model.dateStr = it },
            model.timeStr,
            { model.timeStr = it },
            { enteredPhone ->
                model.submit(enteredPhone)
                // The route is built from the second form page's name and the entered phone
                // number. The caller receives this route string, not the raw number.
                val route = buildRoute("complain_network_form_2") { appendPath(enteredPhone) }
                onSubmit(route)
            }
        )
    }
}

/**
 * Every call in this file keeps isRequired at its default, so each row shows the red asterisk
 * before its title.
 */
@Composable
fun NetworkFormRow(
    title: String,
    isRequired: Boolean = true,
    boxColor: Color = Color(0xFFF3F6F5),
    modifier: Modifier = Modifier.fillMaxWidth(),
    content: @Composable () -> Unit
) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (isRequired) {
                Text("*", color = MaterialTheme.colors.error, fontSize = 13.sp)
            }
            Text(title, color = colorResource(R.color.deep_blue), fontSize = 13.sp)
        }
        Spacer(Modifier.height(6.dp))
        // Passes the row's colour down to the 50dp box, which is where the check result becomes
        // visible.
        NetworkComplainBox(boxColor) {
            content()
        }
    }
}

@Composable
fun NetworkTextField(
    value: String,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    onValueChange: (String) -> Unit
) {
    // `enabled` maps to readOnly rather than to a disabled field, so a given number keeps its
    // normal text colour. The transparent background and indicators let the surrounding box colour
    // show through.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        readOnly = !enabled,
        textStyle = atomVisCfMediumTextStyle.copy(fontSize = 13.sp),
        keyboardOptions = keyboardOptions,
        colors = TextFieldDefaults.textFieldColors(
            textColor = colorResource(R.color.deep_blue),
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

/**
 * The dialog starts on today's date, read from a fresh Calendar.
 */
@Composable
fun buildDatePickerDialog(onDateStr: (String) -> Unit): DatePickerDialog? {
    val instance = Calendar.getInstance()
    val year = instance[Calendar.YEAR]
    val month = instance[Calendar.MONTH]
    val dayOfMonth = instance[Calendar.DAY_OF_MONTH]
    instance.time = Date()
    val activity = currentActivity()
    // Built once and reused across recompositions, so the activity and callback are those from the
    // first composition.
    return remember {
        if (activity != null) {
            DatePickerDialog(
                activity,
                { _, selectedYear, selectedMonth, selectedDay ->
                    onDateStr("$selectedDay/${selectedMonth + 1}/$selectedYear")
                },
                year,
                month,
                dayOfMonth
            )
        } else {
            null
        }
    }
}

@Composable
fun buildTimePicker(onValueChange: (String) -> Unit): TimePickerDialog? {
    // Without an activity there is no dialog, and the time row's click does nothing.
    val activity = currentActivity() ?: return null
    val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
    // Remembered, so the dialog always opens at the hour and minute of the first composition
    // rather than the current time.
    val calendar = remember { Calendar.getInstance() }
    // Unlike the date dialog, a new time dialog is built on every recomposition.
    return TimePickerDialog(
        activity,
        { _, hour, minute ->
            val date = simpleDateFormat.parse("$hour:$minute:00")
            if (date != null) {
                onValueChange(simpleDateFormat.format(date))
            }
        },
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        DateFormat.is24HourFormat(activity)
    )
}
