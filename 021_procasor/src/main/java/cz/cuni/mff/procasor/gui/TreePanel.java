package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.gui.exception.TreeConverterException;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringReader;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Tab "Parsed tree" of the use case frame: the semantics of the selected step (TreePanelAnalyze)
 * above the parse tree of the step.
 */
public class TreePanel extends JPanel {

	/** Step types the user can choose. */
	public static final String[] STEP_TYPES = SemanticsHelper.GUI_STEP_TYPES;
	/** Step types including the condition. */
	public static final String[] STEP_TYPES_ALL = SemanticsHelper.GUI_STEP_TYPES_ALL;

	/** Frame of the use case. */
	protected UseCaseFrame useCaseFrame;
	/** Popup menu of the analysis panel. */
	protected TreePopupMenu popup;

	private final TreePanelAnalyze analyzePanel;
	private final JTree tree;
	private final DocumentBuilder builder;
	private TypeSentence sentence;
	private UseCase useCase;

	public TreePanel(UseCaseFrame useCaseFrame) throws TreeConverterException {
		super(new BorderLayout());
		this.useCaseFrame = useCaseFrame;
		try {
			builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new TreeConverterException(e.getMessage(), e);
		}
		popup = new TreePopupMenu();
		analyzePanel = new TreePanelAnalyze(this);
		tree = new JTree(new DefaultMutableTreeNode());
		add(analyzePanel, BorderLayout.NORTH);
		add(tree, BorderLayout.CENTER);
	}

	/** Shows the given step of the given use case. */
	public void actualize(TypeSentence sentence, UseCase useCase) {
		this.sentence = sentence;
		this.useCase = useCase;
		actualize();
	}

	/** Shows the current step again. */
	public void actualize() {
		analyzePanel.setSentence(sentence, useCase);
		analyzePanel.actualize();
		tree.setModel(new javax.swing.tree.DefaultTreeModel(convert()));
		for (int i = 0; i < tree.getRowCount(); i++)
			tree.expandRow(i);
		revalidate();
		repaint();
	}

	/** A step was parsed again; shows it if it is the current one. */
	public void recountNewSentence(TypeSentence sentence) {
		if (sentence == this.sentence)
			actualize();
	}

	/** Converts the parse tree XML of the step to tree nodes. */
	private DefaultMutableTreeNode convert() {
		if (sentence == null || sentence.getSentenceParseTreeXML() == null
				|| "".equals(sentence.getSentenceParseTreeXML()))
			return new DefaultMutableTreeNode("No parse tree");
		try {
			Document doc = builder.parse(new InputSource(new StringReader(sentence.getSentenceParseTreeXML())));
			return convert(doc.getDocumentElement());
		} catch (Exception e) {
			return new DefaultMutableTreeNode("Invalid parse tree: " + e.getMessage());
		}
	}

	private DefaultMutableTreeNode convert(Element e) {
		String label;
		if ("word".equals(e.getTagName()))
			label = e.getTextContent() + "  [" + e.getAttribute("POS") + ", " + e.getAttribute("LEMMA") + "]";
		else if (e.hasAttribute("phr"))
			label = e.getAttribute("phr");
		else
			label = e.getTagName();
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(label);
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				node.add(convert((Element) n));
		return node;
	}

	/**
	 * Popup menu of the analysis panel: sends the step to the parser again.
	 */
	protected class TreePopupMenu extends JPopupMenu implements ActionListener {

		private final JMenuItem analyzeItem = new JMenuItem("Analyze step");

		TreePopupMenu() {
			add(analyzeItem);
			analyzeItem.addActionListener(this);
		}

		/** Shows the menu over the given component. */
		public void init(java.awt.Component invoker, int x, int y) {
			analyzeItem.setEnabled(sentence != null && ParsingProcess.isParserRunning());
			show(invoker, x, y);
		}

		public void actionPerformed(ActionEvent e) {
			if (sentence != null)
				ParsingProcess.parseStep(sentence, useCase);
		}
	}
}
