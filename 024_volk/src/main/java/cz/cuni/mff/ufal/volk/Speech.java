/*
 * Audio clip with final fields: a language, a format string and the raw bytes wrapped in a
 * ByteArray. specifyLanguage gives a new Speech with another language and the same data.
 */
package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.volk.utils.ByteArray;

/**
 * Represents some digital audio data
 */
public class Speech implements Expression {
    private static final long serialVersionUID = 8648954755975418560L;
    
    private final String language;
    private final String format;
    private final ByteArray data;
    
    /**
     * format and data must be non-null, checked by getClass; language may be null.
     */
    public Speech(String language, String format, byte[] data) {
        data.getClass();
        format.getClass();

        this.language = language;
        this.format = format;
        this.data = new ByteArray(data);
    }
    
    public Speech(String language, String format, ByteArray data) {
        data.getClass();
        format.getClass();

        this.language = language;
        this.format = format;
        this.data = data;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    public ByteArray getData() {
        return data;
    }
    
    public String getFormat() {
        return format;
    }
    
    /**
     * The result reuses this instance's ByteArray object as it is.
     */
    public Speech specifyLanguage(String language) {
        return new Speech(language, format, data);
    }
}
