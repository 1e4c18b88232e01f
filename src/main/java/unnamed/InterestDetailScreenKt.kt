/*
 * Builds the interest-detail step of the KYC profile edit flow as composables driven by
 * KycEditSharedViewModel. KycInterestDetailScreen reads config, update and edit state from the
 * view model, picks the category item whose key equals categoryKey, and passes that item with the
 * category's stored selections and form data to KycInterestDetailScreenImpl. The Impl draws each
 * section's options as InterestOptionChip elements and each form field through FormFieldItem,
 * which routes "text" fields to FormTextField and "dropdown" fields to FormDropdown. User input
 * goes back up through callbacks that call toggleSectionOption and updateFormField.
 * validationMessage applies the min/max selection rule that decides whether the next button is
 * enabled.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse
import mm.cws.telenor.app.composeCommon.AtomButtonKt
import mm.cws.telenor.app.composeCommon.AtomThemeKt
import mm.cws.telenor.app.composeCommon.AtomTopBarKt
import mm.cws.telenor.app.composeCommon.ComposeCommonsKt
import mm.cws.telenor.app.composeCommon.DialogKt
import mm.cws.telenor.app.data.model.ResponseCommonSuccess
import mm.cws.telenor.app.features.kyc.editKyc.KycEditSharedViewModel

/**
 * Shows selectedText in a clickable row on a pale rounded field and opens a menu with one item per
 * option; picking an item closes the menu and then calls onOptionSelected with that option. The
 * open flag is a remembered un5<Boolean>, so it keeps its value across passes but belongs to this
 * call site alone. Bit 0x8 of defaults replaces modifier with ci5.a_4; FormFieldItem calls with
 * defaults 8, so it always gets that default.
 */
