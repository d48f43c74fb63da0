/*
 * Builds the application's Swing menu bar with Project, Parser, Window and Help menus, and sends
 * every item's click to one actionPerformed. That method matches the item's action command string
 * and hands off to MenuActions, to methods on the shared MainFrame, to ParsingProcess or to a
 * newly shown dialog. The Project, Parser and Window menus also report to menuSelected. Each time
 * one of them opens, it enables or disables its items from mainFrame.project,
 * mainFrame.parserConsole and ParsingProcess.isParserRunning(). The frame passed to the
 * constructor is the state that both handlers read and change.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.procases.ProcaseTasks;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.filechooser.FileFilter;

/**
 * class providing graphic representation of main menu and calling up of proper
 * methods
 * 
 */
public class MainMenu extends JMenuBar implements ActionListener, MenuListener {

	protected static final String SAVING_MESSAGE = "Saving project.";
	protected static final String SAVED_MESSAGE = "Project is saved.";

	/**
	 * Action command strings: an item gets one through setActionCommand and actionPerformed
	 * compares against the same constant, so changing a value here changes both ends together.
	 * Several items use string literals instead, and each literal must match the one tested in
	 * actionPerformed exactly.
	 */
	protected static final String ACTION_NEW_PROJECT = "New project";
	protected static final String ACTION_OPEN_PROJECT = "Open project";
	protected static final String ACTION_SAVE_PROJECT = "Save project";
	protected static final String ACTION_SHOW_HIERARCHY = "Show hierarchy of entites";
	protected static final String ACTION_SHOW_PROPERTIES = "Show preferences";
	protected static final String ACTION_SAVE_AS_PROJECT = "Save as project";
	protected static final String ACTION_RENAME_PROJECT = "Rename";
	protected static final String ACTION_CLOSE_PROJECT = "Close project";
	protected static final String ACTION_EXIT = "Exit";

	/**
	 * Holds the Help menu; unlike the other three menus it gets no menu listener, so its About
	 * item is never disabled.
	 */
	private JMenu menu;
	private JMenu menuProject;
	private JMenu menuWindow;
	private JMenu menuParser;
	/**
	 * Reused holder: it first takes the Exit item, then is reassigned to the About item, so only
	 * About remains in the field; neither item is looked up through it later.
	 */
	private JMenuItem item;
	private JMenuItem newProjectItem;
	private JMenuItem saveProjectItem;
	private JMenuItem closeProjectItem;
	private JMenuItem saveAsProjectItem;
	private JMenuItem openProjectItem;
	private JMenuItem renameProjectItem;
	private JMenuItem showHierarchyItem;
	private JMenuItem showPreferencesItem;
	private JMenuItem showTokensItem;
	private JMenuItem exportUseCaseItem;
	private JMenuItem umlItem;
	private JMenuItem startPItem;
	private JMenuItem closePItem;
	private JMenuItem showPItem;
	private JMenuItem closeConsolePItem;
	private JMenuItem restartPItem;

	/**
	 * Frame that owns the open project and the parser console; it is read on every action and menu
	 * event and is not reassigned in this class.
	 */
	MainFrame mainFrame;

	/**
	 * Constructor.
	 */
	MainMenu(MainFrame mainFrame) {

		this.mainFrame = mainFrame;

		CreateMenu();
	}

