/*
 * Provides Compose form widgets: labelled rows, borderless text fields, a two-option radio group
 * and a dropdown. AyaTextFieldOnlySection puts an AyaTextField inside AyaFormRow, which draws the
 * title line and wraps its content in AyaBox, whose background comes from selectHighlightColor.
 * Every widget is stateless about its value: the caller passes the current text, type or selection
 * and gets changes back through a callback, so nothing appears to change until the caller
 * recomposes with the new value. The only local state is the open/closed flag inside AyaDropdown.
 */
package unnamed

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_light_gray
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate
import mm.cws.telenor.app.composeCommon.color_pale_sample_pink

@Composable
fun AyaBox(
    backgroundColor: Color = color_pale_bright_slate,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {


    // The caller's modifier goes on the outer box, so it can place or pad the widget, while the
    // inner box always keeps its full width, 50dp height and 4dp rounded background.
    Box(modifier = modifier){
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(4.dp))
                .height(50.dp),

            ) {
            content()
        }
    }
}

@Composable
fun AyaTextField(
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    placeHolder: String = "",
    onValueChange: (String) -> Unit
){


    // Background and all indicator lines are transparent, so the surrounding AyaBox colour shows
    // through and no underline is drawn. Its 50dp height matches AyaBox exactly. Disabled text
    // keeps the same deep blue as enabled text, so a disabled field looks unchanged and only stops
    // editing.
    TextField(
        value = value,
        onValueChange = onValueChange,
        textStyle = atomVisCfMediumTextStyle.copy(
            fontSize = 13.sp
        ),
        placeholder = {
            Text(
                text = placeHolder,
                style = atomVisCfMediumTextStyle.copy(
                    color = color_light_gray,
                    fontSize = 13.sp,
                )
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        enabled = enabled,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            textColor = colorResource(id = R.color.deep_blue),
            disabledTextColor = colorResource(id = R.color.deep_blue),
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )

    )
}

@Composable
fun AyaTextFieldOnlySection(
    modifier: Modifier = Modifier.fillMaxWidth(),
    title: String,
    formData: FormData2<String>,
    showStar: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
    placeholder: String = "",
    onTextChanged: (String) -> Unit
) {


    // The row's background follows validity: when formData.isValid is true the row is pale slate,
    // and when it is false the row is pale pink.
    AyaFormRow(
        title = title,
        showStar = showStar,
        bgColor = selectHighlightColor(formData.isValid),
        modifier = modifier,
    ) {

        // formData.data is shown as the value, and edits go straight to onTextChanged. The caller
        // must update formData for the typed text to stay in the field.
        AyaTextField(
            value = formData.data,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            enabled = enabled,
            placeHolder = placeholder,
            onValueChange = onTextChanged
        )
    }
}

@Composable
fun AyaNationalityRadioGroup(
    modifier: Modifier,
    selectedUsrTyp: UserType2,
    onUserTypeSelected: (UserType2) -> Unit
){

    Row(
        modifier = modifier
    ) {

        // Both buttons get weight 1F, so each takes half the row. Passing the one selectedUsrTyp
        // to both means at most one of them shows as selected.
        AyaUserTypeRadioButton(
            modifier = Modifier.Companion.weight(1F),
            userType = UserType2.Myanmar,
            name = stringResource(id = R.string.label_nrc),
            selectedUserType = selectedUsrTyp,
            onUserTypeSelected = onUserTypeSelected
        )

        AyaUserTypeRadioButton(
            modifier = Modifier.Companion.weight(1F),
            userType = UserType2.Foreign,
            name = stringResource(id = R.string.label_passport),
            selectedUserType = selectedUsrTyp,
            onUserTypeSelected = onUserTypeSelected
        )

    }
}

/**
 * This returns the normal slate colour for true and the pink warning colour for false. For
 * example, selectHighlightColor(false) gives color_pale_sample_pink.
 */
fun selectHighlightColor(highlightWidget: Boolean) =
    if (highlightWidget) color_pale_bright_slate else color_pale_sample_pink

@Composable
fun AyaUserTypeRadioButton(
    modifier: Modifier,
    userType: UserType2,
    name: String,
    selectedUserType: UserType2,
    onUserTypeSelected: (UserType2) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Companion.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The button is selected only when its own userType equals the caller's selection. A click
        // reports this button's type even when it is already selected. Selected and unselected
        // share one colour, so only the filled dot shows the choice.
        RadioButton(
            selected = selectedUserType == userType,
            onClick = { onUserTypeSelected(userType) },
            modifier = Modifier.Companion.size(14.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = R.color.color_atom_light_blue),
                unselectedColor = colorResource(id = R.color.color_atom_light_blue)
            )
        )
        Text(
            text = name,
            modifier = Modifier.Companion.padding(start = 2.dp)
        )
    }
}

