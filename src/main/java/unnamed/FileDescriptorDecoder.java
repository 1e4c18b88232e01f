/*
 * Decodes ParcelFileDescriptor sources by passing them to a Downsampler. handles and decode cast
 * the untyped source and forward it to canDecode and decodeFile. canDecode first applies a size
 * limit that depends on the manufacturer, then asks the downsampler whether it can handle the
 * source.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * A {@link ResourceDecoder} that decodes {@link ParcelFileDescriptor}s through a {@link Downsampler}.
 */
public final class FileDescriptorDecoder implements ResourceDecoder {
  private final Downsampler downsampler;

  public FileDescriptorDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  // On HUAWEI and HONOR devices only descriptors up to 512 MiB are decoded.
  private boolean isSizeAllowed(ParcelFileDescriptor parcelFileDescriptor) {
    String manufacturer = Build.MANUFACTURER;
    boolean isSizeAllowed;
    if (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)) {
      isSizeAllowed = true;
    } else {
      // 512 * 1024 * 1024 is 536,870,912 bytes and still fits in an int. It is compared with the
      // long from getStatSize, so a 600 MiB file fails this check.
      isSizeAllowed = parcelFileDescriptor.getStatSize() <= 512 * 1024 * 1024;
    }
    return isSizeAllowed;
  }

  @Override
  public boolean handles(Object source, RequestOptions2 options) {
    // A source that is not a ParcelFileDescriptor throws ClassCastException instead of returning
    // false.
    return canDecode((ParcelFileDescriptor) source, options);
  }

  @Override
  public ResourceHandle decode(Object source, int width, int height, RequestOptions2 options)
      throws IOException {
    return decodeFile((ParcelFileDescriptor) source, width, height, options);
  }

  public ResourceHandle decodeFile(ParcelFileDescriptor parcelFileDescriptor, int outWidth, int outHeight, RequestOptions2 options)
      throws IOException {
    return downsampler.decode(parcelFileDescriptor, outWidth, outHeight, options);
  }

  public boolean canDecode(ParcelFileDescriptor source, RequestOptions2 options) {
    // Because && short-circuits, the downsampler is not asked about a descriptor that fails the
    // size check.
    return isSizeAllowed(source) && downsampler.handles(source);
  }
}
