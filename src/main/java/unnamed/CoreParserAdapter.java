/*
 * Anchors subclass whose wrapValue puts any object into a new ElementReference.
 */
package unnamed;

public final class CoreParserAdapter extends Anchors {
   public CoreParserAdapter(androidx.constraintlayout.core.parser.d inner) {
      super(inner);
   }

   public final ElementReference wrapValue(Object object) {
      return new ElementReference(object);
   }
}
