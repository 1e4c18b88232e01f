/*
 * Gives readable names to calls on a RecyclerView.LayoutManager and its Recycler. Nearly every
 * method forwards its arguments to one call on the wrapped object and returns the result
 * unchanged. The two decorated-size methods also add the child's margins. getViewForPosition
 * chains a recycler lookup with two layout-manager calls.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerWrapper {

  /**
   * Every call except the recycler-only one goes to this instance, set once in the constructor.
   */
  private RecyclerView.LayoutManager layoutManager;

  public LayoutManagerWrapper(RecyclerView.LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  public void removeView(View conViewView) {
    layoutManager.m(conViewView);
  }

  public void recycleView(RecyclerView.Recycler recycler) {
    layoutManager.C(recycler);
  }

  public void attachView(View child, RecyclerView.Recycler recycler) {
    layoutManager.D(child, recycler);
  }

  public void detachView(View deleteView) {
    layoutManager.E(deleteView);
  }

  public View getChildAt(int i) {
    return layoutManager.Q(i);
  }

  public int getChildCount() {
    return layoutManager.R();
  }

  public int getWidth() {
    return layoutManager.e0();
  }

  public int getItemCount() {
    return layoutManager.a();
  }

  /**
   * Fetches the view for position i from the recycler, passes it to two layout-manager calls (the
   * second with offsets 0, 0) and returns that same view.
   */
  public View getViewForPosition(int i, RecyclerView.Recycler recycler) {
    View view = recycler.o(i);
    layoutManager.i(view);
    layoutManager.H0(view, 0, 0);
    return view;
  }

  /**
   * The child's layout params must be MarginLayoutParams, or the cast throws. For example, a
   * measured value of 100 with top margin 8 and bottom margin 12 returns 120.
   */
  public int getDecoratedMeasuredHeight(View child) {
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
    return layoutManager.Z(child) + lp.topMargin + lp.bottomMargin;
  }

  /**
   * Same as the height version, but adds the left and right margins: 200 plus 10 and 10 gives 220.
   */
  public int getDecoratedMeasuredWidth(View child) {
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
    return layoutManager.a0(child) + lp.leftMargin + lp.rightMargin;
  }

  public int getPosition(View view) {
    return layoutManager.o0(view);
  }

  public int getHeight() {
    return layoutManager.v0();
  }

  public void layoutDecorated(View view, int left, int top, int right, int bottom) {
    layoutManager.G0(view, left, top, right, bottom);
  }

  public void scrollToPosition(int i) {
    layoutManager.J0(i);
  }

  public void smoothScrollToPosition(int i) {
    layoutManager.K0(i);
  }

  /**
   * This call goes to the recycler, not the layout manager.
   */
  public void recycleViewHolder(View holderView, RecyclerView.Recycler recycler) {
    recycler.G(holderView);

  }

  public void removeAllViews() {
    layoutManager.r1();
  }

  public void detachAndScrapViews(RecyclerView.Recycler recycler) {
    layoutManager.s1(recycler);
  }

  public void requestLayout() {
    layoutManager.B1();
  }

  public void handleState(RecyclerView.z state) {
    layoutManager.R1(state);
  }
}
