package unnamed;

/** The star rewards page's injector, which its base (HiltGenericBaseFragment) calls on attach. */
public interface StarFragmentComponent {
    void inject(StarFragment fragment);
}
