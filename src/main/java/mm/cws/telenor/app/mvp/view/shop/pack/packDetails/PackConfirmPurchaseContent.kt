/*
 * Builds the scrollable content of a pack purchase confirmation screen from a PackData and four
 * shared MutableState<Boolean> flags, then reports the purchase through onPurchase. The returned
 * lambda shows pack details, an optional auto-renew checkbox and, for insurance packs, two
 * mutually exclusive insurance checkboxes. It then shows a buy button whose behaviour depends on
 * isRoaming. firstFlag and fourthFlag hold the insurance choices and feed the total price,
 * thirdFlag gates the non-roaming confirm button, and secondFlag opens a confirmation dialog.
 * Because the flags are owned by the caller, their values persist across recompositions.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomCheckbox
import mm.cws.telenor.app.composeCommon.TermsAndConditionsButton
import mm.cws.telenor.app.composeCommon.getAtomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.getAtomVisCfMediumFontWeight600TextStyle
import mm.cws.telenor.app.composeCommon.color_border
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_breeze_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import unnamed.ContactInputField
import unnamed.DividerHolder
import unnamed.formatAmount
import unnamed.formatNumber
import unnamed.nullIfBlank
import unnamed.isOne

/**
 * Returns a composable that takes PaddingValues rather than drawing directly. When data is null
 * the lambda draws nothing, so nothing on screen can trigger onPurchase. The onPurchase arguments
 * are the total price, the fourthFlag choice and the firstFlag choice, in that order.
 */
