/*
 * Carries out the file work behind the main menu as static methods on the shared MainFrame. It
 * shows file choosers rooted at the InnerSettings save, export and import directories, loads and
 * saves projects through ProjectHelper, and reports failures in error dialogs before returning.
 * Saving takes two steps: the project is written to a temporary file in the save directory, then
 * copied character by character into <name>.pro there, and the temporary file is emptied. The
 * projectFrame's savingName links the two save methods: when it is empty, saveProject hands over
 * to saveProjectAs, which sets it after a successful copy.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.helper.ProjectHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.xml.bind.JAXBException;

/**
 * class providing functionality for actions performed by main menu. Provides
 * the graphic dialog for work with files and correct error reporting to main
 * application.
 * 
 */
public class MenuActions {

	/**
	 * Status text put on the frame before any save work starts.
	 */
	protected static final String SAVING_MESSAGE = "Saving project.";

	/***************** PROJECT MENU *******************/

	/**
	 * method providing dialog to create new imported project
	 */
	public static void createNewProject(MainFrame mainFrame) {
		// When a project is open and shown, it is closed before the creation dialog appears.
		if (mainFrame.project != null && mainFrame.projectFrame != null)
			mainFrame.closeProject();

		CreateNewProject c = new CreateNewProject(mainFrame);
		c.setVisible(true);
	}

