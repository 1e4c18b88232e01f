/*
 * Runs a spin-to-win screen: it loads a prize list and coupon balance through SpinAndWinPresenter,
 * draws them as a wheel, and turns each draw result into a landing animation and a result dialog.
 * The presenter calls back through the SpinAndWinView methods near the end of the class
 * (prepareData, initSpinningView, onDrawSuccess, onDrawFailed and the others). Those callbacks
 * fill the shared fields prizeList, couponBalance and heartTheme that the dialogs and click
 * handlers read later. A spin follows a fixed order: beginSpin locks the controls and starts a
 * free spin, presenter.requestDraw runs, then the draw callback waits until the animation has
 * played 5 seconds and spins again to the prize or to a random slot. Every result dialog unlocks
 * the controls again when it closes. The skipResume flag stops onResume from reloading data when
 * the user comes back from the history or terms screens.
 */
package mm.cws.telenor.app.mvp.view.spin_and_win_v2;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import utils.FormatUtils;
import utils.GamePrefs;
import utils.Logger;

import java.util.ArrayList;
import java.util.List;

import l7.e_2;
import l7.h_2;
import l7.s_2;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.spin_and_win.LuckyItem;
import mm.cws.telenor.app.mvp.model.spin_and_win.coupon_balance.SpinCouponBalance;
import mm.cws.telenor.app.mvp.model.spin_and_win.draw.Attribute;
import mm.cws.telenor.app.mvp.model.spin_and_win.prize_item.Datum;
import mm.cws.telenor.app.mvp.model.spin_and_win.prize_item.SpinPrizeList;
import mm.cws.telenor.app.mvp.view.MvpBaseFragment;
import mm.cws.telenor.app.mvp.view.shop.pack_revamp.PacksRevampFragment;
import mm.cws.telenor.app.mvp.view.spin_and_win.LuckyWheelView;

import views.SpinAndWinView;

import presenters.SpinAndWinPresenter;

public class SpinAndWinDashboardFragment extends MvpBaseFragment implements SpinAndWinView {
    private final String TAG = SpinAndWinDashboardFragment.class.getSimpleName();
    /**
     * Holds the current win-result dialog; the buttons inside that dialog read this field when
     * clicked, and each showDrawWinResult call replaces it.
     */
    AlertDialog resultDialog;
    @BindView(R.id.llBottomButtons)
    LinearLayout llBottomButtons;
    @BindView(R.id.llCampaignEnded)
    LinearLayout llCampaignEnded;
    @BindView(R.id.nsView)
    NestedScrollView nsView;
    @BindView(R.id.tvEndedText)
    TextView tvEndedText;
    /**
     * Set by initSpinningView from the theme type (1 means heart); showDrawWinResult reads it to
     * choose the popup background and the win icon.
     */
    private boolean heartTheme = false;
    /**
     * The prize entries last passed to buildLuckyItems, kept in the same order as the wheel slots.
     */
    ArrayList<Datum> wheelItems;
    @BindView(R.id.imgBgCentger)
    ImageView imgBgCentger;
    @BindView(R.id.imgWheelIndicator)
    ImageView imgWheelIndicator;
    @BindView(R.id.rlMainBg)
    RelativeLayout rlMainBg;
    @BindView(R.id.imgToolbarCenter)
    ImageView imgToolbarCenter;
    @BindView(R.id.rlCenterView)
    RelativeLayout rlCenterView;
    @BindView(R.id.tvSpinBalance)
    TextView tvSpinBalance;
    @BindView(R.id.tvExpireDate)
    TextView tvExpireDate;
    @BindView(R.id.rlSPinView)
    RelativeLayout rlSPinView;
    @BindView(R.id.luckyWheelView)
    LuckyWheelView luckyWheelView;
    @BindView(R.id.tvSpinNow)
    TextView tvSpinNow;
    private SpinAndWinPresenter presenter;
    /**
     * Prize list from the last successful load; handleDrawSuccess treats null as a failure, and
     * spinWheelToPrize searches it for the prize's slot.
     */
    private SpinPrizeList prizeList;
    /**
     * Balance response kept for the toolbar share action and the terms click, which both read its
     * campaign status; it is null until initSpinningView has run.
     */
    private SpinCouponBalance couponBalance;
    /**
     * Set just before opening the history or terms screen so the next onResume skips one
     * presenter.loadData call; onResume clears it again.
     */
    private boolean skipResume = false;
    /**
     * Lets initWheel build the wheel items only once; later calls, such as after a reload on
     * resume, leave the wheel's items unchanged.
     */
    private boolean wheelInitialized = false;

    /**
     * Landing listener for a winning draw: it keeps the draw attribute so the result dialog can be
     * built once the wheel stops on the prize slot.
     */
    final class DrawResultListener implements LuckyWheelView.OnRoundItemSelectedListener {
        final SpinAndWinDashboardFragment fragment;
        final Attribute attribute;

        DrawResultListener(SpinAndWinDashboardFragment f, Attribute attr) {
            fragment = f;
            attribute = attr;
        }

