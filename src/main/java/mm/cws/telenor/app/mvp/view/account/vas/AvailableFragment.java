/*
 * Lists the VAS offers the user can subscribe to and runs the subscribe flow. The presenter loads
 * VAS data when the activity is created, each time this tab becomes visible, and whenever it calls
 * goForward on sergeantCallBack; the result comes back through showOptions, which fills a list
 * adapter that is built once and then reused. Tapping an offer opens a confirmation dialog, and
 * confirming calls changeSubscription with 1. On success, onSubscribeSuccess clears stored balance
 * data and shows a result dialog. Dismissing that dialog refreshes, clears the VAS data in the
 * session and asks the hosting pager to move back one page.
 */
package mm.cws.telenor.app.mvp.view.account.vas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import unnamed.VasOptionsAdapter;

import unnamed.AvailablePresenter;

import unnamed.FacebookFirebaseTracker;
import unnamed.AppLogger;

import com.google.gson.Gson;

import unnamed.AvailableView;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.ViewPagerSergent;
import mm.cws.telenor.app.mvp.model.vas.Vas;
import mm.cws.telenor.app.mvp.model.vas.VasDataAttributeOthers;
import unnamed.MvpBaseFragment;

public class AvailableFragment extends MvpBaseFragment implements AvailableView{

    private final String TAG = "AvailableFragment";
    /**
     * Set by AvailableFragment_ViewBinding from the inflated layout, so it must be bound before
     * populateOptions runs.
     */
    RecyclerView recyclerViewDatOptions;

    VasOptionsAdapter vasAdapter;
    AvailablePresenter presenter;
    /**
     * Guards setUserVisibleHint, which the pager can call before onActivityCreated has created the
     * presenter; without this flag loadVas would run on a null presenter.
     */
    boolean activityCreated = false;
    /**
     * The fragment in the activity's R.id.container, cast to ViewPagerSergent; it stays null if
     * that lookup or cast throws, so every use checks for null.
     */
    ViewPagerSergent pager;

    /**
     * Passed to every loadVas and changeSubscription call; only goForward acts, and the other
     * three signals are just logged.
     */
    MyTmSergeantCallBack sergeantCallBack = new MyTmSergeantCallBack() {
        @Override
        public void goForward() {
            if(session!=null) session.clearCache();
            // Passes this same callback again, so a later goForward triggers another reload.
            presenter.loadVas(sergeantCallBack);
        }

        @Override
        public void onMaintananceModeOn() {
            AppLogger.logTaggedText(TAG,"onMaintananceModeOn");
        }

        @Override
        public void onMaintananceModeOff() {
            AppLogger.logTaggedText(TAG,"onMaintananceModeOff");
        }

        @Override
        public void onRemoteFailed() {
            AppLogger.logTaggedText(TAG,"onRemoteFailed");
        }
    };

    /**
     * Does nothing when the fragment is detached or has no view; a null vas or null data also
     * leaves the current list as it is.
     */
    private void populateOptions(Vas vas){
        if(!isAdded() || getView() == null){
            return;
        }

        if(vas!=null && vas.getData()!=null){
           AppLogger.logTaggedText("DataPlanFragment",new Gson().toJson(vas));

           // A new adapter is built when none exists or when the RecyclerView holds a different
           // one, for example after the view was recreated and a new RecyclerView was bound;
           // otherwise only the items are replaced.
           if(vasAdapter == null || recyclerViewDatOptions.getAdapter() != vasAdapter){
               LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
               recyclerViewDatOptions.setLayoutManager(linearLayoutManager);
               recyclerViewDatOptions.setNestedScrollingEnabled(false);

               vasAdapter = new VasOptionsAdapter(getActivity(), new VasOptionsAdapter.OnOptionClickListener() {
                   @Override
                   public void onOptionClick(int position, String billingCode, VasDataAttributeOthers others) {
                       AppLogger.logTaggedText("data-planName",billingCode);
                       // isClickAllowed throttles repeated taps; if session is null the tap is not
                       // throttled.
                       if(session!=null && !session.isClickAllowed())
                           return;
                       showConfirmDialog(billingCode,others);
                   }
               });

               recyclerViewDatOptions.setAdapter(vasAdapter);
               recyclerViewDatOptions.setFocusable(false);
           }

           // The whole list is replaced by the attribute's "others" list on each call.
           vasAdapter.setItems(vas.getData().getAttribute().getOthers());

       }

    }
    public static AvailableFragment newInstance(){
        return new AvailableFragment();
    }

