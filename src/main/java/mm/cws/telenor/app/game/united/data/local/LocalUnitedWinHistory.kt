package mm.cws.telenor.app.game.united.data.local

/** A row of AppDatabase's `united_win_history` table (Toh Toh United's stored wins). */
data class LocalUnitedWinHistory(
    val date: String?,
    val epoch: Long?,
    val title: String?,
    val msisdn: String,
    val id: Long = 0
)
