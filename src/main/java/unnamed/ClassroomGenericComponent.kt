package unnamed

/** The fragment component's injector of the classroom screen (HiltClassroomGenericFragment). */
interface ClassroomGenericComponent {
    fun injectTelenorClassroomGenericFragment(fragment: TelenorClassroomFragment)
}