/**
 * An empty items list makes the default selectedValue null, so the placeholder is shown and the
 * menu opens with no entries.
 */
@Composable
fun AyaDropdown(
    items: List<String> = listOf("hello"),
    placeholder: String,
    selectedValue: String? = items.firstOrNull(),
    modifier: Modifier = Modifier,
    onValueChange: (index: Int, value: String) -> Unit
){
    // remember keeps the expanded flag across recompositions. Without it, every recomposition
    // would reset the menu to closed.
    var dropdownExpanded by remember {
        mutableStateOf(false)
    }


    Box(
        modifier = modifier
    ) {

        // The whole row is the click target, so tapping the text or the arrow opens the menu.
        Row (
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 4.dp)
                .clickable { dropdownExpanded = true },
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.Companion.CenterVertically
        ){

            // A null or empty selection shows the placeholder in light grey. Any other value is
            // shown in deep blue on a single line.
            Text(
                text = if (selectedValue.isNullOrEmpty())
                    placeholder
                else
                    selectedValue,
                color = if (selectedValue.isNullOrEmpty())
                    color_light_gray
                else
                    color_deep_blue,
                fontSize = 13.sp,
                maxLines = 1,
                modifier = Modifier.weight(2f)
            )

            // The text has weight 2f and the icon box has weight 1f, so the text gets two thirds
            // of the row's width.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .width(14.dp)
            ){

                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down_blue_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(2.dp)
                )
            }



        }


        // The menu opens from this Box. Tapping outside it calls onDismissRequest, which closes it
        // without reporting any value.
        DropdownMenu(
            expanded = dropdownExpanded,
            onDismissRequest = { dropdownExpanded = false }
        ){


            // The menu is closed before the callback runs. The index is passed along with the
            // string, so entries with the same text can still be told apart. The new selection is
            // not stored here, so the caller must pass it back as selectedValue.
            items.forEachIndexed { index, s ->

                DropdownMenuItem(
                    onClick = {
                        dropdownExpanded = false
                        onValueChange(index, s)
                    }
                ) {

                    Text(text = s)
                }
            }
        }



    }
}

@Composable
fun AyaFormRow(
    title: String,
    showStar: Boolean = true,
    bgColor: Color = Color(0xFFF3F6F5),
    modifier: Modifier = Modifier.fillMaxWidth(),
    content: @Composable () -> Unit
) {

    // The title line sits above the boxed content, separated by a 6dp gap.
    Column(
        modifier = modifier
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // The red star, drawn in the theme's error colour, appears only when showStar is true.
            // With it turned off, the title moves to the start of the row.
            if (showStar) {

                Text(
                    text = "*",
                    color = MaterialTheme.colors.error,
                    fontSize = 13.sp
                )
            }



            Text(
                text = title,
                color = colorResource(id = R.color.deep_blue),
                fontSize = 13.sp
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        // Whatever content is given is placed inside AyaBox's fixed 50dp area on bgColor, so a
        // taller child would not fit that area.
        AyaBox(backgroundColor = bgColor) {
            content()
        }


    }
}
