package cz.cuni.mff.ufal.volk;

import java.io.File;
import java.nio.file.InvalidPathException;

/**
 * Set of helper methods to be used internally.
 */
class Auxiliary {
    /**
     * Do not allow instantiation.
     */
    private Auxiliary() {
    }

    /**
     * Returns a {@link File} instance pointing to the requested <code>resource</code>. If the target file does not exist, this method will return
     * <code>null</code>. If the specified <code>directory</code> is not a parent directory of the resource, this method will also return <code>null</code>.
     * @param localDirectory Local directory where the resource is supposed to be located in.
     * @param resource The name of the resource.
     * @return A {@link File} instance pointing to the requested <code>resource</code> or <code>null</code>.
     */
    public static File getLocalResource(File localDirectory, String resource) {
        // The resource name is appended as raw text, so a name containing separators or ".." can
        // point outside localDirectory until the path is normalized below.
        File f = new File(localDirectory.getAbsolutePath() + File.separator + resource).getAbsoluteFile();
        try {
            // resolve ".." segments so the parent check below cannot be bypassed
            f = f.toPath().normalize().toFile();
        } catch (InvalidPathException e) {
            // A name that cannot form a valid path is treated like a missing file.
            return null;
        }
        if (f.isFile()) {
            // Walk up from the file itself. File.equals compares pathnames, so localDirectory is
            // made absolute and normalized like f.
            File directory = localDirectory.getAbsoluteFile().toPath().normalize().toFile();
            for (File p = f; p != null; p = p.getParentFile()) {
                if (p.equals(directory)) {
                    return f;
                }
            }
            return null;
        } else {
            return null;
        }
    }
}
