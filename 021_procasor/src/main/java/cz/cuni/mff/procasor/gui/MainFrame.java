package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.tokenizer.TokenizerResults;
import cz.cuni.mff.procasor.treeAnalyser.AnalyserNotReadyException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main window of PROCASOR: the menu, a tab for every open window, the desktop with the windows,
 * and a status line with the last message and the state of the parser.
 */
public class MainFrame extends JFrame {

	/** Title of the application. */
	public static final String TITLE = "PROCASOR";

	/** Desktop holding the internal frames. */
	protected JDesktopPane desktop;
	/** The open project, null if there is none. */
	protected Project project;
	/** Frame of the open project. */
	protected ProjectFrame projectFrame;
	/** Parser console, null if it is not shown. */
	protected ParserConsole parserConsole;
	/** Hierarchy of entities, null if it is not shown. */
	protected Hierarchy hierarchy;
	/** Token manager, null if it is not shown. */
	protected TokenManager tokenManager;
	/** State of the parser in the status line. */
	protected JProgressBar parserProgressBar;
	/** Popup menu of the parser (status line and console). */
	protected ParserPopupMenu parserPopup;
	/** Opens the parser popup menu, or the console on a left click. */
	protected MouseAdapter popupListener;
	/** Text of the parser console. */
	protected String parserText = "";
	/** State icons of the four parser tools. */
	protected Icon parserIcon1, parserIcon2, parserIcon3, parserIcon4;
	/** Open internal frames, in the order of their tabs. */
	protected List internalFrames = new ArrayList();
	/** One tab for each internal frame. */
	protected JTabbedPane tabbedPane;

	private JLabel messageLabel;

	public MainFrame() {
		super(TITLE);
		create();
	}

