/*
 * Builds an ObjectAnimator that moves a target's property along a Path. It delegates to a nested
 * helper, which calls ObjectAnimator.ofObject with a null type converter.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

abstract class PathAnimatorHelper {

  static ObjectAnimator createPathAnimator(
      Object target, Property property, Path path) {
    return PathAnimatorApi.createObjectAnimator(target, property, path);
  }

  abstract static class PathAnimatorApi {

    static <T, V> ObjectAnimator createObjectAnimator(
        T target, Property<T, V> property, Path path) {
      return ObjectAnimator.ofObject(target, property, null, path);
    }
  }
}
