package cz.cuni.mff.kolage.optimalizaceskladu.utils;

import com.jogamp.opengl.GL;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Nacita nekomprimovane obrazky TGA (24 a 32 bitu) do objektu Texture
 */
public class TGALoader {

    /**
     * Naplni texturu daty ze souboru. Barvy prevadi z poradi BGR(A) souboru na RGB(A).
     *
     * @param texture plnena textura
     * @param path cesta k souboru TGA
     * @throws IOException soubor nelze precist nebo neni nekomprimovany 24/32bitovy TGA
     */
    public static void loadTGA(Texture texture, String path) throws IOException {
        DataInputStream in = new DataInputStream(new FileInputStream(path));
        try {
            byte[] header = new byte[18];
            in.readFully(header);
            int idLength = header[0] & 0xFF;
            int imageType = header[2] & 0xFF;
            int width = (header[12] & 0xFF) | (header[13] & 0xFF) << 8;
            int height = (header[14] & 0xFF) | (header[15] & 0xFF) << 8;
            int bpp = header[16] & 0xFF;
            if (imageType != 2 || width <= 0 || height <= 0 || (bpp != 24 && bpp != 32)) {
                throw new IOException("Nepodporovany format TGA: " + path);
            }
            in.skipBytes(idLength);
            int bytesPerPixel = bpp / 8;
            byte[] data = new byte[width * height * bytesPerPixel];
            in.readFully(data);
            for (int i = 0; i < data.length; i += bytesPerPixel) {
                byte b = data[i];
                data[i] = data[i + 2];
                data[i + 2] = b;
            }
            texture.width = width;
            texture.height = height;
            texture.bpp = bpp;
            texture.type = bpp == 24 ? GL.GL_RGB : GL.GL_RGBA;
            texture.imageData = ByteBuffer.allocateDirect(data.length);
            texture.imageData.put(data);
            texture.imageData.flip();
        } finally {
            in.close();
        }
    }
}
