package cz.cuni.mff.procasor.gui;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Benchmark for getting icons.
 * We use icons in more than one place.
 * If we change icon we have to update it in all places.
 * Using this we have only one place to change.
 */
public class Icons
{
    /** the plus icon */
    public static ImageIcon plusIcon;

    /** the red cross icon */
    public static ImageIcon redCrossIcon;

    /** The red cross star icon. */
    public static ImageIcon redCrossStarIcon;

    /** The no icon. */
    public static ImageIcon noIcon;

	/** the nike icon */
	public static ImageIcon nikeIcon;

	/** the orange nike icon */
	public static ImageIcon nikeOrangeIcon;

	public static ImageIcon nikeOrangeStarIcon;

	/** Nike star icon */
	public static ImageIcon nikeStarIcon;

	/** Warn icon */
	public static ImageIcon warnIcon;

	/** Warning star icon */
	public static ImageIcon warnStarIcon;

    /** arrow right icon */
    public static ImageIcon arrowRightIcon;

    /** arrow left icon */
    public static ImageIcon arrowLeftIcon;

    /** arrow up icon */
    public static ImageIcon arrowUpIcon;

    /** arrow down icon */
    public static ImageIcon arrowDownIcon;

    /** arrow turned icon */
    public static ImageIcon arrowTurnedIcon;

    /** procasor icon */
    public static ImageIcon procasorIcon;

    /** green ball icon */
    public static ImageIcon greenBallIcon;

    /** green s ball icon */
    public static ImageIcon greenSBallIcon;

    /** green s star ball icon */
    public static ImageIcon greenSStarBallIcon;

    /** red ball icon */
    public static ImageIcon redBallIcon;

    /** orange ball icon */
    public static ImageIcon orangeBallIcon;



    static {initialize();}

    /**
     * Creates all icons.
     */
    public static void initialize() {
        // This runs once from the static initializer when the class loads. Calling it again
        // creates new icon instances and replaces the fields.
        plusIcon = createImageIcon("icons/plus.gif", null);
        redCrossIcon = createImageIcon("icons/redCross.gif", null);
        redCrossStarIcon = createImageIcon("icons/redCrossStar.gif", null);
        noIcon = createImageIcon("icons/noIcon.gif", null);
        nikeIcon = createImageIcon("icons/nike.gif", null);
        nikeStarIcon = createImageIcon("icons/nikeStar.gif", null);
        warnIcon = createImageIcon("icons/warn.gif", null);
        warnStarIcon = createImageIcon("icons/warnStar.gif", null);
        arrowRightIcon = createImageIcon("icons/arrowRight.gif", null);
        arrowLeftIcon = createImageIcon("icons/arrowLeft.gif", null);
        arrowUpIcon = createImageIcon("icons/arrowUp.gif", null);
        arrowDownIcon = createImageIcon("icons/arrowDown.gif", null);
        arrowTurnedIcon = createImageIcon("icons/arrowTurned.gif", null);
        procasorIcon = createImageIcon("icons/procasor.gif", null);
        nikeOrangeIcon = createImageIcon("icons/nikeOrange.gif", null);
        nikeOrangeStarIcon = createImageIcon("icons/nikeOrangeStar.gif", null);
        redBallIcon = createImageIcon("icons/redBall.gif", null);
        greenBallIcon = createImageIcon("icons/greenBall.gif", null);
        greenSBallIcon = createImageIcon("icons/greenSBall.gif", null);
        greenSStarBallIcon = createImageIcon("icons/greenSStarBall.gif", null);
        orangeBallIcon = createImageIcon("icons/orangeBall.gif", null);
    }

    /** main frame class to load related resources */
    static Class mainFrameClass;

    /**
     * Returns an ImageIcon, or null if the path was invalid.
     * @param path path to image icon
     * @param description description of returned image icon
     * @return created image icon
     */
    public static ImageIcon createImageIcon(String path,
                                            String description) {
        // Paths are resolved relative to MainFrame's package. The class is looked up on the first
        // call and cached after that.
        URL imgURL =
                (mainFrameClass == null ?
                    (mainFrameClass = loadClass("cz.cuni.mff.procasor.gui.MainFrame")) :
                    mainFrameClass)
                    .getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL, description);
        } else {
            // A missing resource gives a null icon, not an exception, so callers and fields may
            // hold null.
            return null;
        }
    }

    /**
     * Loads class of given name.
     * @param className fully qualified class name
     * @return loaded class
     */
    static Class loadClass(String className) {
        try {
            // Class.forName also initializes MainFrame if it has not been initialized yet.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an Error. When this happens during static
            // initialization, loading Icons fails.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
