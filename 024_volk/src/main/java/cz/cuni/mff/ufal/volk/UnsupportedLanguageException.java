package cz.cuni.mff.ufal.volk;

/**
 * Indicates that a the language of the given input is not supported by an instance that
 * throws this exception.
 * It is recommended for an instance that throws this exception to print
 * the information about the language of the input passed to it so that it can be
 * investigated what happened.
 */
public class UnsupportedLanguageException extends UnsupportedOperationException {
    private static final long serialVersionUID = 9040343324687606847L;
    /**
     * Stored languages are cut to this many characters, so one long input cannot flood the
     * message.
     */
    private static final int MAX_LENGTH = 20;
    
    private String language;
    
    /**
     * Creates an instance.
     * @param language the invalid language. It will be probably trimmed to a reasonable length
     * when printed.
     */
    public UnsupportedLanguageException(String language) {
        setLanguage(language);
    }
    
    /**
     * Creates an instance.
     * @param language the invalid language. It will be probably trimmed to a reasonable length
     * when printed.
     * @param message a message describing the situation more
     */
    public UnsupportedLanguageException(String language, String message) {
        super(message);
        setLanguage(language);
    }
    
    /**
     * Creates an instance.
     * @param language the invalid language. It will be probably trimmed to a reasonable length
     * when printed.
     * @param message a message describing the situation more
     * @param cause another cause of this exception
     */
    public UnsupportedLanguageException(String language, String message, Throwable cause) {
        super(message, cause);
        setLanguage(language);
    }
    
    /**
     * Creates an instance.
     * @param language the invalid language. It will be probably trimmed to a reasonable length
     * when printed.
     * @param cause another cause of this exception
     */
    public UnsupportedLanguageException(String language, Throwable cause) {
        super(cause);
        setLanguage(language);
    }
    
    /**
     * Keeps at most MAX_LENGTH characters, e.g. a 25-character string keeps its first 20. Null is
     * stored as null.
     */
    private void setLanguage(String language) {
        if (language != null && language.length() > MAX_LENGTH) {
            this.language = language.substring(0, MAX_LENGTH);
        } else {
            this.language = language;
        }
    }
    
    /**
     * @return the shortened language
     */
    public final String getLanguage() {
        // Never returns null; a null language is reported as the empty string.
        return language == null ? "" : language;
    }
}
