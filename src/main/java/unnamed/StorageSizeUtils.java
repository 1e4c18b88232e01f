/*
 * Reports the total byte capacity of the filesystem that holds a directory, using Android's
 * StatFs.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;

public abstract class StorageSizeUtils {
   public static final long getTotalStorageBytes(FileSystemHandle fileSystem, DirectoryPath directory) {
      File file = directory.toFile();
      // Creates the directory first so StatFs is given an existing path. The boolean result is
      // ignored, so an existing directory is fine.
      file.mkdir();
      String absolutePath = file.getAbsolutePath();
      StatFs stats = new StatFs(absolutePath);
      // Multiplies block count by block size, which measures the whole filesystem rather than the
      // directory's contents.
      return stats.getBlockCountLong() * stats.getBlockSizeLong();
   }
}
