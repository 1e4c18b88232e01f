/*
 * Zero-argument callback that reports the team A choice by calling onSelect with "teamA".
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class TeamASelectLambda(private val onSelect: (String) -> Unit) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
  override fun invoke() {
    onSelect("teamA")
     return
  }
  }
