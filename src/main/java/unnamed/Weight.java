package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 注解 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Weight {
    /** Weight value. */
    double value();
}
