/*
 * Single-method contract mapping a ResolverInput to an untyped Object result.
 */
package unnamed;

public interface ResultResolver2
{
    Object resolve(final ResolverInput input);
}
