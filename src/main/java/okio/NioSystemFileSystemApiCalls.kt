package okio

import java.nio.file.NotDirectoryException

object NioSystemFileSystemExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun newNotDirectoryException(notDirectoryException: String): NotDirectoryException {
        // The string becomes the exception's file path, not a free-form message.
        return NotDirectoryException(notDirectoryException)
    }

    @JvmStatic
    fun noOp() {
    }
}