private fun FormDropdown(
  selectedText: String,
  options: List<KycProfileEditConfigResponse.Categories.CategoryItem.FormField.Option>,
  onOptionSelected: (KycProfileEditConfigResponse.Categories.CategoryItem.FormField.Option) -> Unit,
  modifier: ci5?,
  parentComposer: m51,
  changed: Int,
  defaults: Int,
) {
  val composer = parentComposer.h(-35178983)
  val boxModifier = if ((defaults and 0x8) != 0) ci5.a_4 else modifier
  if (q51.H()) {
    q51.Q(-35178983, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.FormDropdown (KycInterestDetailScreen.kt:429)")
  }

  composer.T(687409806)
  // The flag is created with false only when B() returns the m51.a_4.a() marker, then stored
  // through r; later passes read back the same holder, so opening and closing persist between
  // passes.
  var expandedSlot = composer.B()
  if (expandedSlot == m51.a_4.a()) {
    expandedSlot = ez7.i(false, null, 2, null)
    composer.r(expandedSlot)
  }
  val expanded = expandedSlot as un5<Boolean>
  composer.N()

  // Emits the outer box node: the policy, boxLocals and materialized modifier are written through
  // rb9.c against the node built by nodeFactory.a() or reused via q().
  val boxPolicy = androidx.compose.foundation.layout.f.h(t8.a_4.o(), false)
  val boxKeyHash = q41.a(composer, 0)
  val boxLocals = composer.p()
  val boxMaterialized = l51.e(composer, boxModifier)
  val nodeFactory = i51.C
  val boxConstructor = nodeFactory.a()
  if (composer.j() !is bq) {
    q41.c()
  }
  composer.G()
  if (composer.f()) {
    composer.J(boxConstructor)
  } else {
    composer.q()
  }
  val boxUpdater = rb9.a(composer)
  rb9.c(boxUpdater, boxPolicy, nodeFactory.c())
  rb9.c(boxUpdater, boxLocals, nodeFactory.e())
  val setBoxKeyHash = nodeFactory.b()
  // The key hash and its setter from nodeFactory.b() are applied only when f() is true or the
  // stored value differs, so an unchanged hash causes no write.
  if (boxUpdater.f() || boxUpdater.B() != boxKeyHash) {
    boxUpdater.r(boxKeyHash)
    boxUpdater.n(boxKeyHash, setBoxKeyHash)
  }
  rb9.c(boxUpdater, boxMaterialized, nodeFactory.d())

  // A pale_bright_slate background from b.d is wrapped with the 5 dp rd7.c shape and the 16 dp and
  // 45 dp steps, then t.h; every input is a constant or resource, so the result is the same on
  // each pass.
  val fieldModifier = androidx.compose.foundation.layout.t.h(androidx.compose.foundation.layout.t.k(androidx.compose.foundation.layout.q.k(bu0.a(androidx.compose.foundation.b.d(ci5.a_4, lw0.a(R.color.pale_bright_slate, composer, 0), null, 2, null), rd7.c(t52.m(5f))), t52.m(16f), 0.0f, 2, null), t52.m(45f), 0.0f, 2, null), 0.0f, 1, null)
  composer.T(2112059582)
  var openSlot = composer.B()
  if (openSlot == m51.a_4.a()) {
    // The open lambda captures only the remembered expanded holder, so it is cached once without
    // any invalidation key.
    openSlot = { setExpanded(expanded, true) }
    composer.r(openSlot)
  }
  val onOpen = openSlot as () -> Unit
  composer.N()
  // Attaching onOpen to fieldModifier makes a tap anywhere on the row open the menu.
  val clickableModifier = androidx.compose.foundation.d.d(fieldModifier, false, null, null, onOpen, 7, null)
  val rowPolicy = ie7.b(oq.a.e(), t8.a_4.i(), composer, 54)
  val rowKeyHash = q41.a(composer, 0)
  val rowLocals = composer.p()
  val rowMaterialized = l51.e(composer, clickableModifier)
  val rowConstructor = nodeFactory.a()
  if (composer.j() !is bq) {
    q41.c()
  }
  composer.G()
  if (composer.f()) {
    composer.J(rowConstructor)
  } else {
    composer.q()
  }
  val rowUpdater = rb9.a(composer)
  rb9.c(rowUpdater, rowPolicy, nodeFactory.c())
  rb9.c(rowUpdater, rowLocals, nodeFactory.e())
  val setRowKeyHash = nodeFactory.b()
  if (rowUpdater.f() || rowUpdater.B() != rowKeyHash) {
    rowUpdater.r(rowKeyHash)
    rowUpdater.n(rowKeyHash, setRowKeyHash)
  }
  rb9.c(rowUpdater, rowMaterialized, nodeFactory.d())
  val fontFamily = atomFontFamily
  val fontSize = vr8.g(14)
  val fontWeight = l33.b.j()
  // selectedText is empty when no option matched the stored value; (0xe and changed) forwards the
  // text parameter's change bits.
  cq8.b(selectedText, null, AtomThemeKt.getColor_deep_blue(), fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (0xe and changed) or 0x30D80, 0, 130962)
  c14.a(ti4.a(e14.a_4.a()), null, null, 0L, composer, 48, 12)
  // Ends the row node opened by G() above, so the menu that follows is placed in the outer box
  // beside the row, not inside it.
  composer.u()
  // isOpen becomes the first argument of qf.a, and onDismiss below resets the same holder to
  // false.
  val isOpen = isExpanded(expanded)
  composer.T(2112077887)
  var dismissSlot = composer.B()
  if (dismissSlot == m51.a_4.a()) {
    // Cached once like onOpen, for the same reason: it captures only the remembered holder.
    dismissSlot = { setExpanded(expanded, false) }
    composer.r(dismissSlot)
  }
  val onDismiss = dismissSlot as () -> Unit
  composer.N()
  val optionsContent = { _: yy0, menuComposer: m51, menuChanged: Int ->
    if ((menuChanged and 0x51) == 16 && menuComposer.i()) {
      menuComposer.K()
    } else {
      if (q51.H()) {
        q51.Q(-193573870, menuChanged, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.FormDropdown.<anonymous>.<anonymous> (KycInterestDetailScreen.kt:459)")
      }
      // Items follow list order; an empty options list gives a menu with no items.
      for (option in options) {
        menuComposer.T(-588972462)
        // The select lambda is rebuilt when S reports a change in either onOptionSelected or
        // option, so each item always calls the current callback with its own option.
        val invalid = menuComposer.S(onOptionSelected) or menuComposer.S(option)
        var selectSlot = menuComposer.B()
        if (invalid || selectSlot == m51.a_4.a()) {
          // The menu is marked closed before onOptionSelected runs, so the callback already sees
          // it closed.
          selectSlot = {
            setExpanded(expanded, false)
            onOptionSelected(option)
          }
          menuComposer.r(selectSlot)
        }
        val onSelect = selectSlot as () -> Unit
        menuComposer.N()
        qf.b(onSelect, null, false, null, null, e21.e(-546478487, true, { _: me7, itemComposer: m51, itemChanged: Int ->
          if ((itemChanged and 0x51) == 16 && itemComposer.i()) {
            itemComposer.K()
          } else {
            if (q51.H()) {
              q51.Q(-546478487, itemChanged, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.FormDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycInterestDetailScreen.kt:466)")
            }
            val value = option.value
            // An option whose value is null is listed with empty text but can still be picked.
            val text = value ?: ""
            val itemFontFamily = atomFontFamily
            val itemFontSize = vr8.g(14)
            val itemFontWeight = l33.b.j()
            cq8.b(text, null, AtomThemeKt.getColor_deep_blue(), itemFontSize, null, itemFontWeight, itemFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, itemComposer, 200064, 0, 130962)
            if (q51.H()) {
              q51.P()
            }
          }
        }, menuComposer, 54), menuComposer, 196608, 30)
      }
      if (q51.H()) {
        q51.P()
      }
    }
  }
  // qf.a gets the open flag, the dismiss callback and the item list wrapped by e21.e.
  qf.a(isOpen, onDismiss, null, 0L, null, null, e21.e(-193573870, true, optionsContent, composer, 54), composer, 1572912, 60)
  composer.u()
  if (q51.H()) {
    q51.P()
  }

  // If k() returns a scope, a lambda is registered through a that calls FormDropdown again with
  // the same arguments, boxModifier and changed or 1.
  val scope = composer.k()
  if (scope != null) {
    scope.a { nextComposer: m51, _: Int ->
      FormDropdown(selectedText, options, onOptionSelected, boxModifier, nextComposer, c37.a(changed or 1), defaults)
    }
  }
}

/**
 * Writes through the shared un5 holder, so every lambda that captured expanded sees the new value.
 */
private fun setExpanded(expanded: un5<Boolean>, value: Boolean) {
  expanded.value = value
}

private fun isExpanded(expanded: un5<Boolean>): Boolean {
  return expanded.value
}

/**
 * Renders label above one input chosen by type: "text" shows FormTextField, "dropdown" shows
 * FormDropdown, and any other type shows only the label. The text input reports back a String and
 * the dropdown reports the picked option's key, both through onValueChange.
 */
private fun FormFieldItem(
  label: String,
  type: String,
  value: Any?,
  options: List<KycProfileEditConfigResponse.Categories.CategoryItem.FormField.Option?>?,
  onValueChange: (Any) -> Unit,
  parentComposer: m51,
  changed: Int,
) {
  val composer = parentComposer.h(2046212015)
  if (q51.H()) {
    q51.Q(2046212015, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.FormFieldItem (KycInterestDetailScreen.kt:362)")
  }
  val columnModifier = ci5.a_4
  val columnPolicy = vy0.a(oq.a.h(), t8.a_4.k(), composer, 0)
  val columnKeyHash = q41.a(composer, 0)
  val columnLocals = composer.p()
  val columnMaterialized = l51.e(composer, columnModifier)

  val nodeFactory = i51.C
  val columnConstructor = nodeFactory.a()
  if (composer.j() !is bq) {
    q41.c()
  }
  composer.G()
  if (composer.f()) {
    composer.J(columnConstructor)
  } else {
    composer.q()
  }
  val columnUpdater = rb9.a(composer)
  rb9.c(columnUpdater, columnPolicy, nodeFactory.c())
  rb9.c(columnUpdater, columnLocals, nodeFactory.e())
  val setColumnKeyHash = nodeFactory.b()
  if (columnUpdater.f() || columnUpdater.B() != columnKeyHash) {
    columnUpdater.r(columnKeyHash)
    columnUpdater.n(columnKeyHash, setColumnKeyHash)
  }
  rb9.c(columnUpdater, columnMaterialized, nodeFactory.d())
  val atomVisCfMediumFontFamily = ComposeCommonsKt.getAtomVisCfMediumFontFamily(composer, 0)
  val labelFontSize = vr8.g(14)
  val labelFontWeight = l33.b.i()
  val color_deep_blue = AtomThemeKt.getColor_deep_blue()
  cq8.b(label, androidx.compose.foundation.layout.q.m(columnModifier, 0.0f, 0.0f, 0.0f, t52.m(5f), 7, null), color_deep_blue, labelFontSize, null, labelFontWeight, atomVisCfMediumFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (0xe and changed) or 0x30DB0, 0, 130960)
  if (type == "text") {
    composer.T(-2096188131)
    // Any value that is not a String, null included, shows as an empty field.
    val text = (value as? String) ?: ""
    composer.T(1040763590)
    // Re-create the callback when onValueChange is reported as changed
    val invalid = (((changed and 0xe000) xor 0x6000) > 16384 && composer.S(onValueChange)) || (changed and 0x6000) == 16384
    var changeSlot = composer.B()
    if (invalid || changeSlot == m51.a_4.a()) {
      // Passes the typed text on unchanged; onValueChange takes Any, so the String is stored as
      // is.
      changeSlot = { newText: String -> onValueChange(newText) }
      composer.r(changeSlot)
    }
    val onTextChange = changeSlot as (String) -> Unit
    composer.N()
    // Defaults 4 sets bit 0x4, which makes FormTextField fall back to ci5.a_4 for its modifier.
    FormTextField(text, onTextChange, null, composer, 0, 4)
    composer.N()
  } else if (type == "dropdown") {
    composer.T(-2095972960)
    // The stored key may arrive as a Double or an Int: 3.0 becomes key 3, Int 3 is used as is, and
    // a String or null gives a null key.
    val number = value as? Double
    val selectedKey: Int? = if (number != null) number.toInt() else value as? Int
    var selectedText: String? = null
    if (options != null) {
      // Null options are dropped and the first option whose key equals selectedKey wins, so with
      // duplicate keys the earlier value shows; a null selectedKey matches the first option whose
      // key is also null.
      val selected = options.filterNotNull().firstOrNull { it.key == selectedKey }
      if (selected != null) {
        selectedText = selected.value
      }
    }
    val dropdownText = selectedText ?: ""
    // A null options list becomes an empty menu, not a failure.
    val dropdownOptions = options?.filterNotNull() ?: emptyList()
    composer.T(1040778064)
    // From KycInterestDetailScreenImpl changed is 4608 (0x1200): its 0xe000 bits are 0, so 0 xor
    // 0x6000 = 24576 > 16384 and S(onValueChange) alone decides; the second test fails because
    // 0x1200 and 0x6000 is 0.
    val invalid = (((changed and 0xe000) xor 0x6000) > 16384 && composer.S(onValueChange)) || (changed and 0x6000) == 16384
    var selectSlot = composer.B()
    if (invalid || selectSlot == m51.a_4.a()) {
      // An option with a null key is ignored when picked, so the stored value stays as it was.
      selectSlot = { option: KycProfileEditConfigResponse.Categories.CategoryItem.FormField.Option ->
        val key = option.key
        if (key != null) {
          onValueChange(key)
        }
      }
      composer.r(selectSlot)
    }
    val onSelect = selectSlot as (KycProfileEditConfigResponse.Categories.CategoryItem.FormField.Option) -> Unit
    composer.N()
    // Defaults 8 makes FormDropdown use ci5.a_4 as its modifier.
    FormDropdown(dropdownText, dropdownOptions, onSelect, null, composer, 64, 8)
    composer.N()
  } else {
    // Unknown or empty type: the label drawn above is the only output.
    composer.T(-2095485423)
    composer.N()
  }
  composer.u()
  if (q51.H()) {
    q51.P()
  }
  val scope = composer.k()
  if (scope != null) {
    scope.a { nextComposer: m51, _: Int ->
      FormFieldItem(label, type, value, options, onValueChange, nextComposer, c37.a(changed or 1))
    }
  }
}

/**
 * Draws an editable field for value through t50.b, using the demi-bold text style recoloured
 * deep_blue at 14 sp, and passes each edit to onValueChange. Drawing is skipped when none of its
 * inputs are reported as changed and composer.i() is true.
 */
private fun FormTextField(
  value: String,
  onValueChange: (String) -> Unit,
  modifier: ci5?,
  parentComposer: m51,
  changed: Int,
  defaults: Int,
) {
  // dirty keeps one bit field per parameter: value gets 0x4 when S reports a change and 0x2
  // otherwise, onValueChange gets 0x20 or 0x10 from D, and modifier gets 0x100 or 0x80; a defaults
  // bit or caller-supplied bits skip the check.
  var dirty = changed
  val composer = parentComposer.h(702031279)
  if ((defaults and 0x1) != 0) {
    dirty = changed or 0x6
  } else if ((changed and 0xe) == 0) {
    dirty = (if (composer.S(value)) 0x4 else 0x2) or changed
  }
  if ((defaults and 0x2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x70) == 0) {
    dirty = dirty or if (composer.D(onValueChange)) 0x20 else 0x10
  }
  val modifierDefault = defaults and 0x4
  var fieldModifier = modifier
  if (modifierDefault != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x380) == 0) {
    dirty = dirty or if (composer.S(modifier)) 0x100 else 0x80
  }
  // Example: with defaults 4, S(value) false and D(onValueChange) false, the masked bits are 0x2,
  // 0x10 and 0x80 (from the 0x180 default), giving 0x92 = 146, so K() skips drawing.
  if ((dirty and 0x2db) == 146 && composer.i()) {
    composer.K()
  } else {
    if (modifierDefault != 0) {
      // The default is applied only on the drawing path; the scope lambda passes defaults again,
      // so a null fieldModifier there is replaced the same way.
      fieldModifier = ci5.a_4
    }
    if (q51.H()) {
      q51.Q(702031279, dirty, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.FormTextField (KycInterestDetailScreen.kt:401)")
    }
    val fillModifier = androidx.compose.foundation.layout.t.h(fieldModifier, 0.0f, 1, null)
    val atomVisCfDemiBoldTextStyle = ComposeCommonsKt.getAtomVisCfDemiBoldTextStyle(composer, 0)
    val fontWeight = l33.b.j()
    val fontSize = vr8.g(14)
    // The decorationBox from KycInterestDetailScreenSingletons is handed to t50.b; dirty and 0x7e
    // forwards only the value (0xe) and onValueChange (0x70) bits.
    t50.b(value, onValueChange, fillModifier, false, false,
      nr8.c(
        atomVisCfDemiBoldTextStyle, AtomThemeKt.getColor_deep_blue(), fontSize, fontWeight, null, null, null, null,
        0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null
      ), null, null, false, 0, 0, null, null, null, null, KycInterestDetailScreenSingletons.decorationBox, composer, dirty and 0x7e, 196608, 32728
    )
    if (q51.H()) {
      q51.P()
    }
  }
  val scope = composer.k()
  if (scope != null) {
    scope.a { nextComposer: m51, _: Int ->
      FormTextField(value, onValueChange, fieldModifier, nextComposer, c37.a(changed or 1), defaults)
    }
  }
}

/**
 * A rounded pill with a 1 dp border that shows text and calls onClick when tapped and isEnabled.
 * The colours follow one order of checks in three places: selected comes first and wins even if
 * the chip is disabled, then disabled, then the normal look. enabled defaults to true when bit 0x4
 * of defaults is set, and modifier defaults to ci5.a_4 under bit 0x10.
 */
private fun InterestOptionChip(
  text: String,
  selected: Boolean,
  enabled: Boolean,
  onClick: () -> Unit,
  modifier: ci5?,
  parentComposer: m51,
  changed: Int,
  defaults: Int,
) {
  var dirty = changed
  val composer = parentComposer.h(280570934)
  if ((defaults and 0x1) != 0) {
    dirty = changed or 0x6
  } else if ((changed and 0xe) == 0) {
    dirty = (if (composer.S(text)) 0x4 else 0x2) or changed
  }
  if ((defaults and 0x2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x70) == 0) {
    dirty = dirty or if (composer.a(selected)) 0x20 else 0x10
  }
  val enabledDefault = defaults and 0x4
  if (enabledDefault != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x380) == 0) {
    dirty = dirty or if (composer.a(enabled)) 0x100 else 0x80
  }
  if ((defaults and 0x8) != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0x1c00) == 0) {
    dirty = dirty or if (composer.D(onClick)) 0x800 else 0x400
  }
  val modifierDefault = defaults and 0x10
  var chipModifier = modifier
  if (modifierDefault != 0) {
    dirty = dirty or 0x6000
  } else if ((changed and 0xe000) == 0) {
    dirty = dirty or if (composer.S(modifier)) 0x4000 else 0x2000
  }
  var isEnabled = enabled
  // From the section chips changed is 384 (0x180) and defaults 16, so dirty holds 0x80 for enabled
  // and 0x2000 for modifier; drawing is skipped only when text gives 0x2, selected 0x10 and
  // onClick 0x400, which sums to 0x2492 = 9362.
  if ((dirty and 0xb6db) == 9362 && composer.i()) {
    composer.K()
  } else {
    if (enabledDefault != 0) {
      isEnabled = true
    }
    if (modifierDefault != 0) {
      chipModifier = ci5.a_4
    }
    if (q51.H()) {
      q51.Q(280570934, dirty, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.InterestOptionChip (KycInterestDetailScreen.kt:318)")
    }
    val cornerRadius = 30f
    // Built inside out on chipModifier: the 30 dp rd7.c shape through bu0.a, the fill through b.d,
    // a 1 dp border in the same shape through i90.f, click handling through d.d gated by
    // isEnabled, then q.j with 16 dp and 6 dp.
    val chipModifierChain = androidx.compose.foundation.layout.q.j(
      androidx.compose.foundation.d.d(
        i90.f(
          androidx.compose.foundation.b.d(
            bu0.a(chipModifier, rd7.c(t52.m(cornerRadius))),
            if (selected) AtomThemeKt.getColor_social_blue() else if (!isEnabled) xv0.m(xv0.b.d(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null) else xv0.b.h(),
            null, 2, null
          ),
          t52.m(1f),
          if (selected) AtomThemeKt.getColor_social_blue() else if (!isEnabled) xv0.m(xv0.b.c(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null) else AtomThemeKt.getColor_social_blue(),
          rd7.c(t52.m(cornerRadius))
        ), isEnabled, null, null, onClick, 6, null
      ), t52.m(16f), t52.m(6f)
    )
    val boxPolicy = androidx.compose.foundation.layout.f.h(t8.a_4.o(), false)
    val boxKeyHash = q41.a(composer, 0)
    val boxLocals = composer.p()
    val boxMaterialized = l51.e(composer, chipModifierChain)
    val nodeFactory = i51.C
    val boxConstructor = nodeFactory.a()
    if (composer.j() !is bq) {
      q41.c()
    }
    composer.G()
    if (composer.f()) {
      composer.J(boxConstructor)
    } else {
      composer.q()
    }
    val boxUpdater = rb9.a(composer)
    rb9.c(boxUpdater, boxPolicy, nodeFactory.c())
    rb9.c(boxUpdater, boxLocals, nodeFactory.e())
    val setBoxKeyHash = nodeFactory.b()
    if (boxUpdater.f() || boxUpdater.B() != boxKeyHash) {
      boxUpdater.r(boxKeyHash)
      boxUpdater.n(boxKeyHash, setBoxKeyHash)
    }
    rb9.c(boxUpdater, boxMaterialized, nodeFactory.d())
    val atomVisCfDemiBold = ComposeCommonsKt.getAtomVisCfDemiBold(composer, 0)
    val fontSize = vr8.g(14)
    val fontWeight = l33.b.j()
    // Text colour follows the same order: xv0.b.h() when selected, xv0.b.c() passed to xv0.m with
    // 0.5f when disabled, otherwise deep_blue.
    cq8.b(text, null, if (selected) xv0.b.h() else if (!isEnabled) xv0.m(xv0.b.c(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null) else AtomThemeKt.getColor_deep_blue(), fontSize, null, fontWeight, atomVisCfDemiBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (0xe and dirty) or 0x30C00, 0, 130962)
    composer.u()
    if (q51.H()) {
      q51.P()
    }
  }
  val scope = composer.k()
  if (scope != null) {
    // The scope lambda passes isEnabled and chipModifier, which already hold any applied defaults,
    // together with the original defaults.
    scope.a { nextComposer: m51, _: Int ->
      InterestOptionChip(text, selected, isEnabled, onClick, chipModifier, nextComposer, c37.a(changed or 1), defaults)
    }
  }
}

/**
 * Binds one category step to KycEditSharedViewModel: it finds the config item for categoryKey,
 * reads that category's selections and form data from the edit state, and wires the toggle,
 * field-change and next actions back to the view model. When updateState is a Success it also
 * shows a message dialog whose close actions clear the update state and go to the KYC landing
 * screen.
 */
fun KycInterestDetailScreen(
  categoryKey: Int,
  categoryIndex: Int,
  sharedViewModel: KycEditSharedViewModel,
  onNavigateBack: () -> Unit,
  onNavigateNext: (Any?, Int) -> Unit,
  onNavigateToKycLanding: () -> Unit,
  parentComposer: m51,
  changed: Int,
) {
  val composer = parentComposer.h(-37496367)
  if (q51.H()) {
    q51.Q(-37496367, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.KycInterestDetailScreen (KycInterestDetailScreen.kt:77)")
  }
  // Config and update state are collected through collectAsUiState; editState is read through
  // az2.c and cast when used.
  val configState = collectAsUiState(sharedViewModel.configState, false, false, null, null, null, null, null, composer, 8, 127)
  val updateState = collectAsUiState(sharedViewModel.updateState, false, false, null, null, null, null, null, composer, 8, 127)
  val editState = az2.c(sharedViewModel.editState, null, null, null, composer, 8, 7)
  // While config holds no data, or no category item has key categoryKey, item stays null and the
  // Impl draws no title, sections or form.
  val response = dataOrNull(configState) as KycProfileEditConfigResponse?
  val item = response?.categories?.items?.filterNotNull()?.firstOrNull { it.key == categoryKey }
  // toList fixes the order of the selected categories so categoryIndex can index into it.
  val categories = currentEditState(editState).selectedCategories.toList()
  // With 3 categories, index 2 gives 2 >= 2, so it is the last step; with none, size - 1 is -1, so
  // any index counts as last.
  val isLastStep = categoryIndex >= categories.size - 1
  composer.T(442045973)
  if (updateState is UiState.Success<*>) {
    // updateState.data must be a ResponseCommonSuccess or this cast throws; a null title or
    // message shows as empty text.
    val title = (updateState.data as ResponseCommonSuccess).title
    val dialogTitle = title ?: ""
    val message = (updateState.data as ResponseCommonSuccess).message
    val dialogMessage = message ?: ""
    val ic_gift_new = R.drawable.ic_gift_new
    val buttonText = id8.a(R.string.label_okay, composer, 0)
    DialogKt.CommonMessageDialog(
      dialogTitle, dialogMessage, null, ic_gift_new,
      {
        // Both dialog callbacks do the same thing: clear the update state, then navigate to the
        // landing screen.
        sharedViewModel.clearUpdateState()
        onNavigateToKycLanding()
      },
      {
        sharedViewModel.clearUpdateState()
        onNavigateToKycLanding()
      },
      buttonText, composer, 0, 4
    )
  }
  composer.N()
  // A category with no stored selections or form data falls back to empty maps.
  val selections = currentEditState(editState).categorySelections[categoryKey]
  val categorySelections = selections ?: emptyMap()
  val formData = currentEditState(editState).categoryFormData[categoryKey]
  val categoryFormData = formData ?: emptyMap()
  // Captures categoryKey so the Impl only has to supply section, option and limit details.
  val onSectionOptionToggle = { sectionKey: Int, optionKey: Int, optionValue: String, allOptions: List<Pair<Int, String>>, maxItem: Int ->
    sharedViewModel.toggleSectionOption(categoryKey, sectionKey, optionKey, optionValue, allOptions, maxItem)
  }
  val onFormFieldChange = { fieldKey: String, value: Any -> sharedViewModel.updateFormField(categoryKey, fieldKey, value) }
  // With 3 categories at index 1, nextIndex 2 is valid and navigation goes to categories[2]; at
  // index 2, nextIndex 3 is out of range, so the step submits instead. This matches isLastStep:
  // nextIndex >= size exactly when categoryIndex >= size - 1.
  val onNext = {
    val nextIndex = categoryIndex + 1
    if (nextIndex < categories.size) {
      onNavigateNext(categories[nextIndex], nextIndex)
    } else {
      // submitInterests runs before navigation, and onNavigateNext gets null with nextIndex equal
      // to the list size.
      sharedViewModel.submitInterests(categoryIndex)
      onNavigateNext(null, nextIndex)
    }
  }
  // Shifting by 9 moves onNavigateBack's bits (0x1c00) to 0x380000, the field of onBackClick in
  // the Impl; 0x248 is or-ed in as fixed bits for the first three parameters.
  KycInterestDetailScreenImpl(item, categorySelections, categoryFormData, isLastStep, onSectionOptionToggle, onFormFieldChange, onNavigateBack, onNext, composer, ((changed shl 9) and 0x380000) or 0x248)
  if (q51.H()) {
    q51.P()
  }
  // If k() returns a scope, a lambda is registered through a that calls this screen again with the
  // same arguments and changed or 1.
  val scope = composer.k()
  if (scope != null) {
    scope.a { nextComposer: m51, _: Int ->
      KycInterestDetailScreen(
        categoryKey, categoryIndex, sharedViewModel, onNavigateBack, onNavigateNext,
        onNavigateToKycLanding, nextComposer, c37.a(changed or 1)
      )
    }
  }
}

/**
 * Unchecked cast: the edit state must hold a KycEditFormState.
 */
private fun currentEditState(state: y88<*>): KycEditFormState {
  return state.value as KycEditFormState
}

/**
 * Lays out the top bar, the category title, one block of option chips per section, any form fields
 * and a bottom button. The button says save on the last step and next otherwise, and is disabled
 * while any section breaks its selection limits. The Impl holds no state of its own: selections
 * and form data come in as maps, and every change goes out through the callbacks.
 */
fun KycInterestDetailScreenImpl(
  item: KycProfileEditConfigResponse.Categories.CategoryItem?,
  categorySelections: Map<Int, Set<Int>>,
  categoryFormData: Map<String, Any?>,
  isLastStep: Boolean,
  onSectionOptionToggle: (Int, Int, String, List<Pair<Int, String>>, Int) -> Unit,
  onFormFieldChange: (String, Any) -> Unit,
  onBackClick: () -> Unit,
  onNextClick: () -> Unit,
  parentComposer: m51,
  changed: Int,
) {
  val composer = parentComposer.h(-1287220395)
  if (q51.H()) {
    q51.Q(-1287220395, changed, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.KycInterestDetailScreenImpl (KycInterestDetailScreen.kt:149)")
  }
  // The next button stays disabled while any section breaks its selection limits
  var hasError = false
  val sections = item?.sections?.filterNotNull()
  if (sections != null) {
    for (section in sections) {
      // Sections without a key are skipped and can never block the button.
      val key = section.key ?: continue
      val selected = categorySelections[key] ?: emptySet()
      val minItem = section.minItem ?: 0
      val maxItem = section.maxItem ?: Int.MAX_VALUE
      // A missing min counts as 0 and a missing max as Int.MAX_VALUE; for example, min 1 and max 3
      // fail with 0 or 4 selected and pass with 1 to 3. The loop stops at the first failing
      // section.
      if (validationMessage(selected.size, minItem, maxItem) != null) {
        hasError = true
        break
      }
    }
  }
  val topBar = e21.e(-1898224016, true, { barComposer: m51, barChanged: Int ->
    if ((barChanged and 0xb) == 2 && barComposer.i()) {
      barComposer.K()
    } else {
      if (q51.H()) {
        q51.Q(-1898224016, barChanged, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.KycInterestDetailScreenImpl.<anonymous> (KycInterestDetailScreen.kt:161)")
      }
      // The top bar shows the personal_profile string and calls onBackClick for back.
      AtomTopBarKt.AtomTopBar_EqzgXzs(
        null,
        id8.a(R.string.personal_profile, barComposer, 0), onBackClick, false, 0.0f, 0L, 0L, 0L, barComposer, 0, 249
      )
      if (q51.H()) {
        q51.P()
      }
    }
  }, composer, 54)
  val containerColor = xv0.b.h()
  val nextDisabled = hasError
  val content = e21.e(-618672681, true, { padding: qb6, contentComposer: m51, contentChangedIn: Int ->
    var contentChanged = contentChangedIn
    // Adds the padding parameter's change bit (0x4 or 0x2) when the caller has not supplied one,
    // before the skip check on 0x5b.
    if ((contentChanged and 0xe) == 0) {
      contentChanged = contentChanged or if (contentComposer.S(padding)) 0x4 else 0x2
    }
    if ((contentChanged and 0x5b) == 18 && contentComposer.i()) {
      contentComposer.K()
    } else {
      if (q51.H()) {
        q51.Q(-618672681, contentChanged, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.KycInterestDetailScreenImpl.<anonymous> (KycInterestDetailScreen.kt:168)")
      }
      val modifierCompanion = ci5.a_4
      // The padding from th7.a is applied before m.f with the m.c state, and the 16 dp step comes
      // after it.
      val scrollModifier = androidx.compose.foundation.m.f(
        androidx.compose.foundation.layout.q.h(modifierCompanion, padding), androidx.compose.foundation.m.c(0, contentComposer, 0, 1), false, null, false, 14, null
      )
      val horizontalPadding = 16f
      val columnModifier = androidx.compose.foundation.layout.q.k(scrollModifier, t52.m(horizontalPadding), 0.0f, 2, null)
      val arrangement = oq.a
      val topArrangement = arrangement.h()
      val alignment = t8.a_4
      val columnPolicy = vy0.a(topArrangement, alignment.k(), contentComposer, 0)
      val columnKeyHash = q41.a(contentComposer, 0)
      val columnLocals = contentComposer.p()
      val columnMaterialized = l51.e(contentComposer, columnModifier)
      val nodeFactory = i51.C
      val columnConstructor = nodeFactory.a()
      if (contentComposer.j() !is bq) {
        q41.c()
      }
      contentComposer.G()
      if (contentComposer.f()) {
        contentComposer.J(columnConstructor)
      } else {
        contentComposer.q()
      }
      val columnUpdater = rb9.a(contentComposer)
      rb9.c(columnUpdater, columnPolicy, nodeFactory.c())
      rb9.c(columnUpdater, columnLocals, nodeFactory.e())
      val setColumnKeyHash = nodeFactory.b()
      if (columnUpdater.f() || columnUpdater.B() != columnKeyHash) {
        columnUpdater.r(columnKeyHash)
        columnUpdater.n(columnKeyHash, setColumnKeyHash)
      }
      rb9.c(columnUpdater, columnMaterialized, nodeFactory.d())
      val sectionSpacing = 24f
      // k18.a with t.i at 24 dp puts sectionSpacing above the title; another follows it below.
      k18.a(androidx.compose.foundation.layout.t.i(modifierCompanion, t52.m(sectionSpacing)), contentComposer, 6)
      val title = item?.title
      contentComposer.T(-1147943473)
      // The title is drawn only when item has one, at 14 sp bold with 22 sp as a further size
      // argument.
      if (title != null) {
        val atomVisCfBoldFontFamily = ComposeCommonsKt.getAtomVisCfBoldFontFamily(contentComposer, 0)
        val titleFontSize = vr8.g(14)
        val titleFontWeight = l33.b.k()
        cq8.b(title, null, AtomThemeKt.getColor_deep_blue(), titleFontSize, null, titleFontWeight, atomVisCfBoldFontFamily, 0L, null, null, vr8.g(22), 0, false, 0, 0, null, null, contentComposer, 200064, 6, 129938)
      }
      contentComposer.N()
      k18.a(androidx.compose.foundation.layout.t.i(modifierCompanion, t52.m(sectionSpacing)), contentComposer, 6)
      // This column separates its children by arrangement.o(24 dp); it holds the single
      // section-list column emitted below.
      val sectionsPolicy = vy0.a(arrangement.o(t52.m(sectionSpacing)), alignment.k(), contentComposer, 6)
      val sectionsKeyHash = q41.a(contentComposer, 0)
      val sectionsLocals = contentComposer.p()
      val sectionsMaterialized = l51.e(contentComposer, modifierCompanion)
      val sectionsConstructor = nodeFactory.a()
      if (contentComposer.j() !is bq) {
        q41.c()
      }
      contentComposer.G()
      if (contentComposer.f()) {
        contentComposer.J(sectionsConstructor)
      } else {
        contentComposer.q()
      }
      val sectionsUpdater = rb9.a(contentComposer)
      rb9.c(sectionsUpdater, sectionsPolicy, nodeFactory.c())
      rb9.c(sectionsUpdater, sectionsLocals, nodeFactory.e())
      val setSectionsKeyHash = nodeFactory.b()
      if (sectionsUpdater.f() || sectionsUpdater.B() != sectionsKeyHash) {
        sectionsUpdater.r(sectionsKeyHash)
        sectionsUpdater.n(sectionsKeyHash, setSectionsKeyHash)
      }
      rb9.c(sectionsUpdater, sectionsMaterialized, nodeFactory.d())
      val sectionListPolicy = vy0.a(arrangement.h(), alignment.k(), contentComposer, 0)
      val sectionListKeyHash = q41.a(contentComposer, 0)
      val sectionListLocals = contentComposer.p()
      val sectionListMaterialized = l51.e(contentComposer, modifierCompanion)
      val sectionListConstructor = nodeFactory.a()
      if (contentComposer.j() !is bq) {
        q41.c()
      }
      contentComposer.G()
      if (contentComposer.f()) {
        contentComposer.J(sectionListConstructor)
      } else {
        contentComposer.q()
      }
      val sectionListUpdater = rb9.a(contentComposer)
      rb9.c(sectionListUpdater, sectionListPolicy, nodeFactory.c())
      rb9.c(sectionListUpdater, sectionListLocals, nodeFactory.e())
      val setSectionListKeyHash = nodeFactory.b()
      if (sectionListUpdater.f() || sectionListUpdater.B() != sectionListKeyHash) {
        sectionListUpdater.r(sectionListKeyHash)
        sectionListUpdater.n(sectionListKeyHash, setSectionListKeyHash)
      }
      rb9.c(sectionListUpdater, sectionListMaterialized, nodeFactory.d())
      val sectionList = item?.sections?.filterNotNull()
      contentComposer.T(2103074765)
      if (sectionList != null) {
        for ((index, section) in sectionList.withIndex()) {
          val sectionKey = section.key
          // A section with a null key is skipped entirely: no label and no chips.
          if (sectionKey != null) {
            val selected = categorySelections[sectionKey] ?: emptySet()
            // The Int.MAX_VALUE fallback also reaches toggleSectionOption through the chip
            // callback.
            val maxItem = section.maxItem ?: Int.MAX_VALUE
            val minItem = section.minItem ?: 0
            validationMessage(selected.size, minItem, maxItem)
            // Only options with both a key and a value become pairs; this list goes to the view
            // model with every toggle of this section.
            val optionPairs = section.options?.filterNotNull()?.mapNotNull { option ->
              option.key?.let { key -> option.value?.let { value -> key to value } }
            } ?: emptyList()
            val noneKey = optionPairs.firstOrNull { it.second.equals("None", ignoreCase = true) }?.first
            val noneSelected = noneKey != null && selected.contains(noneKey)
            contentComposer.T(2103110105)
            // index counts every non-null section, including those skipped for a null key, so if
            // the first section has no key the next one still gets a leading spacer.
            if (index > 0) {
              k18.a(androidx.compose.foundation.layout.t.i(ci5.a_4, t52.m(sectionSpacing)), contentComposer, 6)
            }
            contentComposer.N()
            val label = section.label ?: ""
            val atomVisCfBoldFontFamily = ComposeCommonsKt.getAtomVisCfBoldFontFamily(contentComposer, 0)
            val labelFontSize = vr8.g(14)
            val labelFontWeight = l33.b.k()
            cq8.b(label, null, AtomThemeKt.getColor_deep_blue(), labelFontSize, null, labelFontWeight, atomVisCfBoldFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer, 200064, 0, 130962)
            val rowSpacing = 12f
            k18.a(androidx.compose.foundation.layout.t.i(ci5.a_4, t52.m(rowSpacing)), contentComposer, 6)
            val flowModifier = androidx.compose.foundation.layout.t.h(ci5.a_4, 0.0f, 1, null)
            val flowArrangement = oq.a
            // uz2.a lays out the chips with 4 dp and 12 dp spacing, filling the width through t.h.
            uz2.a(
              flowModifier, flowArrangement.o(t52.m(4f)), flowArrangement.o(t52.m(rowSpacing)), 0, 0, null,
              e21.e(-1528132425, true, { _: f03, flowComposer: m51, flowChanged: Int ->
                if ((flowChanged and 0x51) == 16 && flowComposer.i()) {
                  flowComposer.K()
                } else {
                  if (q51.H()) {
                    q51.Q(-1528132425, flowChanged, -1, "mm.cws.telenor.app.features.kyc.editKyc.interestDetail.KycInterestDetailScreenImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KycInterestDetailScreen.kt:232)")
                  }
                  // Options with a null key get no chip; a null value shows as empty text.
                  val options = section.options?.filterNotNull()
                  if (options != null) {
                    for (option in options) {
                      val optionKey = option.key
                      if (optionKey != null) {
                        val optionText = option.value ?: ""
                        val isSelected = selected.contains(optionKey)
                        optionText.equals("None", ignoreCase = true)
                        // Changed 384 marks enabled as supplied, so every chip is enabled, and
                        // defaults 16 gives it ci5.a_4; the toggle lambda is created fresh on each
                        // pass.
                        InterestOptionChip(
                          optionText, isSelected, true,
                          { onSectionOptionToggle(sectionKey, optionKey, optionText, optionPairs, maxItem) },
                          null, flowComposer, 384, 16
                        )
                      }
                    }
                  }
                  if (q51.H()) {
                    q51.P()
                  }
                }
              }, contentComposer, 54), contentComposer, 1573302, 56
            )
          }
        }
      }
      contentComposer.N()
      // The two u() calls close the section-list column and the spaced column around it.
      contentComposer.u()
      contentComposer.u()
      contentComposer.T(-1147802869)
      val form = item?.form
      // The form block is emitted only when at least one field entry is non-null.
      if ((form ?: emptyList()).filterNotNull().isNotEmpty()) {
        // Fields are separated by 16 dp, reusing horizontalPadding, and the block gets 24 dp from
        // q.m with mask 13.
        val formArrangement = oq.a.o(t52.m(horizontalPadding))
        val formModifier = androidx.compose.foundation.layout.q.m(
          ci5.a_4, 0.0f, t52.m(sectionSpacing), 0.0f, 0.0f,
          13, null
        )
        val formPolicy = vy0.a(formArrangement, t8.a_4.k(), contentComposer, 6)
        val formKeyHash = q41.a(contentComposer, 0)
        val formLocals = contentComposer.p()
        val formMaterialized = l51.e(contentComposer, formModifier)
        val formNodeFactory = i51.C
        val formConstructor = formNodeFactory.a()
        if (contentComposer.j() !is bq) {
          q41.c()
        }
        contentComposer.G()
        if (contentComposer.f()) {
          contentComposer.J(formConstructor)
        } else {
          contentComposer.q()
        }
        val formUpdater = rb9.a(contentComposer)
        rb9.c(formUpdater, formPolicy, formNodeFactory.c())
        rb9.c(formUpdater, formLocals, formNodeFactory.e())
        val setFormKeyHash = formNodeFactory.b()
        if (formUpdater.f() || formUpdater.B() != formKeyHash) {
          formUpdater.r(formKeyHash)
          formUpdater.n(formKeyHash, setFormKeyHash)
        }
        rb9.c(formUpdater, formMaterialized, formNodeFactory.d())
        val fields = item?.form?.filterNotNull()
        contentComposer.T(-1434922104)
        if (fields != null) {
          for (field in fields) {
            val fieldKey = field.key
            if (fieldKey != null) {
              // A field with no stored data gets null, which FormFieldItem shows as empty text or
              // an empty dropdown.
              val fieldValue = categoryFormData[fieldKey]
              val fieldLabel = field.label ?: ""
              val fieldType = field.type ?: ""
              val fieldOptions = field.options
              contentComposer.T(2103216620)
              // The change lambda is rebuilt when S reports a change in onFormFieldChange or
              // fieldKey, so each field always writes under its own key.
              val invalid = contentComposer.S(onFormFieldChange) or contentComposer.S(fieldKey)
              var changeSlot = contentComposer.B()
              if (invalid || changeSlot == m51.a_4.a()) {
                changeSlot = { value: Any -> onFormFieldChange(fieldKey, value) }
                contentComposer.r(changeSlot)
              }
              val onChange = changeSlot as (Any) -> Unit
              contentComposer.N()
              // Changed 4608 is the value whose bits FormFieldItem uses to decide when to rebuild
              // its callbacks.
              FormFieldItem(fieldLabel, fieldType, fieldValue, fieldOptions, onChange, contentComposer, 4608)
            }
          }
        }
        contentComposer.N()
        contentComposer.u()
      }
      contentComposer.N()
      val bottomModifier = ci5.a_4
      k18.a(androidx.compose.foundation.layout.t.i(bottomModifier, t52.m(sectionSpacing)), contentComposer, 6)
      val buttonBoxModifier = androidx.compose.foundation.layout.q.m(
        androidx.compose.foundation.layout.t.h(bottomModifier, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, t52.m(40f), 7, null
      )
      // A full-width box with 40 dp from q.m mask 7 holds the button.
      val buttonBoxPolicy = androidx.compose.foundation.layout.f.h(t8.a_4.e(), false)
      val buttonBoxKeyHash = q41.a(contentComposer, 0)
      val buttonBoxLocals = contentComposer.p()
      val buttonBoxMaterialized = l51.e(contentComposer, buttonBoxModifier)
      val buttonNodeFactory = i51.C
      val buttonBoxConstructor = buttonNodeFactory.a()
      if (contentComposer.j() !is bq) {
        q41.c()
      }
      contentComposer.G()
      if (contentComposer.f()) {
        contentComposer.J(buttonBoxConstructor)
      } else {
        contentComposer.q()
      }
      val buttonBoxUpdater = rb9.a(contentComposer)
      rb9.c(buttonBoxUpdater, buttonBoxPolicy, buttonNodeFactory.c())
      rb9.c(buttonBoxUpdater, buttonBoxLocals, buttonNodeFactory.e())
      val setButtonBoxKeyHash = buttonNodeFactory.b()
      if (buttonBoxUpdater.f() || buttonBoxUpdater.B() != buttonBoxKeyHash) {
        buttonBoxUpdater.r(buttonBoxKeyHash)
        buttonBoxUpdater.n(buttonBoxKeyHash, setButtonBoxKeyHash)
      }
      rb9.c(buttonBoxUpdater, buttonBoxMaterialized, buttonNodeFactory.d())
      val str_save: Int
      // The string and its group key both depend on isLastStep: str_save on the last step, next
      // otherwise.
      if (isLastStep) {
        contentComposer.T(-1434890269)
        str_save = R.string.str_save
      } else {
        contentComposer.T(-1434889025)
        str_save = R.string.next
      }
      val buttonText = id8.a(str_save, contentComposer, 0)
      contentComposer.N()
      // The button is enabled only when no section failed validationMessage, and onNextClick is
      // the only action it runs.
      AtomButtonKt.AtomButton_0nqIn6Q(
        androidx.compose.foundation.layout.t.h(bottomModifier, 0.0f, 1, null), buttonText, onNextClick, null,
        null, !nextDisabled, false, false, 0, 0, 0L, 0L, 0L, 0L, 0L, contentComposer, 6, 0, 32728
      )
      // Closes the button box and then the outer content column.
      contentComposer.u()
      contentComposer.u()
      if (q51.H()) {
        q51.P()
      }
    }
  }, composer, 54)
  // th7.a receives topBar, containerColor xv0.b.h() and the content lambda.
  th7.a(null, null, topBar, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, containerColor, 0L, content, composer, 384, 12779520, 98299)
  if (q51.H()) {
    q51.P()
  }

  val scope = composer.k()
  if (scope != null) {
    scope.a { nextComposer: m51, _: Int ->
      KycInterestDetailScreenImpl(item, categorySelections, categoryFormData, isLastStep, onSectionOptionToggle, onFormFieldChange, onBackClick, onNextClick, nextComposer, c37.a(changed or 1))
    }
  }
}

/**
 * Returns the text for the first rule that fails, or null when selectedCount is between minItem
 * and maxItem. Examples: (0, 1, 3) gives "Please select at least 1 option", (1, 2, 5) gives
 * "Please select at least 2 options", (4, 0, 3) gives "You can select maximum 3 options", and (0,
 * 0, Int.MAX_VALUE) gives null. Zero selections with a positive minItem and any other count below
 * minItem give the same text.
 */
private fun validationMessage(selectedCount: Int, minItem: Int, maxItem: Int): String? {
  return if (selectedCount == 0 && minItem > 0) {
    "Please select at least $minItem ${if (minItem == 1) "option" else "options"}"
  } else if (selectedCount < minItem) {
    "Please select at least $minItem ${if (minItem == 1) "option" else "options"}"
  } else if (selectedCount > maxItem) {
    "You can select maximum $maxItem ${if (maxItem == 1) "option" else "options"}"
  } else null
}
