package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView

/** The Bike Rush graph's actions from the game activity and its landing (nav_bike_rush_game). */
object BikeRushNavigationEvent {
    fun actionOnReady(): NavDirections = ActionOnlyNavDirections(R.id.action_bike_rush_on_ready)
    fun play(): NavDirections = ActionOnlyNavDirections(R.id.action_bike_rush_play)
    fun tnc(): NavDirections = ActionOnlyNavDirections(R.id.action_bike_rush_tnc)
    fun seasonalPrize(): NavDirections = ActionOnlyNavDirections(R.id.action_bike_rush_seasonal_prize)
    fun grandPrize(): NavDirections = ActionOnlyNavDirections(R.id.action_bike_rush_grand_prize)
}

/** The Bike Rush graph's actions from the levels page. */
object LevelsNavDirections {
    fun actionMyTicket(): NavDirections = ActionOnlyNavDirections(R.id.action_bike_rush_my_ticket)
    fun actionLeaderboard(): NavDirections = ActionOnlyNavDirections(R.id.action_bike_rush_leaderboard)
    fun actionHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_bike_rush_history)
    fun actionSeasonalWinners(): NavDirections = ActionOnlyNavDirections(R.id.action_bike_rush_seasonal_winners)
}

/** The Bike Rush game's levels. */
object LevelConfig {
    fun levels(): List<Int> = listOf(1, 2, 3)
}

/**
 * The levels page's rows: the levels up to [currentLevel] are open and start the game
 * ([onPlay]); a later one is locked ([onLocked]).
 */
class LevelsAdapter(
    private val levels: List<Int>,
    private val currentLevel: Int,
    private val onPlay: () -> Unit,
    private val onLocked: () -> Unit,
) : RecyclerView.Adapter<LevelsAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_bike_rush_level, parent, false) as TextView)

    override fun getItemCount() = levels.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val level = levels[position]
        val open = level <= currentLevel
        holder.text.text = holder.text.context.getString(
            if (open) R.string.bike_rush_level else R.string.bike_rush_level_locked, level)
        holder.text.setOnClickListener { if (open) onPlay() else onLocked() }
    }
}
