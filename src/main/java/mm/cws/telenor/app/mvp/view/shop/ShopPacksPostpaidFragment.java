/*
 * Shows postpaid shop packs and lets the user filter them by chip. onActivityCreated creates a
 * ShopPacksPresenter over dataManager, attaches this fragment as its view and starts loadPacks
 * with callback, whose goForward hook starts the same load again. The presenter reports back
 * through the ShopPacksView methods. Of those, onBuyPackResult is the one that does something
 * here: it opens a switch-plan dialog when the purchase response carries a title and a message.
 * Chip taps go through onButtonClicked, which highlights the chip and runs a filter helper; each
 * helper reads the packs field.
 */
package mm.cws.telenor.app.mvp.view.shop;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import logging.Logger;

import views.ShopPacksView;

import java.util.ArrayList;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.shop.BuyPack;
import mm.cws.telenor.app.mvp.model.shop.Pack;
import mm.cws.telenor.app.mvp.model.shop.Packs;
import mm.cws.telenor.app.mvp.model.shop.PacksOther;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;
import presenters.ShopPacksPresenter;

public class ShopPacksPostpaidFragment extends MvpBaseFragment implements ShopPacksView
{
    @BindView(R.id.tvPromo)
    TextView tvAll;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.tvVoice)
    TextView tvVoice;
    @BindView(R.id.tvOther)
    TextView tvSms;
    @BindView(R.id.tvExclusive)
    TextView tvExclusive;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.llPacksType)
    LinearLayout llPacksType;

    /**
     * Input for the three filter helpers. When this field or its data is null, each helper returns
     * null instead of a list.
     */
    Packs packs;

    /**
     * Returns the attribute list itself, not a copy, so any change made through the result also
     * changes packs.
     */
    private ArrayList<Pack> getAllPacks()
    {
        if(packs == null || packs.data == null)
            return null;
        return packs.data.attribute;
    }

    /**
     * Walks attribute in order and keeps the packs whose getOfferType() equals "data" exactly; the
     * match is case-sensitive. For example, offer types [data, voice, data] give the first and
     * third packs. A pack with a null offer type throws NullPointerException. A null attribute
     * list also throws, because only packs and data are checked.
     */
    private ArrayList<Pack> getDataPacks()
    {
        if(packs == null || packs.data == null)
            return null;

        ArrayList<Pack> packList = new ArrayList<Pack>();
        for(int i = 0; i< packs.data.attribute.size(); i++)
            if(packs.data.attribute.get(i).getOfferType().equals("data"))
                packList.add(packs.data.attribute.get(i));
        return packList;
    }

    /**
     * Uses the same filter as getDataPacks with the value "voice". A present but empty attribute
     * list gives a new empty list, not null.
     */
    private ArrayList<Pack> getVoicePacks()
    {
        if(packs == null || packs.data == null)
            return null;

        ArrayList<Pack> packList = new ArrayList<Pack>();
        for(int i = 0; i< packs.data.attribute.size(); i++)
            if(packs.data.attribute.get(i).getOfferType().equals("voice"))
                packList.add(packs.data.attribute.get(i));
        return packList;
    }

    /**
     * Every chip reaches this method through the binding class. Promo, Data and Voice highlight
     * their chip, call rvList.j1(0) and compute their list. The Exclusive and Other chips fall to
     * default, which only highlights and returns. The cast there holds because each id wired to
     * this method is bound as a TextView.
     */
    @OnClick(value = {R.id.tvPromo,R.id.tvData,R.id.tvVoice,R.id.tvExclusive,R.id.tvOther})
    public void onButtonClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tvPromo :
                highlightFilterTab(tvAll);
                rvList.j1(0);
                getAllPacks();
                break;
            case R.id.tvData :
                highlightFilterTab(tvData);
                rvList.j1(0);
                getDataPacks();
                break;
            case R.id.tvVoice :
                highlightFilterTab(tvVoice);
                rvList.j1(0);
                getVoicePacks();
                break;
            default :
                highlightFilterTab((TextView) view);
                return;
        }

        // The filtered list is never shown
    }

    /**
     * Every chip is reset before the chosen one is marked, so the chosen chip ends selected even
     * when it is one of the three. tvSms and tvExclusive are in the reset too.
     */
    private void highlightFilterTab(TextView tv)
    {
        tvAll.setBackgroundResource(R.drawable.bg_chips);
        tvData.setBackgroundResource(R.drawable.bg_chips);
        tvVoice.setBackgroundResource(R.drawable.bg_chips);
        tvSms.setBackgroundResource(R.drawable.bg_chips);
        tvExclusive.setBackgroundResource(R.drawable.bg_chips);
        tv.setBackgroundResource(R.drawable.bg_chips_selected);
    }

    @Override
    public void showExclusivePacks(Packs packs) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), "Failed!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPacksOther(PacksOther packsOther, String operator) {

    }

    @Override
    public void showAllPacks(Packs packs) {

    }

    @Override
    public void showFlexiplan(int flexiplanType, Flexiplan flexiplanModel) {

    }

    @Override
    public void onPackEvent(String action, String title) {

    }

    /**
     * Opens the dialog only when the response's attribute exists and both its title and message
     * are non-empty. TextUtils.isEmpty treats null and "" alike. getData() is called without a
     * check, so packBy and its data must not be null.
     */
    @Override
    public void onBuyPackResult(Pack pack, BuyPack packBy, String action, Double amount, String title) {
        if (packBy.getData().getAttribute() != null &&
                !TextUtils.isEmpty(packBy.getData().getAttribute().getTitle()) &&
                !TextUtils.isEmpty(packBy.getData().getAttribute().getMessage())) {
            showSwitchPlanDialog(packBy.getData().getAttribute().getTitle(), packBy.getData().getAttribute().getMessage());
        }
    }
    /**
     * Inflates the layout with no parent and shows it as a cancelable dialog, then fills in the
     * title and description. Setting the text after show() still reaches the screen because these
     * are the same inflated views the dialog displays.
     */
    private void showSwitchPlanDialog(String dialogTitle, String dialogDescription)
    {
        View openApprovalMainView = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan, null, false);
        AlertDialog approvalDialog = new AlertDialog.Builder(getActivity()).setView(openApprovalMainView).setCancelable(true).show();
        TextView tvTitle = (TextView)openApprovalMainView.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView)openApprovalMainView.findViewById(R.id.tvDescription);
        tvTitle.setText(dialogTitle);
        tvDescription.setText(dialogDescription);
        // The dismiss icon and the switch button both only close the dialog. approvalDialog is
        // captured by both listeners, so it must stay effectively final.
        openApprovalMainView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approvalDialog.dismiss();
            }
        });
        openApprovalMainView.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approvalDialog.dismiss();
            }
        });
    }
    @Override
    public void showEmptyState(boolean show) {

    }
    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_packs;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The steps run in order: create the presenter, attach this view, then load with callback.
        // callback's goForward later reloads through this same presenter field.
        presenter = new ShopPacksPresenter(dataManager);
        presenter.attachView(this);
        presenter.loadPacks(callback);

        // The list is laid out vertically and is not reversed.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * This initializer runs when the fragment is constructed, before onActivityCreated. goForward
     * reads presenter only when it is called, so it must not fire before presenter is assigned.
     */
    MyTmSergeantCallBack callback = new MyTmSergeantCallBack() {
        @Override
        public void goForward()
        {
            presenter.loadPacks(callback);
        }

        // The maintenance and remote-failure hooks only log, under the tag "ShopPacksFragment".
        @Override
        public void onMaintananceModeOn() {
            Logger.log("ShopPacksFragment", "onMaintananceModeOn");
        }

        @Override
        public void onMaintananceModeOff()
        {
            Logger.log("ShopPacksFragment", "onMaintananceModeOff");
        }
        @Override
        public void onRemoteFailed() {
            Logger.log("ShopPacksFragment", "onRemoteFailed");
        }
    };

    /**
     * Assigned in onActivityCreated and read by callback.goForward.
     */
    ShopPacksPresenter presenter;
}
