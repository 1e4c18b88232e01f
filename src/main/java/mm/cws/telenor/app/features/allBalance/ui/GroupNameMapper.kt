package mm.cws.telenor.app.features.allBalance.ui

import unnamed.BalanceGroupUiState

// Uses the group's balance type name as the lazy list key.
public final object GroupNameMapper : Function1<BalanceGroupUiState, String> {
    /**
     * Lazy list keys must be unique, so two groups with the same type would collide.
     */
    public override operator fun invoke(group: BalanceGroupUiState): String {
        return group.type.name
    }
}
