package cz.cuni.mff.ufal.volk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * File and stream helpers shared by the volk modules.
 */
public class Utils {
    private static final int DEFAULT_BUFFER_SIZE = 4096;

    private Utils() {
    }

    /**
     * Writes the bytes to the file, replacing its content.
     */
    public static void writeAllBytes(File file, byte[] data) throws IOException {
        Files.write(file.toPath(), data);
    }

    public static void writeAllBytes(File file, ByteArray data) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            copy(data.getInputStream(), out);
        } finally {
            out.close();
        }
    }

    public static byte[] readAllBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Copies the input to its end into the output; neither stream is closed.
     * @return the number of bytes copied
     */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        return copy(in, out, DEFAULT_BUFFER_SIZE);
    }

    public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long count = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            count += read;
        }
        return count;
    }
}
