/*
 * Shows the user's subscribed VAS packs and runs the unsubscribe flow. The presenter loads data
 * when the activity is created, each time the tab becomes visible, and on goForward;
 * showSubscribed then either fills the list or shows an empty-state view. Tapping a pack opens a
 * confirmation dialog, and confirming calls changeSubscription with 0. On a result with both a
 * title and a description, onUnsubscribeResult logs an analytics event and shows a result dialog;
 * dismissing that dialog clears cached data and reloads the list here instead of changing page.
 * The "view available" link moves the hosting pager forward to the Available page.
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


import unnamed.VoicePlanAdapter;

import unnamed.SubscriptionPresenter;

import unnamed.FacebookFirebaseTracker;
import unnamed.AppLogger;

import com.google.gson.Gson;

import unnamed.MySubscriptionView;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.ViewPagerSergent;
import mm.cws.telenor.app.mvp.model.vas.Vas;
import mm.cws.telenor.app.mvp.model.vas.VasDataAttributeSubscribed;
import unnamed.MvpBaseFragment;

public class MySubscriptionFragment extends MvpBaseFragment implements MySubscriptionView{

    private final String TAG = "MySubscriptionFragment";
    RecyclerView recyclerViewVoicePlan;

    /**
     * Empty-state view, shown instead of the list when there are no subscribed packs.
     */
    View appPacksEmpty;

    SubscriptionPresenter presenter;
    VoicePlanAdapter adapter;
    boolean activityCreated = false;
    ViewPagerSergent pager;

    /**
     * Handed to each loadVas and changeSubscription call; goForward clears the cache and reloads,
     * and the other signals only log.
     */
    MyTmSergeantCallBack sergeantCallBack = new MyTmSergeantCallBack() {
        @Override
        public void goForward() {
           if(session!=null){
               session.clearCache();
           }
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


    private void populateVoicePlans(Vas vas){
        if(!isAdded() || getView() == null){
            return;
        }

        if(vas!=null && vas.getData()!=null){
            // A null attribute, null subscribed list or empty list shows the empty view, hides the
            // list and leaves the adapter untouched. A null vas or null data changes neither
            // view's visibility.
            if(vas.getData().getAttribute()==null || vas.getData().getAttribute().getSubscribed() == null ||  vas.getData().getAttribute().getSubscribed().isEmpty()){
                appPacksEmpty.setVisibility(View.VISIBLE);
                recyclerViewVoicePlan.setVisibility(View.GONE);
                return;
            }

            appPacksEmpty.setVisibility(View.GONE);
            AppLogger.logTaggedText("MySubscriptionFragment",new Gson().toJson(vas));

            // The adapter is rebuilt only when missing or no longer attached to the current
            // RecyclerView.
            if(adapter == null || recyclerViewVoicePlan.getAdapter() != adapter){
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
                recyclerViewVoicePlan.setLayoutManager(linearLayoutManager);
                recyclerViewVoicePlan.setNestedScrollingEnabled(false);

                adapter = new VoicePlanAdapter(getActivity(), new VoicePlanAdapter.OnVoicePlanClickListener() {
                    @Override
                    public void onVoicePlanClick(int position, String planName, VasDataAttributeSubscribed others) {
                        // isClickAllowed throttles taps; with a null session the tap is allowed.
                        if(session!=null && !session.isClickAllowed())
                            return;
                        AppLogger.logTaggedText("voice-planName",planName);
                        showUnsubscribeDialog(planName,others);
                    }
                });

                recyclerViewVoicePlan.setAdapter(adapter);
                recyclerViewVoicePlan.setFocusable(false);
            }

            // Shown again here because an earlier empty result may have hidden it.
            recyclerViewVoicePlan.setVisibility(View.VISIBLE);
            adapter.setItems(vas.getData().getAttribute().getSubscribed());

        }

    }

    /**
     * Called from the click listener set in MySubscriptionFragment_ViewBinding; moves the pager
     * from this page (index 0) to Available (index 1).
     */
    void tvViewAvailableClick(){
        if(pager!=null){
            pager.goToNextPage();
        }
    }

    public static MySubscriptionFragment newInstance(){
        return new MySubscriptionFragment();
    }

    /**
     * The billingCode parameter receives the plan name passed by the adapter's click callback.
     */
    private void showUnsubscribeDialog(String billingCode,VasDataAttributeSubscribed others) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_vas_confirmation,null,false);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(),R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(true)
                .show();

        TextView tvTitle = (TextView)dialogView.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView)dialogView.findViewById(R.id.tvDescription);

        tvTitle.setText("Unsubscribe");
        tvDescription.setText("Are you sure you want to unsubscribe " + others.getTitle()+"?");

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
                alertDialog.dismiss();
                 // The dialog closes before the request. The action value here is 0, whereas the
                 // subscribe confirmation in AvailableFragment passes 1.
                 presenter.changeSubscription(others,0,billingCode,sergeantCallBack);
            }
        });


    }

    private void showSwitchPlanDialog(String title,String description) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan,null,false);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(),R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clears the cache and the stored VAS data, then reloads the list on this
                        // same page.
                        session.clearCache();
                        presenter.refresh();
                        session.setVasData(null);
                        presenter.loadVas(sergeantCallBack);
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
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void showSubscribed(Vas vas) {
      if(!isAdded() || getView() == null){
          return;
      }
      populateVoicePlans(vas);
    }

    @Override
    public void showError(String error) {
       // The error text is ignored, and a fixed message is shown.
       Toast.makeText(getActivity(),"Failed !",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnsubscribeResult(VasDataAttributeSubscribed others, String title, String description) {
       if(!isAdded() || getView() == null){
           return;
       }
        // Success is taken to mean that both strings are present. The VAS_Unsubscribe event
        // carries status "success" and the user id when known; otherwise only a failure toast
        // appears.
        if(title!=null && description != null)
        {

            Bundle bundle = new Bundle();
            bundle.putString("status", "success");
            if (session != null && session.getUserId() != null) {
                bundle.putInt("user_id", session.getUserId());
            }
            FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), bundle, "VAS_Unsubscribe");

            showSwitchPlanDialog(title,description);

        }else{
            Toast.makeText(getActivity(),"Failed !",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.logTaggedText(TAG,"onActivityCreated");
        activityCreated = true;
        presenter = new SubscriptionPresenter<>(session);
        presenter.setView(this);
        try{
            // If the lookup or cast throws, pager stays null and tvViewAvailableClick does
            // nothing.
            pager = (ViewPagerSergent)this.requireActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        }catch (Exception e){}
       presenter.loadVas(sergeantCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logTaggedText(TAG,"onResume");
        presenter.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.logTaggedText(TAG,"setUserVisibleHint");
        // activityCreated prevents a reload before the presenter exists; each later time the tab
        // becomes visible, the cache is cleared and the list reloaded.
        if(isVisibleToUser && activityCreated) {
            AppLogger.logTaggedText(TAG,"Visible");
            session.clearCache();
           presenter.loadVas(sergeantCallBack);
        }else{
            AppLogger.logTaggedText(TAG,"Not Visible");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_subscription;
    }
}
