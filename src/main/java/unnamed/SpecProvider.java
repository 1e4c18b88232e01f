/*
 * Gives a State for entering and one for exiting, from a flag, a composer and an int.
 */
package unnamed;

public interface SpecProvider {
    State enterSpec(boolean z, Composer2 composer2, int i);

    State exitSpec(boolean z, Composer2 composer2, int i);
}
