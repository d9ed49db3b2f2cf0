/*
 * Static entry points for reading a file: bytes come from FileByteReader and may throw
 * IOException, while both text reads go straight to FileUtilsBase with no checked exception.
 */
package app.io;

import java.io.File;
import java.io.IOException;

public final class FileUtils extends FileUtilsBase {

    private FileUtils() {
    }

    public static byte[] readBytes(File file) throws IOException {
        return FileByteReader.readBytes(file);
    }

    public static String readText(File file) {
        return FileUtilsBase.readText(file);
    }

    public static String readTextFile(File file) {
        return FileUtilsBase.readTextFile(file);
    }
}
