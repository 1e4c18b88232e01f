/*
 * Lazily walks a file tree depth-first as a Sequence, yielding the start file and then the
 * contents of each directory. Each iterator call creates a new WalkIterator holding a stack of
 * entries, one per directory being walked. The top entry hands out its next file, finished entries
 * are popped, and subdirectories it finds are pushed as new entries. Top-down entries yield a
 * directory before its children, and bottom-up entries yield it after them. The optional onEnter,
 * onLeave and onFail hooks let a caller skip directories, learn when one is finished and hear of
 * listing failures.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.io.AccessDeniedException
import kotlin.io.FileWalkDirection

class FileTreeWalk private constructor(
    private val start: File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    constructor(start: File, direction: FileWalkDirection = FileWalkDirection.TOP_DOWN) :
            this(start, direction, null, null, null)

    override fun iterator(): Iterator<File> = WalkIterator()

    private inner class WalkIterator : AbstractIterator<File>() {
        private val stack = ArrayDeque<WalkEntry>()

        init {
            // A start path that is neither a directory nor a file, such as one that does not
            // exist, yields an empty sequence.
            if (start.isDirectory) stack.push(createEntry(start))
            else if (start.isFile) stack.push(FileEntry(start))
            else done()
        }

        private fun createEntry(file: File): DirectoryEntry = when (direction) {
            FileWalkDirection.TOP_DOWN -> TopDownEntry(file)
            FileWalkDirection.BOTTOM_UP -> BottomUpEntry(file)
        }

        // Loops until some entry yields a file, and returns null only when the stack is empty.
        private fun nextFile(): File? {
            while (true) {
                val state = stack.peek() ?: return null
                val nextFile = state.next()
                when {
                    // A pushed directory is not returned here; on the next pass its new entry
                    // yields it first (top-down) or its children first (bottom-up). With maxDepth
                    // 2, the start entry and one child entry fill the stack, so grandchild
                    // directories are returned as plain items and never listed.
                    nextFile == null -> stack.pop()
                    // Directories are only descended into while below the depth limit
                    nextFile == state.root || !nextFile.isDirectory || stack.size >= maxDepth -> return nextFile
                    else -> stack.push(createEntry(nextFile))
                }
            }
        }

        override fun computeNext() {
            val nextFile = nextFile()
            if (nextFile != null) setNext(nextFile)
            else done()
        }

        // Wraps a plain start file so that it is yielded exactly once.
        private inner class FileEntry(rootFile: File) : WalkEntry(rootFile) {
            private var visited = false
            override fun next(): File? {
                if (visited) return null
                visited = true
                return root
            }
        }

        private inner class TopDownEntry(rootDir: File) : DirectoryEntry(rootDir) {
            private var rootVisited = false
            private var files: Array<File>? = null
            private var index = 0

            override fun next(): File? {
                if (!rootVisited) {
                    // If onEnter rejects the directory, the entry ends at once: the directory is
                    // neither yielded nor listed, and onLeave is not called.
                    if (onEnter?.invoke(root) == false) return null
                    rootVisited = true
                    return root
                } else {
                    val fs = files
                    if (fs != null && index >= fs.size) {
                        onLeave?.invoke(root)
                        return null
                    }
                    // Children are listed lazily, on the first call after the directory itself was
                    // yielded. An empty listing falls through to onLeave and ends the entry.
                    val file = files ?: root.listFiles()
                    files = file
                    if (file != null) {
                        if (index < file.size) return file[index++]
                    } else {
                        // A null listing is reported as AccessDeniedException, and the entry then
                        // ends normally through onLeave.
                        onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                    }
                    onLeave?.invoke(root)
                    return null
                }
            }
        }

        private inner class BottomUpEntry(rootDir: File) : DirectoryEntry(rootDir) {
            private var rootVisited = false
            private var files: Array<File>? = null
            private var index = 0
            private var failed = false

            override fun next(): File? {
                if (!failed && files == null) {
                    if (onEnter?.invoke(root) == false) return null
                    // Bottom-up lists the directory at once. After a failure, the failed flag
                    // stops further listing attempts, and the directory itself is still yielded
                    // after onFail.
                    files = root.listFiles()
                    if (files == null) {
                        onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                        failed = true
                    }
                }
                val fs = files
                if (fs != null && index < fs.size) return fs[index++]
                // Example: for a directory holding a and b, this entry yields a, then b, then the
                // directory, and then calls onLeave.
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                onLeave?.invoke(root)
                return null
            }
        }
    }

    /**
     * next returns null once the entry is exhausted, which makes nextFile pop it off the stack.
     */
    private abstract class WalkEntry(val root: File) {
        abstract fun next(): File?
    }

    private abstract class DirectoryEntry(rootDir: File) : WalkEntry(rootDir)
}
