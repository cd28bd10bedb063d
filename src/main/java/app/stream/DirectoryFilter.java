/*
 * Accepts only directories, so a file listing skips plain files.
 */
package app.stream;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {

    @Override
    public final boolean accept(File path) {
        return path.isDirectory();
    }
}
