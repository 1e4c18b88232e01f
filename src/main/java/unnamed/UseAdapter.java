/*
 * Annotation, visible at runtime, that names an adapter class; nullSafe defaults to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UseAdapter {
    boolean nullSafe() default true;

    Class<?> value();
}
