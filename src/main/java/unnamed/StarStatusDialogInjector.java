package unnamed;

/**
 * Injector of the star-status change popup: the fragment component sets StarStatusDialog's fields.
 */
public interface StarStatusDialogInjector {
    void inject(StarStatusDialog dialog);
}