internal fun packConfirmPurchaseContent(
    data: PackData?,
    modifier: Modifier,
    showContactField: Boolean,
    fragment: PackConfirmPurchaseFragment,
    point: String?,
    fourthFlag: MutableState<Boolean>,
    firstFlag: MutableState<Boolean>,
    onPurchase: (Double, Boolean, Boolean) -> Unit,
    thirdFlag: MutableState<Boolean>,
    secondFlag: MutableState<Boolean>,
    aboutText: String?,
): @Composable (PaddingValues) -> Unit = { padding ->
  if (data != null) {
    // The padding modifier comes after verticalScroll, so the insets are applied inside the
    // scrolling area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(padding),
    ) {
      // A missing currency becomes empty text, and each later ".trim()" then removes the space
      // left before it.
      val currency = data.offerCurrency ?: ""
      // Every insurance row and the insurance terms button below depend on this value.
      val isInsurance = data.insurance?.isInsurance.isOne
      if (showContactField) {
        Box(
            modifier =
                Modifier.padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(color_pale_breeze_blue)
                    .padding(16.dp),
        ) {
          // The number is fixed to empty text and both callbacks do nothing, so this field does
          // not feed any value into the purchase.
          ContactInputField(
              modifier = modifier,
              number = "",
              placeholder = stringResource(R.string.str_enter_or_select_atom_phone_number),
              onContact = {},
              onClearRequest = {},
              iconSpec =
                  ButtonDefaults.buttonColors(
                      backgroundColor = color_social_blue,
                      contentColor = Color.White,
                  ),
              iconLeft = R.drawable.ic_contact_add,
          )
        }
      }
      Column(
          modifier =
              modifier.padding(16.dp)
                  .background(color_pale_breeze_blue, RoundedCornerShape(5.dp))
                  .padding(24.dp)
      ) {
        // When offerName is blank, nullIfBlank yields null and the heading shows empty text
        // instead of the formatted sentence.
        Text(
            text =
                data.offerName.nullIfBlank()?.let { stringResource(R.string.you_are_buying, it) }
                    ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = color_deep_blue,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = getAtomVisCfBoldTextStyle(),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // If formatAmount gives null and currency is empty, the value becomes " " and trim reduces
        // it to empty text.
        fragment.PackConfirmPurchaseItem(
            title = stringResource(R.string.label_price_with_adjucent_colon),
            value = "${data.offerPrice.formatAmount() ?: ""} $currency".trim(),
        )
        DividerHolder.HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
            thickness = 1.dp,
            color = color_border,
        )
        // A ready-made offerPackVolume takes priority. Only when it is null is the text built from
        // offerVolume and offerVolumeUnit, and each of those falls back to empty text on its own.
        fragment.PackConfirmPurchaseItem(
            title = stringResource(R.string.str_volume),
            value =
                data.offerPackVolume
                    ?: "${data.offerVolume?.formatNumber() ?: ""} ${data.offerVolumeUnit ?: ""}".trim(),
        )
        DividerHolder.HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
            thickness = 1.dp,
            color = color_border,
        )
        // toInt truncates the validity, so 7.9 shows as 7. A null offerValidity leaves the row
        // empty.
        fragment.PackConfirmPurchaseItem(
            title = stringResource(R.string.str_validity),
            value =
                data.offerValidity?.let { "${it.toInt()} ${data.offerValidityUnit}".trim() } ?: "",
        )
        DividerHolder.HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
            thickness = 1.dp,
            color = color_border,
        )
        // The points row, unlike the rows above it, is left out entirely rather than shown empty
        // when there is no point text.
        if (point != null) {
          fragment.PackConfirmPurchaseItem(
              title = stringResource(R.string.str_point),
              contentBuilder = {
                Text(
                    text = point,
                    color = color_deep_blue,
                    fontSize = 14.sp,
                    style = getAtomVisCfMediumFontWeight600TextStyle(),
                )
              },
          )
        }
        // The local copy lets the compiler smart-cast autoRenewOption to non-null inside the
        // block.
        val autoRenewOption = data.autoRenewOption
        if (autoRenewOption != null) {
          DividerHolder.HorizontalDivider(
              modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
              thickness = 1.dp,
              color = color_border,
          )
          Row(
              modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
              horizontalArrangement = Arrangement.spacedBy(8.dp),
              verticalAlignment = Alignment.CenterVertically,
          ) {
            // This checkbox writes thirdFlag, which is the only value that enables the non-roaming
            // confirm button. A non-roaming pack with no autoRenewOption therefore never shows
            // this checkbox, and its confirm button stays disabled unless thirdFlag was set
            // elsewhere.
            AtomCheckbox(
                checked = thirdFlag.value,
                onCheckedChange = { thirdFlag.value = it },
                enabled = true,
            )
            Text(
                text = autoRenewOption.title ?: "",
                color = color_deep_blue,
                fontSize = 14.sp,
                style = getAtomVisCfMediumFontWeight600TextStyle(),
            )
          }
        }
        if (isInsurance) {
          DividerHolder.HorizontalDivider(
              modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
              thickness = 1.dp,
              color = color_border,
          )
          // This call passes an empty contentBuilder, so only the title is rendered as a section
          // header.
          fragment.PackConfirmPurchaseItem(
              title = stringResource(R.string.add_travel_insurance),
              contentBuilder = {},
          )
          // The price text is built as "amount currency" and trimmed. Blank text becomes null,
          // which hides the checkbox row, for example when parentPrice is missing.
          val parentPrice =
              (data.insurance?.parentPrice
                      .formatAmount()
                      ?.let { "$it $currency".trim() } ?: "")
                  .nullIfBlank()
          if (parentPrice != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
              // The two insurance options exclude each other.
              AtomCheckbox(
                  checked = fourthFlag.value,
                  onCheckedChange = { checked ->
                    fourthFlag.value = checked
                    if (checked) firstFlag.value = false
                  },
                  enabled = true,
              )
              Text(
                  text = stringResource(R.string.add_aya_joy_travel_insurance) + " - " + parentPrice,
                  color = color_deep_blue,
                  fontSize = 14.sp,
                  style = getAtomVisCfMediumFontWeight600TextStyle(),
              )
            }
          }
          // Built the same way as parentPrice, so a missing or blank secondaryPrice hides the
          // second checkbox.
          val secondaryPrice =
              (data.insurance?.secondaryPrice
                      .formatAmount()
                      ?.let { "$it $currency".trim() } ?: "")
                  .nullIfBlank()
          if (secondaryPrice != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
              // This is the mirror of the checkbox above. Checking it clears fourthFlag, and
              // unchecking it leaves fourthFlag unchanged, so both flags can be false but never
              // both true through these handlers.
              AtomCheckbox(
                  checked = firstFlag.value,
                  onCheckedChange = { checked ->
                    firstFlag.value = checked
                    if (checked) fourthFlag.value = false
                  },
              )
              Text(
                  text = stringResource(R.string.add_baggage_lost_cover) + " - " + secondaryPrice,
                  color = color_deep_blue,
                  fontSize = 14.sp,
                  style = getAtomVisCfMediumFontWeight600TextStyle(),
              )
            }
          }
        }
        // Offer price plus the price of each selected insurance option.
        val totalPrice =
            (data.offerPrice ?: 0.0) +
                (if (fourthFlag.value) data.insurance?.parentPrice ?: 0.0 else 0.0) +
                (if (firstFlag.value) data.insurance?.secondaryPrice ?: 0.0 else 0.0)
        // Roaming packs use a button labelled with the total price, and that button can proceed
        // without the auto-renew check. Other packs use a Confirm button that always sends false
        // for both insurance flags.
        if (data.isRoaming) {
          Button(
              onClick = {
                if (fourthFlag.value || firstFlag.value) {
                  // For example, an offerPrice of 5000 with a parentPrice of 1500 and fourthFlag
                  // checked sends 6500, true and false.
                  onPurchase(totalPrice, fourthFlag.value, firstFlag.value)
                } else {
                  // When no insurance option is chosen, the purchase is not sent right away. The
                  // dialog below asks for confirmation first.
                  secondFlag.value = true
                }
              },
              modifier = modifier.padding(top = 16.dp).fillMaxWidth(),
              border = BorderStroke(0.dp, color_social_blue),
              colors =
                  ButtonDefaults.outlinedButtonColors(
                      backgroundColor = color_social_blue,
                      contentColor = Color.White,
                  ),
          ) {
            // The label is recomputed on every recomposition, so it follows the checkbox
            // selections.
            Text(
                text = "${totalPrice.formatAmount() ?: ""} $currency".trim(),
                fontSize = 14.sp,
                style = getAtomVisCfMediumFontWeight600TextStyle(),
            )
          }
        } else {
          AtomButton(
              modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
              text = stringResource(R.string.confirm),
              onClick = { onPurchase(totalPrice, false, false) },
              enabled = thirdFlag.value,
          )
        }
        // While the dialog is open, both of its exits clear secondFlag. The confirm path then
        // sends the current flag values, which are both false unless an option was checked after
        // the dialog opened.
        if (secondFlag.value) {
          Dialog(onDismissRequest = { secondFlag.value = false }) {
            AtomButton(
                text = stringResource(R.string.confirm),
                onClick = {
                  secondFlag.value = false
                  onPurchase(totalPrice, fourthFlag.value, firstFlag.value)
                },
            )
          }
        }
      }
      // The outer check skips the whole padded column when neither terms button would be shown.
      if (data.isRoaming || isInsurance) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 30.dp),
        ) {
          if (data.isRoaming) {
            // Missing terms text is passed on as empty text rather than hiding the button.
            TermsAndConditionsButton(
                modifier = Modifier.padding(bottom = 16.dp),
                text = stringResource(R.string.terms_and_conditions),
                termsText = data.offerTermsCondition ?: "",
                underline = false,
            )
          }
          if (isInsurance) {
            // The insurance text comes from the aboutText parameter, not from data, and it falls
            // back to empty text when null.
            TermsAndConditionsButton(
                text = stringResource(R.string.about_aya_sompo_insurance),
                termsText = aboutText ?: "",
                underline = false,
            )
          }
        }
      }
    }
  }
}
