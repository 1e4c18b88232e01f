/*
 * Reports the processor count that the Java runtime gives, read anew on each call.
 */
package unnamed;

abstract class CoreCounter {
    static int availableCores() {
        return Runtime.getRuntime().availableProcessors();
    }

}
