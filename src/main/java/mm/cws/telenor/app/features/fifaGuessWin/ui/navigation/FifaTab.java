/*
 * Lists the four FIFA tabs, each pairing a title string resource id, an icon drawable resource id
 * and the FifaTabRoute object it leads to.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui.navigation;

import unnamed.DrawableResources;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unnamed.StringResourceIds;

public enum FifaTab {
    Matches(StringResourceIds.matches, DrawableResources.ic_football, FifaTabRoute.Matches.INSTANCE),
    Results(StringResourceIds.fifa_label_results, DrawableResources.ic_results, FifaTabRoute.Results.INSTANCE),
    History(StringResourceIds.history, DrawableResources.ic_rewards, FifaTabRoute.History.INSTANCE),
    TnC(StringResourceIds.fifa_label_t_c, DrawableResources.ic_scroll_text, FifaTabRoute.TnC.INSTANCE);

    /**
     * Built once from values(), so getEntries returns the tabs in declaration order (Matches,
     * Results, History, TnC); reordering the constants reorders that list.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int titleRes;
    private final int iconRes;
    /**
     * Each tab holds a shared singleton INSTANCE, so repeated lookups return the same route
     * object.
     */
    private final FifaTabRoute route;

    FifaTab(int titleRes, int iconRes, FifaTabRoute route) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.route = route;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final FifaTabRoute getRoute() {
        return this.route;
    }
}
