/*
 * Zero-argument callback that reports the draw choice by passing "draw" to onSelect.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class DrawSelectLambda(private val onSelect: (String) -> Unit) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
  override fun invoke() {
    onSelect("draw")
     return
  }
  }
