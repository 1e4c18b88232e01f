/*
 * Binds PackDetailsFragment's views by id: five required ones, two of them with debounced click
 * handlers for gift and buy, and four optional ones that may be absent from the layout. The terms
 * title is optional yet clickable, so its listener and keep field exist only when the view was
 * found, and unbind checks for that.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class PackDetailsFragment_ViewBinding implements Unbinder {
  private PackDetailsFragment target;

  private View giftView;

  private View buyPackView;

  private View termsTitleView;

  public PackDetailsFragment_ViewBinding(final PackDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvPackTitle = Utils.findRequiredViewAsType(source, R.id.tvPackTitle, "field 'tvPackTitle'", TextView.class);
    target.tvPackDetails = Utils.findRequiredViewAsType(source, R.id.tvPackDetails, "field 'tvPackDetails'", TextView.class);
    target.llOffers = Utils.findRequiredViewAsType(source, R.id.llOffers, "field 'llOffers'", LinearLayout.class);
    // The description names only the field, though this view also gets a listener calling
    // buttonClickGift.
    view = Utils.findRequiredView(source, R.id.btnGift, "field 'btnGift'");
    target.btnGift = Utils.castView(view, R.id.btnGift, "field 'btnGift'", Button.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClickGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyPack, "field 'btnBuyPack'");
    target.btnBuyPack = Utils.castView(view, R.id.btnBuyPack, "field 'btnBuyPack'", Button.class);
    buyPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClickBuyPack();
      }
    });
    // Plain findViewById gives null when the id is not in this layout, so this field may stay null
    // without any error.
    target.appAccountTermsAndCondition = source.findViewById(R.id.appAccountTermsAndCondition);
    // For the title a missing view is a normal outcome, which is why the listener and
    // termsTitleView are set only inside the check below.
    view = source.findViewById(R.id.tvTermsAndConditionTitle);
    target.tvTermsAndConditionTitle = Utils.castView(view, R.id.tvTermsAndConditionTitle, "field 'tvTermsAndConditionTitle'", TextView.class);
    if (view != null) {
      termsTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.tvTermsAndConditionTitle();
        }
      });
    }
    // Optional lookups leave the field null when the id is missing, unlike the required ones,
    // which throw.
    target.llTermsAndConditionItem = Utils.findOptionalViewAsType(source, R.id.llTermsAndConditionItem, "field 'llTermsAndConditionItem'", LinearLayout.class);
    target.tvTermsAndCondition = Utils.findOptionalViewAsType(source, R.id.tvTermsAndCondition, "field 'tvTermsAndCondition'", TextView.class);
  }

  @Override
  public void unbind() {
    PackDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackTitle = null;
    target.tvPackDetails = null;
    target.llOffers = null;
    target.btnGift = null;
    target.btnBuyPack = null;
    target.appAccountTermsAndCondition = null;
    target.tvTermsAndConditionTitle = null;
    target.llTermsAndConditionItem = null;
    target.tvTermsAndCondition = null;

    giftView.setOnClickListener(null);
    giftView = null;
    buyPackView.setOnClickListener(null);
    buyPackView = null;
    // termsTitleView stays null when the title was not found at bind time, so detaching is guarded
    // the same way.
    if (termsTitleView != null) {
      termsTitleView.setOnClickListener(null);
      termsTitleView = null;
    }
  }
}
