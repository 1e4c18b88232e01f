/*
 * Draws the title as bold text, coloured with the social-blue colour at size 16, through cq8.b,
 * with the modifier passed through t.h first. The dirty bits record, per argument, whether the
 * function must redraw: the modifier uses the mask 0xe and the title uses 0x70. When no bits force
 * work, the body is skipped. A restart lambda is handed to the scope from restartComposer.k(), so
 * the function can later be rerun with the same arguments.
 */
package unnamed

import mm.cws.telenor.app.composeCommon.AtomThemeKt
import mm.cws.telenor.app.composeCommon.ComposeCommonsKt

/**
 * Shows the given title as the text of an empty data state.
 */
fun showEmptyDataState(
  modifier: ci5?,
  title: String,
  composer: m51,
  changed: Int,
  defaults: Int,
) {
  var dirty = changed
  val restartComposer = composer.h(-1362798924)
  val modifierDefault = defaults and 1
  var currentModifier: ci5?
  if (modifierDefault != 0) {
    // With the modifier defaulted, its slot becomes 6 and it is never queried.
    dirty = changed or 6
    currentModifier = modifier
  } else if ((changed and 0xe) == 0) {
    currentModifier = modifier
    // The modifier slot reads 4 if restartComposer.S(modifier) is true, or 2 if it is false. For
    // example, changed=0 with S false gives dirty=2.
    dirty = (if (restartComposer.S(modifier)) 4 else 2) or changed
  } else {
    currentModifier = modifier
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x70) == 0) {
    dirty = dirty or (if (restartComposer.S(title)) 32 else 16)
  }
  // The mask 0x5b keeps both slots' low bits and bit 0. A result of 18 means modifier=2 and
  // title=16 with bit 0 clear. For example, changed=0, defaults=0 and both S false give 2|16=18.
  if ((dirty and 0x5b) == 18 && restartComposer.i()) {
    restartComposer.K()
  } else {
    if (modifierDefault != 0) {
      // The default is applied only when the body runs, and the restart lambda captures the
      // resulting value.
      currentModifier = ci5.a_4
    }
    if (q51.H()) {
      // The key -1362798924 matches the one given to composer.h. The Q call here must stay paired
      // with q51.P below under the same q51.H() check.
      q51.Q(
        -1362798924,
        dirty,
        -1,
        "mm.cws.telenor.app.features.fifaGuessWin.ui.common.FifaEmptyDataStateUi (FifaEmptyDataStateUi.kt:17)"
      )
    }
    val fillModifier = androidx.compose.foundation.layout.t.h(currentModifier, 0.0f, 1, null)
    val atomVisCfBoldTextStyle = ComposeCommonsKt.getAtomVisCfBoldTextStyle(restartComposer, 0)
    val fontSize = vr8.g(16)
    val style = nr8.c(
      atomVisCfBoldTextStyle, AtomThemeKt.getColor_social_blue(), fontSize, l33.b.b(), null, null, null,
      null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208,
      null
    )
    // Shifting moves the title slot into the first slot. For example, title bits 32 shift right by
    // 3 to give 4, masked by 0xe.
    cq8.b(
      title, fillModifier, 0L, 0L, null, null, null, 0L, null, zm8.h(zm8.b.a()), 0L, 0, false, 0, 0, null, style,
      restartComposer, (dirty shr 3) and 0xe, 0, 65020
    )
    if (q51.H()) {
      q51.P()
    }
  }
  val scope = restartComposer.k()
  if (scope != null) {
    val restartModifier = currentModifier
    // The restart calls this same function again with bit 0 of changed set and the defaults
    // unchanged.
    val restart: (m51, Int) -> Unit = { nextComposer, _ ->
      showEmptyDataState(restartModifier, title, nextComposer, c37.a(changed or 1), defaults)
    }
    scope.a(restart)
  }
}
