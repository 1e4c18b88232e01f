/*
 * Static accessor that asks RequestOptionsFactory.instance to create options, checks the result is
 * non-null, and casts it to ye1.
 */
package unnamed;

public abstract class RequestOptionsProvider implements ResourceProvider {
    public RequestOptionsProvider() {
    }

    public static ye1 getRequestOptions() {
        return (ye1) NullChecks.requireNonNull(RequestOptionsFactory.instance.create());
    }
}
