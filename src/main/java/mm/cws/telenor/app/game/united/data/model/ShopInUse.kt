package mm.cws.telenor.app.game.united.data.model

// check ids which are being used
data class ShopInUse(
    val jersey: Int? = null,
    val background: Int? = null,
    val football: Int? = null
)
