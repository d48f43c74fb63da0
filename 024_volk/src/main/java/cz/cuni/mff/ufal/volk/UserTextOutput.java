package cz.cuni.mff.ufal.volk;

/**
 * Used to show some user-informing text message. It is supposed to be some kind of help or debug messages
 * from the VoLK
 */
public interface UserTextOutput {
    /**
     * Shows the specified information to the user.
     * @param text the text message to be shown
     */
    void show(String text);
}
