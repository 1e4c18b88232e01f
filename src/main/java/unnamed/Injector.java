package unnamed;

/** Marks the classes that set a screen's injected fields. */
public interface Injector {
}
