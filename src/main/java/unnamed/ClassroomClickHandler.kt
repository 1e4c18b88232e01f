package unnamed

/** A list's item click: the FnF pack list hears the offer tapped in its row. */
interface ClassroomClickHandler {
    fun onItemClick(item: Any)
}
