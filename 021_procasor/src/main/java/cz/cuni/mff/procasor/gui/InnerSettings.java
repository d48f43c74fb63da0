package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.helper.ProjectHelper;

import java.awt.Color;
import java.io.File;

/**
 * Settings of PROCASOR that the user does not change: folders, the temporary save file,
 * colours, and the flag telling that the project has unsaved changes.
 */
public class InnerSettings {

	/** Working folder of PROCASOR. */
	public static final String PATH_BASE = System.getProperty("user.dir");
	/** Folder of the project files. */
	public static final String PATH_SAVE = PATH_BASE + ProjectHelper.SAVE_LOCATION;
	/** Folder of the files the steps are imported from. */
	public static final String PATH_IMPORT = PATH_BASE + ProjectHelper.IMPORT_LOCATION;
	/** Folder of the exports. */
	public static final String PATH_EXPORT = PATH_BASE + File.separator + "exports";
	/** Folder of settings.xml. */
	public static final String PATH_CONFIG = PATH_BASE;
	/** File in PATH_SAVE a project is written to before it replaces the saved one. */
	public static final String TMP_SAVE_FILE = "~tmp" + ProjectHelper.FILE_EXTENSION;

	public static final Color JPANEL_BORDER_COLOR = new Color(204, 204, 255);
	public static final Color JSCROLLPANE_BORDER_COLOR = new Color(153, 153, 204);
	public static final Color JSPLITPANE_BORDER_COLOR = new Color(204, 204, 255);
	public static final Color TOKEN_LABEL_COLOR = new Color(0, 0, 153);

	/** True when the project has changes that are not saved. */
	private static boolean SAVE = false;

	public static void setSAVE(boolean save) {
		SAVE = save;
	}

	public static boolean isSAVE() {
		return SAVE;
	}
}
