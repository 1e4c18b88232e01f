package unnamed

/** True for a missing id or the id 0 (CinemaViewModel.generateVideoLink sends neither). */
fun Int?.isNullOrZero(): Boolean = this == null || this == 0
