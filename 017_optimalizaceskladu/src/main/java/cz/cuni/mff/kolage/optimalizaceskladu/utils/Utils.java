package cz.cuni.mff.kolage.optimalizaceskladu.utils;

import java.io.File;

/**
 * Pomocne funkce pro praci se soubory
 */
public class Utils {

    /**
     * Vrati priponu souboru malymi pismeny, nebo null, kdyz soubor zadnou priponu nema
     */
    public static String getExtension(File f) {
        String name = f.getName();
        int i = name.lastIndexOf('.');
        if (i > 0 && i < name.length() - 1) {
            return name.substring(i + 1).toLowerCase();
        }
        return null;
    }
}
