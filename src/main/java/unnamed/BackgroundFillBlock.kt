/*
 * Fills a rectangle of the given image scope with transparent color; used as the default draw
 * block for graphics layers.
 */
package unnamed

object BackgroundFillBlock : (ImageDefaults) -> Unit {
    override fun invoke(scope: ImageDefaults) {
        DrawDefaults.fillRect(scope, Color3.transparent)
    }
}