	private void create() {
		setIconImage(Icons.procasorIcon == null ? null : Icons.procasorIcon.getImage());
		setJMenuBar(new MainMenu(this));

		tabbedPane = new JTabbedPane();
		tabbedPane.setPreferredSize(new Dimension(100, 25));
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				int index = tabbedPane.getSelectedIndex();
				if (index >= 0 && index < internalFrames.size()) {
					InternalFrame frame = (InternalFrame) internalFrames.get(index);
					if (!frame.isSelected())
						frame.activate();
				}
			}
		});
		desktop = new JDesktopPane();
		desktop.setBackground(InnerSettings.JSCROLLPANE_BORDER_COLOR);

		parserIcon1 = parserIcon2 = parserIcon3 = parserIcon4 = Icons.redBallIcon;
		parserPopup = new ParserPopupMenu();
		popupListener = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				maybeShowPopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				maybeShowPopup(e);
			}

			public void mouseClicked(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON1 && e.getComponent() == parserProgressBar)
					showParserConsole();
			}

			private void maybeShowPopup(MouseEvent e) {
				if (e.isPopupTrigger()) {
					parserPopup.actualize();
					parserPopup.show(e.getComponent(), e.getX(), e.getY());
				}
			}
		};
		parserProgressBar = new JProgressBar(0, Message.MAX_CNT_VALUE);
		parserProgressBar.setStringPainted(true);
		parserProgressBar.setString("Parser off");
		parserProgressBar.setForeground(Color.RED);
		parserProgressBar.setToolTipText("Click for parser console");
		parserProgressBar.addMouseListener(popupListener);

		messageLabel = new JLabel(" ");
		JPanel statusPanel = new JPanel(new BorderLayout(5, 0));
		statusPanel.add(messageLabel);
		statusPanel.add(parserProgressBar, BorderLayout.EAST);

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(tabbedPane, BorderLayout.NORTH);
		panel.add(desktop);
		panel.add(statusPanel, BorderLayout.SOUTH);
		setContentPane(panel);

		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closePROCASOR();
			}
		});
		setSize(1024, 768);

		// autosave: every minute the minutes since the last save are counted against the setting
		new Timer(60000, new ActionListener() {
			private int minutes = 0;

			public void actionPerformed(ActionEvent e) {
				minutes++;
				if (Settings.getAutosave() > 0 && minutes >= Settings.getAutosave()) {
					minutes = 0;
					if (project != null && projectFrame != null && InnerSettings.isSAVE()
							&& !"".equals(projectFrame.savingName))
						MenuActions.saveProject(MainFrame.this);
				}
			}
		}).start();
	}

	/** Shows a message in the status line, in red when it is a warning. */
	public void showMessage(String message, boolean warn) {
		messageLabel.setForeground(warn ? Color.RED : Color.BLACK);
		messageLabel.setText(message == null || "".equals(message) ? " " : message);
	}

	/**
	 * Opens the project: shows its project frame and hands it to the parsing process.
	 *
	 * @param savingName Name of the file the project is saved to, "" when it was never saved.
	 */
	public void setProject(Project project, String savingName) {
		if (this.project != null && !closeProject())
			return;
		this.project = project;
		try {
			ParsingProcess.setProject(project);
			// steps not analysed yet wait for the parser
			ParsingProcess.searchAndAnalyzeProject(project);
		} catch (AnalyserNotReadyException e) {
			showMessage("Analyser is not ready: " + e.getMessage(), true);
		}
		projectFrame = new ProjectFrame(this, project, savingName);
		projectFrame.selectEntityIfPossible();
		setTitle(TITLE + " - " + project.getProjectName());
		InnerSettings.setSAVE(false);
	}

	/**
	 * Closes the project and all its windows, asking to save unsaved changes first.
	 *
	 * @return False if the user cancelled closing.
	 */
	public boolean closeProject() {
		if (project == null)
			return true;
		if (InnerSettings.isSAVE()) {
			int result = JOptionPane.showConfirmDialog(this,
					"Project was changed. Do you want to save it?", "Save project?",
					JOptionPane.YES_NO_CANCEL_OPTION);
			if (result == JOptionPane.CANCEL_OPTION || result == JOptionPane.CLOSED_OPTION)
				return false;
			if (result == JOptionPane.YES_OPTION)
				MenuActions.saveProject(this);
		}
		// the parser console stays open
		Object[] frames = internalFrames.toArray();
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] != parserConsole)
				((InternalFrame) frames[i]).close();
		}
		project = null;
		projectFrame = null;
		hierarchy = null;
		tokenManager = null;
		setTitle(TITLE);
		InnerSettings.setSAVE(false);
		return true;
	}

	/** Closes the project, the parser and the application. */
	public void closePROCASOR() {
		if (!closeProject())
			return;
		ParsingProcess.closeParser();
		dispose();
		System.exit(0);
	}

	/** The project was renamed. */
	public void projectNameHasChanged() {
		setTitle(TITLE + " - " + project.getProjectName());
		if (projectFrame != null) {
			String title = "PROJECT: " + project.getProjectName();
			projectFrame.setTitle(title);
			int index = internalFrames.indexOf(projectFrame);
			if (index >= 0)
				tabbedPane.setTitleAt(index, title);
		}
	}

	/**
	 * Shows the frame of the use case, opening it if it is not open yet.
	 *
	 * @return The frame of the use case.
	 */
	public UseCaseFrame addUseCase(UseCase useCase) {
		if (useCase == null)
			return null;
		for (Iterator iter = internalFrames.iterator(); iter.hasNext();) {
			Object frame = iter.next();
			if (frame instanceof UseCaseFrame && ((UseCaseFrame) frame).useCase == useCase) {
				((UseCaseFrame) frame).activate();
				return (UseCaseFrame) frame;
			}
		}
		return new UseCaseFrame(this, useCase);
	}

	/** Refreshes all open use case frames. */
	public void actualizeAllUseCaseFrames() {
		for (Iterator iter = new ArrayList(internalFrames).iterator(); iter.hasNext();) {
			Object frame = iter.next();
			if (frame instanceof UseCaseFrame)
				((UseCaseFrame) frame).actualize();
		}
	}

	/** A step was parsed: the frames of its use case show the new results. */
	public void actualizeAllUseCaseFrames(final TypeSentence sentence,
			final TokenizerResults results, final UseCase useCase) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (Iterator iter = new ArrayList(internalFrames).iterator(); iter.hasNext();) {
					Object frame = iter.next();
					if (frame instanceof UseCaseFrame)
						((UseCaseFrame) frame).addNewAnalyzedSentence(sentence, results, useCase);
				}
			}
		});
	}

	/** Shows the hierarchy of entities. */
	public void addHierarchy(String title) {
		if (hierarchy == null || !hierarchy.isActive())
			hierarchy = new Hierarchy(this);
		else
			hierarchy.activate();
	}

	/** Shows the token manager. */
	public void addTokenManager() {
		if (tokenManager == null || !tokenManager.isActive())
			tokenManager = new TokenManager(this);
		else
			tokenManager.activate();
	}

	/** Shows the parser console. */
	protected void showParserConsole() {
		if (parserConsole == null || !parserConsole.isActive()) {
			parserConsole = new ParserConsole(this, "Parser console");
		} else {
			parserConsole.activate();
		}
		parserConsole.scrollDown();
	}

	/**
	 * Sets the state of a parser tool: 0 off, 1 starting, 2 running.
	 */
	public void setParserToolsState(int tool, int state) {
		Icon icon = state == 2 ? Icons.greenBallIcon : (state == 1 ? Icons.orangeBallIcon : Icons.redBallIcon);
		switch (tool) {
		case 0: parserIcon1 = icon; break;
		case 1: parserIcon2 = icon; break;
		case 2: parserIcon3 = icon; break;
		case 3: parserIcon4 = icon; break;
		}
		if (parserConsole != null)
			parserConsole.actualize();
	}

	/** Adds a message for the user to the parser console. */
	public void addParserText(Message message) {
		parserText = parserText + message.message + "\n";
		// the parser itself reports that its tools run (also after a restart)
		if (message.state == Message.RUNNING && "Parser".equals(message.name)) {
			parserProgressBar.setString("Parser is running");
			parserProgressBar.setValue(Message.MAX_CNT_VALUE);
			parserProgressBar.setBackground(Color.BLACK);
			parserProgressBar.setForeground(Color.GREEN);
		}
		if (parserConsole != null)
			parserConsole.updateText();
	}

	/** Moves the progress of starting the parser. */
	public void addParserProgress(Message message) {
		parserProgressBar.setStringPainted(true);
		parserProgressBar.setString("Starting parser");
		parserProgressBar.setForeground(Color.ORANGE);
		parserProgressBar.setValue(Math.min(message.cnt, Message.MAX_CNT_VALUE));
	}

	/**
	 * Popup menu to start, close and restart the parser and to show its console.
	 */
	protected class ParserPopupMenu extends JPopupMenu implements ActionListener {

		private final JMenuItem startItem = new JMenuItem("Start parser");
		private final JMenuItem closeItem = new JMenuItem("Close parser");
		private final JMenuItem restartItem = new JMenuItem("Restart parser");
		private final JMenuItem consoleItem = new JMenuItem("Show parser console");

		ParserPopupMenu() {
			add(startItem);
			add(closeItem);
			add(restartItem);
			addSeparator();
			add(consoleItem);
			startItem.addActionListener(this);
			closeItem.addActionListener(this);
			restartItem.addActionListener(this);
			consoleItem.addActionListener(this);
		}

		/** Enables the items by the state of the parser. */
		public void actualize() {
			boolean running = ParsingProcess.isParserRunning();
			startItem.setEnabled(!running);
			closeItem.setEnabled(running);
			restartItem.setEnabled(running);
		}

		public void actionPerformed(ActionEvent e) {
			Object o = e.getSource();
			if (o == startItem) {
				ParsingProcess.startParser(MainFrame.this);
			} else if (o == closeItem) {
				ParsingProcess.closeParser();
			} else if (o == restartItem) {
				ParsingProcess.restartParser(MainFrame.this);
				ParsingProcess.startParser(MainFrame.this);
			} else if (o == consoleItem) {
				showParserConsole();
			}
		}
	}

	public static void main(String[] args) {
		Settings.load();
		MainFrame mainFrame = new MainFrame();
		mainFrame.setVisible(true);
		if (Settings.isStartParserAtStartUp())
			ParsingProcess.startParser(mainFrame);
	}
}
