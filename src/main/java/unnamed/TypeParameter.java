/*
 * A Classifier that also reports a name and a Variance.
 */
package unnamed;

public interface TypeParameter extends Classifier {
    String getName();

    Variance getVariance();
}