	/**
	 * method building graphic representation of main menu
	 */
	private void CreateMenu() {

		/*****************menu Project***********************/
		menuProject = new JMenu("Project");
		menuProject.setMnemonic('P');
		// Registering here makes menuSelected recompute the Project items each time this menu
		// opens.
		menuProject.addMenuListener(this);

		add(menuProject);

		// newProjectItem
		newProjectItem = new JMenuItem("New");
		newProjectItem.setActionCommand(ACTION_NEW_PROJECT);
		newProjectItem.setMnemonic(KeyEvent.VK_N);
		// Ctrl+N fires the item without opening the menu. Swing ignores accelerators of disabled
		// items, so such shortcuts follow the enabled state left from the last time the menu was
		// shown.
		newProjectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
				InputEvent.CTRL_MASK));
		newProjectItem.addActionListener(this);
		menuProject.add(newProjectItem);

		// openProjectItem
		openProjectItem = new JMenuItem("Open");
		openProjectItem.setActionCommand(ACTION_OPEN_PROJECT);
		openProjectItem.setMnemonic(KeyEvent.VK_O);
		openProjectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
				InputEvent.CTRL_MASK));
		openProjectItem.addActionListener(this);
		menuProject.add(openProjectItem);

		menuProject.addSeparator();

		// closeProjectItem;
		closeProjectItem = new JMenuItem("Close");
		closeProjectItem.setActionCommand(ACTION_CLOSE_PROJECT);
		closeProjectItem.setMnemonic(KeyEvent.VK_L);
		closeProjectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,
				InputEvent.CTRL_MASK));

		closeProjectItem.addActionListener(this);
		menuProject.add(closeProjectItem);

		menuProject.addSeparator();

		// saveProjectItem
		saveProjectItem = new JMenuItem("Save");
		// The listener is attached before the action command is set; the order does not matter
		// because the command is read only when the event fires.
		saveProjectItem.addActionListener(this);

		saveProjectItem.setActionCommand(ACTION_SAVE_PROJECT);
		saveProjectItem.setMnemonic(KeyEvent.VK_S);
		saveProjectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
				InputEvent.CTRL_MASK));

		menuProject.add(saveProjectItem);

		// saveAsProjectItem
		saveAsProjectItem = new JMenuItem("Save as");
		saveAsProjectItem.addActionListener(this);
		// Save as gets no mnemonic or accelerator, so it is reachable only through the open menu.
		saveAsProjectItem.setActionCommand(ACTION_SAVE_AS_PROJECT);

		menuProject.add(saveAsProjectItem);

		menuProject.addSeparator();

		renameProjectItem = new JMenuItem("Rename");
		renameProjectItem.addActionListener(this);
		// This literal equals the value of ACTION_RENAME_PROJECT, which is what actionPerformed
		// tests for.
		renameProjectItem.setActionCommand("Rename");
		menuProject.add(renameProjectItem);

		menuProject.addSeparator();

		// exportUseCaseItem
		exportUseCaseItem = new JMenuItem("Export project to txt");
		exportUseCaseItem.addActionListener(this);
		// The literal "Txt" is matched by the same literal in actionPerformed, not by a constant.
		exportUseCaseItem.setActionCommand("Txt");
		menuProject.add(exportUseCaseItem);

		// umlItem
		umlItem = new JMenuItem("Export project to UML");
		umlItem.addActionListener(this);
		umlItem.setActionCommand("Uml");
		menuProject.add(umlItem);

		menuProject.addSeparator();

		// exit
		item = new JMenuItem("Exit");
		item.setActionCommand(ACTION_EXIT);
		item.addActionListener(this);
		item.setMnemonic(KeyEvent.VK_X);
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,
				InputEvent.CTRL_MASK));

		menuProject.add(item);
		/************* END OF MENU PROJECT ************/

		/*****************menu Parser***********************/
		menuParser = new JMenu("Parser");
		// 'A' underlines the a in "Parser", since 'P' is already the Project menu's mnemonic.
		menuParser.setMnemonic('A');
		menuParser.addMenuListener(this);
		add(menuParser);

		// startPItem
		startPItem = new JMenuItem("Start parser");
		startPItem.setActionCommand("StartP");
		startPItem.addActionListener(this);

		menuParser.add(startPItem);

		// closePItem
		closePItem = new JMenuItem("Close parser");
		closePItem.setActionCommand("CloseP");
		closePItem.addActionListener(this);
		menuParser.add(closePItem);

		// restartPItem
		restartPItem = new JMenuItem("Restart parser");
		restartPItem.setActionCommand("RestartP");
		restartPItem.addActionListener(this);
		menuParser.add(restartPItem);

		menuParser.addSeparator();

		// showPItem
		showPItem = new JMenuItem("Show parser console");
		showPItem.setActionCommand("ShowP");
		showPItem.addActionListener(this);
		menuParser.add(showPItem);

		// closeConsolePItem
		closeConsolePItem = new JMenuItem("Close parser console");
		// The command contains a space and must match "Close consoleP" in actionPerformed
		// character for character.
		closeConsolePItem.setActionCommand("Close consoleP");
		closeConsolePItem.addActionListener(this);
		menuParser.add(closeConsolePItem);

		/*****************menu Window***********************/
		menuWindow = new JMenu("Window");
		menuWindow.setMnemonic('W');
		menuWindow.addMenuListener(this);
		add(menuWindow);

		// showHierarchy of entities
		showHierarchyItem = new JMenuItem("Show hierarchy");
		showHierarchyItem.addActionListener(this);
		showHierarchyItem.setActionCommand(ACTION_SHOW_HIERARCHY);
		showHierarchyItem.setMnemonic(KeyEvent.VK_H);
		showHierarchyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,
				InputEvent.CTRL_MASK));
		menuWindow.add(showHierarchyItem);

		// showTokenManagerItem
		showTokensItem = new JMenuItem("Show token manager");
		showTokensItem.addActionListener(this);
		showTokensItem.setActionCommand("Show tokens");
		showTokensItem.setMnemonic(KeyEvent.VK_K);
		showTokensItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K,
				InputEvent.CTRL_MASK));
		menuWindow.add(showTokensItem);

		menuWindow.addSeparator();

		// showPreferencesItem
		showPreferencesItem = new JMenuItem("Properties");
		showPreferencesItem.addActionListener(this);
		showPreferencesItem.setActionCommand(ACTION_SHOW_PROPERTIES);
		showPreferencesItem.setMnemonic(KeyEvent.VK_T);
		showPreferencesItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,
				InputEvent.CTRL_MASK));
		menuWindow.add(showPreferencesItem);

		/*****************menu Help***********************/
		menu = new JMenu("Help");
		menu.setMnemonic('H');

		add(menu);

		// about
		item = new JMenuItem("About");
		item.setActionCommand("About");
		item.addActionListener(this);
		menu.add(item);

	}

	/**
	 * method calling up appropriate path or dialog for proper action.
	 */
	public void actionPerformed(ActionEvent event) {
		// Each branch returns after its action, so at most one runs; a command that matches no
		// branch does nothing.
		String action = event.getActionCommand();

		if (ACTION_NEW_PROJECT.equals(action)) {
			MenuActions.createNewProject(mainFrame);
			return;
		} else if (ACTION_OPEN_PROJECT.equals(action)) {
			MenuActions.openProject(mainFrame);
			return;

		} else if (ACTION_SAVE_PROJECT.equals(action)) {
			MenuActions.saveProject(mainFrame);
			return;
		}

		else if (ACTION_SAVE_AS_PROJECT.equals(action)) {
			// Save as and Rename are guarded here on a loaded project, on top of the enabling done
			// in menuSelected; the New, Open and Save branches leave any check to the method they
			// call.
			if (mainFrame.project != null)
				MenuActions.saveProjectAs(mainFrame);
			return;
		} else if (ACTION_RENAME_PROJECT.equals(action)) {
			if (mainFrame.project != null)
				new RenameDialog(mainFrame, mainFrame.project).setVisible(true);
			return;
		}

		else if (ACTION_CLOSE_PROJECT.equals(action)) {
			mainFrame.closeProject();
			return;
		}

		else if (ACTION_EXIT.equals(action)) {
			mainFrame.closePROCASOR();
			return;
		}

		else if (ACTION_SHOW_HIERARCHY.equals(action)) {
			mainFrame.addHierarchy("Hierarchy");
			return;
		}

		else if ("Show tokens".equals(action)) {
			mainFrame.addTokenManager();
			return;
		}

		else if (ACTION_SHOW_PROPERTIES.equals(action)) {
			new PropertiesFrame(mainFrame).setVisible(true);
			return;
		}

		else if ("Txt".equals(action)) {
			// Opens the export dialog without checking for a project, passing mainFrame.project as
			// it is; menuSelected disables this item whenever no project is loaded.
			new ExporterDialog(mainFrame, mainFrame.project, null)
					.setVisible(true);
			return;
		}

		else if ("Uml".equals(action)) {
			// With no project nothing happens. An IOException inside, including one from
			// getWriterForUml or fw.close(), ends in the error dialog. The success message shows
			// only if generation returned normally.
			if (mainFrame.project != null) {
				try {
					// A null writer means the user cancelled the save dialog, and nothing is
					// written. The writer is closed here whether or not generation and the message
					// succeed.
					FileWriter fw = MenuActions.getWriterForUml(mainFrame);
					if (fw != null) {
						try {
							ProcaseTasks.generateUMLStateMachines(mainFrame.project,
									fw);
							mainFrame.showMessage("UML schema was succesfully saved.",
									false);
						} finally {
							fw.close();
						}
					}
				} catch (IOException e) {
					JOptionPane.showMessageDialog(null,
							"Can not save uml schema. Error occured.", "Error",
							JOptionPane.ERROR_MESSAGE);
				}
			}

			return;
		}

		else if (action.equals("StartP")) {
			ParsingProcess.startParser(mainFrame);
			return;
		}

		else if (action.equals("CloseP")) {
			ParsingProcess.closeParser();
			return;
		}

		else if (action.equals("About")) {
			new AboutDialog(mainFrame).setVisible(true);
			return;
		}

		else if (action.equals("RestartP")) {
			ParsingProcess.restartParser(mainFrame);
			ParsingProcess.startParser(mainFrame);
			return;
		}

		else if (action.equals("ShowP")) {
			// The console is created once and kept in mainFrame.parserConsole; later picks reuse
			// it through activate() instead of building another, and both paths scroll it to the
			// end.
			if (mainFrame.parserConsole == null) {
				mainFrame.parserConsole = new ParserConsole(mainFrame, "Parser console");
				mainFrame.parserConsole.scrollDown();
			}

			else {
				mainFrame.parserConsole.activate();
				mainFrame.parserConsole.scrollDown();
			}
			return;
		}

		else if (action.equals("Close consoleP")) {
			// Closing needs an existing console that is also active; otherwise picking this item
			// does nothing.
			if (mainFrame.parserConsole != null && mainFrame.parserConsole.isActive()) {
				mainFrame.parserConsole.close();
			}
			return;
		}

	}

	/**
	 * class filtering files with extension .pro
	 */
	private static class ProjectFileFilter extends FileFilter {

		/**
		 * constructor
		 * 
		 * @param mainMenu
		 */
		private ProjectFileFilter(MainMenu mainMenu) {
			super();
		}

		/**
		 * method to accept file that extension is .pro
		 */
		public boolean accept(File file) {
			// Accepts a file only when the text from its last dot onward is exactly ".pro",
			// case-sensitive: "a.b.pro" passes, while "A.PRO" and a name with no dot fail.
			// Directories are judged by name like files, so most are rejected.
			String name = file.getName();
			int index;

			if ((index = name.lastIndexOf(".")) == -1)
				return false;

			if (".pro".equals(name.substring(index)))
				return true;

			return false;
		}

		/**
		 * Label shown for this filter in a file chooser's filter list.
		 */
		public String getDescription() {
			return "PROCASOR file";
		}

	}

	/**
	 * Runs each time the Project, Parser or Window menu opens, since only those three registered
	 * this listener. The item states therefore reflect the project, parser and console as they are
	 * when the menu is shown.
	 */
	public void menuSelected(MenuEvent event) {
		Object o = event.getSource();

		// Without a project only New and Open stay enabled, and every other listed Project item
		// needs one; Exit is not touched here and stays enabled.
		if (o.equals(menuProject)) {

			Project project = mainFrame.project;

			if (project != null) {

				newProjectItem.setEnabled(true);
				openProjectItem.setEnabled(true);
				saveProjectItem.setEnabled(true);
				saveAsProjectItem.setEnabled(true);
				closeProjectItem.setEnabled(true);
				renameProjectItem.setEnabled(true);
				exportUseCaseItem.setEnabled(true);
				umlItem.setEnabled(true);
			}

			else {

				newProjectItem.setEnabled(true);
				openProjectItem.setEnabled(true);
				saveProjectItem.setEnabled(false);
				saveAsProjectItem.setEnabled(false);
				closeProjectItem.setEnabled(false);
				renameProjectItem.setEnabled(false);
				exportUseCaseItem.setEnabled(false);
				umlItem.setEnabled(false);

			}

		}

		else if (o.equals(menuWindow)) {

			Project project = mainFrame.project;

			if (project != null) {

				showHierarchyItem.setEnabled(true);
				showTokensItem.setEnabled(true);
			} else {
				showHierarchyItem.setEnabled(false);
				showTokensItem.setEnabled(false);
			}
		}

		else if (o.equals(menuParser)) {
			// Start is enabled exactly when the parser is not running; Close and Restart take the
			// opposite state.
			if (ParsingProcess.isParserRunning() == true) {
				startPItem.setEnabled(false);
				closePItem.setEnabled(true);
				restartPItem.setEnabled(true);
			} else {
				startPItem.setEnabled(true);
				closePItem.setEnabled(false);
				restartPItem.setEnabled(false);
			}

			// Show console is enabled either way, because picking it creates a console when none
			// exists; Close console needs one to exist.
			if (mainFrame.parserConsole != null) {
				showPItem.setEnabled(true);
				closeConsolePItem.setEnabled(true);
			} else {
				showPItem.setEnabled(true);
				closeConsolePItem.setEnabled(false);
			}
		}

	}

	/**
	 * Nothing is undone when a menu closes; states are recomputed on the next open.
	 */
	public void menuDeselected(MenuEvent arg0) {
	}

	public void menuCanceled(MenuEvent arg0) {
	}

}
