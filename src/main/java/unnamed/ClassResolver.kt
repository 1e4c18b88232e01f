/*
 * Looks up class info by name, creating one when findClass returns null.
 */
package unnamed

abstract class ClassResolver  {

    abstract fun findClass(name: String): ClassInfo?

    fun resolveClass(className: String): ClassInfo {
        return (findClass(className) ?: createClassInfo(className))
    }
}
