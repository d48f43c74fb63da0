package cz.cuni.mff.kolage.optimalizaceskladu.utils;

import java.nio.ByteBuffer;

/**
 * Texture zabaluje objekt reprezentující texturu v paměti grafické karty
 */
public class Texture {

    public ByteBuffer imageData; // Image data for the texture
    public int bpp; // Bits per pixel
    public int width; // Width of the texture
    public int height; // Height of the texture
    /**
     * One-element array, so a call can write the ID into it; starts as 0.
     */
    public int[] texID = {0}; // Texture ID
    public int type; // Image type
}