        @Override
        public void onItemSelected(int index) {
            // The view may already be gone by the time the animation ends, so nothing is scheduled
            // for a detached fragment.
            if (fragment.isAdded() && fragment.getView() != null) {
                Logger.log("drawSuccess-index", "" + index);

                // Waits 1000 ms after the wheel stops before showing the dialog; new Handler()
                // with no argument posts to the looper of the calling thread.
                new Handler().postDelayed(new ShowResultTask(this), 1000);
            }

        }

        @Override
        public void onRoundFinished() {

        }

    }

    /**
     * Static task that reaches the fragment only through the listener; the attached and view
     * checks run again because a second has passed since scheduling.
     */
    private static class ShowResultTask implements Runnable {
        final DrawResultListener listener;

        ShowResultTask(DrawResultListener l) {
            listener = l;
        }

        @Override
        public void run() {
            if (listener.fragment.isAdded() && listener.fragment.getView() != null) {
                listener.fragment.showDrawWinResult(listener.attribute);
            }
        }
    }

    /**
     * Routes a failed or rejected draw to prepareFailedWheel, but first lets the free spin started
     * by beginSpin finish a minimum run. For example, if the animator has played 1800 ms,
     * pendingTime is 5000 - 1800 = 3200 ms; at 5000 ms or more, or with no animator, it proceeds
     * at once.
     */
    private void handleDrawFailed(final Attribute attribute, final int resultCode) {
        Logger.log("drawFailed", "Called");

        if (!isAdded() || getView() == null) {
            return;
        }

        // Let the running spin animation play for at least 5 seconds before landing.
        if (luckyWheelView.getAnimatorDefault() != null) {
            if (luckyWheelView.getAnimatorDefault().getCurrentPlayTime() < 5000) {
                long pendingTime = 5000 - luckyWheelView.getAnimatorDefault().getCurrentPlayTime();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may be detached during the wait, so it is checked again
                        // before the wheel is touched.
                        if (isAdded() && getView() != null) {
                            prepareFailedWheel(attribute, resultCode);
                        }
                    }
                }, pendingTime);
            } else {
                prepareFailedWheel(attribute, resultCode);
            }
        } else {
            prepareFailedWheel(attribute, resultCode);
        }
    }

    /**
     * Success path: a null prize type or a missing prize list cannot be placed on the wheel, so
     * both cases fall back to the failure path with a null attribute and code 500. That path shows
     * the generic "Failed" dialog. Otherwise it uses the same 5-second minimum spin as
     * handleDrawFailed before landing on the prize.
     */
    private void handleDrawSuccess(final Attribute attribute) {
        if (!isAdded() || getView() == null) {
            return;
        }

        if (attribute.getmPrizeType() == null) {
            handleDrawFailed(null, 500);
            return;
        }

        if (prizeList == null) {
            handleDrawFailed(null, 500);
            return;
        }

        // Let the running spin animation play for at least 5 seconds before landing.
        if (luckyWheelView.getAnimatorDefault() != null) {
            if (luckyWheelView.getAnimatorDefault().getCurrentPlayTime() < 5000) {
                long pendingTime = 5000 - luckyWheelView.getAnimatorDefault().getCurrentPlayTime();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded() && getView() != null) {
                            spinWheelToPrize(attribute);
                        }
                    }
                }, pendingTime);
            } else {
                spinWheelToPrize(attribute);
            }
        } else {
            spinWheelToPrize(attribute);

        }

    }

    /**
     * Lands the wheel on a random slot and shows an error dialog once it stops. The balance text
     * is first reset from the attribute's pre-draw coupon count, when the server sent one. With a
     * null attribute, the generic failure text is shown.
     */
    private void prepareFailedWheel(final Attribute attribute, final int resultCode) {
        if (attribute != null) {
            if (attribute.getPreCouponBalance() != null) {
                tvSpinBalance.setText(String.valueOf(attribute.getPreCouponBalance()));
            }
        }

        // Uses the same round value of 12 as spinWheelToPrize, so failed and winning draws get the
        // same second spin.
        luckyWheelView.setRound(12);
        luckyWheelView.spinToIndex(presenter.getRandomIndex(), true);
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.OnRoundItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (isAdded() && getView() != null) {

                    Logger.log("drawFailed-index", "" + index);

                    // With code 202 and with any other code, the dialog shows the attribute's
                    // title and message when both are non-empty, otherwise the generic "Failed"
                    // text.
                    if (resultCode == 202) {
                        if (attribute != null) {
                            if (!TextUtils.isEmpty(attribute.getTitle())
                                    && !TextUtils.isEmpty(attribute.getMessage())) {
                                showErrorDialog(attribute.getTitle(), attribute.getMessage());
                            } else {
                                showErrorDialog("Failed", "Something went wrong");
                            }
                        } else {
                            showErrorDialog("Failed", "Something went wrong");
                        }
                    } else {
                        if (attribute != null) {
                            if (!TextUtils.isEmpty(attribute.getTitle())
                                    && !TextUtils.isEmpty(attribute.getMessage())) {
                                showErrorDialog(attribute.getTitle(), attribute.getMessage());
                            } else {
                                showErrorDialog("Failed", "Something went wrong");
                            }
                        } else {
                            showErrorDialog("Failed", "Something went wrong");
                        }
                    }
                }
            }

            @Override
            public void onRoundFinished() {

            }
        });
    }

    /**
     * Looks up the slot of the won prize type in the stored prize list and spins there; the
     * DrawResultListener attached here opens the win dialog once the wheel stops.
     */
    private void spinWheelToPrize(final Attribute attribute) {
        luckyWheelView.setRound(12);
        luckyWheelView.spinToIndex(presenter.findPrizeIndex(prizeList.getData()
                .getAttribute().getData(), attribute.getmPrizeType()), true);
        luckyWheelView.setLuckyRoundItemSelectedListener(new DrawResultListener(this, attribute));
    }

    /**
     * Wraps the captured dialog bitmap, together with the fixed hashtag string, in builder-made
     * content objects. It then hands that content to an object created with the host activity,
     * using its AUTOMATIC mode.
     */
    private void shareWheelImage(Bitmap bitmap) {
        s_2 photo = new s_2.b_2()
                .o(bitmap)
                .i();

        e_2 hashtag = new e_2.b_2()
                .e("#SPINandWIN_LuckyVersion")
                .b();

        h_2 content = new h_2.b_2()
                .m(hashtag)
                .o(photo)
                .p();

        m7.a_2 shareDialog = new m7.a_2(getActivity());
        shareDialog.y(content, m7.a_2.d_2.AUTOMATIC);
    }

    /**
     * Maps the random value 1 to 4 onto four voice clips; any other returned value falls back to
     * the first clip.
     */
    private int pickRandomWishRes() {
        int randomNum = GamePrefs.randomInt(1, 4);
        Logger.log("randomNumAll", "" + randomNum);
        if (randomNum == 1)
            return R.raw.spinwin_v2_best_wish_1;
        else if (randomNum == 2)
            return R.raw.spinwin_v2_best_wish_2;
        else if (randomNum == 3)
            return R.raw.spinwin_v2_best_wish_3;
        else if (randomNum == 4)
            return R.raw.spinwin_v2_best_wish_4;

        return R.raw.spinwin_v2_best_wish_1;
    }

    /**
     * Pairs each prize entry with the bitmap at the same position in the presenter's downloaded
     * list and a slot color. The bitmap list must have at least items.size() entries, or
     * ArrayList.get throws IndexOutOfBoundsException.
     */
    private List<LuckyItem> buildLuckyItems(ArrayList<Datum> items) {
        this.wheelItems = items;

        List<LuckyItem> dataList = new ArrayList<>();
        ArrayList<Bitmap> imageBitmaps = presenter.getPrizeBitmaps();

        for (int i = 0; i < items.size(); i++) {
            Logger.log("sellImage", items.get(i).getImage2x());
            LuckyItem luckyItem = new LuckyItem();

            luckyItem.imgBitmap = imageBitmaps.get(i);

            luckyItem.color = pickWheelColor(i);

            dataList.add(luckyItem);
        }

        return dataList;
    }

    /**
     * Besides the default artwork, it hides the campaign-ended panel and shows the scroll content,
     * which undoes onCampaignEnded.
     */
    private void applyDefaultTheme() {
        rlMainBg.setBackground(getActivity().getResources()
                .getDrawable(R.drawable.spinwin_v2_background_general));

        imgBgCentger.setImageResource(R.drawable.spinwin_v2_bg_center);

        imgWheelIndicator.setImageResource(R.drawable.spinwin_v2_wheel_indicator);

        llCampaignEnded.setVisibility(View.GONE);
        nsView.setVisibility(View.VISIBLE);
    }

    /**
     * Dividing each dimension by density and multiplying back gives the pixel value again. For
     * example, with density 3 and a 60 px dimension, 60 / 3 * 3 = 60. The center image then gets
     * top and bottom padding, and the heart artwork is set.
     */
    private void applyHeartTheme() {
        float scale = getActivity().getResources()
                .getDisplayMetrics().density;


        float dimenTop = getActivity().getResources()
                .getDimension(R.dimen.margin_20);
        float dimenBottom = getActivity().getResources()
                .getDimension(R.dimen.margin_40);

        imgBgCentger.setPadding(0, (int) (dimenTop / scale * scale),
                0, (int) (scale * (dimenBottom / scale)));
        imgBgCentger.invalidate();

        rlMainBg.setBackground(getActivity().getResources()
                .getDrawable(R.drawable.spinwin_v2_background_heart));

        imgBgCentger.setImageResource(R.drawable.spinwin_v2_bg_center_heart);

        imgWheelIndicator.setImageResource(R.drawable.spinwin_v2_wheel_indicator_heart);

        llCampaignEnded.setVisibility(View.GONE);
        nsView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only on the first call. It loads the items, turns the wheel once to a random slot
     * without the draw flow, and shows the center view, expiry date and bottom buttons only after
     * that first round ends, so they stay hidden until the wheel has settled.
     */
    private void initWheel(ArrayList<Datum> items) {
        Logger.log("initWheel", "called");

        if (wheelInitialized)
            return;
        wheelInitialized = true;

        luckyWheelView.setData(buildLuckyItems(items));
        luckyWheelView.setRound(1);
        luckyWheelView.rotateToIndex(presenter.getRandomIndex());
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.OnRoundItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }

            @Override
            public void onRoundFinished() {
                // onRoundFinished can fire after the fragment is detached, so both the attached
                // state and the view are checked before the views are touched.
                if (!isAdded()) {
                    return;
                }

                if (getView() == null) {
                    return;
                }

                imgBgCentger.setVisibility(View.VISIBLE);
                rlCenterView.setVisibility(View.VISIBLE);
                tvExpireDate.setVisibility(View.VISIBLE);
                llBottomButtons.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Takes no arguments; all data comes later from the presenter after onResume.
     */
    public static SpinAndWinDashboardFragment newInstance() {
        SpinAndWinDashboardFragment fragment = new SpinAndWinDashboardFragment();
        return fragment;
    }

    /**
     * Blocks repeat taps while a draw is running and marks the host activity as spinning. Every
     * result or error dialog later calls unlockSpinControls; the spinning sound is stopped
     * separately through stopSound.
     */
    private void lockSpinControls() {
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        this.tvSpinNow.setClickable(false);
        this.tvSpinNow.setEnabled(false);

        this.luckyWheelView.setClickable(false);
        this.luckyWheelView.setEnabled(false);

        playSound(R.raw.spinwin_v2_spinning_sound);

        Logger.log("setSpinning", "onStartedSpin 1");
        mainActivity.setSpinning(true);
    }

    /**
     * Reverses lockSpinControls but leaves the sound alone. Callers pair it with stopSound, and
     * unlocking alone does not restore the zero-balance state where the wheel stays disabled.
     */
    private void unlockSpinControls() {
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        this.tvSpinNow.setClickable(true);
        this.tvSpinNow.setEnabled(true);

        this.luckyWheelView.setClickable(true);
        this.luckyWheelView.setEnabled(true);

        mainActivity.setSpinning(false);
    }

    /**
     * Adds PacksRevampFragment into R.id.container with the tag "ShopPacksSubFragment"; skipResume
     * is not set, so returning from the shop reloads the dashboard data.
     */
    private void openPacksShop() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.q();
        transaction.c(R.id.container, PacksRevampFragment.newInstance(), "ShopPacksSubFragment");
        transaction.h(null);
        transaction.j();
    }

    /**
     * Turns the toolbar action text into a share button with an icon. The end margin uses the same
     * divide-and-multiply by density as applyHeartTheme, so it equals the margin_5 pixel value.
     */
    private void setupShareButton() {
        TextView tvAction = getToolbarActionText();
        tvAction.setText(Html.fromHtml(getString(R.string.share)));
        tvAction.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));

        float leftMargin = getActivity()
                .getResources().getDimension(R.dimen.margin_5);
        float scale = getActivity().getResources()
                .getDisplayMetrics().density;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvAction.getLayoutParams();
        params.setMarginEnd((int) (scale * (leftMargin / scale)));

        tvAction.setLayoutParams(params);

        tvAction.setVisibility(View.VISIBLE);
        tvAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_share, 0, 0, 0);
        tvAction.setCompoundDrawablePadding(10);

        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("TandC", "Clicked");

                // The host activity's number and network checks block sharing only when
                // mainActivity is non-null; with a null activity the share proceeds to the coupon
                // checks.
                if (mainActivity != null) {
                    boolean haveMyNumber = mainActivity.hasMyNumber();
                    boolean isNoNetwork = mainActivity.isNoNetwork();

                    if (!haveMyNumber || isNoNetwork) {
                        return;
                    }
                }

                // Sharing needs the campaign status from couponBalance; before initSpinningView
                // stores it, or when the share text is empty, the click does nothing.
                if (couponBalance != null) {
                    if (couponBalance.getData() != null) {
                        if (couponBalance.getData().getAttribute() != null) {
                            if (couponBalance.getData().getAttribute().getCampaignStatus() != null) {
                                if (!TextUtils.isEmpty(couponBalance.getData().getAttribute().getCampaignStatus().getmShareText())) {
                                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                    sendIntent.setType("text/html");
                                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, couponBalance.getData().getAttribute().getCampaignStatus().getmShareText());

                                    Intent shareIntent = Intent.createChooser(sendIntent, "Share link!");
                                    startActivity(shareIntent);
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Writes the coupon count into the balance text and sets the state of the spin controls. With
     * a non-zero count both the button and the wheel are enabled and the label reads spin_now.
     * With zero, only the button stays enabled and its label becomes buy_packs_full, which
     * tvSpinNowClick later compares against to open the shop.
     */
    private void applyCouponBalance(SpinCouponBalance couponBalance) {
        if (couponBalance.getData() != null) {
            if (couponBalance.getData().getAttribute() != null) {
                if (couponBalance.getData().getAttribute().getCouponBalance() != null) {
                    tvSpinBalance.setText(couponBalance.getData().getAttribute().getCouponBalance().toString());
                    if (couponBalance.getData().getAttribute().getCouponBalance() != 0) {
                        this.tvSpinNow.setClickable(true);
                        this.tvSpinNow.setEnabled(true);

                        this.luckyWheelView.setClickable(true);
                        this.luckyWheelView.setEnabled(true);

                        this.tvSpinNow.setText(R.string.spin_now);
                    } else {
                        this.tvSpinNow.setClickable(true);
                        this.tvSpinNow.setEnabled(true);

                        this.luckyWheelView.setClickable(false);
                        this.luckyWheelView.setEnabled(false);

                        this.tvSpinNow.setText(R.string.buy_packs_full);
                    }
                }

                if (couponBalance.getData().getAttribute().getCampaignStatus() != null) {
                    if (!TextUtils.isEmpty(couponBalance.getData().getAttribute().getCampaignStatus().getSpinExpiration())) {
                        tvExpireDate.setText(getActivity().getResources().getString(R.string.will_be_expire_in)
                                + " " + couponBalance.getData().getAttribute().getCampaignStatus().getSpinExpiration());

                    }
                    if (couponBalance.getData().getAttribute().getCampaignStatus().getmHeaderLogo() != null) {
                        // Screens wider than 750 px get the 3x header logo and the rest get the 2x
                        // one; an empty URL for the chosen size leaves the toolbar image
                        // unchanged.
                        if (FormatUtils.getScreenWidth(getActivity()) > 750) {
                            if (!TextUtils.isEmpty(couponBalance.getData().getAttribute().getCampaignStatus().getmHeaderLogo().get3x())) {
                                Glide.with(getActivity())
                                        .load(couponBalance.getData().getAttribute().getCampaignStatus().getmHeaderLogo().get3x())
                                        .into(imgToolbarCenter);
                            }
                        } else {
                            if (!TextUtils.isEmpty(couponBalance.getData().getAttribute().getCampaignStatus().getmHeaderLogo().get2x())) {
                                Glide.with(getActivity())
                                        .load(couponBalance.getData().getAttribute().getCampaignStatus().getmHeaderLogo().get2x())
                                        .into(imgToolbarCenter);

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Generic error popup. Closing it by OK, by the close icon or by any other dismissal stops the
     * sound, unlocks the spin controls and calls reload(), so the screen state is refreshed after
     * an error.
     */
    private void showErrorDialog(String title, String message) {
        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_layout_common_four, null, false);

        final TextView tvDescription = (TextView) dialogView.findViewById(R.id.tvDescription);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        Button btnOK = (Button) dialogView.findViewById(R.id.btnOK);

        tvTitle.setText(title);
        tvDescription.setText(message);

        // The builder call with false is made before create(); dismissal is only wired through the
        // two buttons and the dismiss listener.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        stopSound();
                        unlockSpinControls();
                        reload();
                    }
                })
                .b(false)
                .create();

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Plain popup for a draw that returned no prize image. It first shows the pre-draw coupon
     * count when positive. On dismiss it stops the sound and unlocks the controls, and it hands
     * prizeList back to presenter.reloadPrizes only when saveOnDismiss is true and a list is held;
     * every call in this class passes true.
     */
    private void showInfoDialog(String title, String message, final Attribute attribute, final boolean saveOnDismiss) {
        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_layout_common_four, null, false);

        final TextView tvDescription = (TextView) dialogView.findViewById(R.id.tvDescription);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        Button btnOK = (Button) dialogView.findViewById(R.id.btnOK);

        if (attribute != null) {
            if (attribute.getPreCouponBalance() != null && attribute.getPreCouponBalance() > 0) {
                tvSpinBalance.setText(String.valueOf(attribute.getPreCouponBalance()));
            }
        }

        tvTitle.setText(title);
        tvDescription.setText(message);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        stopSound();
                        unlockSpinControls();

                        if (prizeList != null && saveOnDismiss) {
                            presenter.reloadPrizes(prizeList);
                        }
                    }
                })
                .b(false)
                .create();

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds the win dialog from the draw attribute. Popup image type 0 takes the plain
     * showInfoDialog path. Types 1 and 3 play the winning tune and offer sharing, 2 plays a random
     * voice clip and offers spinning again, and any other value or null hides the type image. It
     * is package-private so that ShowResultTask can call it after the landing delay.
     */
    final void showDrawWinResult(final Attribute attribute) {
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        // The host activity is told a result is showing before either dialog variant opens.
        mainActivity.setResultShowing(true);

        if (attribute.getmPopupImageType() != null) {
            if (attribute.getmPopupImageType() == 0) {

                if (!TextUtils.isEmpty(attribute.getTitle())
                        && !TextUtils.isEmpty(attribute.getMessage())) {
                    showInfoDialog(attribute.getTitle(),
                            attribute.getMessage(), attribute, true);
                } else {
                    showInfoDialog("Failed",
                            "Something Went Wrong", attribute, true);

                }
                return;
            }
        }

        final View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_layout_spin_win_success_v2, null, false);
        RelativeLayout llBackground = (RelativeLayout) dialogView.findViewById(R.id.rlBackground);
        ImageView imgTypeBg = (ImageView) dialogView.findViewById(R.id.imgTypeBg);
        final ImageView imgClose = (ImageView) dialogView.findViewById(R.id.imgClose);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView) dialogView.findViewById(R.id.tvDescription);
        final ImageView imgType = (ImageView) dialogView.findViewById(R.id.imgType);
        TextView tvSpinAgain = (TextView) dialogView.findViewById(R.id.tvSpinAgain);
        final TextView tvFacebookShare = (TextView) dialogView.findViewById(R.id.tvFacebookShare);

        if (heartTheme) {
            llBackground.setBackground(getActivity().getResources()
                    .getDrawable(R.drawable.bg_white_corner_6dp));

            imgTypeBg.setImageResource(R.drawable.spin_win_pop_bg_valetine);

        } else {
            llBackground.setBackground(getActivity().getResources()
                    .getDrawable(R.drawable.bg_spinwin_v2_success_general_6dp));

            imgTypeBg.setImageResource(R.drawable.spinwin_v2_bg_center);
        }

        // A positive remaining count keeps the spin-again label. Zero or a missing count switches
        // both the dialog button and the dashboard's tvSpinNow to buy_packs_full, so a later tap
        // on the dashboard opens the shop instead of spinning.
        if (attribute.getPreCouponBalance() != null && attribute.getPreCouponBalance() > 0) {
            Logger.log("showDrawWinResultSuccess-getPreCouponBalance", "" + attribute.getPreCouponBalance());
            tvSpinBalance.setText(String.valueOf(attribute.getPreCouponBalance()));

            tvSpinAgain.setText(getActivity().getResources().getString(R.string.spin_again));
        } else {
            Logger.log("showDrawWinResultSuccess-getPreCouponBalance", "null");
            if (attribute.getPreCouponBalance() != null) {
                tvSpinBalance.setText(String.valueOf(attribute.getPreCouponBalance()));
            }

            tvSpinAgain.setText(getActivity().getResources().getString(R.string.buy_packs_full));
            tvSpinNow.setText(R.string.buy_packs_full);
        }

        if (attribute.getmPopupImageType() != null) {
            if (attribute.getmPopupImageType() == 1) {
                playSound(R.raw.spinwin_v2_winning_tune);

                tvSpinAgain.setVisibility(View.GONE);
                tvFacebookShare.setVisibility(View.VISIBLE);

                if (heartTheme) {
                    imgType.setImageResource(R.drawable.spinwin_v2_best_heart);
                } else {
                    imgType.setImageResource(R.drawable.spinwin_v2_smily);
                }

                imgType.setVisibility(View.VISIBLE);
            } else if (attribute.getmPopupImageType() == 2) {

                playVoice(pickRandomWishRes());

                tvSpinAgain.setVisibility(View.VISIBLE);
                tvFacebookShare.setVisibility(View.GONE);

                imgType.setImageResource(R.drawable.spinwin_v2_best_wishes);
                imgType.setVisibility(View.VISIBLE);
            } else if (attribute.getmPopupImageType() == 3) {
                playSound(R.raw.spinwin_v2_winning_tune);
                tvFacebookShare.setVisibility(View.VISIBLE);
                imgType.setImageResource(R.drawable.spinwin_v2_jekpot);
                imgType.setVisibility(View.VISIBLE);
                tvSpinAgain.setVisibility(View.GONE);
            } else {
                imgType.setVisibility(View.GONE);
            }

        } else {
            imgType.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(attribute.getTitle())) {
            tvTitle.setText(Html.fromHtml(attribute.getTitle()));
        }

        if (!TextUtils.isEmpty(attribute.getMessage())) {
            tvDescription.setText(Html.fromHtml(attribute.getMessage()));
        }

        // Chooses its action from the same remaining count as the label above: a positive count
        // starts a new spin and draw straight from the dialog, otherwise the packs shop opens.
        dialogView.findViewById(R.id.tvSpinAgain)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (resultDialog != null) {
                            if (resultDialog.isShowing())
                                resultDialog.dismiss();
                        }


                        stopSound();
                        unlockSpinControls();

                        if (attribute.getPreCouponBalance() != null
                                && attribute.getPreCouponBalance() > 0) {
                            Logger.log("showDrawWinResultSuccess-getPreCouponBalance",
                                    "" + attribute.getPreCouponBalance());

                            // beginSpin must run before requestDraw so the animator is already
                            // running when the draw callback measures its play time for the
                            // 5-second minimum.
                            beginSpin();
                            presenter.requestDraw();
                        } else {
                            Logger.log("showDrawWinResultSuccess-getPreCouponBalance", "null");
                            openPacksShop();
                        }
                    }
                });

        // Hides the share and close icons before capturing dialogView as a bitmap, so they are not
        // part of the shared image, then dismisses the dialog.
        tvFacebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFacebookShare.setVisibility(View.INVISIBLE);
                imgClose.setVisibility(View.INVISIBLE);
                unlockSpinControls();
                stopSound();
                shareWheelImage(FormatUtils.getBitmapFromView(dialogView));

                if (resultDialog != null) {
                    if (resultDialog.isShowing())
                        resultDialog.dismiss();
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (resultDialog != null) {
                    if (resultDialog.isShowing())
                        resultDialog.dismiss();
                }

                stopSound();
                unlockSpinControls();
            }
        });

        // A new dialog is built on every result; the earlier dialog object held in resultDialog is
        // only replaced, not dismissed here.
        resultDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .b(false).create();

        if (resultDialog.isShowing()) {
            resultDialog.dismiss();
        }

        resultDialog.g(dialogView);
        resultDialog.show();
    }

    /**
     * Starts the free spin that covers the wait for the draw response. With no network it returns
     * before locking anything, but tvSpinNowClick still calls presenter.requestDraw after it.
     */
    private void beginSpin() {

        boolean isNoNetwork = mainActivity.isNoNetwork();

        if (isNoNetwork) {
            return;
        }

        lockSpinControls();
        this.luckyWheelView.spinToIndex(presenter.getRandomIndex(), true);
    }

    /**
     * The presenter is created here, after the view exists and before onResume, which calls
     * presenter.loadData; the flag is cleared so the first resume always loads.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new SpinAndWinPresenter<>(mainActivity);
        presenter.attachView(this);
        skipResume = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spin_and_win_dashboard;
    }

    /**
     * Sets up the toolbar and then the share action, which needs the toolbar action text view to
     * exist.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showBackButton(true);
        showToolbar(true);
        showToolbarLogo(true);
        showActionText(true);
        showCustomToolbar(true);

        setupShareButton();
    }

    /**
     * Stops any spinning, winning or voice sound when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.stopSound();
    }

    /**
     * Each resume reloads prizes and balance unless the history or terms screen set skipResume
     * just before navigating away; that flag suppresses exactly one reload.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (skipResume) {
            skipResume = false;
            return;
        }

        mainActivity.setNeedsRefresh(false);
        presenter.loadData();
    }

    /**
     * The button label tells its mode: buy_packs_full opens the shop, set either by
     * applyCouponBalance for a zero balance or by showDrawWinResult when no spins remain; any
     * other label starts a spin and requests a draw.
     */
    @OnClick
    void tvSpinNowClick() {
        boolean haveMyNumber = mainActivity.hasMyNumber();

        if (!haveMyNumber) {
            return;
        }

        boolean isNoNetwork = mainActivity.isNoNetwork();

        if (isNoNetwork) {
            return;
        }

        String packs_full = getActivity().getResources().getString(R.string.buy_packs_full);
        Logger.log("tvSpinNowClick", "" + tvSpinNow.getText().toString().equals(packs_full));

        if (tvSpinNow.getText().toString().equals(packs_full)) {
            openPacksShop();
        } else {
            beginSpin();
            presenter.requestDraw();
        }
    }

    /**
     * Opens the spin history screen with the same number and network checks as the spin button,
     * and sets skipResume so coming back does not reload.
     */
    @OnClick
    void tvHistorySpinwinV2Click() {
        boolean haveMyNumber = mainActivity.hasMyNumber();

        if (!haveMyNumber) {
            return;
        }

        boolean isNoNetwork = mainActivity.isNoNetwork();

        if (isNoNetwork) {
            return;
        }

        skipResume = true;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.q();
        transaction.c(R.id.container,
                FragmentSpinWintHistoryV2.newInstance(),
                "FragmentSpinWintHistoryV2");
        transaction.h(null);
        transaction.j();
    }

    /**
     * Opens the terms screen only when the balance response carried non-empty terms, passing them
     * under the "tandc" key; skipResume is set only in that case.
     */
    @OnClick
    void tvtermsConSpinwinV2Click() {
        boolean haveMyNumber = mainActivity.hasMyNumber();

        if (!haveMyNumber) {
            return;
        }

        boolean isNoNetwork = mainActivity.isNoNetwork();

        if (isNoNetwork) {
            return;
        }

        if (couponBalance != null && couponBalance.getData() != null
                && couponBalance.getData().getAttribute() != null
                && couponBalance.getData().getAttribute().getCampaignStatus() != null) {
            if (!TextUtils.isEmpty(couponBalance.getData().getAttribute().getCampaignStatus().getmTermsConditions())) {
                skipResume = true;
                Bundle bundle = new Bundle();
                bundle.putString("tandc", couponBalance.getData().getAttribute().getCampaignStatus().getmTermsConditions());

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.q();
                transaction.c(R.id.container,
                        FragmentSpinWinV2TandC.newInstance(bundle),
                        "FragmentSpinWinV2TandC");
                transaction.h(null);
                transaction.j();
            }
        }
    }

    /**
     * Colors cycle every four slots: indexes 0 to 7 map to four colors twice, for example index 5
     * gives case 6, the same color as index 1. Index 8 and above get a separate fallback color.
     */
    private int pickWheelColor(int index) {
        switch ((index + 1)) {
            case 1:
                return 0xFFD4145A;
            case 2:
                return 0xFF00C2F3;
            case 3:
                return 0xFF39B54A;
            case 4:
                return 0xFFFFF56D;
            case 5:
                return 0xFFD4145A;
            case 6:
                return 0xFF00C2F3;
            case 7:
                return 0xFF39B54A;
            case 8:
                return 0xFFFFF56D;
            default:
                return 0xFFD7D000;
        }
    }


    /**
     * Replaces the scrolling dashboard with the ended panel and stops the presenter's loading
     * state; an empty message keeps whatever text the panel already has.
     */
    @Override
    public void onCampaignEnded(String msgEn) {
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        this.presenter.setLoading(false);

        this.nsView.setVisibility(View.GONE);
        this.llCampaignEnded.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(msgEn)) {
            this.tvEndedText.setText(msgEn);
        }
    }

    /**
     * Stores the prize list and starts the presenter's image download from index 0 with the screen
     * width. The downloaded list is cleared first so buildLuckyItems later gets bitmaps in step
     * with the prize entries. A missing or empty prize data list leaves prizeList unchanged and
     * downloads nothing.
     */
    @Override
    public void prepareData(SpinPrizeList spinPrizeList, SpinCouponBalance c) {
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        Logger.log("prepareData", "Called");
        if (spinPrizeList.getData() != null) {
            if (spinPrizeList.getData().getAttribute() != null) {
                if (spinPrizeList.getData().getAttribute().getData() != null) {
                    if (!spinPrizeList.getData().getAttribute().getData().isEmpty()) {
                        prizeList = spinPrizeList;

                        presenter.getDownloadedImages().clear();
                        presenter.loadPrizeImages(getActivity(),
                                spinPrizeList.getData().getAttribute().getData(),
                                0,
                                spinPrizeList, c, FormatUtils.getScreenWidth(getActivity()));
                    }
                }
            }
        }
    }

    /**
     * Applies a loaded prize list and balance: it picks the theme, stores and shows the balance,
     * then builds the wheel once. A null argument shows the generic error dialog, whose dismissal
     * calls reload().
     */
    @Override
    public void initSpinningView(SpinPrizeList spinPrizeList, SpinCouponBalance t) {
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        Logger.log("initSpiningView", "called");

        if (spinPrizeList == null || t == null) {
            showErrorDialog("Failed", "Something went wrong");
            return;
        }

        this.prizeList = spinPrizeList;

        // The prize list's theme type takes priority; the balance response's theme type is used
        // only when the prize list has none, and with neither the default theme applies.
        if (spinPrizeList.getData().getAttribute().getThemeType() != null) {
            if (spinPrizeList.getData().getAttribute().getThemeType() == 1) {
                heartTheme = true;
                applyHeartTheme();
            } else {
                heartTheme = false;
                applyDefaultTheme();
            }
        } else if (t.getData().getAttribute().getThemeType() != null) {
            if (t.getData().getAttribute().getThemeType() == 1) {
                heartTheme = true;
                applyHeartTheme();
            } else {
                heartTheme = false;
                applyDefaultTheme();
            }
        } else {
            heartTheme = false;
            applyDefaultTheme();
        }

        this.couponBalance = t;
        applyCouponBalance(t);

        initWheel(spinPrizeList.getData().getAttribute().getData());
    }

    /**
     * Shows the given title and message only when both are non-empty; otherwise it shows the
     * generic failure text.
     */
    @Override
    public void showError(String title, String message) {
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        if (!TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(message)) {
            showErrorDialog(title, message);
        } else {
            showErrorDialog("Failed", "Something went wrong");
        }
    }

    /**
     * A non-empty prize type with any code other than 202 counts as a win; code 202, a null type
     * or an empty type go to the failure landing with the server's attribute, so its title and
     * message can still be shown.
     */
    @Override
    public void onDrawSuccess(Attribute attribute, int resultCode) {
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        Logger.log("spinAndWinDrawSuccess", new jd.e_2().q(attribute));
        if (attribute.getmPrizeType() != null && !TextUtils.isEmpty(attribute.getmPrizeType())) {

            if (resultCode == 202) {
                handleDrawFailed(attribute, resultCode);
            } else {
                handleDrawSuccess(attribute);
            }
        } else {
            handleDrawFailed(attribute, resultCode);
        }
    }

    /**
     * Draw errors from the presenter go straight to the failure landing, which still waits for the
     * 5-second minimum spin.
     */
    @Override
    public void onDrawFailed(Attribute attribute, int resultCode) {
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        handleDrawFailed(attribute, resultCode);
    }


    /**
     * Ends the presenter's loading state and shows the message as a short toast, or a generic text
     * as a long toast when the message is empty.
     */
    @Override
    public void showMessage(String msg) {
        if (!isAdded()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        this.presenter.setLoading(false);

        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "Something went wrong. Please try again", Toast.LENGTH_LONG).show();
        }

    }
}
