package app.cache.disk

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink

/**
 * A filesystem that creates its ancestor directories when writing a file.
 *
 * @param delegate The actual filesystem implementation.
 */
internal class DirCreatingFileSystem(
    delegate: FileSystem
) : ForwardingFileSystem(delegate) {
    /**
     * Missing ancestors are gathered from the nearest upward, then created outermost first. For
     * a/b/c.txt with only a present, this creates a/b before opening the file.
     */
    override fun sink(file: Path, mustCreate: Boolean): Sink {
        val parent = file.parent
        if (parent != null) {
            val dirsToMake = ArrayDeque<Path>()
            var dir: Path? = parent
            while (dir != null && !exists(dir)) {
                dirsToMake.addFirst(dir)
                dir = dir.parent
            }

            for (parentDir in dirsToMake) {
                delegate.createDirectory(parentDir)
            }
        }
        return delegate.sink(file, mustCreate)
    }
}
