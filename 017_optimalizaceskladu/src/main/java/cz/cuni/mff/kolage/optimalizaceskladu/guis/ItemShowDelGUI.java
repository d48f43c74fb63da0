/*
 * Shows the warehouse's article types in a combo box and writes the chosen article's details into
 * a styled text pane. The two constructor flags pick one of three modes: deleting the article
 * type, choosing an article for a lorry window, or only viewing it with a button that opens a
 * graph window. Setup runs in a fixed order. The model is filled first, then the components are
 * built on top of it, and then the mode adjusts their texts and visibility. The execute button
 * acts on the last article that displayInfo stored in the article field.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.guis;

import cz.cuni.mff.kolage.optimalizaceskladu.FlowGenerator;
import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;

public class ItemShowDelGUI extends JFrame implements Runnable {

    // ...............................................................................................
    // ############################### GLOBAL VARIABLES / CONSTANTS / OBJECTS
    // ###############################
    private SkladGUI sg;
    /**
     * Lorry window to write the chosen article back to; it is used only when F_DELETE is false and
     * the execute button is pressed, so the caller must assign it before then.
     */
    LorryInOutGUI lorryGUI;								// pouze u vozu
    /**
     * Key under which the regenerated pallet replaces the old one in the lorry window's pallet map
     * when the lorry is loading.
     */
    public String palletID = null;						// u vozu
    boolean F_DELETE, F_DELIVERY;
    /**
     * Slot of lorryGUI.articles that receives the chosen article in outgoing mode; the caller must
     * set it to a valid index, because the default of -1 is out of range.
     */
    int lorryIndex = -1;				// -1 je chyba ...use u nakladky vozu
    /**
     * Holds every article from FlowGenerator.articles; the combo box shares this model, so filling
     * it before initComponents already gives the box its items.
     */
    DefaultComboBoxModel zboziModel = new DefaultComboBoxModel();
    Article article;
    /**
     * Styled document shown by zboziPane; displayInfo rewrites it on every selection.
     */
    DefaultStyledDocument doc = new DefaultStyledDocument(new StyleContext());

    // ...............................................................................................
    // ############################### CONSTRUCTOR, START-UP BLOCK
    // ###############################
    public ItemShowDelGUI(SkladGUI sg, boolean F_DELETE, boolean F_DELIVERY) {
        this.F_DELETE = F_DELETE;
        this.F_DELIVERY = F_DELIVERY;
        this.sg = sg;
        // Must run before initComponents: filling the model while no listener is attached fires no
        // selection events at this window.
        beforeInit();
        initComponents();
        afterInit();
        // Centres the packed window, e.g. a screen 1920 wide and a window 320 wide give x = (1920
        // - 320) / 2 = 800.
        setLocation((Main.screenSize.width - getWidth()) / 2, (Main.screenSize.height - getHeight()) / 2);
    }

    /**
     * Only shows the frame; all building already happened in the constructor.
     */
    public void run() {
        setVisible(true);
    }

    // ...............................................................................................
    // ############################### PRIVATE OBJECTS
    // ###############################
    // renderer boxu se zbozim a vyuzita trida teto tridy GUI
    private class ArticleBoxRenderer extends DefaultListCellRenderer {

        /**
         * Returns an empty label for anything that is not an Article, such as a null value when
         * nothing is selected. Otherwise it keeps the default label, with its selection colours,
         * and sets the article's name as the text.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            JLabel label = new JLabel("");
            if (value instanceof Article) {
                Article article = (Article) value;
                if (article != null) {
                    label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(article.name);
                }
            }
            return label;
        }
    }

    // ...............................................................................................
    // ############################### MAIN INIT
    // ###############################
    /**
     * vyobrazi vybrane zbozi
     */
    private void displayInfo() {
        // Stores the selection in the article field, which executeButtonActionPerformed later acts
        // on; with no selection this is null and reading article.name fails.
        article = ((Article) zboziModel.getSelectedItem());
        try {
            // Clearing first makes each call replace the previous article's text instead of adding
            // to it.
            clearMemoText();
            // Each detail is two inserts: a caption in the heading style, then its value in the
            // plain style followed by a newline.
            appendMemoText("Název zboží: ", SkladGUI.classicHeading);
            appendMemoText(article.name + "\n", SkladGUI.plainText);
            appendMemoText("Čárový kód (EAN): ", SkladGUI.classicHeading);
            appendMemoText(article.ean + "\n", SkladGUI.plainText);
            appendMemoText("Váha obsahu: ", SkladGUI.classicHeading);
            appendMemoText(article.netto + "\n", SkladGUI.plainText);
            appendMemoText("Cena za kus: ", SkladGUI.classicHeading);
            appendMemoText(article.price + "\n", SkladGUI.plainText);
            appendMemoText("Frekvence zboží: ", SkladGUI.classicHeading);
            appendMemoText(article.frequencyCoef + "\n\n", SkladGUI.plainText);
        } catch (BadLocationException ex) {
        }
    }

    /**
     * vklada text a styl do memokomponenty
     */
    private void appendMemoText(String text, Style style) throws BadLocationException {
        // Inserting at the current length always appends at the end of the document.
        int textLen = doc.getLength();
        doc.insertString(textLen, text, style);
    }

    /**
     * maze cely memotext
     */
    private void clearMemoText() throws BadLocationException {
        doc.remove(0, doc.getLength());
    }

    /**
     * naplni combobox zbozimi
     */
    private void fillComboBox() {
        // Rebuilds the model from the shared article map; DefaultComboBoxModel selects the first
        // element added, so a non-empty map leaves an item selected.
        zboziModel.removeAllElements();
        for (Article tempArticle : FlowGenerator.articles.values()) {
            zboziModel.addElement(tempArticle);
        }
    }

    // ...............................................................................................
    // ############################### SEKUNDARNI INIT
    // ###############################
    /**
     * pred init. komponent naplni combobox zbozimi
     */
    private void beforeInit() {
        fillComboBox();
    }

    /**
     * po init. komponent uprava GUI podle scenare a reset default parametru
     */
    private void afterInit() {
        // Delete mode shows only the execute button, labelled for deletion, and uses the delete
        // icon.
        if (F_DELETE) {
            setTitle("Smazání zboží");
            graphButton.setVisible(false);
            executeButton.setText("Smazat zboží");
            mainLabel.setText("Odebrání zboží");
            mainLabel.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/deleteBig.png")));
        } else {
            setTitle("Zobrazení zboží");

            // Delivery mode hides the graph and shows a select button; plain viewing shows only
            // the graph button.
            if (F_DELIVERY) {
                graphButton.setVisible(false);
                executeButton.setVisible(true);
            } else {
                graphButton.setVisible(true);
                executeButton.setVisible(false);
            }

            executeButton.setText("Vybrat zboží");
            mainLabel.setText("Seznam zboží");
            mainLabel.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/magnifierBig.png")));
        }

        // zboziPane uses doc, so this empties the same document that displayInfo writes to.
        zboziPane.setText("");
        // Needs at least one article: on an empty model, index 0 is out of range and JComboBox
        // throws IllegalArgumentException.
        itemsComboBox.setSelectedIndex(0);
        // Called directly because the first item is already selected, so the line above fires no
        // item event that would display it.
        displayInfo();
    }

    // ...............................................................................................
    // ############################### VISUAL COMPONENTS INIT BLOCK
    // ###############################
    /**
     * GUI vizualni inicializace komponent
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {
        mainLabel = new JLabel();
        itemsComboBox = new JComboBox();
        jLabel2 = new JLabel();
        jScrollPane2 = new JScrollPane();
        zboziPane = new JTextPane();
        executeButton = new JButton();
        jSeparator1 = new JSeparator();
        graphButton = new JButton();

        // Closing disposes only this window, so the rest of the application keeps running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Smazání zboží");
        setResizable(false);

        mainLabel.setFont(new Font("Tahoma", 1, 14));
        mainLabel.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/deleteBig.png")));
        mainLabel.setText("Odebrání zboží");

        itemsComboBox.setModel(zboziModel);
        itemsComboBox.setRenderer(new ArticleBoxRenderer());
        // Every change of the box's selection is routed to zboziItemListener.
        itemsComboBox.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                zboziItemListener(evt);
            }
        });

        jLabel2.setText("Seznam zboží");

        zboziPane.setEditable(false);
        // Binds the read-only pane to doc, so text written by displayInfo shows up here.
        zboziPane.setStyledDocument(doc);
        jScrollPane2.setViewportView(zboziPane);

        executeButton.setFont(new Font("Tahoma", 1, 11));
        executeButton.setText("Smazat zboží");
        executeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                executeButtonActionPerformed(evt);
            }
        });

        graphButton.setText("Zobrazit rozložení");
        graphButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                graphButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addComponent(jLabel2).addGap(34, 34, 34).addComponent(itemsComboBox, 0, 200, Short.MAX_VALUE)).addComponent(jSeparator1, GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE).addComponent(mainLabel, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE))).addGroup(layout.createSequentialGroup().addGap(87, 87, 87).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(graphButton, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE).addComponent(executeButton, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE)))).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(mainLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel2).addComponent(itemsComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 252, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(graphButton).addGap(23, 23, 23).addComponent(executeButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        // Sizes the frame before the constructor centres it from getWidth and getHeight.
        pack();
    }

    // </editor-fold>
    // ...............................................................................................
    // ############################### EVENT HANDLERS
    // ###############################
    private void zboziItemListener(ItemEvent evt) {
        // A selection change fires one DESELECTED and one SELECTED event; the value 1 is
        // ItemEvent.SELECTED, so the details are redrawn once, for the newly chosen article.
        if ((evt.getItem() instanceof Article) && (evt.getStateChange() == 1)) {
            displayInfo();
        }
    }

    private void graphButtonActionPerformed(ActionEvent evt) {
        // Opens a separate graph window; this window stays open.
        ArticleGraphGUI agg = new ArticleGraphGUI();
        agg.run();
    }

    private void executeButtonActionPerformed(ActionEvent evt) {
        // With no article stored, the button does nothing and the window stays open.
        if (article != null) {
            if (F_DELETE) {
                // odebrani prislusneho typu zbozi
                if (FlowGenerator.articles.size() < 3) {
                    Main.showErrorMessage("Na skladě musí být alespoň 2 druhy zboží.");
                    return;
                } else if (Main.showConfirmMessage("Z databáze budou vymazány také všechny palety související s tímto typem zboží.\n"
                        + "Opravdu chcete pokračovat?") != JOptionPane.OK_OPTION) {
                    return;
                }

                // Removes the article from the database before removing it from the in-memory map,
                // whose keys are the EAN as a Long.
                sg.sim.dbProc.removeArticle(article.ean);
                FlowGenerator.articles.remove(Long.valueOf(article.ean));

                // odebrani nezarucenych palet
                for (Sector sector : Main.building.sectors.values()) {
                    sector.resetState();
                }
                sg.sim.dbProc.loadSectorsFilling();
            } else	// zobrazeni zboziho pro vozy
            {
                // An incoming lorry gets a newly generated pallet of the chosen article under
                // palletID; an outgoing lorry only has the article set in its lorryIndex slot.
                if (!lorryGUI.F_OUT) // nakladani vozu
                {
                    lorryGUI.pallets.remove(palletID);
                    lorryGUI.pallets.put(palletID, sg.gen.generatePallet(article, palletID));
                } else	// zmena zboziho palety v nejake krabici
                {
                    lorryGUI.articles[lorryIndex] = article;
                }
                // Refreshes the lorry window so it shows the change made above.
                lorryGUI.displayInfo();
            }
            // Closes the window only after a completed action; the error and cancel paths return
            // earlier and keep it open.
            dispose();
        }
    }
    // Variables declaration - do not modify
    private JButton executeButton;
    private JButton graphButton;
    private JComboBox itemsComboBox;
    private JLabel jLabel2;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JLabel mainLabel;
    private JTextPane zboziPane;
    // End of variables declaration
}
//  #############################  END OF SOUBOR - CLASS ###############################
// ..................................................................................
