/*
 * Static helpers: one builds a NotDirectoryException naming the given file, one does nothing.
 */
package okio

import java.nio.file.NotDirectoryException

object NioSystemFileSystemApiCalls {
    @JvmStatic
    fun newNotDirectoryException(file: String): NotDirectoryException {
        return NotDirectoryException(file)
    }

    @JvmStatic
    fun noOp() {
    }
}
