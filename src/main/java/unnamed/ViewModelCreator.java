/*
 * Single-method factory that builds a RenderResult from a ModelContext.
 */
package unnamed;

public interface ViewModelCreator {
    RenderResult create(ModelContext modelContext);
}
