/*
 * Shows a subscriber's usage for Today and Yesterday as a row of day chips, a summary block of up
 * to four totals, a row of type chips (All, Data, Voice, Other) and a list of usage rows.
 * onViewCreated binds the views and click handlers; onActivityCreated then creates the presenter,
 * dispatches a "Usage_History" tracking event and asks the presenter for data through callBack.
 * The presenter answers with onUsageHistory, which keeps the last response that has attributes and
 * rebuilds the screen. Day chips and the two arrows funnel into addSummary plus addUsageForDay for
 * a day key, and type chips into bindUsageType, which refills itemsContainer. The binding, the
 * chips list and the stored usageHistory are the state these methods share.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.usage_history.UsageHistory;
import mm.cws.telenor.app.mvp.model.usage_history.UsageHistoryDataAttributeAll;
import mm.cws.telenor.app.mvp.model.usage_history.UsageHistoryDataAttributeSummary;
import mm.cws.telenor.app.mvp.model.usage_history.UsageHistoryDataAttributeToday;
import mm.cws.telenor.app.mvp.model.usage_history.UsageHistoryDataAttributeYesterday;
import mm.cws.telenor.app.transaction_history.TransactionHistoryTabFragment;

public class UsageHistoryFragment extends MvpBaseFragment implements UsageHistoryView {
    private UsageHistoryPresenter presenter;
    private UsageHistoryFragmentBinding binding;
    /**
     * Prefix for this fragment's log lines, also used by the lifecycle logs under the
     * "FragmentStack" tag.
     */
    private final String tag = "UsageHistoryFragment";
    /**
     * Both keys are compile-time constants, being final Strings with literal initializers, which
     * is what lets addSummary and addUsageForDay use them as case labels; the literals "Today" and
     * "Yesterday" passed elsewhere must match them exactly, since an unmatched key falls through
     * both switches and changes nothing.
     */
    private final String todayKey = "Today";
    private final String yesterdayKey = "Yesterday";

    /**
     * Day chip TextViews in the order they were added, rebuilt on each render; setSelectedChip
     * finds entries by the view id addChip gives them, 0 for Today and 1 for Yesterday.
     */
    ArrayList chips;
    /**
     * Last response whose data and attribute were both non-null, so the arrow handlers can reach
     * getData().getAttribute() on it without further checks.
     */
    private UsageHistory usageHistory;

    /**
     * Passed with every fetch: goForward requests the data again through this same callback, while
     * the maintenance and remote-failure callbacks only log and leave the screen as it is.
     */
    MyTmSergeantCallBack callBack = new MyTmSergeantCallBack() {
        @Override
        public void goForward() {
            AppLogger.logTaggedText(tag, "goForward");
            presenter.getUsageHistory2(callBack);
        }

        @Override
        public void onMaintananceModeOff() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOff");
        }

        @Override
        public void onMaintananceModeOn() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOn");
        }

        @Override
        public void onRemoteFailed() {
            AppLogger.logTaggedText(tag, "onRemoteFailed");
        }
    };


    /**
     * Empty, so messages sent through the view interface are not shown on this screen.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds3.fragment_usage_history;
    }

    /**
     * Runs after onViewCreated, so binding already exists when the left arrow is touched below;
     * the presenter created here must exist before onResume calls resetPageNumber on it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new UsageHistoryPresenter(sessionManager);
        presenter.setView(this);


        Bundle bundle = new Bundle();
        // The user id goes into the event only when a stored sequence exists; otherwise the event
        // is dispatched with an empty bundle.
        if (sessionManager != null && sessionManager.getStoredSequence() != null) {
            bundle.putInt("user_id", sessionManager.getStoredSequence());

        }
        FacebookFirebaseTracker.dispatchEvent(getEventLogger(),
                getFirebaseAnalytics(),
                bundle,
                "Usage_History");

        //Arrow Click
        binding.leftArrow.setAlpha(0.5f);
        // The screen starts in the same arrow state addSummary sets for Today: the left arrow
        // stays dimmed and disabled until Yesterday is chosen.
        binding.leftArrow.setClickable(false);
        binding.leftArrow.setEnabled(false);

        // Executes API call defined under presenter
        presenter.getUsageHistory2(callBack);
    }



    @Override
    public void onDetach() {
        super.onDetach();
        AppLogger.logTaggedText("FragmentStack", tag+"-onDetach");
    }


    @Override
    public void onResume() {
        super.onResume();

        AppLogger.logTaggedText("FragmentStack", tag+"-onResume");
        // Runs on every return to the screen, not only the first, so the presenter's page counter
        // starts over each time.
        presenter.resetPageNumber();

        setBackButtonVisible(true);
        setMenuVisible(true);
        setToolbarTitle(getActivity().getResources().getString(StringResourceIds.usage_history));
        setNavigationVisible(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handlers are wired here, before onActivityCreated starts the fetch, so an arrow click
        // before the first response with data finds usageHistory null and does nothing.
        binding = UsageHistoryFragmentBinding.bind(view);
        binding.retryButton.setOnClickListener(this::onRetryClick);
        binding.rightArrow.setOnClickListener(this::onDateRightClick);
        binding.leftArrow.setOnClickListener(this::onDateLeftClick);

        AppBarBinder.create(this, binding.toolbar)
                .setTitle(getString(StringResourceIds.usage_history));
    }

    @Override

    public void onUsageHistory(UsageHistory usageHistory) {
        // A response can arrive after the fragment has left the screen; without this check the
        // binding calls below would act on a view that is no longer shown.
        if (!isAdded() || getView() == null) return;
        // A response without data is not stored either, so the arrows keep acting on the last
        // response shown.
        if (usageHistory != null && usageHistory.getData() != null
                && usageHistory.getData().getAttribute() != null) {
            this.usageHistory = usageHistory;
        }
        // Rendering uses the incoming response even when it was not stored, so an empty response
        // hides the day chip row while the arrows keep acting on the stored one.
        renderUsageHistory(usageHistory);
    }

    /**
     * Rebuilds the day chip row from one response: arrows first through hideHiddenTabs, then one
     * chip per day whose hide flag is 0, Today before Yesterday, with the summary of the first day
     * shown.
     */
    private void renderUsageHistory(UsageHistory usageHistory) {
        if (!isAdded() || getView() == null) return;

        if (usageHistory == null ||
                usageHistory.getData() == null ||
                usageHistory.getData().getAttribute() == null) {

            // Only the day chip row is hidden; the summary, type chips and usage rows from an
            // earlier render stay on screen.
            binding.chipRow.setVisibility(View.GONE);
            return;
        }

        hideHiddenTabs(usageHistory);
        if (chips == null) {
            chips = new ArrayList<>();
        }
        // Clearing both the list and the row keeps repeated responses from stacking duplicate
        // chips.
        chips.clear();
        binding.chipRow.removeAllViews();
        boolean isTodayShown = false;

        // Today gets a chip only when its hide flag is exactly 0; a null flag or any other value,
        // such as 1, leaves it out.
        if (usageHistory.getData().getAttribute().getToday() != null &&
                usageHistory.getData().getAttribute().getToday() != null &&
                usageHistory.getData().getAttribute().getToday().getHide() != null &&
                usageHistory.getData().getAttribute().getToday().getHide() == 0) {

            // As the first chip, addChip selects it and fills the type chips and rows; addSummary
            // then fills the message and summary block for the same day.
            addChip(chips, 0, "Today", usageHistory);
            addSummary(usageHistory, "Today");   // auto apply summary
            isTodayShown = true;
        }


        // Example: Today hide 1 and Yesterday hide 0 give a single Yesterday chip, which becomes
        // the first entry, is auto-selected and takes the summary below because isTodayShown is
        // false; with both flags 0 Today stays selected and Yesterday is drawn unselected.
        if (usageHistory.getData().getAttribute().getYesterday() != null &&
                usageHistory.getData().getAttribute().getYesterday() != null &&
                usageHistory.getData().getAttribute().getYesterday().getHide() != null &&
                usageHistory.getData().getAttribute().getYesterday().getHide() == 0) {

            addChip(chips, 1, "Yesterday", usageHistory);
            if (!isTodayShown) {
                addSummary(usageHistory, "Yesterday");
            }
        }

    }


    /**
     * Inflates one day chip, gives its TextView id as its view id so setSelectedChip can find it,
     * and adds it to list and to chipRow. Clicking it selects it and redraws the summary and rows
     * for title, which must equal todayKey or yesterdayKey. The first chip added to an empty list
     * is selected and its rows drawn at once.
     */
    private void addChip(ArrayList list, int id, String title, UsageHistory usageHistory) {

        View chipView = getLayoutInflater().inflate(
                LayoutIds3.usage_history_chips,
                null,
                false
        );

        TextView chipText = chipView.findViewById(ResourceIds.tvTabItem);
        AppLogger.logTaggedText("text1", title);

        // The TextView's layout id is replaced, so from here on the chip is matched by 0 or 1.
        chipText.setId(id);
        chipText.setText(title);
        list.add(chipText);

        // The listener captures the usageHistory passed in, that is the response of the render
        // that built this chip.
        chipText.setOnClickListener(v -> {
            AppLogger.logTaggedText("text2", title);

            setSelectedChip(id, list);
            addSummary(usageHistory, title);
            addUsageForDay(usageHistory, title);
        });

        // list.size() is 1 only right after the first chip of a render is added, which is how the
        // first visible day becomes the default.
        if (list.size() == 1) {
            AppLogger.logTaggedText("text3", title);

            setSelectedChip(id, list);
            addUsageForDay(usageHistory, title);
        } else {
            // Later chips start in the unselected style until a click or an arrow restyles them
            // through setSelectedChip.
            chipText.setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_chips));
            chipText.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Black));
        }

        binding.chipRow.addView(chipView);
    }




    /**
     * Static factory for the transaction history tab; it reads and changes none of this fragment's
     * state.
     */
    public static Fragment createTransactionFragment() {
        return new TransactionHistoryTabFragment();
    }


    /**
     * Hides both arrows when either day has hide 1, has a null hide flag or is absent; it only
     * ever hides them, never shows them again. Example: Today hide 0 and Yesterday hide 0 leave
     * the arrows as they were, while a null Yesterday removes both.
     */
    private void hideHiddenTabs(UsageHistory usageHistory) {

        if (usageHistory.getData().getAttribute().getToday() != null
                && usageHistory.getData().getAttribute().getToday().getHide() != null) {

            int hide = usageHistory.getData().getAttribute().getToday().getHide();

            if (hide == 1) {
                binding.leftArrow.setVisibility(View.GONE);
                binding.rightArrow.setVisibility(View.GONE);
            }

        } else {
            binding.leftArrow.setVisibility(View.GONE);
            binding.rightArrow.setVisibility(View.GONE);
        }

        if (usageHistory.getData().getAttribute().getYesterday() != null
                && usageHistory.getData().getAttribute().getYesterday().getHide() != null) {

            int hide = usageHistory.getData().getAttribute().getYesterday().getHide();

            if (hide == 1) {
                binding.leftArrow.setVisibility(View.GONE);
                binding.rightArrow.setVisibility(View.GONE);
            }

        } else {
            binding.leftArrow.setVisibility(View.GONE);
            binding.rightArrow.setVisibility(View.GONE);
        }
    }


    /**
     * Walks the list and styles the entry whose view id equals selectedId as selected, white text
     * on the selected background, and every other entry as unselected; an id with no match leaves
     * all of them unselected. Entries must be TextViews or the cast fails.
     */
    private void setSelectedChip(int selectedId, ArrayList List) {

        AppLogger.logTaggedText("text4", "setSelectedChip");

        for (int i = 0; i < List.size(); i++) {
            if (((TextView) List.get(i)).getId() == selectedId) {
                ((TextView) List.get(i)).setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_chips_selected));
                ((TextView) List.get(i)).setTextColor(getActivity().getResources().getColor(ColorIds.colorWhite));
            } else {
                ((TextView) List.get(i)).setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_chips));
                ((TextView) List.get(i)).setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Black));
            }

        }
    }

    /**
     * Same styling as setSelectedChip, but entries are matched on view tags compared by reference.
     * The Integer tags 1 to 3 set by autoboxing in addAdvoClickListeners come from Integer's
     * small-value cache, so equal numbers are the same object, and a chip always matches its own
     * entry because its tag is compared with itself.
     */
    private void setSelectedChipByTag(
            TextView selectedChip,
            ArrayList chipList) {

        for (int i = 0; i < chipList.size(); i++) {

            if (selectedChip.getTag() == ((TextView) chipList.get(i)).getTag()) {

                ((TextView) chipList.get(i)).setBackground(
                        getActivity().getResources().getDrawable(DrawableResources.bg_chips_selected)
                );
                ((TextView) chipList.get(i)).setTextColor(
                        getActivity().getResources().getColor(ColorIds.colorWhite)
                );

            } else {

                ((TextView) chipList.get(i)).setBackground(
                        getActivity().getResources().getDrawable(DrawableResources.bg_chips)
                );

                ((TextView) chipList.get(i)).setTextColor(
                        getActivity().getResources().getColor(ColorIds.colorText_Black)
                );
            }
        }
    }

   /**
    * For todayKey it disables the left arrow and enables the right one, for yesterdayKey the
    * reverse, so the right arrow leads to Yesterday and the left one back to Today. It then marks
    * day chip 0 or 1, shows the day's message only when non-empty and passes that day's summary
    * list to addSummaryByType; any other key changes nothing.
    */
   private void addSummary(UsageHistory usageHistory, String selectedTab) {

        AppLogger. logTaggedText("addSummary", selectedTab);

        switch (selectedTab) {

            case todayKey:
                binding.leftArrow.setAlpha(0.5f);
                binding.leftArrow.setClickable(false);
                binding.leftArrow.setEnabled(false);

                binding.rightArrow.setAlpha(1.0f);
                binding.rightArrow.setClickable(true);
                binding.rightArrow.setEnabled(true);

                setSelectedChip(0, chips);

                if (usageHistory.getData().getAttribute().getToday() != null &&
                        !TextUtils.isEmpty(usageHistory.getData().getAttribute().getToday().getMessage())) {
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.messageText.setText(usageHistory.getData().getAttribute().getToday().getMessage());
                } else {
                    binding.messageText.setVisibility(View.GONE);
                }
                addSummaryByType(usageHistory, usageHistory.getData().getAttribute().getToday().getSummary());
                break;

            case yesterdayKey:
                binding.rightArrow.setAlpha(0.5f);
                binding.rightArrow.setClickable(false);
                binding.rightArrow.setEnabled(false);

                binding.leftArrow.setAlpha(1.0f);
                binding.leftArrow.setClickable(true);
                binding.leftArrow.setEnabled(true);


                if (usageHistory.getData().getAttribute().getYesterday() != null &&
                        !TextUtils.isEmpty(usageHistory.getData().getAttribute().getYesterday().getMessage())) {
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.messageText.setText(usageHistory.getData().getAttribute().getYesterday().getMessage());
                } else {
                    binding.messageText.setVisibility(View.GONE);
                }


                setSelectedChip(1, chips);
                addSummaryByType(usageHistory, usageHistory.getData().getAttribute().getYesterday().getSummary());
                break;
        }
    }


    /**
     * Fills four fixed summary slots from the first four entries of summary; entries at index 4
     * and later are ignored and a null entry leaves its slot as it was. A null or empty list hides
     * the block and shows the empty state instead. The title comes from Today's summary title
     * whenever that is non-empty, otherwise from Yesterday's, whichever day's list is passed.
     */
    private void addSummaryByType(UsageHistory usageHistory,
                                  ArrayList summary) {

        AppLogger. logTaggedText("addSummaryTypeWise", "called");
        if (usageHistory.getData().getAttribute().getToday() != null &&
                !TextUtils.isEmpty(usageHistory.getData().getAttribute().getToday().getSummary_title())) {
            binding.summaryBlock.summaryTitle.setText(usageHistory.getData().getAttribute().getToday().getSummary_title());
        }

        else if (usageHistory.getData().getAttribute().getYesterday() != null &&
                !TextUtils.isEmpty(usageHistory.getData().getAttribute().getYesterday().getSummary_title())) {
            binding.summaryBlock.summaryTitle.setText(usageHistory.getData().getAttribute().getYesterday().getSummary_title());
        }

        if (summary != null && !summary.isEmpty()) {

            binding.emptyState.getRoot().setVisibility(View.GONE);

            if (!summary.isEmpty()) {

                binding.summaryBlock.getRoot().setVisibility(View.VISIBLE);

                for (int i = 0; i < summary.size(); i++) {

                    if (i == 0 && summary.get(i) != null) {
                        setTypeImage(((UsageHistoryDataAttributeSummary) summary.get(i)).getType(), binding.summaryBlock.typeIcon1);
                        if (!TextUtils.isEmpty(((UsageHistoryDataAttributeSummary) summary.get(i)).getTitle())) {
                            binding.summaryBlock.title1.setText(((UsageHistoryDataAttributeSummary) summary.get(i)).getTitle());
                        }
                        // Volume text is the volume's string form plus a space and the unit when
                        // the unit is non-empty: a volume printing as 2.5 with unit "GB" shows
                        // "2.5 GB", and a null volume sets empty text. Titles are set only when
                        // non-empty, so an empty title keeps the text of an earlier render.
                        String volume = "";
                        if (((UsageHistoryDataAttributeSummary) summary.get(i)).getVolume() != null) {
                            volume = ((UsageHistoryDataAttributeSummary) summary.get(i)).getVolume().toString();
                            if (!TextUtils.isEmpty(((UsageHistoryDataAttributeSummary) summary.get(i)).getVolumeUnit())) {
                                volume = volume + " " +  ((UsageHistoryDataAttributeSummary) summary.get(i)).getVolumeUnit();
                            }
                        }
                        binding.summaryBlock.volume1.setText(volume);
                    }

                    if (i == 1 && summary.get(i) != null) {
                        setTypeImage(((UsageHistoryDataAttributeSummary) summary.get(i)).getType(), binding.summaryBlock.typeIcon2);
                        if (!TextUtils.isEmpty(((UsageHistoryDataAttributeSummary) summary.get(i)).getTitle())) {
                            binding.summaryBlock.title2.setText(((UsageHistoryDataAttributeSummary) summary.get(i)).getTitle());
                        }
                        String volume = "";
                        if (((UsageHistoryDataAttributeSummary) summary.get(i)).getVolume() != null) {
                            volume = ((UsageHistoryDataAttributeSummary) summary.get(i)).getVolume().toString();
                            if (!TextUtils.isEmpty(((UsageHistoryDataAttributeSummary) summary.get(i)).getVolumeUnit())) {
                                volume = volume + " " +((UsageHistoryDataAttributeSummary) summary.get(i)).getVolumeUnit();
                            }
                        }
                        binding.summaryBlock.volume2.setText(volume);
                    }

                    if (i == 2 && summary.get(i) != null) {
                        setTypeImage(((UsageHistoryDataAttributeSummary) summary.get(i)).getType(), binding.summaryBlock.typeIcon3);
                        if (!TextUtils.isEmpty(((UsageHistoryDataAttributeSummary) summary.get(i)).getTitle())) {
                            binding.summaryBlock.title3.setText(((UsageHistoryDataAttributeSummary) summary.get(i)).getTitle());
                        }
                        String volume = "";
                        if (((UsageHistoryDataAttributeSummary) summary.get(i)).getVolume() != null) {
                            // Only this third slot passes the volume through
                            // AndroidUtils.toIntegerIfWhole first, using the text of its result
                            // when that is non-null and the raw volume's text otherwise.
                            if (AndroidUtils.toIntegerIfWhole(((UsageHistoryDataAttributeSummary) summary.get(i)).getVolume()) != null){
                                volume = AndroidUtils.toIntegerIfWhole(((UsageHistoryDataAttributeSummary) summary.get(i)).getVolume()).toString();
                            }else{
                                volume = ((UsageHistoryDataAttributeSummary) summary.get(i)).getVolume().toString();
                            }


                            if (!TextUtils.isEmpty(((UsageHistoryDataAttributeSummary) summary.get(i)).getVolumeUnit())) {
                                volume = volume + " " +((UsageHistoryDataAttributeSummary) summary.get(i)).getVolumeUnit();
                            }
                        }
                        binding.summaryBlock.volume3.setText(volume);
                    }

                    if (i == 3 && summary.get(i) != null) {
                        setTypeImage(((UsageHistoryDataAttributeSummary) summary.get(i)).getType(), binding.summaryBlock.typeIcon4);
                        if (!TextUtils.isEmpty(((UsageHistoryDataAttributeSummary) summary.get(i)).getTitle())) {
                            binding.summaryBlock.title4.setText(((UsageHistoryDataAttributeSummary) summary.get(i)).getTitle());
                        }
                        String volume = "";
                        if (((UsageHistoryDataAttributeSummary) summary.get(i)).getVolume() != null) {
                            volume = ((UsageHistoryDataAttributeSummary) summary.get(i)).getVolume().toString();
                            if (!TextUtils.isEmpty(((UsageHistoryDataAttributeSummary) summary.get(i)).getVolumeUnit())) {
                                volume = volume + " " +((UsageHistoryDataAttributeSummary) summary.get(i)).getVolumeUnit();
                            }
                        }
                        binding.summaryBlock.volume4.setText(volume);
                    }
                }
            } else {
                binding.summaryBlock.getRoot().setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.GONE);
            }

        } else {
            binding.summaryBlock.getRoot().setVisibility(View.GONE);
            binding.emptyState.getRoot().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Delegates to reloadData to start a new load.
     */
    private void onRetryClick(View v) {
        reloadData();
    }

    /**
     * Matching ignores case, so "SMS" and "sms" pick the same icon. A null or unknown type leaves
     * the image unchanged.
     */
    private void setTypeImage(String type, ImageView imageView) {

        AppLogger. logTaggedText("setTypeWiseImage", type);
        if (type == null) {
            return;
        }
        switch (type.toLowerCase()) {

            case "data":
                imageView.setImageResource(DrawableResources.icon_buy_data);
                break;

            case "currency":
                imageView.setImageResource(DrawableResources.icon_currency);

                break;

            case "voice":
                imageView.setImageResource(DrawableResources.icon_voice);
                break;

            case "sms":
                imageView.setImageResource(DrawableResources.icon_sms);

                break;

            case "dollar":
                imageView.setImageResource(DrawableResources.icon_dollar);

                break;
        }
    }


    /**
     * Moves to Yesterday using the stored response: summary and arrows, then type chips and rows,
     * then day chip 1. It returns at once when sessionManager reports that clicks are not allowed,
     * and does nothing before a response with data has been stored or when that response has no
     * Yesterday.
     */
    private void onDateRightClick(View view) {

        if (sessionManager != null && !sessionManager.isClickAllowed()) {
            return;
        }

        AppLogger. logTaggedText("imgDateTimeRightClick", "Clicked");

        // getData().getAttribute() is reached without checks because usageHistory is stored only
        // when both are non-null.
        if (usageHistory != null && usageHistory.getData().getAttribute().getYesterday() != null) {
            addSummary(usageHistory, yesterdayKey);   // auto apply
            addUsageForDay(usageHistory, yesterdayKey);
            setSelectedChip(1, chips);          // also auto-select chip
        }

    }

    /**
     * Mirror of onDateRightClick for Today and day chip 0, under the same click gate and
     * stored-response condition.
     */
    private void onDateLeftClick(View view) {

        if (sessionManager != null && !sessionManager.isClickAllowed()) {
            return;
        }

        AppLogger. logTaggedText("imgDateTimeLeftClick", "Clicked");

        if (usageHistory != null && usageHistory.getData().getAttribute().getToday() != null) {
            addSummary(usageHistory, todayKey);
            addUsageForDay(usageHistory, todayKey);
            setSelectedChip(0, chips);
        }

    }

    /**
     * Maps a day key to that day's attribute object and hands it to addAdvoChipsForType; any other
     * key does nothing.
     */
    private void addUsageForDay(UsageHistory usageHistory, String date) {
        switch (date) {
            case todayKey:
                addAdvoChipsForType(usageHistory.getData().getAttribute().getToday(), usageHistory);
                break;
            case yesterdayKey:
                addAdvoChipsForType(usageHistory.getData().getAttribute().getYesterday(), usageHistory);
                break;
        }
    }

    /**
     * Picks the day key from the runtime type of obj; a null obj matches neither instanceof check,
     * so an absent day draws nothing and leaves the previous type chips and rows in place.
     */
    private void addAdvoChipsForType(Object obj, UsageHistory usageHistory) {

        AppLogger. logTaggedText("addllUsageTypeADVOChips", "called");
        if (obj instanceof UsageHistoryDataAttributeToday){
            AppLogger. logTaggedText("addllUsageTypeADVOChips", "UsageHistoryDataAttributeToday");
            if(usageHistory != null) {
                addAdvoClickListeners(obj, usageHistory, todayKey);
            }
        }
        if (obj instanceof UsageHistoryDataAttributeYesterday){
            AppLogger. logTaggedText("addbinding.llUsageTypeADVOChips", "UsageHistoryDataAttributeYesterday");
            if(usageHistory !=null) {
                addAdvoClickListeners(obj, usageHistory, yesterdayKey);
            }
        }
    }

    /**
     * Shows a type chip only when its list for this day is non-empty and the date row only for a
     * non-empty date, then redraws the rows for key. The rows come from the Today or Yesterday
     * attribute read again from usageHistory, chosen by the runtime type of obj.
     */
    private void bindUsageType(Object obj, UsageHistory usageHistory, String key) {

        if (obj instanceof UsageHistoryDataAttributeToday) {
            AppLogger. logTaggedText("addbinding.llUsageTypeADVOChips", "checkUsageHistoryType-UsageHistoryDataAttributeToday-" + key);

            if (obj != null) {
                UsageHistoryDataAttributeToday today = (UsageHistoryDataAttributeToday) obj;

                // All
                if (today.getAll() != null && !today.getAll().isEmpty()) {
                    binding.chipAll.setVisibility(View.VISIBLE);
                } else {
                   binding.chipAll.setVisibility(View.GONE);
                }

                // Data
                if (today.getData() != null && !today.getData().isEmpty()) {
                    binding.chipData.setVisibility(View.VISIBLE);
                } else {
                    binding.chipData.setVisibility(View.GONE);
                }

                // Voice
                if (today.getVoice() != null && !today.getVoice().isEmpty()) {
                    binding.chipVoice.setVisibility(View.VISIBLE);
                } else {
                    binding.chipVoice.setVisibility(View.GONE);
                }

                // Other
                if (today.getOther() != null && !today.getOther().isEmpty()) {
                    binding.chipOther.setVisibility(View.VISIBLE);
                } else {
                    binding.chipOther.setVisibility(View.GONE);
                }

                // Date Text
                if (!TextUtils.isEmpty(today.getDate())) {
                    binding.dateLayout.setVisibility(View.VISIBLE);
                    binding.dateText.setText(today.getDate());
                } else {
                    binding.dateLayout.setVisibility(View.GONE);
                }

                addTodayItems(usageHistory.getData().getAttribute().getToday(), key);
            }
        }

// ===================== YESTERDAY =====================
        if (obj instanceof UsageHistoryDataAttributeYesterday) {

            AppLogger. logTaggedText("addbinding.llUsageTypeADVOChips", "checkUsageHistoryType-UsageHistoryDataAttributeYesterday-" + key);
            if (obj != null) {
                UsageHistoryDataAttributeYesterday yesterday = (UsageHistoryDataAttributeYesterday) obj;

                // All
                if (yesterday.getAll() != null && !yesterday.getAll().isEmpty()) {
                    binding.chipAll.setVisibility(View.VISIBLE);
                } else {
                    binding.chipAll.setVisibility(View.GONE);
                }

                // Data
                if (yesterday.getData() != null && !yesterday.getData().isEmpty()) {
                    binding.chipData.setVisibility(View.VISIBLE);
                } else {
                    binding.chipData.setVisibility(View.GONE);
                }

                // Voice
                if (yesterday.getVoice() != null && !yesterday.getVoice().isEmpty()) {
                    binding.chipVoice.setVisibility(View.VISIBLE);
                } else {
                    binding.chipVoice.setVisibility(View.GONE);
                }

                // Other
                if (yesterday.getOther() != null && !yesterday.getOther().isEmpty()) {
                    binding.chipOther.setVisibility(View.VISIBLE);
                } else {
                    binding.chipOther.setVisibility(View.GONE);
                }

                // Date Text
                if (!TextUtils.isEmpty(yesterday.getDate())) {
                    binding.dateLayout.setVisibility(View.VISIBLE);
                    binding.dateText.setText(yesterday.getDate());
                } else {
                    binding.dateLayout.setVisibility(View.GONE);
                }
                addYesterdayItems(usageHistory.getData().getAttribute().getYesterday(), key);
            }
        }

    }

    /**
     * Rebuilds the four type chips for one day: each call makes them all visible, gives them fresh
     * listeners bound to obj, usageHistory and a new chipList, and selects All. The final
     * bindUsageType call then hides the chips whose lists are empty and fills the rows. Replacing
     * the listeners on every call keeps each type chip tied to the day chosen last.
     */
    private void addAdvoClickListeners(Object obj, UsageHistory usageHistory, String key) {

        AppLogger. logTaggedText("addADVOClickListener", key);
        ArrayList chipList = new ArrayList();
        //Add all chip
        binding.chipAll.setVisibility(View.VISIBLE);
        // chipAll gets a view id rather than a tag; setSelectedChipByTag still matches it, since
        // the same view is compared with itself.
        binding.chipAll.setId(0);
        chipList.add(binding.chipAll);
        binding.chipAll.setOnClickListener(v -> {
            setSelectedChipByTag(binding.chipAll, chipList);
            bindUsageType(obj, usageHistory, "All");
        });

        //Add data chip
        binding.chipData.setVisibility(View.VISIBLE);
        binding.chipData.setTag(1);
        chipList.add(binding.chipData);
        binding.chipData.setOnClickListener(v -> {
            setSelectedChipByTag(binding.chipData, chipList);
            bindUsageType(obj, usageHistory, "Data");
        });

        //Add voice chip
        binding.chipVoice.setVisibility(View.VISIBLE);
        binding.chipVoice.setTag(2);
        chipList.add(binding.chipVoice);
        binding.chipVoice.setOnClickListener(v -> {
            setSelectedChipByTag(binding.chipVoice, chipList);
            bindUsageType(obj, usageHistory, "Voice");
        });

        //Add other chip
        binding.chipOther.setVisibility(View.VISIBLE);
        binding.chipOther.setTag(3);
        chipList.add(binding.chipOther);
        binding.chipOther.setOnClickListener(v -> {
            setSelectedChipByTag(binding.chipOther, chipList);
            bindUsageType(obj, usageHistory, "Other");
        });

        setSelectedChipByTag(binding.chipAll, chipList);
        binding.chipsContainer.setVisibility(View.VISIBLE);
        bindUsageType(obj, usageHistory, "All");
    }

    /**
     * Inflates one row per non-null entry and appends it to itemsContainer; the callers clear the
     * container first, so this method only adds. Entries must be UsageHistoryDataAttributeAll or
     * the casts fail.
     */
    private void addUsageItems(ArrayList list) {
        if (list.isEmpty()) return;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {

                if (list.get(i) == null) continue;

                // Inflating against itemsContainer with attachToRoot false applies that
                // container's layout params without attaching, and addView below does the
                // attaching.
                View itemView = LayoutInflater.from(getActivity())
                        .inflate(LayoutIds3.item_usage_history, binding.itemsContainer, false);

                RelativeLayout rlItem = itemView.findViewById(ResourceIds.rlItemHome);
                ImageView imgItem = itemView.findViewById(ResourceIds.imgItem);
                TextView tvTitle = itemView.findViewById(ResourceIds.tvTitle);
                TextView tvDesc = itemView.findViewById(ResourceIds.tvDesc);
                TextView tvAmount = itemView.findViewById(ResourceIds.tvAmount);


                if (!TextUtils.isEmpty(((UsageHistoryDataAttributeAll) list.get(i)).getType())) {
                    setTypeImage(((UsageHistoryDataAttributeAll) list.get(i)).getType(), imgItem);
                }
                if (!TextUtils.isEmpty(((UsageHistoryDataAttributeAll) list.get(i)).getTitle())) {
                    tvTitle.setText(((UsageHistoryDataAttributeAll) list.get(i)).getTitle());
                }
                if (!TextUtils.isEmpty(((UsageHistoryDataAttributeAll) list.get(i)).getDesc())) {
                    tvDesc.setText(((UsageHistoryDataAttributeAll) list.get(i)).getDesc());
                }

                // The amount is written only when both unit and volume are present: a volume of
                // 120 with unit "MB" gives "120 MB", otherwise tvAmount keeps its layout text.
                if (!TextUtils.isEmpty(((UsageHistoryDataAttributeAll) list.get(i)).getVolumeUnit())) {
                    if (((UsageHistoryDataAttributeAll) list.get(i)).getVolume() != null) {
                        tvAmount.setText(((UsageHistoryDataAttributeAll) list.get(i)).getVolume() + " " +
                                ((UsageHistoryDataAttributeAll) list.get(i)).getVolumeUnit());
                    }
                }

                // Color values 1 and 0 pick the two row backgrounds; any other value keeps the
                // layout's background.
                if (((UsageHistoryDataAttributeAll) list.get(i)).getColor() == 1) {
                    rlItem.setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_usage_history_one_radius_3dp));

                } else if (((UsageHistoryDataAttributeAll) list.get(i)).getColor() == 0) {
                    rlItem.setBackground(getActivity().getResources().getDrawable(DrawableResources.bg_usage_history_two_radius_3dp));
                }

                AnalyticsTracker3.trackView(analyticsView);
                binding.itemsContainer.addView(itemView);
            }
        }
    }

    /**
     * Clears itemsContainer, then adds the rows of the list named by chipType; a null list or an
     * unknown chipType leaves the container empty.
     */
    private void addTodayItems(UsageHistoryDataAttributeToday todayAttribute,
                               String chipType) {
        binding.itemsContainer.removeAllViews();
        switch (chipType) {

            case "All":
                if (todayAttribute.getAll() != null) {
                    addUsageItems(todayAttribute.getAll());
                }
                break;

            case "Data":
                if (todayAttribute.getData() != null) {
                    addUsageItems(todayAttribute.getData());
                }
                break;

            case "Voice":
                if (todayAttribute.getVoice() != null) {
                    addUsageItems(todayAttribute.getVoice());
                }
                break;

            case "Other":
                if (todayAttribute.getOther() != null) {
                    addUsageItems(todayAttribute.getOther());
                }
                break;
        }
    }

    /**
     * Same as addTodayItems, reading Yesterday's lists.
     */
    private void addYesterdayItems(UsageHistoryDataAttributeYesterday yesterdayAttribute,
                               String chipType) {
        binding.itemsContainer.removeAllViews();
        switch (chipType) {

            case "All":
                if (yesterdayAttribute.getAll() != null) {
                    addUsageItems(yesterdayAttribute.getAll());
                }
                break;

            case "Data":
                if (yesterdayAttribute.getData() != null) {
                    addUsageItems(yesterdayAttribute.getData());
                }
                break;

            case "Voice":
                if (yesterdayAttribute.getVoice() != null) {
                    addUsageItems(yesterdayAttribute.getVoice());
                }
                break;

            case "Other":
                if (yesterdayAttribute.getOther() != null) {
                    addUsageItems(yesterdayAttribute.getOther());
                }
                break;
        }
    }



}
