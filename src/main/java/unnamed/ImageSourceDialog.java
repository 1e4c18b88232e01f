package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * The choice of where an ID photo comes from: the camera, which writes the photo into the step's
 * file (step 1 the front file, otherwise the back file) and answers the fragment under
 * cameraRequestCode, or the gallery, which runs galleryClickListener when one is set and otherwise
 * asks for an image under galleryRequestCode.
 */
public class ImageSourceDialog extends Dialog {
    private final Fragment fragment;
    private final int photoStep;
    private final File frontImageFile;
    private final File backImageFile;
    private final int cameraRequestCode;
    private final int galleryRequestCode;
    public View.OnClickListener galleryClickListener;

    public ImageSourceDialog(Fragment fragment, int photoStep, File frontImageFile, File backImageFile,
                             int cameraRequestCode, int galleryRequestCode, String tag) {
        super(fragment.requireContext());
        this.fragment = fragment;
        this.photoStep = photoStep;
        this.frontImageFile = frontImageFile;
        this.backImageFile = backImageFile;
        this.cameraRequestCode = cameraRequestCode;
        this.galleryRequestCode = galleryRequestCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_source);
        findViewById(R.id.tvCamera).setOnClickListener(this::onCameraClick);
        findViewById(R.id.tvGallery).setOnClickListener(this::onGalleryClick);
    }

    private void onCameraClick(View view) {
        File target = photoStep == 1 ? frontImageFile : backImageFile;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (target != null) {
            Uri uri = FileProvider.getUriForFile(fragment.requireContext(), "mm.com.atom.store", target);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        fragment.startActivityForResult(intent, cameraRequestCode);
        dismiss();
    }

    private void onGalleryClick(View view) {
        if (galleryClickListener != null) {
            galleryClickListener.onClick(view);
        } else {
            fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), galleryRequestCode);
        }
        dismiss();
    }
}
