package unnamed

/**
 * Defaults give a loading screen with no selection. Flipping selectedShopIndexUpdateTrigger makes
 * the copy unequal, so re-sending the same selectedShopIndex still counts as a change.
 */
data class ShopLocatorUiState(
    val isLoading: Boolean = true,
    val selectedRegionName: String? = null ,
    val selectedAreaName: String? = null,
    val isShowRegionDialog: Boolean = false,
    val isShowAreaDialog: Boolean = false,
    val isShopClose: Boolean = false,
    val shopMessage: String ="",
    val region: List<XShopBranchList> = emptyList(),
    val allShopLatLang: List<XShopBranchList> = emptyList(),
    val area: List<XShopBranchList> = emptyList(),
    val shopList: List<ShopData> = emptyList(),
    val selectedShop : ShopItemUiData?= null,
    val selectedShopIndex : Int = 0,
    val selectedShopIndexUpdateTrigger : Boolean = false,

    )
