package cz.cuni.mff.ufal.volk;

/**
 * Represents text in a particular language
 */
public class Text implements Expression {
    private static final long serialVersionUID = 5570174413911512844L;
    
    private final String language;
    private final String text;
    
    /**
     * Creates a new instance of this class.
     * @param language an identifier of a language or null, if an unknown language should be represented
     * @param text the text data
     */
    public Text(String language, String text) {
        // getClass() rejects a null text with NullPointerException; language may be null.
        text.getClass();

        this.language = language;
        this.text = text;
    }

    /**
     * @return a language identifier or null if the language is unknown
     */
    @Override
    public String getLanguage() {
        return this.language;
    }

    /**
     * @return the actual text 
     */
    public String getText() {
        return this.text;
    }
    
    /**
     * The hash is computed on first use and then reused, which holds because both fields are
     * final.
     */
    private boolean hashCodeCached = false;
    private int hashCode;
    @Override
    public int hashCode() {
        if (!hashCodeCached) {
            int langCode = language == null ? 0 : language.hashCode();
            int textCode = text.hashCode();
            
            // A null language contributes 0, e.g. language null and text "a" gives 0 * 31 + 97 =
            // 97.
            hashCode = (langCode * 31) + textCode;
            hashCodeCached = true;
        }
        
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        
        if (obj instanceof Text) {
            Text other = (Text)obj;
            
            // Two null languages count as equal; null against non-null does not.
            if (language == null && other.language != null) {
                return false;
            }
            
            if (language != null && !language.equals(other.language)) {
                return false;
            }
            
            return text.equals(other.text);
        } else {
            return false;
        }
    }
    
    
}
