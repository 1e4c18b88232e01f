/*
 * A DrawingCanvas that rejects drawing. Every drawing, clipping, transform, save and layer method
 * throws UnsupportedOperationException. The two exceptions are clipBounds and drawBounds, which
 * hand this canvas to CanvasClips helpers. Any call those helpers make back into this canvas's
 * other methods throws as well.
 */
package unnamed;

public final class UnsupportedCanvas implements DrawingCanvas {
   @Override
   public void clipRect(float left, float top, float right, float bottom, int clipOp) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void translate(float dx, float dy) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void clipPath(Path2 path, int clipOp) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void scale(float sx, float sy) {
      throw new UnsupportedOperationException();
   }

   /**
    * Does not throw itself. It passes this canvas along, so whatever the helper calls on it
    * decides the outcome.
    */
   @Override
   public void clipBounds(Bounds bounds, int clipOp) {
      CanvasClips.clipBounds(this, bounds, clipOp);
   }

   @Override
   public void drawImageRect(CanvasBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, PaintProperties paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, PaintProperties paint) {
      throw new UnsupportedOperationException();
   }

   /**
    * save and restore both throw, so this canvas never holds a stack of saved states.
    */
   @Override
   public void save() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawImage(CanvasBitmap image, long topLeft, PaintProperties paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void restore() {
      throw new UnsupportedOperationException();
   }

   /**
    * Like clipBounds, it delegates with this canvas, so any drawing the helper performs here lands
    * on a method that throws.
    */
   @Override
   public void drawBounds(Bounds bounds, PaintProperties paint) {
      CanvasClips.drawBounds(this, bounds, paint);
   }

   @Override
   public void drawLine(long start, long end, PaintProperties paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintProperties paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawPath(Path2 path, PaintProperties paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void rotate(float degrees) {
      throw new UnsupportedOperationException();
   }

   /**
    * The Z-ordering toggles throw too; no call on this canvas changes its state.
    */
   @Override
   public void enableZ() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void disableZ() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void concat(float[] matrix) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void saveLayer(Bounds bounds, PaintProperties paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawCircle(long center, float radius, PaintProperties paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawRect(float left, float top, float right, float bottom, PaintProperties paint) {
      throw new UnsupportedOperationException();
   }
}
