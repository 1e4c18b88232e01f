/*
 * Opens the device camera into a live preview and captures one or two photos of an identity
 * document, chosen by the "type" argument. It hands each photo to the host as a scaled bitmap,
 * then replaces itself with the final-info fragment. onActivityCreated clears the host's images,
 * opens the camera and wires the capture button and the tap-to-focus panel. Every capture ends in
 * the picture callback, which uses the null state of frontBitmap and backBitmap to decide which
 * side was just taken. The camera is released in onPause and reopened in onResume, which also
 * rebuilds the callback and rebinds the preview.
 */
package mm.cws.telenor.app.mvp.view.sim_registration;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import dn.Logger;

import java.util.ArrayList;
import java.util.List;

import kl.CameraPreview;

import mm.com.atom.store.R;
import unnamed.MvpBaseFragment;

public class FragmentCameraView extends MvpBaseFragment {

    @BindView(R.id.imgClickImage)
    ImageView imgClickImage;
    @BindView(R.id.imgTakenPhoto)
    ImageView imgTakenPhoto;
    @BindView(R.id.tvCameraMsg)
    TextView tvCameraMsg;
    @BindView(R.id.cPreview)
    LinearLayout cameraPreview;
    @BindView(R.id.llTouchPanel)
    LinearLayout llTouchPanel;
    @BindView(R.id.rlLowerViewCamera)
    RelativeLayout rlLowerViewCamera;
    private Camera camera;
    /**
     * Null until the first capture; its nullness is what makes the picture callback treat a shot
     * as the front page.
     */
    public Bitmap frontBitmap;
    /**
     * Filled by the second capture, which only an "NRIC" type reaches, since that is the only
     * branch that restarts the preview.
     */
    public Bitmap backBitmap;
    private CameraPreview preview;
    /**
     * Recreated in onResume whenever the camera had to be reopened, alongside the rebound preview.
     */
    private Camera.PictureCallback pictureCallback;

    /**
     * Copied from the "type" argument and compared against "NRIC" and "Driving/Passport card" in
     * the picture callback.
     */
    private String cardType;

    private boolean initialized = false;
    private int captureStep = 0;
    /**
     * Created on the first capture click and released in onPause, so it is recreated lazily after
     * each resume.
     */
    private MediaActionSound shutterSound;


    /**
     * The bundle is expected to carry a "type" string, which drives the prompts, the capture flow
     * and the argument passed to the final-info fragment.
     */
    public static FragmentCameraView newInstance(Bundle b) {
        FragmentCameraView fragmentCameraView = new FragmentCameraView();
        fragmentCameraView.setArguments(b);
        return fragmentCameraView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera_view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears any images the host holds before a new capture sequence starts.
        host.setBackImage(null);
        host.setFrontImage(null);
        // Runs here because initCamera adds the preview to, and sets listeners on, views that must
        // already be bound.
        initCamera();
        // The prompt and the dialog are only shown when a non-empty type was passed.
        if(getArguments() != null && !TextUtils.isEmpty(getArguments().getString( "type"))) {
            tvCameraMsg.setText(getString(R.string.please_place_the_front_page_of_your) + "  " + getArguments().getString("type"));
            showInfoDialog(getString(R.string.sim_registration), getString(R.string.please_place_the_front_page_of_your) + "  " + getArguments().getString("type"));
        }

        if(getArguments() != null && !TextUtils.isEmpty(getArguments().getString( "type"))) {

            cardType = getArguments().getString("type");

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing also sets camera to null, which is what lets onResume's null check reopen it.
        releaseCamera();
        if (shutterSound != null) {
            shutterSound.release();
            shutterSound = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setToolbarState(true);
        setNavigationState(true);
        setHeaderState(true);
        try {
            // On the first resume the camera is still open from initCamera, so this branch only
            // runs after a pause has released it.
            if (null == camera) {
                camera = Camera.open();
                camera.setDisplayOrientation(90);
                pictureCallback = createPictureCallback();
                preview.setCamera(camera);
                Logger.debug("nu","null");
            }
        } catch (Exception e) {
            releaseCamera();
        }
    }


    private void initCamera() {
        camera = Camera.open();
        camera.setDisplayOrientation(90);

        preview = new CameraPreview(getActivity(), camera);
        cameraPreview.addView(preview);

        imgClickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap while the host reports not ready or no camera is open.
                if((host != null && !host.isReady()) || camera == null){
                    return;
                }
                showLoading();
                // The button stays disabled until the NRIC front-page handler re-enables it; the
                // other paths leave the screen instead.
                imgClickImage.setClickable(false);
                imgClickImage.setEnabled(false);
                try {
                    if (shutterSound == null) {
                        shutterSound = new MediaActionSound();
                    }
                    shutterSound.play(MediaActionSound.SHUTTER_CLICK);
                }
                catch(Exception e){}
                // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
                camera.takePicture(null, null, pictureCallback);

            }
        });

        llTouchPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Focus is requested on finger-down only; returning true consumes every event on
                // the panel.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){

                    if(FragmentCameraView.this.isAutoFocusSupported()){
                        focusAt(motionEvent);
                    }


                }

                return true;
            }
        });

        pictureCallback = createPictureCallback();
    }

    // Maps a touch point on the preview to the camera's -1000..1000 focus area coordinates
    private Rect computeFocusRect(float x, float y){
        // Side length of the focus square in camera coordinates, where the full frame spans 2000
        // units.
        int touchAreaSize = 300;



        // Scales the touch into the camera's -1000..1000 range; for example, x=540 on a 1080-wide
        // preview gives 540/1080*2000-1000 = 0, which the clamp turns into a start of -150, giving
        // the square -150..150.
        int focusX = clampFocusCoordinate(Float.valueOf(x / cameraPreview.getWidth() * 2000 - 1000
        ).intValue(), touchAreaSize);

        int focusY = clampFocusCoordinate(Float.valueOf(y / cameraPreview.getHeight() * 2000 - 1000)
                .intValue(), touchAreaSize);



        Rect rect = new Rect(focusX, focusY, focusX + touchAreaSize, focusY + touchAreaSize);
        return rect;
    }

    /**
     * Only logs whether the focus attempt succeeded; nothing waits on the result.
     */
    private Camera.AutoFocusCallback autoFocusCallback  = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean b, Camera camera) {
            if(b){
                Logger.info("tap_to_focus" , "success!");
            }else {
                Logger.info("tap_to_focus" , "fail!");
            }
        }
    };

    private void focusAt(MotionEvent motionEvent){

        if(camera != null){
            // Cancels any focus run still in progress before starting a new one.
            camera.cancelAutoFocus();

            Camera.Parameters parameters = camera.getParameters();

            // Cameras that report no focus areas still get a plain autofocus, without a touch
            // region.
            if (parameters.getMaxNumFocusAreas() > 0) {
                Rect focusRect = computeFocusRect(motionEvent.getX(), motionEvent.getY());

                if(parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)){
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }

                List<Camera.Area> focusArea = new ArrayList<>();
                // 800 is the weight on the Camera.Area scale of 1 to 1000; with a single area, the
                // weight only matters relative to itself.
                Camera.Area area = new Camera.Area(focusRect, 800);
                focusArea.add(area);

                parameters.setFocusAreas(focusArea);

                // The parameters must be applied before autoFocus, or the new focus area and mode
                // would not be used.
                camera.setParameters(parameters);
                camera.autoFocus(autoFocusCallback);
            } else {
                camera.autoFocus(autoFocusCallback);
            }



        }

    }


    // Turns a centre coordinate into the area's start, keeping the area inside the camera bounds
    private int clampFocusCoordinate(int coordinate, int focusAreaSize) {
        int touchCoordinateInCameraReper = coordinate;
        // b is how far the area would reach from the centre if the touch point were its middle.
        int b = Math.abs(touchCoordinateInCameraReper) + focusAreaSize/2;

        // Near an edge the start is pinned so the 300-wide area stays inside -1000..1000. Example:
        // 900+150 = 1050 > 1000 gives start 700 (700..1000). -900 gives start -1000 (-1000..-700).
        if(b > 1000){
            if(touchCoordinateInCameraReper > 0){
                touchCoordinateInCameraReper = 1000 - focusAreaSize;
            }else{
                touchCoordinateInCameraReper = - 1000;
            }
        }else{
            // Otherwise the touch point becomes the area's centre; for example, 400 gives the
            // start 250 and the span 250..550.
            touchCoordinateInCameraReper = touchCoordinateInCameraReper - focusAreaSize/2;
        }

        return touchCoordinateInCameraReper;
    }

    /**
     * Returns false when no camera is open, and true only when FOCUS_MODE_AUTO is among the
     * supported modes.
     */
    public boolean isAutoFocusSupported(){
        boolean result = false;

        if (camera == null) {
            return result;
        }

        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)){
            result = true;
        }

        return result;
    }

    @OnClick(R.id.rlLowerViewCamera)
    void rlLowerViewCameraClick(){

    }



    /**
     * The same callback serves every capture; which page it handles depends only on which bitmap
     * fields are still null.
     */
    private Camera.PictureCallback createPictureCallback() {
        return new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                if(frontBitmap == null) {

                    frontBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);


                    // Scales to a fixed 640x480, whatever the photo's aspect ratio, without
                    // filtering.
                    frontBitmap = Bitmap.createScaledBitmap(frontBitmap,640,480,false);
                    host.setFrontImage(frontBitmap);
                    Glide.with(getActivity()).load(frontBitmap).into(imgTakenPhoto);
                    imgTakenPhoto.setImageBitmap(frontBitmap);
                    // NRIC needs a back page, and the preview stops after takePicture, so it is
                    // restarted after one second along with the button and the back-page prompt.
                    if(cardType.equals("NRIC")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FragmentCameraView.this.camera.startPreview();
                                imgClickImage.setClickable(true);
                                imgClickImage.setEnabled(true);
                                hideLoading();
                                showInfoDialog(getString(R.string.sim_registration), getString(R.string.please_place_the_back_page_of_your) + " " + getArguments().getString("type"));
                            }
                        }, 1000);

                        captureStep = 1;
                        tvCameraMsg.setText(getString(R.string.please_place_the_back_page_of_your) + " " + getArguments().getString("type"));
                    }
                    else if(cardType.equals("Driving/Passport card")){
                        host.setBackImage(frontBitmap);
                        releaseCamera();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                navigateToFinalInfo();
                            }
                        }, 500);
                    }

                }
                else if(backBitmap == null){
                    // The second page is the last shot, so the camera is freed before decoding.
                    releaseCamera();

                    backBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    backBitmap = Bitmap.createScaledBitmap(backBitmap,640,480,false);
                    host.setBackImage(backBitmap);
                    Glide.with(getActivity()).load(backBitmap).into(imgTakenPhoto);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            navigateToFinalInfo();
                        }
                    }, 1000);
                }

                Logger.debug("Camera", "Picture Captured");
            }
        };
    }

    /**
     * Pops the top back-stack entry, then adds the final-info fragment with the same type argument
     * and records the transaction on the back stack.
     */
    private void navigateToFinalInfo() {
        hideLoading();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle b = new Bundle();
        b.putString("type", getArguments().getString("type"));
        transaction.add(R.id.container,
                FragmentSimRegFinalInfo.newInstance(b), "FragmentSimRegFinalInfo");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped and the preview callback cleared before the camera is
            // released, and the field is nulled so that every null check in this class sees it as
            // closed.
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * Uses a shared dialog layout in which both the dismiss icon and the button only close the
     * dialog.
     */
    private void showInfoDialog(String title, String desc){
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_switch_plan, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent)
                .setView(dialogView)
                .setCancelable(true)
                .show();

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDescription);

        tvTitle.setText(title);
        tvDesc.setText(desc);

        dialogView.findViewById(R.id.imgDismissDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btnSwitchPlan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
