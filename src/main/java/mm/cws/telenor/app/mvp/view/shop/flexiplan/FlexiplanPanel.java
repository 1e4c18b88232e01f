/*
 * Shows one flexible-bundle offer as rows of tappable chips for data, voice minutes, SMS, validity
 * days and an optional service, and turns the chosen chips into a lookup key for the offer's price
 * details. bind stores the Flexiplan and renders every dimension, and each render pass preselects
 * a chip from the offer's Selected indices when they are present. Picking a validity applies that
 * day's enabled lists, which disable chips not on offer and move a selection off a disabled chip.
 * Chip clicks post to per-dimension LiveData whose observers call buildCombination, which fills
 * the shared DetailsCombination and reports the matching DetailsData and bonus to the listener.
 * setUpsalingDetails fills upsell fields on the same combination, and restoreHistory replays an
 * earlier choice by clicking chips whose id marks them enabled.
 */
package mm.cws.telenor.app.mvp.view.shop.flexiplan;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;

import mm.cws.telenor.app.mvp.model.flexiplan.Attribute;
import mm.cws.telenor.app.mvp.model.flexiplan.DetailsCombination;
import mm.cws.telenor.app.mvp.model.flexiplan.DetailsData;
import mm.cws.telenor.app.mvp.model.flexiplan.EnabledData;
import mm.cws.telenor.app.mvp.model.flexiplan.FlexiShakeBonus;
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.FlexiplanResponse;
import mm.cws.telenor.app.mvp.model.flexiplan.IFlexiplanCombinationChanged;
import mm.cws.telenor.app.mvp.model.flexiplan.Map;
import mm.cws.telenor.app.mvp.model.flexiplan.Selected;
import mm.cws.telenor.app.mvp.model.flexiplan.Service;

import unnamed.AndroidUtils;
import unnamed.AppLogger;
import unnamed.ColorIds;
import unnamed.DrawableResources;
import unnamed.HomeSessionManager;
import unnamed.LayoutIds3;
import unnamed.ResourceIds;
import unnamed.ServiceType;
import unnamed.StoreUtilsKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Renders a single {@link Flexiplan} offer as chips for five bundle dimensions
 * (data, voice, SMS, validity, service) plus a voice type toggle, and builds the
 * combination key used to look up the bundle details in the response.
 */
public class FlexiplanPanel {

    /**
     * Appended to raw voice values so chip texts read like "100 mins"; updateChips and the history
     * lookups append the same suffix, so the strings must stay identical for their equals and
     * contains checks to match.
     */
    private final String minsSuffix = " mins";
    private final String daysSuffix = " days";

    private Context context;
    private View rootView;
    LayoutInflater inflater;

    /**
     * Text of the highlighted chip in each dimension, for example "500 MB", "100 mins" or "7
     * days", and null until a chip is chosen. buildCombination strips these to digits. updateChips
     * calls equals on them, so they are expected to be set once chips exist.
     */
    private String selectedValidity = null;
    private String selectedInternet = null;
    private String selectedVoice = null;
    private String selectedSms = null;
    private String selectedService = null;
    private LifecycleOwner owner;
    /**
     * One LiveData per dimension. The posted value is not read by the observers registered in
     * setupViews, except the service one for its description; posting a value is how a change
     * triggers buildCombination.
     */
    private MutableLiveData validityModel = new MutableLiveData();
    private MutableLiveData internetModel = new MutableLiveData();
    private MutableLiveData voiceModel = new MutableLiveData();
    private MutableLiveData smsModel = new MutableLiveData();
    private MutableLiveData serviceModel = new MutableLiveData();
    /**
     * Only consulted by the refresh button, which does nothing while the host reports that clicks
     * are not allowed.
     */
    HomeSessionManager host;

    private LinearLayout internetItems;
    private LinearLayout voiceItems;
    private LinearLayout validityItems;
    private LinearLayout smsItems;
    private LinearLayout serviceItems;
    private LinearLayout refreshLayout;
    private LinearLayout serviceLayout;

    HashMap chipCache = new HashMap();

    /**
     * Single instance for the panel's lifetime: buildCombination and the upsell methods overwrite
     * its fields in place, and getCombination hands out this same object.
     */
    DetailsCombination combination;

    private Flexiplan flexiplan;

    private SwitchCompat voiceSwitch;
    private TextView voiceOwnNetworkView;
    private TextView voiceAnyNumberView;
    /**
     * {@code true} when the voice toggle is set to "any number" (voice type A);
     * {@code false} for own network only (voice type O). Drives the type letter
     * of the combination key.
     */
    private boolean voiceOn = true;
    /**
     * Chips in the order they were rendered across all rows, so a chip's index here is the
     * position that Selected's indices and markSelectedChip refer to. bind clears them and the
     * render methods refill them through attachChip.
     */
    ArrayList internetChips = new ArrayList();
    ArrayList voiceChips = new ArrayList();
    ArrayList validityChips = new ArrayList();
    ArrayList smsChips = new ArrayList();
    ArrayList serviceChips = new ArrayList();
    TextView serviceDescriptionView;

    /**
     * Receives the DetailsData and bonus string each time updateDetails resolves a key.
     */
    IFlexiplanCombinationChanged combinationListener;

    /**
     * Screen width read once in the constructor; compared with widthThreshold to choose three or
     * four chips per row when rows are built.
     */
    private int deviceWidth = 0;
    /**
     * Device-width cutoff: below it, chip rows hold three chips; otherwise four.
     */
    private int widthThreshold = 480;

    /** Wires the panel to its host view + reactive lifecycle. */
    FlexiplanPanel(LifecycleOwner owner, Context context, View rootView, HomeSessionManager host, IFlexiplanCombinationChanged listener) {
        this.owner = owner;
        this.context = context;
        this.rootView = rootView;
        this.host = host;
        this.combinationListener = listener;
        inflater = LayoutInflater.from(context);
        combination = new DetailsCombination();
        // Measured before setupViews and any rendering, because every render pass decides its row
        // size from this value.
        deviceWidth = AndroidUtils.getScreenWidth(context);
        AppLogger.logTaggedText("deviceWidth", deviceWidth+"");
        AppLogger.logTaggedText("deviceWidth2", AndroidUtils.getDisplayWidth(context)+"");

        // Runs last, after inflater, owner and context are assigned, because it registers
        // observers on owner and looks up views under rootView.
        setupViews();
    }

    /**
     * Finds the panel's views and wires listeners. With a null rootView nothing is wired, and the
     * view fields stay null, which later rendering and switch access depend on.
     */
    private void setupViews() {
        if(rootView == null) return;

        refreshLayout = rootView.findViewById(ResourceIds.llRefresh);
        serviceLayout = rootView.findViewById(ResourceIds.llService);

        // The validity, voice, data and SMS observers all just rebuild the key. LiveData calls
        // them only while owner is at least started.
        validityModel.observe(owner, new Observer() {
            @Override
            public void onChanged(Object validity) {
                buildCombination();
            }
        });

        voiceModel.observe(owner, new Observer() {
            @Override
            public void onChanged(Object voice) {
                buildCombination();
            }
        });

        internetModel.observe(owner, new Observer() {
            @Override
            public void onChanged(Object data) {
                buildCombination();
            }
        });

        smsModel.observe(owner, new Observer() {
            @Override
            public void onChanged(Object sms) {
                buildCombination();
            }
        });

        // Shows the description of the service whose front label equals the posted chip text, and
        // then rebuilds the key.
        serviceModel.observe(owner, new Observer() {
            @Override
            public void onChanged(Object service) {

                // Reads the services from the current flexiplan's map, so this observer relies on
                // bind having stored an offer with a full response and map.
                ArrayList<Service> servicesList = flexiplan.getData().getAttribute().getFlexiResponse().getmMap().getService();

                // Every entry that does not match hides the view, and the loop stops at the first
                // match that has a description. The view therefore stays visible only when the
                // matching entry has a description, and an empty list leaves its visibility
                // unchanged.
                for (int i = 0; i < servicesList.size(); i++) {

                    if(servicesList.get(i).getFront()!=null && servicesList.get(i).getFront().equals(service)){
                        if(servicesList.get(i).getDescription()!=null){
                            serviceDescriptionView.setVisibility(View.VISIBLE);
                            serviceDescriptionView.setText(servicesList.get(i).getDescription());
                            break;
                        }else{
                            serviceDescriptionView.setVisibility(View.GONE);
                        }
                    }else{
                        serviceDescriptionView.setVisibility(View.GONE);
                    }
                }

                buildCombination();
            }
        });

        // Refresh puts each dimension back to the offer's preselected chip and voice type.
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(host!=null && !host.isClickAllowed()) return;

                // Without an attribute there are no Selected indices to restore, so nothing is
                // reset.
                if(flexiplan==null || flexiplan.getData()==null || flexiplan.getData().getAttribute()==null)return;

                // resetChips keeps disabled chips (id -1) on their disabled drawable, and
                // applySelected then highlights the preselected chip or the first chip.
                if(!internetChips.isEmpty()){
                    resetChips(internetChips, DrawableResources.flexiplan_chip_default_intrernet);
                    applySelected(ServiceType.INTERNET);
                }

                if(!voiceChips.isEmpty()){
                    resetChips(voiceChips, DrawableResources.flexiplan_chip_default_voice);
                    applySelected(ServiceType.VOICE);
                }

                if(!smsChips.isEmpty()){
                    resetChips(smsChips, DrawableResources.flexiplan_chip_default_sms);
                    applySelected(ServiceType.SMS);
                }

                // Validity chips are never disabled by updateChips, so every one is reset here
                // with the plain default drawable and black text. applySelected(VALIDITY) also
                // posts validityModel and reapplies that day's enabled lists.
                if(!validityChips.isEmpty()){
                    for (int i = 0; i < validityChips.size(); i++) {
                        ((TextView)validityChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default));
                        ((TextView)validityChips.get(i)).setTextColor(context.getResources().getColor(ColorIds.colorText_Black));
                    }
                    applySelected(ServiceType.VALIDITY);
                }

