package unnamed

import androidx.compose.runtime.Composable
import mm.cws.telenor.app.mvp.model.dashboardv2.Section

/** One server section of an offers page, drawn with the home's card renderer, title included. */
@Composable
fun SectionContent(currentSection: Section, isCashbackSpecial: Boolean, isHomePage: Boolean) {
    CardsSection(section = currentSection, showAllItem = true)
}
