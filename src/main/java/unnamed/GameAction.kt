package unnamed

/** A tap on the Toh Toh United landing that the game's analytics records. */
enum class GameAction { PLAY, BACK }