                if(!serviceChips.isEmpty()){
                    resetChips(serviceChips, DrawableResources.flexiplan_chip_default_service);
                    applySelected(ServiceType.SERVICE);
                    // Posting the service makes its observer refresh the description. This happens
                    // only when service chips exist, because that observer reads the service list.
                    serviceModel.setValue(selectedService);
                }

                // Each post runs buildCombination through its observer, so the key is rebuilt
                // several times in a row and the last build reflects every restored selection.
                internetModel.setValue(selectedInternet);
                voiceModel.setValue(selectedVoice);
                smsModel.setValue(selectedSms);

                // Selected voice type 1 checks the switch (any number) and 0 unchecks it (own
                // network). setChecked calls the switch listener only when the state really
                // changes, which then refreshes the voice chips for the current day.
                if(flexiplan.getData().getAttribute().getSelected()!=null){
                    Selected selected = flexiplan.getData().getAttribute().getSelected();

                    if(selected.getmVoiceType()!=null){
                        if(selected.getmVoiceType()==1 && !voiceSwitch.isChecked()){
                            voiceSwitch.setChecked(true);
                        }else if(selected.getmVoiceType()==0 && voiceSwitch.isChecked()){
                            voiceSwitch.setChecked(false);
                        }
                    }
                }

            }
        });

        voiceOwnNetworkView = rootView.findViewById(ResourceIds.tvVoiceTelenor);

        voiceAnyNumberView = rootView.findViewById(ResourceIds.tvVoiceAnyNumber);

        serviceDescriptionView = rootView.findViewById(ResourceIds.tvServiceDescription);


        // Switch checked means "any number" and unchecked means own network; the listener keeps
        // voiceOn and the two label colours in step with it.
        voiceSwitch = (SwitchCompat)rootView.findViewById(ResourceIds.switchVoice);

        voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppLogger.logTaggedText("switchVoice", isChecked+"");

                // The active label is drawn black and the other in the switch default colour.
                if(isChecked){
                    voiceAnyNumberView.setTextColor(context.getResources().getColor(ColorIds.colorText_Black));
                    voiceOn = true;
                    voiceOwnNetworkView.setTextColor(context.getResources().getColor(ColorIds.color_flexi_switch_default));
                    }else{
                    voiceOwnNetworkView.setTextColor(context.getResources().getColor(ColorIds.colorText_Black));
                    voiceOn = false;
                    voiceAnyNumberView.setTextColor(context.getResources().getColor(ColorIds.color_flexi_switch_default));
                }

                // Switching voice type without changing validity still
                // needs to refresh the "Enabled" map for the current day,
                // because each day block carries separate voiceOn /
                // voiceOff lists.
                if(selectedValidity==null){
                    buildCombination();
                    return;
                }
                // Strips every non-digit run, so "30 days" becomes "30". That becomes the Enabled
                // map key "day_30".
                String days =selectedValidity.replaceAll("\\D+","") ;
                // The days value is not stored in selectedInternet; posting it only makes
                // internetModel's observer run buildCombination.
                internetModel.setValue(days);

                if(flexiplan.getData().getAttribute().getFlexiResponse()==null ||
                        flexiplan.getData().getAttribute().getFlexiResponse().getmEnabled()==null)return;

                // Missing response, Enabled map or day entry all return early, leaving the voice
                // chips as they were.
                EnabledData enabledData = flexiplan.getData().getAttribute().getFlexiResponse().getmEnabled().get("day_" + days);

                if(enabledData==null)return;

                // Only the voice list matching the new toggle is applied; data, SMS and service
                // chips keep their state from the last validity pick.
                if(voiceOn){
                    AppLogger.logTaggedText("day", days);
                    if(enabledData.getVoiceOn()!=null && !enabledData.getVoiceOn().isEmpty()){
                        updateChips(enabledData.getVoiceOn(), ServiceType.VOICE);
                    }
                }else{
                    if(enabledData.getmVoiceOff()!=null && !enabledData.getmVoiceOff().isEmpty()){
                        updateChips(enabledData.getmVoiceOff(), ServiceType.VOICE);
                    }
                }

                // Rebuilt after updateChips, because updateChips may have moved selectedVoice off
                // a chip that the new list disables.
                buildCombination();
            }
        });

        // Row containers for the five dimensions; renderMap empties them before adding rows.
        internetItems = rootView.findViewById(ResourceIds.llInternetItems);

        voiceItems = rootView.findViewById(ResourceIds.llVoiceItems);

        validityItems = rootView.findViewById(ResourceIds.llValidityItems);

        smsItems = rootView.findViewById(ResourceIds.llSMSItems);

        serviceItems = rootView.findViewById(ResourceIds.llServiceItems);

    }

    /**
     * Stores the new {@link Flexiplan}, clears the chip lists and re-renders
     * every dimension, then applies the preselected voice type.
     */
    void bind(Flexiplan flexiplan){

        // The lists are cleared before the null checks, so an offer without data or attribute
        // leaves the panel with no chip references while the old rows stay on screen.
        this.flexiplan = flexiplan;
        chipCache.clear();
        internetChips.clear();
        smsChips.clear();
        validityChips.clear();
        voiceChips.clear();
        serviceChips.clear();

        if(flexiplan.getData()==null)return;

        Attribute attribute = flexiplan.getData().getAttribute();

        if(attribute==null)return;

        FlexiplanResponse response = attribute.getFlexiResponse();

        Selected selected = attribute.getSelected();

        // Only the value 1 turns the service dimension on in renderMap.
        Integer isFlexiServicesEnabled = attribute.getIsflexiServicesEnable();

        if(response!=null){
            if(selected!=null){
                // The map is sorted using the Selected sort order before rendering, so chip
                // positions, and therefore the Selected indices that address them, follow that
                // order.
                response.sortTheMap(selected.getSortOrder());
            }
            // Rendering preselects chips and, through the validity step, applies that day's
            // enabled lists.
            renderMap(response.getmMap(), 1 == isFlexiServicesEnabled);
        }


        // Applied after rendering so the switch listener, when the state changes, finds voice
        // chips to refresh. getmVoiceType is unboxed here, so Selected is expected to carry a
        // voice type.
        if(selected!=null){
            if(1 == selected.getmVoiceType() && !voiceSwitch.isChecked()){
                voiceSwitch.setChecked(true);
            }else if(selected.getmVoiceType()==0 && voiceSwitch.isChecked()){
                voiceSwitch.setChecked(false);
            }
        }
    }

    /**
     * The click listener flow:
     *   1. Un-highlight the previously-selected chip in the same dimension.
     *   2. Highlight the new chip.
     *   3. Update the dimension's live model so {@link #buildCombination()}
     *      re-runs and rebuilds the combination key/details.
     */
    private View.OnClickListener internetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only chips whose id is the enabled marker 1 are put back to the default look. Chips
            // still carrying their layout id, before any updateChips run, are left as they are.
            for (int i = 0; i < internetChips.size(); i++) {
                if(((TextView)internetChips.get(i)).getBackground() == context.getResources().getDrawable(DrawableResources.flexiplan_chip_disable)){
                    continue;
                }
               if(((TextView)internetChips.get(i)).getId()==getSelectedId()){
                   ((TextView)internetChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default_intrernet));
                   ((TextView)internetChips.get(i)).setTextColor(context.getResources().getColor(ColorIds.colorText_Black));
               }
            }

            // The tapped chip gets the filled internet drawable and white text; its text becomes
            // the selection that buildCombination parses.
            v.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_internet));
            ((TextView)v).setTextColor(context.getResources().getColor(ColorIds.colorWhite));
            selectedInternet = ((TextView)v).getText().toString();
            internetModel.setValue(selectedInternet);
            }
        };

    /**
     * Same flow as the data chips, without the disabled-background check; disabled chips are not
     * clickable after styleChip, so they cannot reach this listener.
     */
    private View.OnClickListener voiceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Resets every chip with the enabled marker id to the default voice look before
            // highlighting the tapped one.
            for (int i = 0; i < voiceChips.size(); i++) {
               if(((TextView)voiceChips.get(i)).getId()==getSelectedId()){
                   ((TextView)voiceChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default_voice));
                   ((TextView)voiceChips.get(i)).setTextColor(context.getResources().getColor(ColorIds.colorText_Black));
               }
            }

            v.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_voice));
            ((TextView)v).setTextColor(context.getResources().getColor(ColorIds.colorWhite));
            selectedVoice = ((TextView)v).getText().toString();
            voiceModel.setValue(selectedVoice);

            }
        };

    /**
     * Besides highlighting, a validity pick applies that day's Enabled entry to the other
     * dimensions.
     */
    private View.OnClickListener validityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // All validity chips are reset, since none of them are ever disabled.
            for (int i = 0; i < validityChips.size(); i++) {
                ((TextView)validityChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default_validity));
                ((TextView)validityChips.get(i)).setTextColor(context.getResources().getColor(ColorIds.colorText_Black));
            }

            v.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_validity));
            ((TextView)v).setTextColor(context.getResources().getColor(ColorIds.colorWhite));
            // Posting validityModel already runs buildCombination through its observer, before the
            // enabled lists below are applied.
            selectedValidity = ((TextView)v).getText().toString();
            validityModel.setValue(selectedValidity);

            // Validity is keyed into the Enabled map as `day_<N>` so the
            // chip selection also drives which voiceOn/voiceOff list to apply.
           String day = ((TextView)v).getText().toString().replace(" days", "");
            // A text of "7 days" gives the key "day_7"; a missing day entry reaches
            // applyEnabledData as null, which then changes nothing.
            if(flexiplan.getData().getAttribute().getFlexiResponse().getmEnabled()!=null){
                applyEnabledData(flexiplan.getData().getAttribute().getFlexiResponse().getmEnabled().get("day_" + day));
            }
            // Rebuilt again because applyEnabledData may have replaced selectedInternet,
            // selectedVoice, selectedSms or selectedService through markSelectedChip without
            // posting to any LiveData.
            buildCombination();
        }
    };

    /**
     * Service taps post the chip's front label; the service observer then updates the description
     * and rebuilds the key.
     */
    private View.OnClickListener serviceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            for (int i = 0; i < serviceChips.size(); i++) {
                if(((TextView)serviceChips.get(i)).getId()==getSelectedId()){
                    ((TextView)serviceChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default_service));
                    ((TextView)serviceChips.get(i)).setTextColor(context.getResources().getColor(ColorIds.colorText_Black));
                }

            }

            v.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_service));
            ((TextView)v).setTextColor(context.getResources().getColor(ColorIds.colorWhite));
            selectedService = ((TextView)v).getText().toString();
            serviceModel.setValue(selectedService);

        }
    };

    /**
     * SMS taps follow the data-chip flow: reset enabled chips, highlight the tapped one and post
     * its text.
     */
    private View.OnClickListener smsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            for (int i = 0; i < smsChips.size(); i++) {
                if(((TextView)smsChips.get(i)).getBackground() == context.getResources().getDrawable(DrawableResources.flexiplan_chip_disable)){
                    continue;
                }
               if(((TextView)smsChips.get(i)).getId()==getSelectedId()){

                   ((TextView)smsChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default_sms));
                   ((TextView)smsChips.get(i)).setTextColor(context.getResources().getColor(ColorIds.colorText_Black));
               }
            }


            v.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_sms));
            ((TextView)v).setTextColor(context.getResources().getColor(ColorIds.colorWhite));
            selectedSms = ((TextView)v).getText().toString();
            smsModel.setValue(selectedSms);

        }
    };
    /**
     * Renders data, voice, SMS, service and validity in that order. Validity comes last because
     * applySelected(VALIDITY) applies enabled lists to the chips of the other dimensions, which
     * must already exist.
     */
    private void renderMap(Map map, boolean isFlexiServicesEnabled) {
        if(map==null)return;

        ArrayList<String> internet = map.getInternet();
        ArrayList<String> voice = map.getVoice();
        ArrayList<String> sms = map.getSms();
        ArrayList<Service> service = map.getService();
        ArrayList<String> day = map.getDay();


        // A dimension's old rows are removed only when its new list has values; an empty or null
        // list leaves the previous rows in place.
        if (internet != null && !internet.isEmpty()) {
            internetItems.removeAllViews();
            renderInternet(internet);
        }

        if (voice != null && !voice.isEmpty()) {
            voiceItems.removeAllViews();
            renderVoice(voice);
        }

        if (sms != null && !sms.isEmpty()) {
            smsItems.removeAllViews();
            renderSms(sms);
        }

        // The service block is shown only when services are enabled, the day list exists and at
        // least one service is present; otherwise it is hidden without touching its rows.
        if (isFlexiServicesEnabled && day != null && service!=null && !service.isEmpty()) {
            serviceLayout.setVisibility(View.VISIBLE);
            serviceItems.removeAllViews();
            renderService(service);
        }else{
            serviceLayout.setVisibility(View.GONE);
        }

        if (day != null && !day.isEmpty()) {
            validityItems.removeAllViews();
            renderValidity(day);
        }
     }

    /**
     * Splits values into rows of three when deviceWidth is below widthThreshold, otherwise four.
     * For example 7 values on a 400-wide screen give rows of 3, 3 and 1, and on a 720-wide screen
     * rows of 4 and 3.
     */
    private void renderInternet(ArrayList values){
        ArrayList subList = new ArrayList();
        for (int i = 0; i < values.size(); i++) {
            subList.add((String)values.get(i));

            if(deviceWidth < widthThreshold) {
                if (subList.size() == 3) {
                    addItemRow(internetItems, subList, ServiceType.INTERNET, true);
                    subList.clear();
                }
            }else{
                if (subList.size() == 4) {
                    addItemRow(internetItems, subList, ServiceType.INTERNET, false);
                    subList.clear();
                }
            }
        }

        // Flushes the last partial row, whose unused chip slots stay in their layout state.
        if(!subList.isEmpty()){
            if(deviceWidth < widthThreshold) {
                addItemRow(internetItems, subList, ServiceType.INTERNET, true);
                subList.clear();
            } else {
                addItemRow(internetItems, subList, ServiceType.INTERNET, false);
                subList.clear();
            }
        }

       // Chips exist only after all rows are added, so the preselection runs last.
       applySelected(ServiceType.INTERNET);

        }

    /**
     * Same row splitting as renderInternet, with " mins" appended so chip texts match the voice
     * lookups.
     */
    private void renderVoice(ArrayList values){
        ArrayList subList = new ArrayList();
        for (int i = 0; i < values.size(); i++) {
            subList.add((String)values.get(i) + minsSuffix);

            if(deviceWidth < widthThreshold) {
                if (subList.size() == 3) {
                    addItemRow(voiceItems, subList, ServiceType.VOICE, true);
                    subList.clear();
                }
            }else{
                if (subList.size() == 4) {
                    addItemRow(voiceItems, subList, ServiceType.VOICE, false);
                    subList.clear();
                }
            }
        }

        if(!subList.isEmpty()){
            if(deviceWidth < widthThreshold) {
                addItemRow(voiceItems, subList, ServiceType.VOICE, true);
                subList.clear();
            } else {
                addItemRow(voiceItems, subList, ServiceType.VOICE, false);
                subList.clear();
            }
        }

        applySelected(ServiceType.VOICE);

     }

    /**
     * Same row splitting, with " SMS" appended; updateChips and the history lookups use the same
     * suffix.
     */
    private void renderSms(ArrayList values){
        ArrayList subList = new ArrayList();
        for (int i = 0; i < values.size(); i++) {
            subList.add((String)values.get(i) + " SMS");

            if(deviceWidth < widthThreshold) {
                if (subList.size() == 3) {
                    addItemRow(smsItems, subList, ServiceType.SMS, true);
                    subList.clear();
                }
            }else{
                if (subList.size() == 4) {
                    addItemRow(smsItems, subList, ServiceType.SMS, false);
                    subList.clear();
                }
            }
        }

        if(!subList.isEmpty()){
            if(deviceWidth < widthThreshold) {
                addItemRow(smsItems, subList, ServiceType.SMS, true);
                subList.clear();
            } else {
                addItemRow(smsItems, subList, ServiceType.SMS, false);
                subList.clear();
            }
        }

        applySelected(ServiceType.SMS);

    }

    /**
     * Chip texts are the services' front labels; buildCombination maps a label back to its
     * subscribe code.
     */
    private void renderService(ArrayList<Service> values){
        ArrayList subList = new ArrayList();
        for (int i = 0; i < values.size(); i++) {
            subList.add(values.get(i).getFront());

            if(deviceWidth < widthThreshold) {
                if (subList.size() == 3) {
                    addItemRow(serviceItems, subList, ServiceType.SERVICE, true);
                    subList.clear();
                }
            }else{
                if (subList.size() == 4) {
                    addItemRow(serviceItems, subList, ServiceType.SERVICE, false);
                    subList.clear();
                }
            }
        }

        if(!subList.isEmpty()){
            if(deviceWidth < widthThreshold) {
                addItemRow(serviceItems, subList, ServiceType.SERVICE, true);
                subList.clear();
            } else {
                addItemRow(serviceItems, subList, ServiceType.SERVICE, false);
                subList.clear();
            }
        }

        applySelected(ServiceType.SERVICE);

    }

    /**
     * Same row splitting with " days" appended. Its applySelected also posts validityModel and
     * applies the enabled lists.
     */
    private void renderValidity(ArrayList values){
        ArrayList subList = new ArrayList();
        for (int i = 0; i < values.size(); i++) {
            subList.add((String)values.get(i) + daysSuffix);

            if(deviceWidth < widthThreshold) {
                if (subList.size() == 3) {
                    addItemRow(validityItems, subList, ServiceType.VALIDITY, true);
                    subList.clear();
                }
            }else{
                if (subList.size() == 4) {
                    addItemRow(validityItems, subList, ServiceType.VALIDITY, false);
                    subList.clear();
                }
            }
        }

        if(!subList.isEmpty()){
            if(deviceWidth < widthThreshold) {
                addItemRow(validityItems, subList, ServiceType.VALIDITY, true);
                subList.clear();
            } else {
                addItemRow(validityItems, subList, ServiceType.VALIDITY, false);
                subList.clear();
            }
        }

        applySelected(ServiceType.VALIDITY);

    }

    /**
     * Inflates one row layout for the dimension, fills up to three or four chips from list and
     * registers each filled chip. An unrecognised type inflates nothing and adds no row.
     */
    private void addItemRow(LinearLayout wrapper, ArrayList list, ServiceType type, boolean three){
        View view = null;
        switch (type){
            case INTERNET:
                // Inflated without a parent, so the row takes no layout params from the wrapper
                // until addView.
                view = inflater.inflate(LayoutIds3.flexiplan_round_item_line_internet, null);
                break;
            case VOICE:
                view = inflater.inflate(LayoutIds3.flexiplan_round_item_line_voice, null);
                break;
            case VALIDITY:
                view = inflater.inflate(LayoutIds3.flexiplan_round_item_line_validity, null);
                break;
            case SERVICE:
                view = inflater.inflate(LayoutIds3.flexiplan_round_item_line_service, null);
                break;
            case SMS:
                view = inflater.inflate(LayoutIds3.flexiplan_round_item_line_sms, null);
                break;
        }

        if(view==null)return;


        LinearLayout linearLayout4 = view.findViewById(ResourceIds.llchip4);
        TextView firstChip = view.findViewById(ResourceIds.chip1);
        TextView secondChip = view.findViewById(ResourceIds.chip2);
        TextView thirdChip = view.findViewById(ResourceIds.chip3);
        TextView fourthChip = view.findViewById(ResourceIds.chip4);

        // A three-chip row hides the fourth chip's container; its fourth chip is never filled even
        // if the list has more values.
        if(three){
            linearLayout4.setVisibility(View.GONE);
        }

        // Slots beyond list.size() are neither set visible nor registered, so a short final row
        // leaves them in their layout state.
        for (int i = 0; i < list.size(); i++) {

            if(i==0){

                // Data values are raw MB numbers and go through setDataText, for example "512"
                // becomes "512 MB"; other dimensions already carry their suffix.
                if(type.equals(ServiceType.INTERNET)){
                    setDataText(firstChip, (String)list.get(0));
                }else {
                    firstChip.setText((String) list.get(0));
                }

                firstChip.setVisibility(View.VISIBLE);
                attachChip(type, firstChip);

            }
            if(i==1){

                if(type.equals(ServiceType.INTERNET)){
                    setDataText(secondChip, (String)list.get(1));
                }else {
                    secondChip.setText((String) list.get(1));
                }
                secondChip.setVisibility(View.VISIBLE);
                attachChip(type, secondChip);
            }
            if(i==2){
                if(type.equals(ServiceType.INTERNET)){
                    setDataText(thirdChip, (String)list.get(2));
                }else {
                    thirdChip.setText((String) list.get(2));
                }
                thirdChip.setVisibility(View.VISIBLE);
                attachChip(type, thirdChip);
            }
            if(!three){
                if(i==3){
                    if(type.equals(ServiceType.INTERNET)){
                        setDataText(fourthChip, (String)list.get(3));
                    }else {
                        fourthChip.setText((String) list.get(3));
                    }
                    fourthChip.setVisibility(View.VISIBLE);
                    attachChip(type, fourthChip);
                }
            }

        }

        // Added after the chips are registered, so rows and chip lists keep the same order.
        wrapper.addView(view);
    }

    /**
     * Appends the chip to its dimension's list and gives it the shared listener, so a chip's list
     * index follows the order rows were filled.
     */
    private void attachChip(ServiceType type, TextView view){
        switch (type){
            case INTERNET:
                internetChips.add(view);
                view.setOnClickListener(internetClickListener);
                break;
            case VOICE:
                voiceChips.add(view);
                view.setOnClickListener(voiceClickListener);
                break;
            case VALIDITY:
                validityChips.add(view);
                view.setOnClickListener(validityClickListener);
                break;
            case SMS:
                smsChips.add(view);
                view.setOnClickListener(smsClickListener);
                break;
            case SERVICE:
                serviceChips.add(view);
                view.setOnClickListener(serviceClickListener);
                break;
        }
    }

    /**
     * Called by updateChips when the selected chip was just disabled; list holds the texts of
     * every chip disabled in that pass. If the chip at the preselected index is among them, chip 0
     * is highlighted and becomes the selection; otherwise the preselected chip does. Only the
     * background is changed here, not the text colour.
     */
    private void markSelectedChip(ServiceType type, ArrayList list){

        // Without Selected there is no fallback index, so the selection stays on the disabled
        // chip.
        if(flexiplan.getData().getAttribute().getSelected()==null)return;

        switch (type){
            case INTERNET:

                if(flexiplan.getData().getAttribute().getSelected().getInternet()!=null){
                    // The preselected index is used directly as a list index, so it is expected to
                    // be within the chip list.
                    if(list.contains(((TextView) internetChips.get(flexiplan.getData().getAttribute().getSelected().getInternet())).getText().toString())){
                        ((TextView)internetChips.get(0)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_internet));
                        selectedInternet = ((TextView)internetChips.get(0)).getText().toString();
                    }else {
                        ((TextView) internetChips.get(flexiplan.getData().getAttribute().getSelected().getInternet())).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_internet));
                        selectedInternet = ((TextView) internetChips.get(flexiplan.getData().getAttribute().getSelected().getInternet())).getText().toString();
                    }
                }

                break;
            case VOICE:

                if(flexiplan.getData().getAttribute().getSelected().getVoice()!=null){
                    if(list.contains(((TextView) voiceChips.get(flexiplan.getData().getAttribute().getSelected().getVoice())).getText().toString())){
                        ((TextView)voiceChips.get(0)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_voice));
                        selectedVoice = ((TextView)voiceChips.get(0)).getText().toString();
                    }else {
                        ((TextView)voiceChips.get(flexiplan.getData().getAttribute().getSelected().getVoice())).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_voice));
                        selectedVoice = ((TextView)voiceChips.get(flexiplan.getData().getAttribute().getSelected().getVoice())).getText().toString();
                    }
                }

                break;

            case SMS:
            if(flexiplan.getData().getAttribute().getSelected().getSms()!=null){
                if(list.contains(((TextView) smsChips.get(flexiplan.getData().getAttribute().getSelected().getSms())).getText().toString())){
                    ((TextView) smsChips.get(0)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_sms));
                    selectedSms = ((TextView) smsChips.get(0)).getText().toString();
                }else {
                    ((TextView) smsChips.get(flexiplan.getData().getAttribute().getSelected().getSms())).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_sms));
                    selectedSms = ((TextView) smsChips.get(flexiplan.getData().getAttribute().getSelected().getSms())).getText().toString();
                    selectedSms = ((TextView) smsChips.get(flexiplan.getData().getAttribute().getSelected().getSms())).getText().toString();
                }
            }

                break;

            case SERVICE:

                if(flexiplan.getData().getAttribute().getSelected().getService()!=null){
                    if(list.contains(((TextView) serviceChips.get(flexiplan.getData().getAttribute().getSelected().getService())).getText().toString())){
                        ((TextView) serviceChips.get(0)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_service));
                        selectedService = ((TextView) serviceChips.get(0)).getText().toString();
                    }else {
                        ((TextView) serviceChips.get(flexiplan.getData().getAttribute().getSelected().getService())).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_service));
                        selectedService = ((TextView) serviceChips.get(flexiplan.getData().getAttribute().getSelected().getService())).getText().toString();
                    }
                }

                break;

        }

    }

    /**
     * Highlights the chip at the preselected index when that index is within range, otherwise the
     * first chip, and stores its text as the selection. For example with 5 data chips, index 2
     * selects chip 2, while index 7 or a null index selects chip 0.
     */
    private void applySelected(ServiceType type){

        Selected selected = flexiplan.getData().getAttribute().getSelected();

        if(selected==null)return;

        switch (type){
            case INTERNET:

                // The check size >= index + 1 is the bounds check: with 3 chips, index 2 passes
                // and index 3 falls back to chip 0.
                if(!internetChips.isEmpty() && selected.getInternet()!=null  && internetChips.size()>=(selected.getInternet()+1)){
                    for (int i = 0; i < internetChips.size(); i++) {

                       if(i==selected.getInternet()){
                           ((TextView)internetChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_internet));
                           ((TextView)internetChips.get(i)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                           selectedInternet=((TextView)internetChips.get(i)).getText().toString();
                           break;
                       }

                   }
                }else{
                    // No chips means no selection is made and the field keeps its earlier value.
                    if(!internetChips.isEmpty()){
                        ((TextView)internetChips.get(0)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_internet));
                        ((TextView)internetChips.get(0)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                        selectedInternet=((TextView)internetChips.get(0)).getText().toString();
                    }
                }

                break;
            case VOICE:

                if(!voiceChips.isEmpty() && selected.getVoice()!=null  && voiceChips.size()>=(selected.getVoice()+1)){
                    for (int i = 0; i < voiceChips.size(); i++) {

                        if(i==selected.getVoice()){
                            ((TextView)voiceChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_voice));
                            ((TextView)voiceChips.get(i)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                            ((TextView)voiceChips.get(i)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                            selectedVoice=((TextView)voiceChips.get(i)).getText().toString();
                            break;
                        }

                    }
                }else {
                    if(!voiceChips.isEmpty()){
                        ((TextView)voiceChips.get(0)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_voice));
                        ((TextView)voiceChips.get(0)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                        selectedVoice=((TextView)voiceChips.get(0)).getText().toString();
                    }
                }
                break;

            case SMS:
                if(!smsChips.isEmpty() && selected.getSms()!=null  && smsChips.size()>=(selected.getSms()+1)){
                    for (int i = 0; i < smsChips.size(); i++) {

                        if(i==selected.getSms()){
                            ((TextView)smsChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_sms));
                            ((TextView)smsChips.get(i)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                            selectedSms=((TextView)smsChips.get(i)).getText().toString();
                            break;
                        }

                    }
                }else{
                    if(!smsChips.isEmpty()){
                        ((TextView)smsChips.get(0)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_sms));
                        ((TextView)smsChips.get(0)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                        selectedSms=((TextView)smsChips.get(0)).getText().toString();
                    }
                }
                break;

            case VALIDITY:
                // Validity is the only case that also posts its LiveData and applies that day's
                // Enabled lists, which can disable chips in the other four dimensions.
                if(!validityChips.isEmpty() && selected.getDay()!=null  && validityChips.size()>=(selected.getDay()+1)){
                    for (int i = 0; i < validityChips.size(); i++) {

                        if(i==selected.getDay()){
                            ((TextView)validityChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_validity));
                            ((TextView)validityChips.get(i)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                            selectedValidity=((TextView)validityChips.get(i)).getText().toString();
                            // The post runs buildCombination before the enabled lists are applied;
                            // the refresh button and later LiveData posts rebuild it again.
                            validityModel.setValue(selectedValidity);
                            // The key is the chip text without " days", so "30 days" looks up
                            // "day_30".
                            if(flexiplan.getData().getAttribute().getFlexiResponse().getmEnabled()!=null){
                                applyEnabledData(flexiplan.getData().getAttribute().getFlexiResponse().getmEnabled().get("day_" + ((TextView)validityChips.get(i)).getText().toString().replace(" days", "")));
                            }
                            break;
                        }

                    }
                }else{
                    if(!validityChips.isEmpty()){
                        ((TextView)validityChips.get(0)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_validity));
                        ((TextView)validityChips.get(0)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                        selectedValidity=((TextView)validityChips.get(0)).getText().toString();
                        validityModel.setValue(selectedValidity);
                        if(flexiplan.getData().getAttribute().getFlexiResponse().getmEnabled()!=null){
                            applyEnabledData(flexiplan.getData().getAttribute().getFlexiResponse().getmEnabled().get("day_" + ((TextView)validityChips.get(0)).getText().toString().replace(" days", "")));
                        }
                    }
                }
                break;
            case SERVICE:
                if(!serviceChips.isEmpty() && selected.getService()!=null   && serviceChips.size()>=(selected.getService()+1)){
                    for (int i = 0; i < serviceChips.size(); i++) {

                        if(i==selected.getService()){
                            ((TextView)serviceChips.get(i)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_service));
                            ((TextView)serviceChips.get(i)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                            selectedService=((TextView)serviceChips.get(i)).getText().toString();
                            break;
                        }

                    }
                }else{
                    if(!serviceChips.isEmpty()){
                        ((TextView)serviceChips.get(0)).setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_service));
                        ((TextView)serviceChips.get(0)).setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite));
                        selectedService=((TextView)serviceChips.get(0)).getText().toString();
                    }
                }
                break;
        }
    }

    /**
     * Builds the combination key from the selected chips as
     * {@code "Flexi" + type + voice + data + SMS + validity + service}, e.g.
     * {@code "FlexiAV100D1024S50VL7"}, and looks up its {@link DetailsData},
     * which is passed on through
     * {@link IFlexiplanCombinationChanged#onCombinationChanged(DetailsData, String)}.
     */
    private void buildCombination(){

        // The voice type letter is always written, so the type check before building the key
        // always passes.
        if(voiceOn){
            combination.setType("A");
        }else{
            combination.setType("O");
        }

        // Parts whose selection is empty are not written, so the combination keeps the value from
        // an earlier build.
        if(!TextUtils.isEmpty(selectedVoice)){
            String voiceText = selectedVoice.replaceAll("[^0-9]", "");
            combination.setVoice("V" + voiceText);
            combination.setTvVoice(selectedVoice);
        }

        // The display text is kept as shown and only the key part is normalised to MB.
        if(!TextUtils.isEmpty(selectedInternet)){
            combination.setTvData(selectedInternet);
            // The regex keeps digits, dots, '?', '!' and backslashes, so "1.5 GB" leaves "1.5" and
            // "500 MB" leaves "500".
            String dataText = selectedInternet.replaceAll("[^0-9?!\\\\.]","");

            // GB values are converted to whole MB: "1.5" gives 1.5 × 1024 = 1536.0, truncated by
            // intValue to 1536, so the part is "D1536". MB values are used as they are, such as
            // "D500".
            if(selectedInternet.contains("GB")){
                Double v = Double.valueOf(dataText)*1024;
                AppLogger.logTaggedText("intData-d", v.toString());
                Integer i = v.intValue();
                AppLogger.logTaggedText("intData-i", i.toString());
                combination.setData("D" + i.toString());
            }else {
                combination.setData("D" + dataText);
            }
        }

        // "50 SMS" keeps only its digits and becomes "S50".
        if(!TextUtils.isEmpty(selectedSms)){

            String smsText = selectedSms.replaceAll("[^0-9]","");
            combination.setSms("S" + smsText);
            combination.setTvSms(selectedSms);
        }

        // "30 days" becomes "VL30".
        if(!TextUtils.isEmpty(selectedValidity)){
            String validityText = selectedValidity.replaceAll("[^0-9]","");
            combination.setValidity("VL"+validityText);
            combination.setTvValidity(selectedValidity);
        }

        // A "none" label in any letter case, or no selection, clears the service part so the key
        // ends at the validity part.
        if(!TextUtils.isEmpty(selectedService) && !selectedService.toLowerCase().equals("none")){

            ArrayList<Service> serviceList = flexiplan.getData().getAttribute().getFlexiResponse().getmMap().getService();

            // The chip label is matched back to a service's front label to get its subscribe code;
            // with no match the previous service part is kept.
            for (int i = 0; i < serviceList.size(); i++) {
                if(serviceList.get(i).getFront().equals(selectedService)){
                    combination.setService(serviceList.get(i).getSubscribeCode());
                    combination.setTvService(selectedService);
                    break;
                }
            }



        }else{
            combination.setService("");
            combination.setTvService("None");
        }

        // The key is built only once voice, data, SMS and validity each have a value; the service
        // part may be empty.
        if(!TextUtils.isEmpty(combination.getType()) && !TextUtils.isEmpty(combination.getVoice()) && !TextUtils.isEmpty(combination.getData())
                && !TextUtils.isEmpty(combination.getSms()) && !TextUtils.isEmpty(combination.getValidity())){

            // With own-network voice, 200 minutes, 500 MB, 100 SMS, 30 days and no service the key
            // is "FlexiOV200D500S100VL30".
            String tempCom = "Flexi" + combination.getType() + combination.getVoice() + combination.getData() + combination.getSms() + combination.getValidity() + combination.getService();

            AppLogger.logTaggedText("combination", tempCom);

            combination.setCombination(tempCom);

            updateDetails(tempCom);

        }

       }

    /**
     * Returns the value of the first bonus whose from..to range, inclusive and with both bounds
     * truncated to int, contains the price, and stores that bonus on the combination. For example
     * a price of 1500 matches from 1000 to 2000. No list, no match or an empty value gives "".
     */
    private String findShakeBonus(Double tempAmount){

        if(flexiplan.getData().getAttribute().getmFlexiShakeBonus()!=null){
            for (int i = 0; i < flexiplan.getData().getAttribute().getmFlexiShakeBonus().size(); i++) {

                FlexiShakeBonus bonus = flexiplan.getData().getAttribute().getmFlexiShakeBonus().get(i);

                if(bonus.getFrom()!=null && bonus.getTo()!=null && tempAmount>=bonus.getFrom().intValue() && tempAmount<=bonus.getTo().intValue()){
                    // Stored on the combination even when its value is empty, so the range match
                    // alone decides which bonus is attached.
                    combination.setFlexiShakeBonus(bonus);
                    if(!TextUtils.isEmpty(bonus.getValue())){
                        return bonus.getValue();
                    }
                    return "";
                }

            }

            // When nothing matches, the bonus stored on the combination is not cleared and keeps
            // any earlier value.
            return "";
        }


        return "";
    }

    /**
     * Same range search as findShakeBonus, but the matched bonus is stored in the combination's
     * upsell bonus field.
     */
    private String findUpsalingShakeBonus(Double tempAmount){

        if(flexiplan.getData().getAttribute().getmFlexiShakeBonus()!=null){
            for (int i = 0; i < flexiplan.getData().getAttribute().getmFlexiShakeBonus().size(); i++) {

                FlexiShakeBonus bonus = flexiplan.getData().getAttribute().getmFlexiShakeBonus().get(i);

                if(bonus.getFrom()!=null && bonus.getTo()!=null && tempAmount>=bonus.getFrom().intValue() && tempAmount<=bonus.getTo().intValue()){
                    combination.setFlexiShakeBonusUpsaling(bonus);
                    if(!TextUtils.isEmpty(bonus.getValue())){
                        return bonus.getValue();
                    }
                    return "";
                }

            }

            return "";
        }


        return "";
    }

    /**
     * Returns the live instance that later selections keep mutating, not a snapshot.
     */
    public DetailsCombination getCombination(){
        return combination;
    }

    /**
     * Looks up the response's {@code mDetails} for the freshly-built
     * combination key. If the key has no match it falls back to a
     * zero-priced placeholder descriptor.
     */
    private void updateDetails(String tempCom){

        // Without a details map nothing is resolved and the listener is not called for this key.
        if(flexiplan.getData().getAttribute().getFlexiResponse().getmDetails()!=null){
            DetailsData details = flexiplan.getData().getAttribute().getFlexiResponse().getmDetails().get(tempCom);
            if(details!=null){
                combination.setDetailsData(details);
                AppLogger.logTaggedText("detailsData", new Gson().toJson(details));
                // The bonus is chosen by the looked-up price and saved both on the combination and
                // in the listener call.
                String bonusValue = findShakeBonus(details.getPrice());
                combination.setBonous(bonusValue);
                combinationListener.onCombinationChanged(details, bonusValue);
            }else{

                details = new DetailsData();

                details.setDiscount(0);
                details.setOfferSummary("0 MB | 0 Mins | 0 SMS");
                details.setPrice(0.0);
                details.setTax("");
                details.setUnit("");

                combination.setBonous("0");

                combinationListener.onCombinationChanged(details, "0");
            }
        }
    }

    /**
     * Builds the upsell key by replacing only the data part of the current key with tempDataText.
     * For example a next chip of "1.5 GB" gives "D1536" while type, voice, SMS, validity and
     * service stay from the last buildCombination.
     */
    private void updateUpsalingCombination(String tempDataText ){

        combination.setTvDataUpsaling(tempDataText);
        // Same normalisation as buildCombination: the regex keeps digits and dots, and GB is
        // multiplied by 1024 and truncated.
        String dataText = tempDataText.replaceAll("[^0-9?!\\\\.]","");

        if(tempDataText.contains("GB")){
            Double v = Double.valueOf(dataText)*1024;
            Integer i = v.intValue();
            combination.setDataUpsaling("D" + i.toString());
        }else {
            combination.setDataUpsaling("D" + dataText);
        }
        if(!TextUtils.isEmpty(combination.getType()) && !TextUtils.isEmpty(combination.getVoice()) && !TextUtils.isEmpty(combination.getDataUpsaling())
                && !TextUtils.isEmpty(combination.getSms()) && !TextUtils.isEmpty(combination.getValidity())){

            String tempCom = "Flexi" + combination.getType() + combination.getVoice() + combination.getDataUpsaling() + combination.getSms() + combination.getValidity() + combination.getService();

            AppLogger.logTaggedText("getUpsalingCombination", tempCom);

            // Passed as a non-offer upsell, so it counts only if its discount is higher than the
            // current details.
            updateUpsalingDetails(tempCom, false);

        }



    }

    /**
     * Fills the upsell fields for the current key. When the offer's shake flag is 1 and a key
     * exists, it parses the details' upsell offer id; otherwise it proposes the next enabled data
     * chip after the current selection.
     */
    public void setUpsalingDetails(){
        if(getCurrentFlexiplan().getData().getAttribute().getIsflexiShakeNwin()!=null && getCurrentFlexiplan().getData().getAttribute().getIsflexiShakeNwin()==1 && !TextUtils.isEmpty(combination.getCombination())){

            // If the current key has no details, none of the upsell fields are changed, including
            // the availability flag.
            if(getCurrentFlexiplan().getData().getAttribute().getFlexiResponse().getmDetails().get(combination.getCombination())!=null){
                if(!TextUtils.isEmpty(getCurrentFlexiplan().getData().getAttribute().getFlexiResponse().getmDetails().get(combination.getCombination()).getmUpsellOfferId())){

                    String upsellOfferId = getCurrentFlexiplan().getData().getAttribute().getFlexiResponse().getmDetails().get(combination.getCombination()).getmUpsellOfferId();

                    // The matcher is run over the upsell offer id, and each match's groups fill
                    // the upsell display texts.
                    Matcher currentMatcher = StoreUtilsKt.matchFlexiPattern(upsellOfferId);

                    while (currentMatcher.find()) {
                        AppLogger.logTaggedText("upsellOfferId-match", currentMatcher.group(0));

                        // The code reads group 1 as the voice type letter, 2 as minutes, 3 as MB
                        // data formatted by formatDataValue, 4 as SMS, 5 as days and 6 as an
                        // optional subscribe code.
                        for (int i = 1; i <= currentMatcher.groupCount(); i++) {
                            AppLogger.logTaggedText("upsellOfferId-match " + i , " " + currentMatcher.group(i));

                            if(i==1){
                                combination.setTypeUpsaling(currentMatcher.group(i));
                            }

                            if(i==2){
                                combination.setTvVoiceUpsaling(currentMatcher.group(i) + " Mins");
                            }

                            if(i==3){
                                combination.setTvDataUpsaling(formatDataValue(currentMatcher.group(i)));
                            }

                            if(i==4){
                                combination.setTvSmsUpsaling(currentMatcher.group(i) + " SMS");
                            }

                            if(i==5){
                                combination.setTvValidityUpsaling(currentMatcher.group(i) + " DAYS");
                            }

                            // Group 6 is resolved to the front label of the service with that
                            // subscribe code; a null group or no matching service leaves the
                            // upsell service text unchanged.
                            if(i==6){
                                if(currentMatcher.group(i)!=null){
                                    ArrayList<Service> serviceList = flexiplan.getData().getAttribute().getFlexiResponse().getmMap().getService();
                                    if(!serviceList.isEmpty()){
                                        for (int j = 0; j < serviceList.size(); j++) {
                                            if(serviceList.get(j).getSubscribeCode()!=null && serviceList.get(j).getSubscribeCode().equals(currentMatcher.group(i))){
                                                combination.setTvServiceUpsaling(serviceList.get(j).getFront());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The offer id itself is used as the details key, and upsell is available only
                    // when details exist for it.
                    updateUpsalingDetails(upsellOfferId, true);
                }else{
                    combination.setUpsalingAvailable(false);
                }
            }



        }else{
            // Starts with no upsell and turns it on only if a later data chip yields a higher
            // discount.
            AppLogger.logTaggedText("setUpsalingDetails", "Called");
            combination.setUpsalingAvailable(false);
            // selectedInternet is trimmed here, so it must already hold a value whenever data
            // chips exist.
            if(internetChips!=null && !internetChips.isEmpty()){
                String selected = selectedInternet.trim();
                if(!TextUtils.isEmpty(selected)){
                    for (int i = 0; i < internetChips.size(); i++) {
                        String text = ((TextView)internetChips.get(i)).getText().toString().trim();
                        if(text.equals(selected)){
                            // A selection on the last data chip has no next chip, so no upsell is
                            // offered.
                            if((i+1)<internetChips.size()){
                                // The next chip is used only if it is not disabled (id -1);
                                // otherwise the scan goes on to later chips.
                                if(((TextView)internetChips.get(i+1)).getId()!=getNoneId()){

                                    AppLogger.logTaggedText("NextData", ((TextView)internetChips.get(i+1)).getText().toString());
                                    updateUpsalingCombination(((TextView)internetChips.get(i+1)).getText().toString());
                                    break;
                                }else{
                                    selectNextInternet(i + 1);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }



    }

    /**
     * Starts at startIndex and uses the first chip that is not disabled; if all are disabled, the
     * upsell stays off.
     */
    private void selectNextInternet(int startIndex){
        for (int j = startIndex; j < internetChips.size(); j++) {
            if(((TextView)internetChips.get(j)).getId()!=getNoneId()){
                AppLogger.logTaggedText("NextData2", ((TextView)internetChips.get(j)).getText().toString());
                updateUpsalingCombination(((TextView)internetChips.get(j)).getText().toString());
                break;
            }
        }


    }

    /**
     * Saves the upsell key and decides availability: an offer-id upsell needs only an existing
     * details entry, while a next-data upsell also needs a strictly higher discount than the
     * current details.
     */
    private void updateUpsalingDetails(String tempCom, boolean upsaling){

        // The key is saved even when the lookup below fails, so it can name a key without details.
        combination.setUpsalingCombination(tempCom);

        if(flexiplan.getData().getAttribute().getFlexiResponse().getmDetails()!=null){
            DetailsData details = flexiplan.getData().getAttribute().getFlexiResponse().getmDetails().get(tempCom);

           if(upsaling){
               if(details!=null){
                   combination.setUpsalingAvailable(true);
                   combination.setUpSalingDetailsData(details);
                   String bonusValue = findUpsalingShakeBonus(details.getPrice());
                   combination.setBonousUpsaling(bonusValue);
               }else{
                   combination.setUpsalingAvailable(false);
               }
           }else{
               if(details!=null){

                   // Equal discounts do not qualify: 10 against 10 sets no upsell, while 15
                   // against 10 does.
                   if(details.getDiscount()>combination.getDetailsData().getDiscount()){
                       combination.setUpsalingAvailable(true);
                       combination.setUpSalingDetailsData(details);
                       String bonusValue = findUpsalingShakeBonus(details.getPrice());
                       combination.setBonousUpsaling(bonusValue);
                   }else{
                       combination.setUpsalingAvailable(false);
                   }

               }else{
                   combination.setUpsalingAvailable(false);
               }
           }

        }
    }

    /**
     * Returns the {@link Flexiplan} currently bound to this panel.
     */
    public Flexiplan getCurrentFlexiplan() {

        return flexiplan;
    }

    /**
     * Rewrites each raw MB value in place with formatDataValue and returns the same list, so the
     * caller's copy is changed.
     */
    private ArrayList formatAllValues(ArrayList values){

        for (int k = 0; k < values.size(); k++) {
            values.set(k, formatDataValue((String)values.get(k)));
        }

        return values;
    }

    /**
     * Applies one day's Enabled entry: data, voice for the current toggle, SMS and service chips
     * not listed are disabled. Empty lists leave that dimension unchanged, and a null entry
     * changes nothing.
     */
    private void applyEnabledData(EnabledData enabledData) {

        AppLogger.logTaggedText("checkEnabled", new Gson().toJson(enabledData));

        // The null check comes first here because the early return below runs after the data step.
        if(enabledData!=null && enabledData.getInternet()!=null && !enabledData.getInternet().isEmpty()){
            updateChips(enabledData.getInternet(), ServiceType.INTERNET);
        }

        if(enabledData==null)return;

        // Only the voice list for the current toggle is applied, so switching voice type needs its
        // own refresh, which the switch listener does.
        if(voiceOn) {
            if (enabledData.getVoiceOn() != null && !enabledData.getVoiceOn().isEmpty()) {
                updateChips(enabledData.getVoiceOn(), ServiceType.VOICE);
            }
        }else{
            if (enabledData.getmVoiceOff() != null && !enabledData.getmVoiceOff().isEmpty()) {
                updateChips(enabledData.getmVoiceOff(), ServiceType.VOICE);
            }
        }

        if(enabledData.getSms()!=null && !enabledData.getSms().isEmpty()){
            updateChips(enabledData.getSms(), ServiceType.SMS);
        }

        if(enabledData.getService()!=null && !enabledData.getService().isEmpty()){
            updateChips(enabledData.getService(), ServiceType.SERVICE);
        }


    }

    /**
     * Chips whose id is set to 1 count as enabled; updateChips overwrites the layout ids with this
     * value.
     */
    private int getSelectedId(){
        return 1;
    }

    /**
     * Chips whose id is set to -1 count as disabled and are skipped by resetChips and the upsell
     * search.
     */
    private int getNoneId(){
        return -1;
    }

    /**
     * Chips marked disabled keep their disabled drawable; the rest get the given default drawable
     * and black text.
     */
    private void resetChips(ArrayList chips, int drawable){
        for (int i = 0; i < chips.size(); i++) {
            if(((TextView)chips.get(i)).getId()!=getNoneId()){
                ((TextView)chips.get(i)).setBackground(context.getResources().getDrawable(drawable));
                ((TextView)chips.get(i)).setTextColor(context.getResources().getColor(ColorIds.colorText_Black));
            }
        }
    }

    /**
     * Enables the chips whose text appears in data, after data is turned into chip texts, and
     * disables the rest. If the currently selected chip gets disabled, markSelectedChip picks a
     * replacement.
     */
    private void updateChips(ArrayList data, ServiceType type){

        // Works on a copy, so the suffixes and removals below never change the response's lists,
        // except where formatAllValues rewrites this copy.
        ArrayList values = new ArrayList<String>(data);

        // Raw values are turned into chip texts: voice "100" becomes "100 mins", SMS "50" becomes
        // "50 SMS". Data is formatted later, and service subscribe codes are replaced by the
        // matching front label.
        for(int j=0; j<values.size(); j++) {

            switch (type){
                case VOICE:
                    values.set(j, (String)values.get(j) + minsSuffix);
                    break;
                case SMS:
                    values.set(j, (String)values.get(j) + " SMS");
                    break;
                case VALIDITY:
                    values.set(j, (String) values.get(j) + daysSuffix);
                    break;
                // A code with no matching service stays as the raw code, so no service chip
                // matches it and that chip is disabled.
                case SERVICE:

                    ArrayList<Service> serviceList = flexiplan.getData().getAttribute().getFlexiResponse().getmMap().getService();

                    if(!serviceList.isEmpty()){
                        for (int i = 0; i < serviceList.size(); i++) {

                            if(((String)values.get(j)).equals(serviceList.get(i).getSubscribeCode())){
                                values.set(j, serviceList.get(i).getFront());
                            }

                        }
                    }

                    break;
            }

        }

        // Collects the texts of chips disabled in this pass, for markSelectedChip's fallback
        // check.
        ArrayList selectedText = new ArrayList();

        switch (type){
            case INTERNET:

                if (internetChips == null || internetChips.isEmpty()) return;


                // Raw MB values become chip texts, for example "512" becomes "512 MB", using the
                // same rule setDataText used for the chips.
                ArrayList _newValues = formatAllValues(values);

                AppLogger.logTaggedText("_values", String.valueOf(_newValues.toString()));

                boolean didIndexChange = false;

                for (int i = 0; i < internetChips.size(); i++) {
                     AppLogger.logTaggedText("_values",  String.valueOf(_newValues.toString()));

                    // Matching is by exact text against the remaining values.
                    boolean contains = _newValues.contains(((TextView)internetChips.get(i)).getText().toString());

                    // The selected chip keeps its highlight because styleChip is skipped for it;
                    // other enabled chips are restyled to the default look.
                    if(contains){
                        ((TextView)internetChips.get(i)).setId(getSelectedId());
                        if(!selectedInternet.equals(((TextView)internetChips.get(i)).getText().toString())) {

                            styleChip(((TextView) internetChips.get(i)), true, ServiceType.INTERNET);
                        }
                        // Each value can enable only one chip, so duplicate chip texts beyond the
                        // number of matching values are disabled.
                        _newValues.remove(((TextView)internetChips.get(i)).getText().toString());
                    }else{
                        ((TextView)internetChips.get(i)).setId(getNoneId());
                        styleChip(((TextView)internetChips.get(i)), false, ServiceType.INTERNET);
                        // A disabled chip that was the current selection triggers
                        // markSelectedChip, which moves the selection.
                        selectedText.add(((TextView)internetChips.get(i)).getText().toString());
                        if(selectedInternet.equals(((TextView)internetChips.get(i)).getText().toString())){
                            didIndexChange = true;
                        }
                    }
                }

                // Only a change to the selected chip triggers markSelectedChip; otherwise the
                // selection stays.
                if(didIndexChange){
                    markSelectedChip(type, selectedText);
                }

                break;
            // Voice, SMS and service follow the same enable, disable and reselect steps as data,
            // comparing against their suffixed or mapped texts.
            case VOICE:

                if (voiceChips == null || voiceChips.isEmpty()) return;

                boolean didIndexChange2 = false;

                for (int i = 0; i < voiceChips.size(); i++) {
                     AppLogger.logTaggedText("_values",  String.valueOf(values.toString()));
                    boolean containsVoice = values.contains(((TextView)voiceChips.get(i)).getText().toString());

                    if(containsVoice){
                        ((TextView)voiceChips.get(i)).setId(getSelectedId());
                        String tText = ((TextView)voiceChips.get(i)).getText().toString();
                        if(!selectedVoice.equals(tText)){
                            styleChip(((TextView)voiceChips.get(i)), true, ServiceType.VOICE);
                        }
                        values.remove(((TextView)voiceChips.get(i)).getText().toString());
                    }else{
                        ((TextView)voiceChips.get(i)).setId(getNoneId());
                        styleChip(((TextView)voiceChips.get(i)), false, ServiceType.VOICE);
                        String tText = ((TextView)voiceChips.get(i)).getText().toString();
                        selectedText.add(((TextView)voiceChips.get(i)).getText().toString());
                        if(selectedVoice.equals(tText)){
                            AppLogger.logTaggedText("voiceText", tText);
                            didIndexChange2 = true;
                        }
                    }
                }


                if(didIndexChange2){
                    markSelectedChip(type, selectedText);
                }


                break;

            case SMS:
                if (smsChips == null || smsChips.isEmpty()) return;


                boolean didIndexChange3 = false;

                for (int i = 0; i < smsChips.size(); i++) {
                     AppLogger.logTaggedText("_values",  String.valueOf(values.toString()));

                    boolean containsSms = values.contains(((TextView)smsChips.get(i)).getText().toString());

                    if(containsSms){
                        ((TextView)smsChips.get(i)).setId(getSelectedId());
                        String tempText = ((TextView)smsChips.get(i)).getText().toString();
                        if(!selectedSms.equals(tempText)){
                            styleChip(((TextView)smsChips.get(i)), true, ServiceType.SMS);
                        }
                        values.remove(((TextView)smsChips.get(i)).getText().toString());
                    }else{
                        ((TextView)smsChips.get(i)).setId(getNoneId());
                        styleChip(((TextView)smsChips.get(i)), false, ServiceType.SMS);
                        String tempText = ((TextView)smsChips.get(i)).getText().toString();
                        selectedText.add(((TextView)smsChips.get(i)).getText().toString());

                        if(selectedSms.equals(tempText)){
                            didIndexChange3 = true;
                        }
                    }
                }

                if(didIndexChange3){
                    markSelectedChip(type, selectedText);
                }

                break;

            // Validity chips are not changed by enabled lists.
            case VALIDITY:

                break;

            // Service chips are matched by front label after the code-to-label mapping above.
            case SERVICE:
                if (serviceChips == null || serviceChips.isEmpty()) return;

                boolean didIndexChange4 = false;

                for (int i = 0; i < serviceChips.size(); i++) {
                     AppLogger.logTaggedText("_values",  String.valueOf(values.toString()));

                    // The "none" chip always stays enabled.
                    boolean containsService = values.contains(((TextView)serviceChips.get(i)).getText().toString()) || ((TextView)serviceChips.get(i)).getText().toString().toLowerCase().equals("none");

                   if(containsService){
                       ((TextView)serviceChips.get(i)).setId(getSelectedId());
                       String tempText = ((TextView)serviceChips.get(i)).getText().toString();
                       if(!selectedService.equals(tempText)){
                           styleChip(((TextView)serviceChips.get(i)), true, ServiceType.SERVICE);
                       }
                       values.remove(((TextView)serviceChips.get(i)).getText().toString());
                   }else{
                       ((TextView)serviceChips.get(i)).setId(getNoneId());
                       styleChip(((TextView)serviceChips.get(i)), false, ServiceType.SERVICE);
                       String tempText = ((TextView)serviceChips.get(i)).getText().toString();
                       selectedText.add(((TextView)serviceChips.get(i)).getText().toString());

                       if(selectedService.equals(tempText)){
                           didIndexChange4 = true;
                       }
                   }
                }

                ((TextView)serviceChips.get(0)).setId(getSelectedId());

                // After the loop the first service chip's id is set back to the enabled marker, so
                // history lookups and resetChips treat it as enabled whatever the lists said.
                if(didIndexChange4){
                    markSelectedChip(type, selectedText);
                }

                break;
        }
      }


    /**
     * Clicks the first enabled chip whose text equals selected plus the dimension's suffix,
     * running the normal click listener. Data texts are compared as given, since they already
     * include their unit.
     */
    private void setHistorySelected(ServiceType type, String selected){
        AppLogger.logTaggedText("setHistorySelected", "called");
        switch(type){
            case VOICE:
                if(voiceChips == null || voiceChips.isEmpty()) return;

                for (int j = 0; j < voiceChips.size(); j++) {
                    if(((TextView)voiceChips.get(j)).getId() == getSelectedId() && ((TextView)voiceChips.get(j)).getText().toString().equals(selected + minsSuffix)){
                        ((TextView)voiceChips.get(j)).callOnClick();
                        break;
                    }
                }
                break;
            case INTERNET:
                if(internetChips == null || internetChips.isEmpty()) return;

                AppLogger.logTaggedText("setHistorySelected-data", "called");
                for (int j = 0; j < internetChips.size(); j++) {
                    if(((TextView)internetChips.get(j)).getId() == getSelectedId() && ((TextView)internetChips.get(j)).getText().toString().equals(selected)){
                        ((TextView)internetChips.get(j)).callOnClick();
                        break;
                    }
                }
                break;
            case SMS:
                if(smsChips == null || smsChips.isEmpty()) return;
                for (int j = 0; j < smsChips.size(); j++) {
                    if(((TextView)smsChips.get(j)).getId() == getSelectedId() && ((TextView)smsChips.get(j)).getText().toString().equals(selected + " SMS")){
                        ((TextView)smsChips.get(j)).callOnClick();
                        break;
                    }
                }
                break;
        }


    }

    /**
     * Replays a saved selection by clicking chips. data is a full chip text such as "500 MB",
     * voice and sms are bare numbers, day is bare, service is a front label and voiceType is "A"
     * or "O".
     */
    void restoreHistory(String data, String voice, String day, String sms, String voiceType, String service) {

        // These locals shadow the selection fields; the fields still change through the click
        // listeners.
        String selectedInternet = data;
        String selectedVoice = voice;
        String selectedSMS = sms;

        // The first non-empty of data ("0 MB" means none), voice and SMS ("0" means none) is
        // clicked first and its local cleared, so it is not clicked again below.
        if(!data.equals("0 MB")){
            setHistorySelected(ServiceType.INTERNET, data);
            selectedInternet = null;
        }else if(!voice.equals("0")){
            setHistorySelected(ServiceType.VOICE, voice);
            selectedVoice = null;
        }else if(!sms.equals("0")){
            setHistorySelected(ServiceType.SMS, sms);
            selectedSMS = null;
        }

        AppLogger.logTaggedText("setHistorySelected", "called");

        // The remaining dimensions are clicked only on enabled chips whose text matches; a value
        // disabled for the current day is skipped.
        if(selectedInternet!=null){
            if(internetChips != null && !internetChips.isEmpty()){
                AppLogger.logTaggedText("setHistorySelected-data", "called");
                for (int j = 0; j < internetChips.size(); j++) {
                    if(((TextView)internetChips.get(j)).getId() == getSelectedId() && ((TextView)internetChips.get(j)).getText().toString().equals(selectedInternet)){
                        ((TextView)internetChips.get(j)).callOnClick();
                        break;
                    }
                }
            }
        }

        if(selectedVoice!=null){
            if(voiceChips != null && !voiceChips.isEmpty()){
                for (int j = 0; j < voiceChips.size(); j++) {
                    if(((TextView)voiceChips.get(j)).getId() == getSelectedId() && ((TextView)voiceChips.get(j)).getText().toString().equals(selectedVoice + minsSuffix)){
                        ((TextView)voiceChips.get(j)).callOnClick();
                        break;
                    }
                }
            }
        }

        if(selectedSMS!=null){
            if(smsChips != null && !smsChips.isEmpty()){
                for (int j = 0; j < smsChips.size(); j++) {
                    if(((TextView)smsChips.get(j)).getId() == getSelectedId() && ((TextView)smsChips.get(j)).getText().toString().equals(selectedSMS + " SMS")){
                        ((TextView)smsChips.get(j)).callOnClick();
                        break;
                    }
                }
            }
        }

        // Validity is clicked without the enabled check, and its click applies that day's Enabled
        // lists, which can disable and move selections made above.
        if(!validityChips.isEmpty()){
            for (int i = 0; i < validityChips.size(); i++) {
                if(((TextView)validityChips.get(i)).getText().toString().equals(day + daysSuffix)){
                    ((TextView)validityChips.get(i)).callOnClick();
                    break;
                }
            }
        }

        // An empty or null service leaves the service selection as it is.
        if(service!=null && !service.isEmpty()){
            if(serviceChips != null && !serviceChips.isEmpty()){
                for (int j = 0; j < serviceChips.size(); j++) {
                    if(((TextView)serviceChips.get(j)).getId() == getSelectedId() && ((TextView)serviceChips.get(j)).getText().toString().equals(service)){
                        ((TextView)serviceChips.get(j)).callOnClick();
                        break;
                    }
                }
            }
        }

        // Applied last. A change fires the switch listener, which refreshes the voice chips for
        // the chosen day and rebuilds the key; any other value leaves the switch alone.
        if("A".equals(voiceType) && !this.voiceSwitch.isChecked()){
            voiceSwitch.setChecked(true);
        }else if("O".equals(voiceType) && this.voiceSwitch.isChecked()){
            voiceSwitch.setChecked(false);
        }
    }

    /**
     * Enabled chips become clickable with their dimension's default drawable; disabled chips
     * become unclickable and unenabled with the shared disabled drawable.
     */
    private void styleChip(TextView textView, boolean enabled, ServiceType type) {

        if(enabled) {
            textView.setClickable(true);
            textView.setEnabled(true);
            switch (type){
                case INTERNET:
                    textView.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default_intrernet));
                    break;
                case VOICE:
                    textView.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default_voice));
                    break;
                case SMS:
                    textView.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default_sms));
                    break;
                case VALIDITY:
                    textView.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default_validity));
                    break;
                case SERVICE:
                    textView.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_default_service));
                    break;
            }
        }else{
            textView.setClickable(false);
            textView.setEnabled(false);
            textView.setBackground(context.getResources().getDrawable(DrawableResources.flexiplan_chip_disable));
        }

        // Text is black in both states; the highlighted white text is set only by click handling
        // and applySelected.
        textView.setTextColor(context.getResources().getColor(ColorIds.colorText_Black));

    }

    /**
     * Converts a raw MB value to chip text. Below 1024, "512" gives "512 MB"; from 1024 up the
     * value is divided by 1024 (1536 gives 1.5), passed to AndroidUtils.formatWithDigits with 1,
     * and " GB" is appended.
     */
    static String formatDataValue(String value) {
        try {
            Double v = Double.valueOf(value);
            if (v >= 1024) {
                Double g = v / 1024;
                return AndroidUtils.formatWithDigits(g, 1) + " GB";
            } else {
                return value + " MB";
            }
        }catch (Exception ex){
            // Text that does not parse as a number, such as "abc", is kept and given " MB", so
            // "abc MB".
            return value + " MB";
        }
    }

    /**
     * Writes the same text formatDataValue returns straight to the chip, which keeps chip texts
     * equal to the values updateChips compares against.
     */
    private void setDataText(TextView tv , String value) {
        try {
            Double v = Double.valueOf(value);
            if (v >= 1024) {
                Double g = v / 1024;
                tv.setText(AndroidUtils.formatWithDigits(g, 1) + " GB");
            } else {
                tv.setText(value + " MB");
            }
        }catch (Exception ex){
            tv.setText( value + " MB");
        }
    }

    /**
     * Rebuilds the combination key after any text change in the view it is attached to; the before
     * and during callbacks do nothing.
     */
    TextWatcher combinationWatcher = new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

         }

         @Override
         public void afterTextChanged(Editable editable) {
             buildCombination();
         }
     };
}
