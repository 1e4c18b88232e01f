package unnamed

import java.io.FileNotFoundException
import java.io.IOException

/**
 * Missing directories are created only after all are collected, so each parent exists before its
 * child is created.
 */
public fun FileSystem.createDirectories(dir: Path, mustCreate: Boolean): Unit {
    // Collect the missing directories, walking up from dir until an existing one (or the root) is reached.
    val directories = ArrayDeque<Path>()
    var current: Path? = dir
    while (current != null && !pathExists(current)) {
        directories.addFirst(current)
        current = current.parent
    }

    // An empty list means dir already exists; that is an error only with mustCreate, otherwise
    // nothing is done.
    if (mustCreate && directories.isEmpty()) {
        throw IOException("$dir already exists.")
    }

    // Create the directories from topmost down.
    for (directory in directories) {
        createDirectory(directory)
    }
}

public fun FileSystem.exists(path: Path): Boolean = metadataOrNull(path) != null

public fun FileSystem.metadataOrThrow(path: Path): FileMetadata =
  metadataOrNull(path) ?: throw FileNotFoundException("no such file: $path")
