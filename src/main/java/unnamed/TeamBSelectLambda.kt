/*
 * Zero-argument callback that reports the team B choice by calling onSelect with "teamB".
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class TeamBSelectLambda(private val onSelect: (String) -> Unit) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
  override fun invoke() {
    onSelect("teamB")
     return
  }
  }