	/**
	 * method providing dialog to open already exist project
	 */
	public static void openProject(MainFrame mainFrame) {

		// When a project is open it is closed first, and the re-check inside this block returns if
		// the project is still there after the close; with no open project the chooser appears
		// directly.
		if (mainFrame.project != null && mainFrame.projectFrame != null) {
			mainFrame.closeProject();

		// project is still open (closing was cancelled), so do not open another
		if (mainFrame.project != null)
			return;
		}

		JFileChooser fc = new JFileChooser(InnerSettings.PATH_SAVE);

		File saveDir = new File(InnerSettings.PATH_SAVE);

		// Preselects the first directory entry whose name contains ".pro" anywhere, so "a.pro.bak"
		// also qualifies; the entry order is whatever File.list returns, which is unspecified.
		if (saveDir.exists() && saveDir.list().length > 0) {
			for (int i = 0; i < saveDir.list().length; i++) {
				String f = saveDir.list()[i];
				if (f.indexOf(".pro") != -1) {
					fc.setSelectedFile(new File(InnerSettings.PATH_SAVE, f));
					break;
				}
			}
		}

		// The filter only limits what is listed; a name typed into the dialog is loaded whatever
		// its extension.
		fc.setFileFilter(new ProjectFileFilter());

		if (fc.showOpenDialog(mainFrame) == JFileChooser.APPROVE_OPTION) {
			File openFile = fc.getSelectedFile();
			String fileName = openFile.getName();
			Project project;

			// A JAXBException from loading ends the action with an error dialog and leaves the
			// frame unchanged.
			try {
				project = ProjectHelper.loadProject(openFile);
			} catch (JAXBException e) {
				JOptionPane.showMessageDialog(null,
						"Can not open selected project. Error occured.", "Error",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			// The project name is the file name minus its last four characters: "demo.pro" gives
			// "demo", and "demo.xml" would also give "demo". A name of four characters or fewer,
			// or a null project, leaves the frame unchanged with no message.
			if (project != null && fileName.length() > 4)
				mainFrame.setProject(project, fileName.substring(0, fileName
						.length() - 4));
		}

	}

	/**
	 * method save current project and rename it to the user's name
	 */
	public static void saveProjectAs(MainFrame mainFrame) {
		// cannot save if there is no project
		if (mainFrame.project == null || mainFrame.projectFrame == null)
			return;
		// The saving message appears before the chooser, so it is already shown even if the user
		// cancels.
		mainFrame.showMessage(SAVING_MESSAGE, false);

		JFileChooser fc = new JFileChooser(InnerSettings.PATH_SAVE);
		fc.setFileFilter(new ProjectFileFilter());
		fc.setDialogTitle(new StringBuffer().append("Save ").append(
				mainFrame.project.getProjectName()).append(" as").toString());

		if (fc.showSaveDialog(mainFrame) == JFileChooser.APPROVE_OPTION) {
			// save to temp file
			FileReader fr;
			File tmpFile;
			try {
				// The whole project is written to PATH_SAVE/TMP_SAVE_FILE first; the reader opened
				// next on that file is the source for the copy below.
				ProjectHelper.save(mainFrame.project, new StringBuffer().append(
						InnerSettings.PATH_SAVE).append(File.separator).append(
						InnerSettings.TMP_SAVE_FILE).toString());
				tmpFile = new File(InnerSettings.PATH_SAVE, InnerSettings.TMP_SAVE_FILE);
				fr = new FileReader(tmpFile);

			} catch (FileNotFoundException e) {
				JOptionPane.showMessageDialog(null, new StringBuffer().append(
						"Can not find: ").append(InnerSettings.PATH_SAVE).append(
						InnerSettings.TMP_SAVE_FILE).toString(), "Error",
						JOptionPane.ERROR_MESSAGE);
				return;
			} catch (JAXBException e) {
				JOptionPane.showMessageDialog(null,
						"Can not save current project. Error occured.", "Error",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			int c;
			// write the content of temporary file to selected file
			File openFile = fc.getSelectedFile();
			String fileName = openFile.getName();

			int index;
			// ".pro" counts only as the exact suffix. "plan.pro" keeps the chosen file and gives
			// the base name "plan". "plan" becomes PATH_SAVE/plan.pro, dropping the chosen
			// directory. "plan.pro.old" has index 4, not 8, so it becomes
			// PATH_SAVE/plan.pro.old.pro.
			if ((index = fileName.indexOf(".pro")) != -1
					&& index == fileName.length() - 4) {
				fileName = fileName.substring(0, fileName.length() - 4);
			} else {
				openFile = new File(InnerSettings.PATH_SAVE, new StringBuffer()
						.append(fileName).append(".pro").toString());
			}

			FileWriter fw = null;

			try {
				fw = new FileWriter(openFile);

				// Copies one character at a time until read returns -1 at end of file; FileWriter
				// has already created or truncated the target.
				while ((c = fr.read()) != -1)
					fw.write(c);

				// Both streams are closed before the temporary file is reopened for writing, which
				// truncates it to zero length.
				fr.close();
				fw.close();
				// empty temporary file
				fw = new FileWriter(tmpFile);
				fw.write("");
				fw.close();
				// Only the base name is stored, so later calls to saveProject write to
				// PATH_SAVE/<savingName>.pro.
				mainFrame.projectFrame.savingName = fileName;

			} catch (IOException e) {
				// fr is always open here. fw is null only if the first FileWriter could not be
				// created; otherwise it is the target writer or the temporary-file writer,
				// depending on where the failure happened.
				closeQuietly(fr, fw);
				JOptionPane.showMessageDialog(null, new StringBuffer().append(
						"Can not write into file: ").append(fileName).toString(),
						"Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// The title and the saved message follow only a fully successful copy.
			mainFrame.setTitle(new StringBuffer().append("PROCASOR - ").append(
					fileName).toString());
			mainFrame.showMessage(new StringBuffer().append("Project ").append(
					fileName).append(" is saved.").toString(), false);
		}
	}

	/**
	 * method saving project under its current name through a temporary file
	 */
	public static void saveProject(MainFrame mainFrame) {
		if (mainFrame.projectFrame == null) {
			return;
		}
		// An empty savingName means the project has no file yet, so the user is asked for one
		// through saveProjectAs instead.
		if ("".equals(mainFrame.projectFrame.savingName)) {
			saveProjectAs(mainFrame);
			return;
		}

		// user saves project
		mainFrame.showMessage(SAVING_MESSAGE, false);
		// save to temp file
		FileReader fr;
		File tmpFile;
		try {
			ProjectHelper.save(mainFrame.project, new StringBuffer().append(
					InnerSettings.PATH_SAVE).append(File.separator).append(
					InnerSettings.TMP_SAVE_FILE).toString());
			tmpFile = new File(InnerSettings.PATH_SAVE, InnerSettings.TMP_SAVE_FILE);
			fr = new FileReader(tmpFile);
		} catch (FileNotFoundException e) {
			JOptionPane.showMessageDialog(null, new StringBuffer().append(
					"Can not find: ").append(InnerSettings.PATH_SAVE).append(
					File.separator).append(InnerSettings.TMP_SAVE_FILE).toString(),
					"Error", JOptionPane.ERROR_MESSAGE);
			return;
		} catch (JAXBException e) {
			JOptionPane
					.showMessageDialog(null,
							"Can not save current project. Error occured.", "Error",
							JOptionPane.ERROR_MESSAGE);
			return;
		}

		int c;
		// The target is always in PATH_SAVE, built from savingName plus ".pro": savingName "demo"
		// gives PATH_SAVE/demo.pro.
		File openFile = new File(InnerSettings.PATH_SAVE, new StringBuffer().append(
				mainFrame.projectFrame.savingName).append(".pro").toString());
		FileWriter fw = null;
		try {
			fw = new FileWriter(openFile);

			while ((c = fr.read()) != -1)
				fw.write(c);

			fr.close();
			fw.close();

			fw = new FileWriter(tmpFile);
			fw.write("");
			fw.close();

		} catch (IOException e) {
			closeQuietly(fr, fw);
			JOptionPane.showMessageDialog(null, new StringBuffer().append(
					"Can not write into file: ").append(
					mainFrame.projectFrame.savingName).toString(), "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		mainFrame.showMessage(new StringBuffer().append("Project ").append(
				mainFrame.projectFrame.savingName).append(" is saved.").toString(), false);
	}

	/**
	 * Closes both streams and swallows any IOException from either, so a failure closing the
	 * reader still lets the writer be closed.
	 */
	private static void closeQuietly(FileReader fr, FileWriter fw) {
		try {
			fr.close();
		} catch (IOException e) {
		}
		try {
			if (fw != null)
				fw.close();
		} catch (IOException e) {
		}
	}

	/**
	 * dialog to return fileWriter for exported uml file
	 * 
	 * 
	 * @throws IOException
	 */
	public static FileWriter getWriterForUml(MainFrame mainFrame) throws IOException {
		// Returns a writer on the chosen file, which FileWriter creates or truncates, or null when
		// the dialog is cancelled; the caller owns and closes it. No filter is set and no
		// extension is added, and an IOException from opening the file goes to the caller.
		JFileChooser fc = new JFileChooser(InnerSettings.PATH_EXPORT);

		if (fc.showSaveDialog(mainFrame) == JFileChooser.APPROVE_OPTION) {
			// gets file name from dialog
			File openFile = fc.getSelectedFile();

			FileWriter fw;

			fw = new FileWriter(openFile);

			return fw;
		}
		return null;
	}

	/**
	 * methode for choosing the imported data
	 * 
	 * @param mainFrame
	 * 
	 * @return FileReader for imported steps
	 */
	public static FileReader getImportedSteps(MainFrame mainFrame) {
		// Returns a reader on the chosen file that the caller must close. It returns null both on
		// cancel and when the file cannot be opened, and only the second case shows a message.
		String path = InnerSettings.PATH_IMPORT;

		final JFileChooser fc = new JFileChooser(path);

		if (fc.showOpenDialog(mainFrame) == JFileChooser.APPROVE_OPTION) {
			File openFile = fc.getSelectedFile();
			FileReader fr;
			try {
				fr = new FileReader(openFile);
				return fr;
			} catch (FileNotFoundException e) {
				mainFrame.showMessage(new StringBuffer().append(
						"Cannot open file ").append(openFile.getName()).toString(),
						true);
				return null;
			}
		}
		return null;
	}

	/**
	 * class for filtering only files with extension .pro
	 */
	protected static class ProjectFileFilter extends FileFilter {

		/**
		 * method to accept file that extension is .pro
		 */
		@Override
		public boolean accept(File file) {
			String name = file.getName();
			int index;
			// Directories are accepted so the user can browse into them; files need a last-dot
			// suffix of exactly ".pro", case-sensitive.
			if (file.isDirectory())
				return true;

			if ((index = name.lastIndexOf(".")) == -1)
				return false;

			if (".pro".equals(name.substring(index)))
				return true;

			return false;
		}

		/**
		 * @return description of pro file
		 */
		@Override
		public String getDescription() {
			return "PROCASOR file";
		}

	}

}
