/*
 * Shows the spin-and-win terms and conditions as HTML passed in through the fragment arguments
 * under the key "tandc". Web addresses in that text are made clickable. The toolbar is set up on
 * every resume, and nothing else happens on this screen.
 */
package mm.cws.telenor.app.mvp.view.spin_and_win_v2;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.widget.TextView;

import butterknife.BindView;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;

public class FragmentSpinWinV2TandC extends MvpBaseFragment {

    @BindView(R.id.tvTermsAndCondition)
    TextView tvTermsAndCondition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spin_and_win_tandc;
    }

    @Override
    public void onResume() {
        super.onResume();

        setToolbarTitle(getResources().getString(R.string.terms_and_conditions));
        showHomeButton(true);
        showToolbar(true);
        showBackButton(true);
    }

    /**
     * Callers must put the HTML text in the bundle under "tandc"; the bundle is kept as the
     * fragment arguments, so it is available again after the fragment is recreated.
     */
    public static FragmentSpinWinV2TandC newInstance(Bundle bn) {
        FragmentSpinWinV2TandC fragment = new FragmentSpinWinV2TandC();
        fragment.setArguments(bn);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A missing bundle, or a missing or empty "tandc" value, leaves the layout text unchanged.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("tandc"))) {
            tvTermsAndCondition.setText(Html.fromHtml(getArguments().getString("tandc")));
            // Linkify runs after the text is set because it scans the current text of the TextView
            // for web URLs.
            Linkify.addLinks(tvTermsAndCondition, Linkify.WEB_URLS);
        }
    }
}
