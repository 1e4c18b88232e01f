/*
 * Turns font data into read-only memory-mapped ByteBuffers. A raw resource is first copied to a
 * uniquely named file in the cache directory, mapped, and the file is then deleted. Content URIs
 * are mapped straight from a file descriptor, and buildUriBufferMap does this once per distinct
 * URI of the successful fonts. I/O failures end in a null buffer rather than an exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class FontFileUtil {
   /**
    * A null stream is skipped and an IOException from close is dropped, so this can sit in finally
    * blocks without masking an earlier error.
    */
   public static void closeQuietly(Closeable stream) {
      if (stream != null) {
         try {
            stream.close();
         } catch (IOException e) {
         }
      }

   }

   public static ByteBuffer loadFontBuffer(Context context, Resources resources, int id) {
      File tmpFile = createTempFile(context);
      if (tmpFile == null) {
         return null;
      } else {
         ByteBuffer byteBuffer;
         try {
            if (!copyResourceToFile(tmpFile, resources, id)) {
               return null;
            }

            byteBuffer = mapFile(tmpFile);
         } finally {
            // Runs on every path once the file exists, so no temporary file is left behind; on
            // Android a buffer already mapped stays readable after its file is deleted.
            tmpFile.delete();
         }

         return byteBuffer;
      }
   }

   public static boolean copyResourceToFile(File file, Resources res, int id) {
      InputStream istream = null;

      boolean success;
      try {
         istream = res.openRawResource(id);
         success = writeStreamToFile(file, istream);
      } finally {
         closeQuietly(istream);
      }

      return success;
   }

   public static boolean writeStreamToFile(File file, InputStream is) {
      // Disk writes are allowed on this thread only for the copy; the previous policy is restored
      // in finally even when writing fails.
      StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
      FileOutputStream fos = null;

      try {
         // false truncates any existing contents instead of appending.
         fos = new FileOutputStream(file, false);
         byte[] buffer = new byte[1024];

         while(true) {
            int readLen = is.read(buffer);
            if (readLen == -1) {
               break;
            }

            fos.write(buffer, 0, readLen);
         }

         return true;
      } catch (IOException e) {
         Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
         return false;
      } finally {
         closeQuietly(fos);
         StrictMode.setThreadPolicy(prevPolicy);
      }
   }

   public static File createTempFile(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
         return null;
      } else {
         // Process and thread IDs keep names apart across threads, e.g. pid 1234 and tid 1240
         // first try ".font1234-1240-0".
         String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";

         for(int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);

            try {
               // createNewFile returns false when the name already exists, so up to 100 suffixes
               // are tried before giving up with null.
               if (file.createNewFile()) {
                  return file;
               }
            } catch (IOException e) {
            }
         }

         return null;
      }
   }

   public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
      ContentResolver resolver = context.getContentResolver();

      try (ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "r", cancellationSignal)) {
         if (parcelFileDescriptor == null) {
            return null;
         }

         try (FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
            FileChannel channel = fileInputStream.getChannel();
            long size = channel.size();
            // The whole file is mapped, and the mapping stays valid after try-with-resources
            // closes the stream and descriptor.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
         }
      } catch (IOException e) {
         return null;
      }
   }

   private static ByteBuffer mapFile(File file) {
      try (FileInputStream fileInputStream = new FileInputStream(file)) {
         FileChannel channel = fileInputStream.getChannel();
         long size = channel.size();
         return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
      } catch (IOException e) {
         return null;
      }
   }

   public static Map buildUriBufferMap(Context context, FontProvider.FontInfo[] fonts, CancellationSignal cancellationSignal) {
      HashMap out = new HashMap();

      for(FontProvider.FontInfo font : fonts) {
         // Only entries with result code 0 are mapped; the others are left out of the map.
         if (font.getResultCode() == 0) {
            Uri uri = font.getUri();
            // Fonts that share a URI are mapped once, and a failed mapping stores null under its
            // URI.
            if (!out.containsKey(uri)) {
               out.put(uri, mapUriToBuffer(context, cancellationSignal, uri));
            }
         }
      }

      return Collections.unmodifiableMap(out);
   }
}