    /**
     * The billing code and offer are captured by the confirm button's listener and only sent when
     * the user confirms.
     */
    private void showConfirmDialog(String billingCode,VasDataAttributeOthers others) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_vas_confirmation,null,false);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(),R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(true)
                .show();

        TextView tvTitle = (TextView)dialogView.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView)dialogView.findViewById(R.id.tvDescription);

        tvTitle.setText("Confirm Subscription");
        // For a price of 1500 and a title of "Pack", the text reads "You will be charged 1500 for
        // Pack."
        tvDescription.setText("You will be charged "+others.getPrice()+" for "+others.getTitle()+".");

        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!session.isClickAllowed())
                    return;

                alertDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!session.isClickAllowed())
                    return;

                // The dialog closes before the request starts. The action value here is 1, whereas
                // the unsubscribe dialog in MySubscriptionFragment passes 0.
                alertDialog.dismiss();
                 presenter.changeSubscription(others,1,billingCode,sergeantCallBack);
            }
        });


    }

    /**
     * Before showing the result, sends a VAS_Subscription analytics event with status "success"
     * and the user id when one is known.
     */
    private void showSwitchPlanDialog(String title,String description) {

        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        if(session!=null && session.getUserId()!=null){
            bundle.putInt("user_id", session.getUserId());
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), bundle, "VAS_Subscription");
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan,null,false);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(),R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Refreshes, drops cached data and the stored VAS data, then moves the
                        // pager from this page (index 1) back to My Subscription (index 0).
                        presenter.refresh();
                        session.clearCache();
                        session.setVasData(null);
                        if(pager!=null){
                            pager.goToPreviousPage();
                        }
                    }
                })
                .show();

        TextView tvTitle = (TextView)dialogView.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView)dialogView.findViewById(R.id.tvDescription);

        tvTitle.setText(title);
        tvDescription.setText(description);

        dialogView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!session.isClickAllowed())
                    return;

                alertDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!session.isClickAllowed())
                    return;

                // Only dismisses; the refresh and page change happen in the dismiss listener.
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void showError(String error) {
        if(!isAdded() || getView() == null){
            return;
        }
        // The error text is ignored, and a fixed message is shown instead.
        Toast.makeText(getActivity(),"Failed !",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOptions(Vas vas) {
        if(!isAdded() || getView() == null){
            return;
        }
        populateOptions(vas);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // The presenter is created here rather than in a field initializer because it needs
        // session; onResume and the callback depend on it existing.
        presenter = new AvailablePresenter<>(session);
        presenter.setView(this);
        try{
            // Any failure in the lookup or cast is swallowed, leaving pager null.
            pager = (ViewPagerSergent)this.requireActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        }catch (Exception e){}
        presenter.loadVas(sergeantCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which always comes after onActivityCreated, so presenter is set
        // here.
        presenter.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.logTaggedText(TAG,"setUserVisibleHint");
        // Each time the tab becomes visible after activity creation, the cache is cleared and the
        // list is reloaded; calls made before creation only log.
        if(isVisibleToUser && activityCreated) {
            // refresh
            session.clearCache();
           presenter.loadVas(sergeantCallBack);
            AppLogger.logTaggedText(TAG,"Visible");
        }else{
            AppLogger.logTaggedText(TAG,"Not Visible");
        }
    }

    @Override
    public void onSubscribeSuccess(VasDataAttributeOthers others,String title,String description) {
        // A null title or description skips the dialog, and the user gets no feedback at all.
        if(!isAdded() || getView() == null || title==null || description == null){
            return;
        }
        // After a successful subscription, the stored home balance and rate cutter are reset to
        // null.
        session.setHomeBalance(null);
        session.setRateCutter(null);
        showSwitchPlanDialog(title,description);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vas_available;
    }
}
