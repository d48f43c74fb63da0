/*
 * Builds the main Swing window of a warehouse simulator and connects user input to a Simulator and
 * a FlowGenerator that the window creates itself and links to each other. The constructor first
 * prepares the charts, list models, styled documents and the simulator pair, then lays out five
 * tabs whose widgets are bound to those objects, so myInit has to run before initComponents. Most
 * event handlers pass choices on to the simulator, the generator or the model view held in mg.
 * Public methods such as addPackText, addDataToGraph, updateClock and the model-clearing helpers
 * let other code push progress text, chart points and object lists back into the window. Three
 * styled documents, indexed by the *_MEMO constants, back the object, pallet and progress text
 * panes. The reloading flag mutes the object combo handlers while it is set.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.guis;

import cz.cuni.mff.kolage.optimalizaceskladu.FlowGenerator;
import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.Simulator;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Delivery;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Pack;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Pallet;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Path;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.SkladObject;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Truck;
import cz.cuni.mff.kolage.optimalizaceskladu.processThreads.LoadingThread;
import cz.cuni.mff.kolage.optimalizaceskladu.processThreads.ProcessThread;
import cz.cuni.mff.kolage.optimalizaceskladu.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Trida rizena udalostmi, ktera definuje grafickou aplikaci.
 * Obecne se zde rozlisuji dve ruzne podobne ovladane casti - <b>simulator</b> a <b>generator</b>.
 */
public class SkladGUI extends javax.swing.JFrame {
    /** generatorovy objekt okna */
    FlowGenerator gen;
    /** simulacni objekt okna */
    public Simulator sim;
    /** graficky model skladu */
    public ModelGUI mg;
    
    /**
     * Vlastni komboboxovy model serazeny podle id prvku.
     */
    @SuppressWarnings("unchecked")
    class SortedComboBoxModel extends DefaultComboBoxModel {
        
        /**
         * Konstruktor komboboxu.
         */
        public SortedComboBoxModel() {
            // Starts empty. Items added later go through the overridden addElement, which places
            // each one by its id, so the list stays sorted without a separate sort call. Unlike a
            // plain DefaultComboBoxModel, nothing gets selected automatically along the way.
            super();
        }
        
        /**
         * Konstruktor pro naplneni pole.
         */
        public SortedComboBoxModel(Object[] items) {
            // Sorts the caller's own array in place by the elements' natural ordering before
            // copying it, so the array passed in is reordered too. The elements are added through
            // super.addElement, which bypasses the id-based insertElementAt below and keeps the
            // sorted order exactly as Arrays.sort produced it.
            Arrays.sort(items);
            int size = items.length;
            for (int i=0; i<size; i++) {
                super.addElement(items[i]);
            }
            // Requires at least one item, because an empty array makes items[0] throw
            // ArrayIndexOutOfBoundsException. After sorting, items[0] is the smallest element, so
            // the smallest one becomes the initial selection.
            setSelectedItem(items[0]);
        }
        
        /**
         * Konstruktor pro naplneni seznamem.
         */
        public SortedComboBoxModel(List items) {
            // Sorts the passed list in place, so the caller also sees the new order. The elements
            // must be mutually comparable, otherwise Collections.sort throws ClassCastException
            // before anything is added.
            Collections.sort(items);
            int size = items.size();
            for (int i=0; i<size; i++) {
                super.addElement(items.get(i));
            }
            // Like the array constructor, this one needs a non-empty list, because items.get(0)
            // throws on an empty one. It selects the smallest element after sorting.
            setSelectedItem(items.get(0));
        }
        
        /**
         * Serazeni nastane jiz pri samotnem pridani prvku.
         * @param element nove pridavany prvek
         */
        @SuppressWarnings("unchecked")
        public void addElement(Object element) {
            // The index 0 passed here is only a placeholder, because insertElementAt ignores it
            // and works out the position from the id. Unlike DefaultComboBoxModel.addElement, this
            // path never selects the first element added. After an empty model is filled its
            // selection stays unset until code such as selectObjectsInComboBoxes picks one.
            insertElementAt(element, 0);
        }
       
        /**
         * Vlastni zpusob pridani - najde vhodnou pozici podle id prvku.
         * @param element nove pridavany prvek
         * @param index ignorovan, pozice se urci podle id
         */
        public void insertElementAt(Object element, int index) {
            // Does a linear scan for the first stored element whose id compares greater than the
            // new one. The loop reuses the index parameter, so its incoming value is discarded.
            // Example with stored ids "A", "C" and new id "B": "A" compares lower, "C" compares
            // higher, the loop breaks at 1 and "B" lands between them. If no id is greater, index
            // ends at size and the element is appended. Equal ids go after the existing ones.
            int size = getSize();
            for (index = 0; index < size; index++) {
                // Both the stored elements and the new one are cast to SkladObject, so this model
                // only accepts SkladObject instances. Any other element makes the cast throw
                // ClassCastException as soon as the model holds at least one item.
                SkladObject sobj = (SkladObject) getElementAt(index);
                SkladObject inserted = (SkladObject) element;
                @SuppressWarnings("rawtypes")
				Comparable c = sobj.id;
                if (c.compareTo(inserted.id) > 0) {
                    break;
                }
            }
            // The actual insertion is left to DefaultComboBoxModel at the computed position. That
            // call fires the interval-added event that refreshes any combo box bound to this
            // model.
            super.insertElementAt(element, index);
        }
    }    
    
    /** Priznak nacitani skladu - potlaci reakce komboboxu na vyber objektu. */
    public boolean reloading = true;

    /** Indexy textovych poli s informacemi. */
    static final int OBJECT_INFO_MEMO = 0;
    /**
     * These three constants index docs. 0 is the object pane, 1 the pallet pane and 2 the progress
     * log, matching the setStyledDocument calls in initComponents and the calls to appendMemoText
     * and clearMemoText.
     */
    static final int PALLET_INFO_MEMO = 1;
    static final int PROGRESS_INFO_MEMO = 2; 
    
    // pro zpravy v prubehu provozu
    /** request na odchozi zasilku */
    public static final int NEW_OUTGOING_INFO = 0;
    /** request na prichozi zasilku */
    public static final int NEW_INCOMING_INFO = 1;
    /** uspesne vyrizena dodavka */
    public static final int SUCC_INCOMING_INFO = 2;
    /** uspesne vyrizena vydejka */
    public static final int SUCC_OUTGOING_INFO = 3;
    /** nepodarilo se zalozit paletu */
    public static final int BAD_INCOMING_PLACE = 4;
    /** manipulace pri prichozi zasilce */
    public static final int INCOMING_MAINTAIN = 5;
    /** manipulace pri odchozi zasilce */
    public static final int OUTGOING_MAINTAIN = 6;   
    /** prijezd nakladniho auta s nakladem zbozi */
    public static final int LORRYIN_INFO = 7;           
    /** prijezd nakladniho auta k nakladu zbozi */
    public static final int LORRYOUT_INFO = 8;
    /** nezdarene vyskladneni zbozi */
    public static final int NOPALLET_INFO = 9;
    /** manipulace se zbozim mimo zakaznicke zasilky */
    public static final int MANIPULATE_INFO = 10;

    /** Pomocne boolovske promenne. */
    public boolean F_ACTUAL = false;
    /**
     * The simulator action button reads this flag to choose between runSimulator and
     * pauseSimulator. This class never writes it, so which branch a click takes depends entirely
     * on the value other code stores here. F_ACTUAL, just above, is switched only by the
     * actual-information check box.
     */
    public boolean F_SIMULATOR_ON = false;

    // formatovaci styly
    static Style classicHeading;
    /**
     * The text styles are static, so every window instance shares them. myInit creates them from
     * the same StyleContext that the three documents were built with. addPackText, objectSelected
     * and palletItemListener use them to format their output.
     */
    static Style plainText;
    static Style bigHeading;
    static Style highlightText;    
    
    // grafy pro prubeh simulace
    TimeSeries truckSeries, lorrySeries;
    /**
     * Holds the bar-chart data for individual waiting times. It has one row key, "Hodnota", and
     * one column per formatted time string. addDataToGraph fills it for WAIT_TYPE and clearGraph
     * empties it.
     */
    DefaultCategoryDataset histogramDataset;
    /**
     * Both chart panels are built in createGraphs. They are placed inside grafPanel1 and
     * grafPanel2, and those holders' resize listeners give them their size.
     */
    ChartPanel grafPanel, histogramPanel;
    /**
     * This is the replacement domain axis of the time-series plot. It is kept in a field so that
     * clearGraph can reset its date format.
     */
    DateAxis grafAxis;
	/**
	 * This is the dataset drawn by the time-series chart. The three graph radio buttons swap which
	 * of truckSeries and lorrySeries it contains.
	 */
	private TimeSeriesCollection grafyDataset;
	/**
	 * The time-series plot is kept so that its range axis can be relabelled whenever the graph
	 * radio buttons change the shown series.
	 */
	private XYPlot gplot;
    
    // typy grafu
    public static enum GRAPH_TYPE {TRUCK_TYPE, LORRY_TYPE, WAIT_TYPE};
    
    /* Oznacuje posledni vybrany objekt. */
    private SkladObject lastSelected = null;
    
    // vlastni modely komboboxu
    public DefaultComboBoxModel forkliftModel;
    /**
     * The path, sector and forklift models are SortedComboBoxModel instances created in myInit, so
     * they stay ordered by id. The other models are plain DefaultComboBoxModel instances and keep
     * insertion order. Every list and combo in initComponents is bound to one of these public
     * models, so other code updates the window by editing them.
     */
    public DefaultComboBoxModel sectorModel;
    public DefaultComboBoxModel pathModel;
    public DefaultComboBoxModel palletModel;
    /**
     * These models feed the goods-handling tab. vydejkaModel backs jList1, dodavkaModel jList2,
     * handledModel jList3, errorDodavkaModel jList4, movePalletModel jList6 and truckArrivalModel
     * jList7.
     */
    public DefaultComboBoxModel dodavkaModel;
    public DefaultComboBoxModel vydejkaModel;
    public DefaultComboBoxModel handledModel;
    public DefaultComboBoxModel movePalletModel;
    public DefaultComboBoxModel errorDodavkaModel;
    public DefaultComboBoxModel truckArrivalModel;

    /**
     * Holds one styled document for each text pane. All three share a single StyleContext, so the
     * static styles work in each of them. myInit fills the array before initComponents attaches
     * the documents to the panes.
     */
    DefaultStyledDocument[] docs = new DefaultStyledDocument[3];       
    
    private JCheckBox actualInfoCheckBox;
    private JButton addItemButton;
    /**
     * The generator configuration spinners are public, so code outside this class can read them
     * directly. The time and spread spinners hold Float values and the other spinners hold Integer
     * values, as set by their SpinnerNumberModel in initComponents.
     */
    public JSpinner afternoonInTopTimeSpinner;
    public JSpinner afternoonInVarSpinner;
    public JSpinner afternoonOutTopTimeSpinner;
    public JSpinner afternoonOutVarSpinner;
    private JCheckBox bonusTasksCheckBox;
    /**
     * The two chase boxes are package-visible. Their item listeners make them mutually exclusive,
     * and changeView switches between them.
     */
    JCheckBox chaseFirstBox;
    JCheckBox chaseThirdBox;
    private JButton deleteItemButton;
    private JRadioButton dynamicRadioButton;
    private JComboBox forkliftBox;
    private JRadioButton frequentRadioButton;
    public JSpinner frequentRegionsSpinner;
    private JButton generatorActionButton;
    private JButton generatorUserButton;
    /**
     * These plain panels hold the two ChartPanel instances. Their component listeners copy each
     * holder's size onto its chart.
     */
    private JPanel grafPanel1;
    private JPanel grafPanel2;
    public JPanel grafyPanel;
    private JRadioButton graphCombRadioButton;
    private ButtonGroup graphRadioGroup;
    private JRadioButton graphRoadsRadioButton;
    private JRadioButton graphTimeRadioButton;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JList jList1;
    private JList jList2;
    private JList jList3;
    private JList jList4;
    private JList jList6;
    private JList jList7;
    private JRadioButton jRadioButton1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane10;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane7;
    private JScrollPane jScrollPane8;
    private JScrollPane jScrollPane9;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JCheckBox lightCheck;
    public JSpinner loadLevelSpinner;
    private JButton loadSkladButton;
    private JPanel manipulacePanel;
    /**
     * The 3D option is package-visible. It is disabled right after creation, and its item listener
     * calls changeView for both selection and deselection.
     */
    JRadioButton model3Dbutton;
    public JSpinner morningInTopTimeSpinner;
    public JSpinner morningInVarSpinner;
    public JSpinner morningOutTopTimeSpinner;
    public JSpinner morningOutVarSpinner;
    private JRadioButton nearestRadioButton;
    private JRadioButton nooptRadioButton;
    private JTextPane objectInfo;
    private JScrollPane objectInfoScroll;
    private ButtonGroup optimRadioGroup;
    private JComboBox palletBox;
    private JTextPane palletInfo;
    public JSpinner palletNumSpinner;
    private JComboBox pathsBox;
    /**
     * The progress log pane is public. Its document is docs[2], which addPackText appends to.
     */
    public JTextPane prubehInfo;
    private JPanel prubehPanel;
    private JButton resetActionButton;
    private JSlider rychlostSlider;
    private JCheckBox sectorColorCheckBox;
    private JComboBox sectorsBox;
    private JPanel settingPanel;
    private JButton showItemsButton;
    /**
     * The run/pause button is public so that other code can change its state; enableButtons and
     * enableOnlySimulation toggle it as well.
     */
    public JButton simulatorActionButton;
    private JPanel spravaPanel;
    /**
     * The tab container is public. Tabs are added in a fixed order, so their indexes follow the
     * order of the addTab calls in initComponents.
     */
    public JTabbedPane tabbedPane;
    private JLabel timeLabel;
    public JSpinner timePrepareSpinner;
    private ButtonGroup zobrRadioGroup;


    /**
     * Caret, ktery pri zmene pozice neposouva viditelnou oblast textoveho pole.
     */
    private class MyCaret extends DefaultCaret {
        /**
         * The empty adjustVisibility means that caret moves caused by clearing and refilling the
         * text no longer scroll the viewport. The pane therefore keeps the user's scroll position
         * when objectSelected rewrites the object information.
         */
        @Override
        protected void adjustVisibility(Rectangle nloc) {
        }
    }
    
    /**
     * Renderer zobrazujici prvky podle jejich id.
     */
    private class MyObjectBoxRenderer extends DefaultListCellRenderer {

        
        /**
         * Picks the label text by the runtime type of the value. A Pack shows its pallet's id, a
         * Delivery shows its own id and any other SkladObject shows its id; the first matching
         * test wins. Any other value, including null, keeps the text DefaultListCellRenderer set,
         * which is toString(), or an empty string for null. Every combo box and list in
         * initComponents uses this renderer, so their models can hold domain objects directly.
         */
        public Component getListCellRendererComponent(JList list, Object value, 
                                                    int index, boolean isSelected, boolean cellHasFocus) {
            JLabel label;
        
            // The base renderer runs first, so colours, font and the selection highlight are
            // already set up. Only the label text is overridden afterwards.
            label = (JLabel) super.getListCellRendererComponent(
                list, value, index, isSelected, cellHasFocus);
            if (value instanceof Pack) {
                Pack pack = (Pack) value;
                if (pack != null) {
                    label.setText(pack.pallet.id);
                }
            } else {
                if (value instanceof Delivery) {
                    Delivery delivery = (Delivery) value;
                    if (delivery != null) {
                        label.setText(delivery.id);
                    }                
                } else {
                    if (value instanceof SkladObject) {
                        SkladObject skladObj = (SkladObject) value;
                        if (skladObj != null) {
                            label.setText(skladObj.id);
                        }                
                    }                
                }
            }
            return label;
        }
    }    
    
    /**
     * Spolecne vymazani textu v obou informacnich panelech.
     * @throws BadLocationException pri nespravnem indexu smazani
     */
    void clearInfos() throws BadLocationException {
        // Emptying palletModel first clears the pallet combo. Its selection becomes null, which
        // produces only a DESELECTED event, and palletItemListener ignores that. The two memos are
        // then cleared, so the object and pallet panes both start blank.
        palletModel.removeAllElements();
        clearMemoText(OBJECT_INFO_MEMO);
        clearMemoText(PALLET_INFO_MEMO);
    }

    /**
     * Spolecne vymazani vsech modelu se zasilkami.
     */
    public void clearModels() {
        // Only the six shipment and arrival models are cleared here. The path, sector, pallet and
        // forklift models stay untouched; clearAllModels clears those as well.
        dodavkaModel.removeAllElements();
        vydejkaModel.removeAllElements();
        movePalletModel.removeAllElements();
        errorDodavkaModel.removeAllElements();
        handledModel.removeAllElements();
        truckArrivalModel.removeAllElements();
    }
    
    /**
     * Vymazani vsech modelu komboboxu.
     */
    public void clearAllModels() {
        // Clears the shipment models first and then the four object models. The sorted combos lose
        // their selection and get none back automatically when they are refilled.
        clearModels();
        pathModel.removeAllElements();
        sectorModel.removeAllElements();
        palletModel.removeAllElements();
        forkliftModel.removeAllElements();
    }
    
    /**
     * Zapnuti a vypnuti grafickych tlacitek.
     * @param state zda zapnout
     */
    public void changeGraphicElementsEnabled(boolean state) {
        // Switches the optimization radios, the add and delete item buttons, the load button, the
        // bonus-task box and all four action buttons together. The show-items button, the combo
        // boxes, the chase boxes, the graph radios, the display options and the generator spinners
        // are not affected.
        nooptRadioButton.setEnabled(state);
        frequentRadioButton.setEnabled(state);
        dynamicRadioButton.setEnabled(state);
        nearestRadioButton.setEnabled(state);
        addItemButton.setEnabled(state);
        deleteItemButton.setEnabled(state);
        loadSkladButton.setEnabled(state);
        bonusTasksCheckBox.setEnabled(state);

        simulatorActionButton.setEnabled(state);
        generatorActionButton.setEnabled(state);
        resetActionButton.setEnabled(state);
        generatorUserButton.setEnabled(state);
    }
    
    /**
     * Zapne vsechna tlacitka simulacniho nastaveni.
     */
    public void enableButtons() {
        // Turns the run, generate and reset buttons back on. generatorUserButton and every other
        // control keep whatever state they had.
        simulatorActionButton.setEnabled(true);
        generatorActionButton.setEnabled(true);
        resetActionButton.setEnabled(true);
    }
    
    /**
     * Ve chvili, kdy je generator vypnut, je mozne ovladat jen vlastni simulator.
     */
    public void enableOnlySimulation() {
        // Run/pause stays usable while generate and reset are disabled. generatorUserButton is not
        // changed by this method.
        simulatorActionButton.setEnabled(true);
        generatorActionButton.setEnabled(false);
        resetActionButton.setEnabled(false);        
    }
    
    /**
     * Aktualizace zobrazeni simulacniho casu v GUI.
     */
    public void updateClock() {
        // Formats sim.simTime with Main.convertToTime. This needs sim from myInit and timeLabel
        // from initComponents, which is why the constructor calls it only after both have run.
        timeLabel.setText(Main.convertToTime(sim.simTime));
    }    
    
    /**
     * Appends one timestamped event to the progress log in docs[2]. The entry is a bold time line,
     * then info1 in plain text, arg1 in blue, info3 in plain text, and info4 in blue followed by a
     * newline. The type chooses the fixed phrases, and arg2 appears only for the three handling
     * types and NOPALLET_INFO. Example: ("P7", "V2", INCOMING_MAINTAIN) writes the time,
     * "Zpracovávání příchozí zásilky ", "P7", " strojem " and "V2.".
     */
    public void addPackText(String arg1, String arg2, int type) {
        // info2 is always arg1. The other three parts start empty, so a type without its own case
        // contributes nothing but arg1.
        String info1 = "", info2 = arg1, info3 = "", info4 = "";
        
        // podle cisla zpravy se nastavi jeji text
        switch (type) {
            // Request messages fill only info1, so they print the phrase followed by the
            // highlighted id and a newline.
            case NEW_OUTGOING_INFO:
                info1 = "Požadavek na odchozí zásilku ";
                break;
            case NEW_INCOMING_INFO:
                info1 = "Požadavek na příchozí zásilku ";
                break;
            case SUCC_INCOMING_INFO:
                info1 = "Příchozí zásilka ";
                info3 = " vyřízena.";
                break;
            case SUCC_OUTGOING_INFO:
                info1 = "Odchozí zásilka ";
                info3 = " vyřízena.";
                break;
            case INCOMING_MAINTAIN:
                info1 = "Zpracovávání příchozí zásilky ";
                info3 = " strojem ";
                info4 = arg2 + ".";
                break;
            case OUTGOING_MAINTAIN:
                info1 = "Zpracovávání odchozí zásilky ";
                info3 = " strojem ";
                info4 = arg2 + ".";
                break;
            case MANIPULATE_INFO:
                info1 = "Manipulace se zásilkou ";
                info3 = " strojem ";
                info4 = arg2 + ".";
                break;
            case LORRYIN_INFO:
                info1 = "Příjezd kamionu ";
                info3 = " se zbožím.";
                break;
            case LORRYOUT_INFO:
                info1 = "Příjezd kamionu ";
                info3 = " jedoucí pro zboží.";
                break;
            case NOPALLET_INFO:
                info1 = "Kamion ";
                info3 = " nemohl být vyřízen, protože na skladě není paleta ";
                info4 = arg2 + ".";
                break;
            // BAD_INCOMING_PLACE and any unknown number end up here. The entry is then just the
            // time line, followed by arg1 and a newline.
            default:
                break;
        }
        
        // Each part is appended at the current end of the document, so the parts appear in call
        // order. sim.simTime is read at the moment of logging, not when the event happened.
        try {
            appendMemoText(PROGRESS_INFO_MEMO, Main.convertToTime(sim.simTime) + "\n", classicHeading);
            appendMemoText(PROGRESS_INFO_MEMO, info1, plainText);
            appendMemoText(PROGRESS_INFO_MEMO, info2, highlightText);
            appendMemoText(PROGRESS_INFO_MEMO, info3, plainText);
            appendMemoText(PROGRESS_INFO_MEMO, info4 + "\n", highlightText);
        } catch (BadLocationException ex) {
        }
    }
    
    
    // prida text s danym stylem na konec dokumentu s danym cislem
    void appendMemoText(int num, String text, Style style) throws BadLocationException {
        // delka dosavadniho textu
        int textLen = docs[num].getLength();
        // vlozi retezec s urcitymi atributy
        docs[num].insertString(textLen, text, style);
    }
    
    // vymaze memo s urcitym cislem
    void clearMemoText(int num) throws BadLocationException {
        // Removes the whole content by deleting from offset 0 for the full length. On an empty
        // document the length is 0 and nothing is removed.
        docs[num].remove(0, docs[num].getLength());
    }    
    
    /**
     * Vymazani zobrazenych dat v grafech.
     */
    public void clearGraph() {
        // Sets the domain axis format to Main.sdfTimeWoS, then clears both time series and the bar
        // data. The series stay inside grafyDataset, so the charts redraw empty without being
        // rebuilt.
        grafAxis.setDateFormatOverride(Main.sdfTimeWoS);
        truckSeries.clear();
        lorrySeries.clear();
        histogramDataset.clear();
    }
    
    /**
     * Nahrani dat do jednotlivych grafu.
     * @param actualTime casova znacka
     * @param value vlastni hodnota veliciny 
     * @param type typ grafu
     */
    public void addDataToGraph(Second actualTime, float value, GRAPH_TYPE type) {
        // TRUCK_TYPE and LORRY_TYPE points go into their series even while a graph radio has
        // removed that series from the dataset. Switching the radio back therefore shows the full
        // history.
        switch (type) {
            case TRUCK_TYPE:
                // addOrUpdate replaces any value already stored for the same second instead of
                // throwing. Of two samples in one simulated second, only the last is kept.
                truckSeries.addOrUpdate(actualTime, value);
                break;
            case LORRY_TYPE:
                lorrySeries.addOrUpdate(actualTime, value);
                break;
            // Each wait becomes one bar keyed by the formatted end of its second.
            // DefaultCategoryDataset stores one value per row and column key, so a later wait
            // whose formatted time equals an earlier one replaces that bar.
            case WAIT_TYPE:
                // vstupem je cas ve vterinach
                histogramDataset.addValue(value, "Hodnota", Main.sdfTimeWoS.format(actualTime.getEnd()));
                break;
        }
    }
    
    /**
     * Po reloadu skladu nastavi do vsech boxu prvni prvky.
     */
    void selectObjectsInComboBoxes() {
        // setSelectedIndex(0) throws IllegalArgumentException on an empty box, so all three object
        // models must hold at least one item here. SortedComboBoxModel never selects on its own,
        // so this gives the boxes their first selection. The resulting action events are ignored
        // while reloading is set.
        forkliftBox.setSelectedIndex(0);
        sectorsBox.setSelectedIndex(0);
        pathsBox.setSelectedIndex(0);
    }    
    
    /**
     * Metoda vytvori simulacni grafy jako objekty JFreeCharta.
     */
    private void createGraphs() {
        // inicializace XY grafu
        truckSeries = new TimeSeries("Najeté trasy vozíků");
        lorrySeries = new TimeSeries("Čekací doba kamiónů");
        
        // Both series start in the collection, which matches graphCombRadioButton being the
        // default selection.
        grafyDataset = new TimeSeriesCollection();
        grafyDataset.addSeries(truckSeries);
        grafyDataset.addSeries(lorrySeries);

        // inicializace sloupcoveho grafu pro cekaci doby
        histogramDataset = new DefaultCategoryDataset();
        
        // create a chart...
        JFreeChart grafyChart = ChartFactory.createTimeSeriesChart(
            "Průběh provozu", "Čas provozu", "Hodnota", grafyDataset, true, false, false);

        // histogram jednotlivych cekacich dob
        JFreeChart histogramChart = ChartFactory.createBarChart(
            "Jednotlivé čekací doby", // Chart title
            "Doba odjezdu", // Domain axis label
            "Čas v sekundách", // Range axis label
            histogramDataset, // Data
            PlotOrientation.VERTICAL, // The plot orientation
            false, // The legend
            false, // Tooltips
            false // URLs
        );
        // The factory's category axis is replaced with a new CategoryAxis on the histogram plot.
        CategoryPlot catPlot = histogramChart.getCategoryPlot();
        catPlot.setDomainAxis(new CategoryAxis());
        // setMaximumBarWidth takes a fraction of the axis length, so 0.02 limits each bar to 2
        // percent of it, however few bars there are.
        BarRenderer br = (BarRenderer)catPlot.getRenderer();
        // NASTAVUJE SE SIRKA SLOUPCU PRO HISTOGRAM
        br.setMaximumBarWidth(0.02);
        

        // The time-series plot gets its own DateAxis. The axis is stored in grafAxis so that
        // clearGraph can set its date format later.
        gplot = (XYPlot)grafyChart.getPlot();
        grafAxis = new DateAxis();
        gplot.setDomainAxis(grafAxis);
                
        // The ChartPanel flags turn off the properties menu entry, turn on save, print and zoom,
        // and turn off tooltips. The same flags are used for both panels.
        grafPanel = new ChartPanel(grafyChart, false, true, true, true, false);
        histogramPanel = new ChartPanel(histogramChart, false, true, true, true, false);        
    }    

    
    /**
     * Inicializace komponent aplikace. Vytvoreni vlastnich objektu pro ruzne
     * komponenty GUI, kterym je potreba priradit vlastni modely. 
     * @throws FileNotFoundException
     * @throws IOException 
     */
    @SuppressWarnings("unchecked")
    private void myInit() throws FileNotFoundException, IOException {        
        // inicializace grafu
        createGraphs();

        // objektove modely boxu
        pathModel = new SortedComboBoxModel();
        sectorModel = new SortedComboBoxModel();
        forkliftModel = new SortedComboBoxModel();
        
        // listove modely komb a seznamu
        palletModel = new DefaultComboBoxModel();
        // These list models are plain DefaultComboBoxModel instances, so entries keep the order in
        // which other code adds them, unlike the three sorted object models above.
        dodavkaModel = new DefaultComboBoxModel();
        errorDodavkaModel = new DefaultComboBoxModel();
        truckArrivalModel = new DefaultComboBoxModel();
        vydejkaModel = new DefaultComboBoxModel();
        movePalletModel = new DefaultComboBoxModel();         
        handledModel = new DefaultComboBoxModel();
        
        // 3 vlastni dokumenty pro textova pole
        StyleContext sc = new StyleContext();
        // All three documents share sc, so the styles registered below are valid in each of them.
        // docs[0], docs[1] and docs[2] later become the object, pallet and progress panes.
        docs[0] = new DefaultStyledDocument(sc);
        docs[1] = new DefaultStyledDocument(sc);
        docs[2] = new DefaultStyledDocument(sc);
        
        // Passing null as the parent gives each style no inherited attributes. The headings are
        // bold sans at 12 pt (bigHeading at 14 pt), plainText is 12 pt sans and highlightText is
        // 12 pt sans in blue.
        classicHeading = sc.addStyle("classicHeading", null);
        classicHeading.addAttribute(StyleConstants.FontSize, 12);
        classicHeading.addAttribute(StyleConstants.FontFamily, "sans");
        classicHeading.addAttribute(StyleConstants.Bold, true);
        
        bigHeading = sc.addStyle("bigHeading", null);
        bigHeading.addAttribute(StyleConstants.FontSize, 14);
        bigHeading.addAttribute(StyleConstants.FontFamily, "sans");
        bigHeading.addAttribute(StyleConstants.Bold, true);
        
        plainText = sc.addStyle("plainText", null);
        plainText.addAttribute(StyleConstants.FontSize, 12);
        plainText.addAttribute(StyleConstants.FontFamily, "sans");
        
        highlightText = sc.addStyle("highlightText", null);
        highlightText.addAttribute(StyleConstants.FontSize, 12);
        highlightText.addAttribute(StyleConstants.FontFamily, "sans");
        highlightText.addAttribute(StyleConstants.Foreground, Color.BLUE);
        
        // The simulator receives this frame and the generator receives the simulator, and
        // assigning sim.gen links them both ways. This runs before initComponents, so every widget
        // field is still null while these two constructors execute.
        sim = new Simulator(this);
        gen = new FlowGenerator(sim);
        sim.gen = gen;
    }


    /**
     * Vytvoreni noveho okna aplikace.
     * @throws FileNotFoundException
     * @throws IOException
     */
    public SkladGUI() throws FileNotFoundException, IOException {
        // jeste pred vykreslenim okna musi probehnout inicializace
        myInit();
        // initComponents needs the models, documents and chart panels from myInit. updateClock
        // then fills timeLabel from sim, and the window is shown last. mg is never assigned in
        // this class, so it has to be set from outside before any handler that uses it runs.
        initComponents();
        updateClock();
        setVisible(true);
    }
    
    /**
     * Vytvoreni a rozvrzeni komponent okna.
     */
    private void initComponents() {

        // There are three button groups: zobrRadioGroup for the 2D/3D view, optimRadioGroup for
        // the optimization method and graphRadioGroup for the graph choice. Each group allows one
        // selected button at a time.
        zobrRadioGroup = new ButtonGroup();
        optimRadioGroup = new ButtonGroup();
        graphRadioGroup = new ButtonGroup();
        tabbedPane = new JTabbedPane();
        spravaPanel = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane3 = new JScrollPane();
        palletInfo = new JTextPane();
        jLabel5 = new JLabel();
        palletBox = new JComboBox();
        objectInfoScroll = new JScrollPane();
        objectInfo = new JTextPane();
        // objectInfo uses MyCaret, so rewriting its text does not scroll the pane.
        objectInfo.setCaret(new MyCaret());
        jLabel2 = new JLabel();
        jLabel4 = new JLabel();
        forkliftBox = new JComboBox();
        jLabel13 = new JLabel();
        sectorsBox = new JComboBox();
        jButton2 = new JButton();
        chaseFirstBox = new JCheckBox();
        // sledovani v 1. osobe je vypnuto
        chaseFirstBox.setEnabled(false);
        chaseThirdBox = new JCheckBox();
        addItemButton = new JButton();
        deleteItemButton = new JButton();
        jLabel16 = new JLabel();
        jSeparator1 = new JSeparator();
        loadSkladButton = new JButton();
        jLabel33 = new JLabel();
        pathsBox = new JComboBox();
        showItemsButton = new JButton();
        manipulacePanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jScrollPane4 = new JScrollPane();
        jList2 = new JList();
        jLabel10 = new JLabel();
        jScrollPane7 = new JScrollPane();
        jList3 = new JList();
        jLabel14 = new JLabel();
        jScrollPane5 = new JScrollPane();
        jList4 = new JList();
        jLabel18 = new JLabel();
        jScrollPane9 = new JScrollPane();
        jList6 = new JList();
        jScrollPane10 = new JScrollPane();
        jList7 = new JList();
        jLabel19 = new JLabel();
        prubehPanel = new JPanel();
        jLabel11 = new JLabel();
        jScrollPane8 = new JScrollPane();
        prubehInfo = new JTextPane();
        jLabel15 = new JLabel();
        timeLabel = new JLabel();
        grafyPanel = new JPanel();
        graphCombRadioButton = new JRadioButton();
        graphTimeRadioButton = new JRadioButton();
        graphRoadsRadioButton = new JRadioButton();
        grafPanel1 = new JPanel();
        // The chart is added while grafPanel1 still has JPanel's default FlowLayout. grafPanel1
        // later gets a BorderLayout without the chart being added again, so that layout does not
        // size it; the resize listener copies the holder's size onto it instead. The holder has
        // not been laid out yet, so this first setSize applies a zero size.
        grafPanel1.add(grafPanel);
        grafPanel.setSize(grafPanel1.getSize());
        grafPanel2 = new JPanel();
        // The histogram panel gets the same arrangement inside grafPanel2 and depends on
        // grafPanel2's resize listener in the same way.
        grafPanel2.add(histogramPanel);
        histogramPanel.setSize(grafPanel2.getSize());
        settingPanel = new JPanel();
        jLabel8 = new JLabel();
        jRadioButton1 = new JRadioButton();
        model3Dbutton = new JRadioButton();
        jLabel9 = new JLabel();
        rychlostSlider = new JSlider();
        lightCheck = new JCheckBox();
        jLabel17 = new JLabel();
        nearestRadioButton = new JRadioButton();
        frequentRadioButton = new JRadioButton();
        nooptRadioButton = new JRadioButton();
        generatorActionButton = new JButton();
        dynamicRadioButton = new JRadioButton();
        jLabel20 = new JLabel();
        jSeparator2 = new JSeparator();
        jLabel21 = new JLabel();
        jSeparator3 = new JSeparator();
        simulatorActionButton = new JButton();
        jLabel22 = new JLabel();
        jSeparator4 = new JSeparator();
        jLabel23 = new JLabel();
        palletNumSpinner = new JSpinner();
        jLabel24 = new JLabel();
        timePrepareSpinner = new JSpinner();
        jLabel25 = new JLabel();
        morningInTopTimeSpinner = new JSpinner();
        jLabel26 = new JLabel();
        morningInVarSpinner = new JSpinner();
        jLabel27 = new JLabel();
        afternoonInTopTimeSpinner = new JSpinner();
        afternoonInVarSpinner = new JSpinner();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        morningOutTopTimeSpinner = new JSpinner();
        jLabel30 = new JLabel();
        morningOutVarSpinner = new JSpinner();
        jLabel31 = new JLabel();
        afternoonOutTopTimeSpinner = new JSpinner();
        jLabel32 = new JLabel();
        afternoonOutVarSpinner = new JSpinner();
        jLabel12 = new JLabel();
        frequentRegionsSpinner = new JSpinner();
        generatorUserButton = new JButton();
        sectorColorCheckBox = new JCheckBox();
        actualInfoCheckBox = new JCheckBox();
        bonusTasksCheckBox = new JCheckBox();
        jLabel3 = new JLabel();
        loadLevelSpinner = new JSpinner();
        resetActionButton = new JButton();

        // Closing this window ends the whole program.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Provoz skladu");

        // pack() at the end uses these preferred sizes, and the tabbed pane asks for 770 x 700.
        tabbedPane.setPreferredSize(new Dimension(770, 700));
        spravaPanel.setPreferredSize(new Dimension(765, 600));

        jLabel1.setFont(new Font("Tahoma", 1, 14));
        // Icons are loaded from the classpath. A missing resource makes getResource return null
        // and the ImageIcon constructor throw, so the window cannot be built without these files.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/cube.png")));
        jLabel1.setText("Info o objektu");

        palletInfo.setEditable(false);
        // The pallet pane shows docs[1], which is PALLET_INFO_MEMO.
        palletInfo.setStyledDocument(docs[1]);
        jScrollPane3.setViewportView(palletInfo);

        jLabel5.setFont(new Font("Tahoma", 1, 11));
        jLabel5.setText("Palety v sektoru");

        // palletBox lists the pallets of the selected sector. Its ItemListener also fires for the
        // automatic selection DefaultComboBoxModel makes when the first pallet is added to the
        // empty model.
        palletBox.setModel(palletModel);
        palletBox.setRenderer(new MyObjectBoxRenderer());
        palletBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                palletItemListener(evt);
            }
        });

        objectInfo.setEditable(false);
        // The object pane shows docs[0], which is OBJECT_INFO_MEMO.
        objectInfo.setStyledDocument(docs[0]);
        objectInfoScroll.setViewportView(objectInfo);

        jLabel2.setFont(new Font("Tahoma", 1, 14));
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/pallet.png")));
        jLabel2.setText("Info o paletě");

        jLabel4.setFont(new Font("Tahoma", 1, 11));
        jLabel4.setText("Vozíky v budově");

        // The three object combos use ActionListeners. JComboBox fires these when code changes the
        // selection as well as when the user does, which is why their handlers check reloading.
        forkliftBox.setModel(forkliftModel);
        forkliftBox.setRenderer(new MyObjectBoxRenderer());
        forkliftBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                forkliftBoxActionPerformed(evt);
            }
        });

        jLabel13.setFont(new Font("Tahoma", 1, 11));
        jLabel13.setText("Sektory v budově");

        sectorsBox.setModel(sectorModel);
        sectorsBox.setRenderer(new MyObjectBoxRenderer());
        sectorsBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sectorsBoxActionPerformed(evt);
            }
        });

        // jButton2 points the view at whatever object the model view currently has selected.
        jButton2.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/cross.png")));
        jButton2.setText("Zaměřit objekt");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // First-person chase can only be switched on after changeView enables it for the 3D model.
        chaseFirstBox.setText("Sledovat v 1. osobě");
        chaseFirstBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                chaseFirstBoxItemStateChanged(evt);
            }
        });

        chaseThirdBox.setText("Sledovat ve 3. osobě");
        chaseThirdBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                chaseThirdBoxItemStateChanged(evt);
            }
        });

        addItemButton.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/add.png")));
        addItemButton.setText("Přidat zboží na seznam");
        addItemButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addItemButtonActionPerformed(evt);
            }
        });

        deleteItemButton.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/delete.png")));
        deleteItemButton.setText("Odebrat zboží ze seznamu");
        deleteItemButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteItemButtonActionPerformed(evt);
            }
        });

        jLabel16.setFont(new Font("Tahoma", 1, 14));
        jLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel16.setText("Akce se zbožím");

        loadSkladButton.setFont(new Font("Tahoma", 1, 12));
        loadSkladButton.setText("Načíst jiný sklad");
        loadSkladButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loadSkladButtonActionPerformed(evt);
            }
        });

        jLabel33.setFont(new Font("Tahoma", 1, 11));
        jLabel33.setText("Cesty v budově");

        pathsBox.setModel(pathModel);
        pathsBox.setRenderer(new MyObjectBoxRenderer());
        pathsBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pathsBoxActionPerformed(evt);
            }
        });

        showItemsButton.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/look.png")));
        showItemsButton.setText("Zobrazit seznam zboží");
        showItemsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                showItemsButtonActionPerformed(evt);
            }
        });

        // The model management tab has two columns. The left one holds the object and pallet
        // information panes. The right one holds the focus and load buttons, the item buttons, the
        // path, sector and forklift combos with the chase boxes, and the pallet combo.
        GroupLayout spravaPanelLayout = new GroupLayout(spravaPanel);
        spravaPanel.setLayout(spravaPanelLayout);
        spravaPanelLayout.setHorizontalGroup(
            spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(spravaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(objectInfoScroll, GroupLayout.PREFERRED_SIZE, 333, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 333, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(spravaPanelLayout.createSequentialGroup()
                        .addComponent(jButton2)
                        .addGap(57, 57, 57)
                        .addGroup(spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, spravaPanelLayout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addComponent(loadSkladButton, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jSeparator1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(showItemsButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(addItemButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deleteItemButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel16, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)))
                    .addComponent(jLabel5)
                    .addComponent(palletBox, GroupLayout.PREFERRED_SIZE, 258, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel13)
                    .addComponent(jLabel33)
                    .addGroup(spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(pathsBox, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(forkliftBox, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(GroupLayout.Alignment.LEADING, spravaPanelLayout.createSequentialGroup()
                            .addComponent(chaseFirstBox)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(chaseThirdBox))
                        .addComponent(sectorsBox, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(18, 18, 18))
        );
        // Both information panes are forced to the same width.
        spravaPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jScrollPane3, objectInfoScroll});
        spravaPanelLayout.setVerticalGroup(
            spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(spravaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(objectInfoScroll, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 299, GroupLayout.PREFERRED_SIZE)
                    .addGroup(spravaPanelLayout.createSequentialGroup()
                        .addGroup(spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(spravaPanelLayout.createSequentialGroup()
                                .addComponent(jButton2)
                                .addGap(46, 46, 46)
                                .addComponent(jLabel33))
                            .addComponent(loadSkladButton, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pathsBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel13)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sectorsBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(39, 39, 39)
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(forkliftBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(chaseFirstBox)
                            .addComponent(chaseThirdBox))))
                .addGap(30, 30, 30)
                .addGroup(spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel16))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(spravaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(spravaPanelLayout.createSequentialGroup()
                        .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(showItemsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGap(9, 9, 9)
                        .addComponent(addItemButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(deleteItemButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 217, Short.MAX_VALUE)
                        .addComponent(jLabel5)
                        .addGap(10, 10, 10)
                        .addComponent(palletBox, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The add and delete buttons get the same height.
        spravaPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {addItemButton, deleteItemButton});

        // Tabs are added in this order: model management, goods handling, progress, graphs,
        // settings.
        tabbedPane.addTab("Správa modelu", new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/model.png")), spravaPanel);

        // jList1 shows the outgoing queue from vydejkaModel. A double-click opens a detail dialog
        // through packMouseListener.
        jList1.setModel(vydejkaModel);
        jList1.setCellRenderer(new MyObjectBoxRenderer());
        jList1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                packMouseListener(evt);
            }
        });
        jScrollPane1.setViewportView(jList1);

        jLabel6.setFont(new Font("Tahoma", 1, 11));
        jLabel6.setText("Fronta palet k vydání");

        jLabel7.setFont(new Font("Tahoma", 1, 11));
        jLabel7.setText("Fronta palet k dodání");

        // jList2 shows the incoming queue from dodavkaModel and uses the same double-click dialog.
        jList2.setModel(dodavkaModel);
        jList2.setCellRenderer(new MyObjectBoxRenderer());
        jList2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                packMouseListener(evt);
            }
        });
        jScrollPane4.setViewportView(jList2);

        jLabel10.setFont(new Font("Tahoma", 1, 11));
        jLabel10.setText("Právě vyřizované");

        // jList3 shows the shipments being handled right now, from handledModel.
        jList3.setModel(handledModel);
        jList3.setCellRenderer(new MyObjectBoxRenderer());
        jList3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                packMouseListener(evt);
            }
        });
        jScrollPane7.setViewportView(jList3);

        jLabel14.setFont(new Font("Tahoma", 1, 11));
        jLabel14.setText("Zatím nevyřízené dodávky");

        // jList4 shows the unfinished deliveries from errorDodavkaModel.
        jList4.setModel(errorDodavkaModel);
        jList4.setCellRenderer(new MyObjectBoxRenderer());
        jList4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                packMouseListener(evt);
            }
        });
        jScrollPane5.setViewportView(jList4);

        jLabel18.setFont(new Font("Tahoma", 1, 11));
        jLabel18.setText("K přeskládání");

        // jList6 shows the pallets waiting to be moved, from movePalletModel.
        jList6.setModel(movePalletModel);
        jList6.setCellRenderer(new MyObjectBoxRenderer());
        jList6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                packMouseListener(evt);
            }
        });
        jScrollPane9.setViewportView(jList6);

        // The truck arrivals list holds Delivery objects rather than Pack objects, so it uses
        // jList7MouseClicked instead of packMouseListener.
        jList7.setModel(truckArrivalModel);
        jList7.setCellRenderer(new MyObjectBoxRenderer());
        jList7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jList7MouseClicked(evt);
            }
        });
        jScrollPane10.setViewportView(jList7);

        jLabel19.setFont(new Font("Tahoma", 1, 11));
        jLabel19.setForeground(new Color(0, 102, 0));
        jLabel19.setText("Příjezdy kamiónů");

        // The goods-handling tab is laid out as two rows of three lists with their labels. The top
        // row holds outgoing, unfinished and to-be-moved; the bottom row holds incoming,
        // in-progress and arrivals.
        GroupLayout manipulacePanelLayout = new GroupLayout(manipulacePanel);
        manipulacePanel.setLayout(manipulacePanelLayout);
        manipulacePanelLayout.setHorizontalGroup(
            manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(manipulacePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(manipulacePanelLayout.createSequentialGroup()
                        .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .addComponent(jLabel6))
                        .addGap(18, 18, 18)
                        .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jScrollPane5, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .addComponent(jLabel14, GroupLayout.Alignment.LEADING))
                        .addGap(18, 18, 18)
                        .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel18)
                            .addComponent(jScrollPane9, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)))
                    .addGroup(manipulacePanelLayout.createSequentialGroup()
                        .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane4, 0, 226, Short.MAX_VALUE)
                            .addComponent(jLabel7))
                        .addGap(18, 18, 18)
                        .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(manipulacePanelLayout.createSequentialGroup()
                                .addComponent(jLabel10)
                                .addGap(145, 145, 145))
                            .addGroup(GroupLayout.Alignment.TRAILING, manipulacePanelLayout.createSequentialGroup()
                                .addComponent(jScrollPane7, 0, 226, Short.MAX_VALUE)
                                .addGap(18, 18, 18)))
                        .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel19)
                            .addComponent(jScrollPane10, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))))
                .addGap(41, 41, 41))
        );
        manipulacePanelLayout.setVerticalGroup(
            manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(manipulacePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane9, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                    .addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE))
                .addGap(31, 31, 31)
                .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(jLabel19))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(manipulacePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                    .addComponent(jScrollPane7, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                    .addComponent(jScrollPane10, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE))
                .addContainerGap())
        );

        tabbedPane.addTab("Manipulace se zbožím", new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/manipulace.png")), manipulacePanel);

        jLabel11.setFont(new Font("Tahoma", 1, 18));
        jLabel11.setText("Průběh provozu");

        // The progress log uses docs[2], where addPackText writes.
        prubehInfo.setEditable(false);
        prubehInfo.setStyledDocument(docs[2]);
        jScrollPane8.setViewportView(prubehInfo);

        jLabel15.setFont(new Font("Tahoma", 1, 18));
        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("Čas simulace");

        timeLabel.setFont(new Font("Courier New", 1, 18));
        timeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // "0" is only a placeholder; the constructor calls updateClock right after initComponents
        // to show the formatted simulation time.
        timeLabel.setText("0");

        GroupLayout prubehPanelLayout = new GroupLayout(prubehPanel);
        prubehPanel.setLayout(prubehPanelLayout);
        prubehPanelLayout.setHorizontalGroup(
            prubehPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, prubehPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(prubehPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel11)
                    .addComponent(jScrollPane8, GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(prubehPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(timeLabel, GroupLayout.DEFAULT_SIZE, 289, Short.MAX_VALUE)
                    .addComponent(jLabel15, GroupLayout.DEFAULT_SIZE, 289, Short.MAX_VALUE))
                .addContainerGap())
        );
        prubehPanelLayout.setVerticalGroup(
            prubehPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(prubehPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(prubehPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel11)
                    .addComponent(jLabel15))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(prubehPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeLabel)
                    .addComponent(jScrollPane8, GroupLayout.DEFAULT_SIZE, 757, Short.MAX_VALUE))
                .addContainerGap())
        );

        tabbedPane.addTab("Průběh provozu", new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/prubeh.png")), prubehPanel);

        // The combined graph is selected before its listener is attached, so no event fires. The
        // choice matches createGraphs, which put both series into the dataset.
        graphRadioGroup.add(graphCombRadioButton);
        graphCombRadioButton.setFont(new Font("Tahoma", 0, 13));
        graphCombRadioButton.setSelected(true);
        graphCombRadioButton.setText("Čekací doby + najeté trasy ");
        graphCombRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                graphCombRadioButtonItemStateChanged(evt);
            }
        });

        graphRadioGroup.add(graphTimeRadioButton);
        graphTimeRadioButton.setFont(new Font("Tahoma", 0, 13));
        graphTimeRadioButton.setText("Čekací doby");
        graphTimeRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                graphTimeRadioButtonItemStateChanged(evt);
            }
        });

        graphRadioGroup.add(graphRoadsRadioButton);
        graphRoadsRadioButton.setFont(new Font("Tahoma", 0, 13));
        graphRoadsRadioButton.setText("Najeté trasy");
        graphRoadsRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                graphRoadsRadioButtonItemStateChanged(evt);
            }
        });

        // Keeps the chart panel's size equal to its holder's on every resize, because the holder's
        // layout does not size it.
        grafPanel1.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                grafPanel1ComponentResized(evt);
            }
        });
        // The BorderLayout is set after the chart panel was added, so the panel is not registered
        // in any region.
        grafPanel1.setLayout(new BorderLayout());

        grafPanel2.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                grafPanel2ComponentResized(evt);
            }
        });
        grafPanel2.setLayout(new BorderLayout());

        // The graph tab has the time-series chart with the three radio buttons beside it on top
        // and the histogram across the bottom.
        GroupLayout grafyPanelLayout = new GroupLayout(grafyPanel);
        grafyPanel.setLayout(grafyPanelLayout);
        grafyPanelLayout.setHorizontalGroup(
            grafyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, grafyPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(grafyPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(grafPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 737, Short.MAX_VALUE)
                    .addGroup(grafyPanelLayout.createSequentialGroup()
                        .addComponent(grafPanel1, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addGroup(grafyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(graphCombRadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(graphTimeRadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(graphRoadsRadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE))))
                .addContainerGap())
        );
        grafyPanelLayout.setVerticalGroup(
            grafyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grafyPanelLayout.createSequentialGroup()
                .addGroup(grafyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(grafyPanelLayout.createSequentialGroup()
                        .addGap(26, 26, 26)
                        .addComponent(graphCombRadioButton, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(graphTimeRadioButton, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(graphRoadsRadioButton, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))
                    .addGroup(grafyPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(grafPanel1, GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addComponent(grafPanel2, GroupLayout.DEFAULT_SIZE, 293, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabbedPane.addTab("Grafy z průběhu", new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/grafy.png")), grafyPanel);

        jLabel8.setFont(new Font("Tahoma", 1, 11));
        jLabel8.setText("Zobrazení modelu skladu");

        // 2D is the default and jRadioButton1 has no listener. Going back to 2D is handled by the
        // DESELECTED event of model3Dbutton.
        zobrRadioGroup.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("2D model");

        zobrRadioGroup.add(model3Dbutton);
        model3Dbutton.setText("3D model");
        // 3D model je vypnut
        model3Dbutton.setEnabled(false);
        model3Dbutton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                model3DbuttonItemStateChanged(evt);
            }
        });

        jLabel9.setFont(new Font("Tahoma", 1, 11));
        jLabel9.setText("Rychlost simulace");

        // The slider range is 1 to 1000, starting at 1. The value is set before the change
        // listener is attached, so no changeSpeed call happens at startup.
        rychlostSlider.setMaximum(1000);
        rychlostSlider.setMinimum(1);
        rychlostSlider.setPaintLabels(true);
        rychlostSlider.setPaintTicks(true);
        rychlostSlider.setSnapToTicks(true);
        rychlostSlider.setValue(1);
        rychlostSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                rychlostSliderStateChanged(evt);
            }
        });

        lightCheck.setText("Povolit světla");
        // The lights option stays disabled until changeView switches to the 3D model.
        lightCheck.setEnabled(false);
        lightCheck.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                lightCheckItemStateChanged(evt);
            }
        });

        jLabel17.setFont(new Font("Tahoma", 1, 11));
        jLabel17.setText("Metoda optimalizace");

        // Each optimization radio sets the generator's optimization type and its dynamic flag in
        // its own handler.
        optimRadioGroup.add(nearestRadioButton);
        nearestRadioButton.setText("Hladová");
        nearestRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                nearestRadioButtonItemStateChanged(evt);
            }
        });

        optimRadioGroup.add(frequentRadioButton);
        frequentRadioButton.setText("Prioritní");
        frequentRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                frequentRadioButtonItemStateChanged(evt);
            }
        });

        optimRadioGroup.add(nooptRadioButton);
        // "Žádná" is selected before its listener is attached, so the generator is not told at
        // startup. Its initial optimization is whatever FlowGenerator sets by itself.
        nooptRadioButton.setSelected(true);
        nooptRadioButton.setText("Žádná");
        nooptRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                nooptRadioButtonItemStateChanged(evt);
            }
        });

        generatorActionButton.setFont(new Font("Tahoma", 1, 14));
        generatorActionButton.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/refresh.png")));
        generatorActionButton.setText("Vygenerovat provoz");
        generatorActionButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                generatorActionButtonActionPerformed(evt);
            }
        });

        optimRadioGroup.add(dynamicRadioButton);
        dynamicRadioButton.setText("Dynamická");
        dynamicRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                dynamicRadioButtonItemStateChanged(evt);
            }
        });

        jLabel20.setFont(new Font("Tahoma", 1, 14));
        jLabel20.setText("Možnosti zobrazení");

        jLabel21.setFont(new Font("Tahoma", 1, 14));
        jLabel21.setText("Nastavení simulace");

        simulatorActionButton.setFont(new Font("Tahoma", 1, 14));
        simulatorActionButton.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/generator.png")));
        simulatorActionButton.setText("Spustit simulaci");
        simulatorActionButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                simulatorActionButtonActionPerformed(evt);
            }
        });

        jLabel22.setFont(new Font("Tahoma", 1, 14));
        jLabel22.setText("Konfigurace generátoru");

        jLabel23.setFont(new Font("Tahoma", 1, 11));
        jLabel23.setText("Počet palet v kamionu");
        jLabel23.setToolTipText("Kapacita dovážejících a vyvážejících kamionů");

        // The truck capacity in pallets is an Integer model: default 20, range 1 to 50, step 1.
        palletNumSpinner.setModel(new SpinnerNumberModel(20, 1, 50, 1));

        jLabel24.setFont(new Font("Tahoma", 1, 11));
        jLabel24.setText("Čas k nachystání");
        jLabel24.setToolTipText("Vozíky přestanou zpracovávat požadavky na příjem palet či manipulaci zadaný počet sekund před příjezdem kamionu, který si přijede vyzvednout zboží");

        // The preparation time in seconds, as the label's tooltip says: default 300, range 0 to
        // 1800, step 10.
        timePrepareSpinner.setModel(new SpinnerNumberModel(300, 0, 1800, 10));

        jLabel25.setFont(new Font("Tahoma", 1, 11));
        jLabel25.setText("Dopolední špička příjmu");
        jLabel25.setToolTipText("Dopolední čas (v hodinách), ve kterém je největší intenzita kamionů dovážejících zboží");

        // This is a Float model, so getValue returns a Float. The morning incoming peak is in
        // hours from 7.0 to 12.0 in steps of 0.1, starting at 7.0.
        morningInTopTimeSpinner.setModel(new SpinnerNumberModel(Float.valueOf(7.0F), Float.valueOf(7.0F), Float.valueOf(12.0F), Float.valueOf(0.1F)));

        jLabel26.setFont(new Font("Tahoma", 1, 11));
        jLabel26.setText("Dopolední rozptyl příjmu");
        jLabel26.setToolTipText("Hodnota udávající jak intenzivně kamiony se zbožím přijíždějí v okolí dopolední špičky");

        // The morning incoming spread defaults to 0.42, between 0.1 and 2.0 in steps of 0.01.
        morningInVarSpinner.setModel(new SpinnerNumberModel(Float.valueOf(0.42F), Float.valueOf(0.1F), Float.valueOf(2.0F), Float.valueOf(0.01F)));

        jLabel27.setFont(new Font("Tahoma", 1, 11));
        jLabel27.setText("Odpolední špička příjmu");
        jLabel27.setToolTipText("Odpolední čas (v hodinách), ve kterém je největší intenzita kamionů dovážejících zboží");

        // The afternoon incoming peak runs from 12.0 to 19.0 hours, starting at 17.0.
        afternoonInTopTimeSpinner.setModel(new SpinnerNumberModel(Float.valueOf(17.0F), Float.valueOf(12.0F), Float.valueOf(19.0F), Float.valueOf(0.1F)));

        afternoonInVarSpinner.setModel(new SpinnerNumberModel(Float.valueOf(1.2F), Float.valueOf(0.1F), Float.valueOf(2.0F), Float.valueOf(0.01F)));

        jLabel28.setFont(new Font("Tahoma", 1, 11));
        jLabel28.setText("Odpolední rozptyl příjmu");
        jLabel28.setToolTipText("Hodnota udávající jak intenzivně kamiony se zbožím přijíždějí v okolí odpolední špičky");

        jLabel29.setFont(new Font("Tahoma", 1, 11));
        jLabel29.setText("Dopolední špička výdeje");
        jLabel29.setToolTipText("Dopolední čas (v hodinách), ve kterém je největší intenzita kamionů, které si přijíždějí pro zboží");

        // The morning outgoing peak defaults to 8.0 within the same 7.0 to 12.0 hour range.
        morningOutTopTimeSpinner.setModel(new SpinnerNumberModel(Float.valueOf(8.0F), Float.valueOf(7.0F), Float.valueOf(12.0F), Float.valueOf(0.1F)));

        jLabel30.setFont(new Font("Tahoma", 1, 11));
        jLabel30.setText("Dopolední rozptyl výdeje");
        jLabel30.setToolTipText("Hodnota udávající jak intenzivně kamiony, které si vyzvedávají zboží přijíždějí v okolí dopolední špičky");

        morningOutVarSpinner.setModel(new SpinnerNumberModel(Float.valueOf(0.3F), Float.valueOf(0.1F), Float.valueOf(2.0F), Float.valueOf(0.01F)));

        jLabel31.setFont(new Font("Tahoma", 1, 11));
        jLabel31.setText("Odpolední špička výdeje");
        jLabel31.setToolTipText("Odpolední čas (v hodinách), ve kterém je největší intenzita kamionů, které si přijíždějí pro zboží");

        // The afternoon outgoing peak defaults to 15.0 within 12.0 to 19.0 hours.
        afternoonOutTopTimeSpinner.setModel(new SpinnerNumberModel(Float.valueOf(15.0F), Float.valueOf(12.0F), Float.valueOf(19.0F), Float.valueOf(0.1F)));

        jLabel32.setFont(new Font("Tahoma", 1, 11));
        jLabel32.setText("Odpolední rozptyl výdeje");
        jLabel32.setToolTipText("Hodnota udávající jak intenzivně kamiony, které si vyzvedávají zboží přijíždějí v okolí odpolední špičky");

        afternoonOutVarSpinner.setModel(new SpinnerNumberModel(Float.valueOf(0.8F), Float.valueOf(0.1F), Float.valueOf(2.0F), Float.valueOf(0.01F)));

        jLabel12.setFont(new Font("Tahoma", 1, 11));
        jLabel12.setText("Počet oblastí");
        jLabel12.setToolTipText("(Pouze pro prioritní metodu) Do kolika vzdálenostních pásem se rozdělí sektory skladu");

        // The number of distance regions is an Integer model: default 10, range 2 to 30. The
        // tooltip says it matters only for the priority method.
        frequentRegionsSpinner.setModel(new SpinnerNumberModel(10, 2, 30, 1));

        generatorUserButton.setFont(new Font("Tahoma", 1, 14));
        generatorUserButton.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/user.png")));
        generatorUserButton.setText("Vlastní provoz");
        generatorUserButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                generatorUserButtonActionPerformed(evt);
            }
        });

        sectorColorCheckBox.setText("Plné sektory jinou barvou");
        sectorColorCheckBox.setToolTipText("Sektory bez volného místa jsou ve 2D modelu odlišeny barvou");
        sectorColorCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                sectorColorCheckBoxItemStateChanged(evt);
            }
        });

        actualInfoCheckBox.setText("Aktuální informace");
        actualInfoCheckBox.setToolTipText("Pokud je zatrženo, informace o zvoleném objektu na kartě \"Správa modelu\" jsou udržovány aktuální (např. při pohybu objektu). \nTato možnost však výrazně zpomaluje simulaci, pokud je aktuálně zvolen např. pohybující se vozík.");
        actualInfoCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                actualInfoCheckBoxItemStateChanged(evt);
            }
        });

        bonusTasksCheckBox.setText("Úkoly navíc");
        bonusTasksCheckBox.setToolTipText("Vozíky mohou během vykonávání úkolu dostat přidělen další (jiný) úkol, který provedou po aktuálním, a to před návratem do iniciální pozice");
        bonusTasksCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                bonusTasksCheckBoxItemStateChanged(evt);
            }
        });

        jLabel3.setFont(new Font("Tahoma", 1, 11));
        jLabel3.setText("Míra zaplnění");
        jLabel3.setToolTipText("Hodnota v procentech, která udává, do jaké míry se před začátkem provozu naplní sklad zbožím");

        // The fill level in percent: default 50, range 0 to 100, step 5.
        loadLevelSpinner.setModel(new SpinnerNumberModel(50, 0, 100, 5));

        resetActionButton.setFont(new Font("Tahoma", 1, 14));
        resetActionButton.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/reset.png")));
        resetActionButton.setText("Resetovat stav");
        resetActionButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetActionButtonActionPerformed(evt);
            }
        });

        // The settings tab has a left column with display, simulation and generator sections, each
        // under a heading and a separator. The four action buttons are stacked on the right.
        GroupLayout settingPanelLayout = new GroupLayout(settingPanel);
        settingPanel.setLayout(settingPanelLayout);
        settingPanelLayout.setHorizontalGroup(
            settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(settingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel20)
                    .addComponent(jLabel8)
                    .addComponent(jRadioButton1)
                    .addComponent(jLabel21)
                    .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dynamicRadioButton, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                    .addComponent(frequentRadioButton)
                    .addGroup(settingPanelLayout.createSequentialGroup()
                        .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(nooptRadioButton)
                            .addComponent(nearestRadioButton)
                            .addComponent(jLabel17))
                        .addGap(56, 56, 56)
                        .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel9)
                            .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(bonusTasksCheckBox, GroupLayout.Alignment.LEADING)
                                .addComponent(rychlostSlider, GroupLayout.PREFERRED_SIZE, 268, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(GroupLayout.Alignment.TRAILING, settingPanelLayout.createSequentialGroup()
                        .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lightCheck)
                            .addComponent(model3Dbutton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 214, Short.MAX_VALUE)
                        .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(actualInfoCheckBox)
                            .addComponent(sectorColorCheckBox)))
                    .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                    .addGroup(settingPanelLayout.createSequentialGroup()
                        .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(settingPanelLayout.createSequentialGroup()
                                    .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel23)
                                        .addComponent(jLabel25))
                                    .addGap(22, 22, 22)
                                    .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(palletNumSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timePrepareSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(morningInTopTimeSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(settingPanelLayout.createSequentialGroup()
                                    .addComponent(jLabel26)
                                    .addGap(18, 18, 18)
                                    .addComponent(morningInVarSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addGroup(GroupLayout.Alignment.LEADING, settingPanelLayout.createSequentialGroup()
                                    .addComponent(jLabel27)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(afternoonInTopTimeSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE))
                                .addGroup(GroupLayout.Alignment.LEADING, settingPanelLayout.createSequentialGroup()
                                    .addComponent(jLabel28)
                                    .addGap(18, 18, 18)
                                    .addComponent(afternoonInVarSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jLabel24))
                        .addGap(18, 18, 18)
                        .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel3)
                            .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, settingPanelLayout.createSequentialGroup()
                                    .addComponent(jLabel30)
                                    .addGap(18, 18, 18)
                                    .addComponent(morningOutVarSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE))
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addGroup(GroupLayout.Alignment.LEADING, settingPanelLayout.createSequentialGroup()
                                        .addComponent(jLabel31)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(afternoonOutTopTimeSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(GroupLayout.Alignment.LEADING, settingPanelLayout.createSequentialGroup()
                                        .addComponent(jLabel32)
                                        .addGap(18, 18, 18)
                                        .addComponent(afternoonOutVarSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(GroupLayout.Alignment.TRAILING, settingPanelLayout.createSequentialGroup()
                                    .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, settingPanelLayout.createSequentialGroup()
                                            .addComponent(jLabel29)
                                            .addGap(22, 22, 22))
                                        .addGroup(settingPanelLayout.createSequentialGroup()
                                            .addComponent(jLabel12)
                                            .addGap(86, 86, 86)))
                                    .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(morningOutTopTimeSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(frequentRegionsSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(loadLevelSpinner, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE))))))
                    .addComponent(jLabel22))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 62, Short.MAX_VALUE)
                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(simulatorActionButton, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE)
                    .addComponent(generatorActionButton)
                    .addComponent(resetActionButton, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE)
                    .addComponent(generatorUserButton, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        settingPanelLayout.setVerticalGroup(
            settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(settingPanelLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(jLabel20)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel8)
                .addGap(7, 7, 7)
                .addComponent(jRadioButton1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(model3Dbutton)
                    .addComponent(actualInfoCheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lightCheck)
                    .addComponent(sectorColorCheckBox))
                .addGap(29, 29, 29)
                .addComponent(jLabel21)
                .addGap(6, 6, 6)
                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(settingPanelLayout.createSequentialGroup()
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(settingPanelLayout.createSequentialGroup()
                                .addComponent(jLabel17)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(nooptRadioButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(nearestRadioButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(frequentRadioButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(dynamicRadioButton)
                                    .addComponent(bonusTasksCheckBox)))
                            .addGroup(settingPanelLayout.createSequentialGroup()
                                .addComponent(jLabel9)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(rychlostSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGap(28, 28, 28)
                        .addComponent(jLabel22)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(settingPanelLayout.createSequentialGroup()
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel23)
                                    .addComponent(palletNumSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel12)
                                    .addComponent(frequentRegionsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(timePrepareSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel24)
                                    .addComponent(jLabel3)
                                    .addComponent(loadLevelSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(44, 44, 44)
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel25)
                                    .addComponent(morningInTopTimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel26)
                                    .addComponent(morningInVarSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(29, 29, 29)
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel27)
                                    .addComponent(afternoonInTopTimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel28)
                                    .addComponent(afternoonInVarSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(settingPanelLayout.createSequentialGroup()
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel29)
                                    .addComponent(morningOutTopTimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel30)
                                    .addComponent(morningOutVarSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(29, 29, 29)
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel31)
                                    .addComponent(afternoonOutTopTimeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(settingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel32)
                                    .addComponent(afternoonOutVarSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(settingPanelLayout.createSequentialGroup()
                        .addComponent(simulatorActionButton, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(generatorActionButton, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                        .addGap(75, 75, 75)
                        .addComponent(resetActionButton, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                        .addGap(119, 119, 119)
                        .addComponent(generatorUserButton, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)))
                .addGap(184, 184, 184))
        );

        tabbedPane.addTab("Nastavení", new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/nastaveni.png")), settingPanel);

        // The tabbed pane fills the centre of the frame's BorderLayout content pane.
        getContentPane().add(tabbedPane, BorderLayout.CENTER);

        // pack() sizes the frame from the preferred sizes set above.
        pack();
    }

    
    /**
     * This fires on every value change, including while the thumb is still being dragged, so
     * changeSpeed can be called many times in one drag with values from 1 to 1000.
     */
    private void rychlostSliderStateChanged(ChangeEvent evt) {
    // posun slideru zasahne do simulatoroveho threadu
        sim.changeSpeed(((JSlider)evt.getSource()).getValue());
    }

    /** 
     * Zapise o vybranem objektu informace do zvoleneho textoveho pole. 
     * @param obj vybrany objekt
     */
    public void objectSelected(SkladObject obj) {
        // pri vyberu jineho objektu se zrusi sledovani voziku
        if (obj != lastSelected) {
            // odstrani se do teto doby pripadne focusovani na starsi objekt
            mg.canvas.stopChaseTruck();
            // The object is remembered by reference. Picking the same object again keeps an active
            // chase, and only a different object stops it.
            lastSelected = obj;
        }        
        
        try {
            // Each call fully replaces the shown information. Objects of any other type, and null,
            // leave both panes empty.
            clearInfos();
            if (obj instanceof Path) {
                
                Path path = (Path) obj;
                appendMemoText(OBJECT_INFO_MEMO, "Cesta: ", classicHeading);
                appendMemoText(OBJECT_INFO_MEMO, path.id + "\n", plainText);
                appendMemoText(OBJECT_INFO_MEMO, "Umístění, rozměry: \n", classicHeading);
                appendMemoText(OBJECT_INFO_MEMO, " souřadnice x: ", plainText);
                appendMemoText(OBJECT_INFO_MEMO, path.getX() + "\n", plainText);
                appendMemoText(OBJECT_INFO_MEMO, " souřadnice y: ", plainText);
                appendMemoText(OBJECT_INFO_MEMO, path.getY() + "\n", plainText);
                appendMemoText(OBJECT_INFO_MEMO, " délka cesty: ", plainText);
                appendMemoText(OBJECT_INFO_MEMO, path.length + "\n", plainText);
                appendMemoText(OBJECT_INFO_MEMO, " šířka cesty: ", plainText);
                appendMemoText(OBJECT_INFO_MEMO, path.width + "\n", plainText);
                appendMemoText(OBJECT_INFO_MEMO, "Další informace: \n", classicHeading);
                appendMemoText(OBJECT_INFO_MEMO, " navázané cesty: ", plainText);
                // Junction paths are listed with commas between them and a newline after the last.
                // Ids A, B and C give "A, B, C\n". With no junctions nothing follows the label.
                Object[] junctions = path.junctions.values().toArray();
                for (int k=0; k<junctions.length; k++) {
                    if (k < junctions.length - 1) {
                        appendMemoText(OBJECT_INFO_MEMO, ((Path) junctions[k]).id + ", ", plainText);
                    } else {
                        appendMemoText(OBJECT_INFO_MEMO, ((Path) junctions[k]).id + "\n", plainText);
                    }
                }
                
            } else {
                if (obj instanceof Truck) {
                    Truck truck = (Truck) obj;
                    
                    appendMemoText(OBJECT_INFO_MEMO, "Stroj: ", classicHeading);
                    appendMemoText(OBJECT_INFO_MEMO, truck.id + "\n", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, " zaměstnán: ", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, truck.isBusy() + "\n", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, "Další informace: \n", classicHeading);
                    appendMemoText(OBJECT_INFO_MEMO, " souřadnice x: ", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, truck.getX() + "\n", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, " souřadnice y: ", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, truck.getY() + "\n", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, " délka stroje: ", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, truck.length + "\n", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, " šířka stroje: ", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, truck.width + "\n", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, " rychlost: ", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, truck.speed + "\n", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, " zdvih: ", plainText);
                    appendMemoText(OBJECT_INFO_MEMO, truck.lift + "\n", plainText);
                    
                    // plan cesty
                    if (truck.cesta != null) {
                        appendMemoText(OBJECT_INFO_MEMO, " plán cesty: \n", classicHeading);
                        // Route steps are numbered from 1. Each step except the last ends with a
                        // comma before its line break.
                        for (int k=0; k<truck.cesta.size(); k++) {
                            if (k < truck.cesta.size() - 1) {
                                appendMemoText(OBJECT_INFO_MEMO, "  " + (k+1) + ". " + truck.cesta.get(k) + ", \n", plainText);
                            } else {
                                appendMemoText(OBJECT_INFO_MEMO, "  " + (k+1) + ". " + truck.cesta.get(k) + "\n", plainText);
                            }
                        }

                        // actualPathNumber is zero-based, so a stored value of 0 is shown as step
                        // 1.
                        appendMemoText(OBJECT_INFO_MEMO, "  aktuální cesta: " + (truck.actualPathNumber + 1) + ". \n", plainText);

                        // The pallet line appears only when the truck has a pack assigned. The
                        // whole route block is skipped when cesta is null.
                        if (truck.pack != null) {
                            appendMemoText(OBJECT_INFO_MEMO, " paleta ke zpracování: " + truck.pack.pallet.id + "\n", plainText);
                        }                    
                    }
                    appendMemoText(OBJECT_INFO_MEMO, "\n", plainText);
                    
                } else {
                    if (obj instanceof Sector) {
                        Sector sector = (Sector) obj;
                        
                        appendMemoText(OBJECT_INFO_MEMO, "Sektor: ", classicHeading);
                        appendMemoText(OBJECT_INFO_MEMO, sector.id + "\n", plainText);
                        appendMemoText(OBJECT_INFO_MEMO, "Umístění, rozměry: \n", classicHeading);
                        appendMemoText(OBJECT_INFO_MEMO, " souřadnice x: ", plainText);
                        appendMemoText(OBJECT_INFO_MEMO, sector.getX() + "\n", plainText);
                        appendMemoText(OBJECT_INFO_MEMO, " souřadnice y: ", plainText);
                        appendMemoText(OBJECT_INFO_MEMO, sector.getY() + "\n", plainText);
                        appendMemoText(OBJECT_INFO_MEMO, " délka sektoru: ", plainText);
                        appendMemoText(OBJECT_INFO_MEMO, sector.length + "\n", plainText);
                        appendMemoText(OBJECT_INFO_MEMO, " šířka sektoru: ", plainText);
                        appendMemoText(OBJECT_INFO_MEMO, sector.width + "\n", plainText);
                        appendMemoText(OBJECT_INFO_MEMO, "Další informace: \n", classicHeading);
                        appendMemoText(OBJECT_INFO_MEMO, " volná místa v sektoru: ", plainText);
                        // tempCapacity is printed under the free-places label, followed by a blank
                        // line.
                        appendMemoText(OBJECT_INFO_MEMO, sector.tempCapacity + "\n \n", plainText);
                        
                        // obsah sektoru
                        if (sector.notEmpty()) {
                            // Pallets are loaded from sim.dbProc for this sector id, and only when
                            // notEmpty is true. Adding the first pallet to the emptied palletModel
                            // makes DefaultComboBoxModel select it. That fires palletItemListener,
                            // which fills the pallet pane with the first pallet.
                            for (Pallet pallet : sim.dbProc.getPalletsFromSector(sector.id)) {
                                palletModel.addElement(pallet);
                            }
                        }
                        
                    }
                }
            }
            
        } catch (BadLocationException ex) {
        }
    }        

    // po dvojkliku zobrazi informace o zasilce
    private void packMouseListener(MouseEvent evt) {
        // Only double-clicks react. The dialog describes the list's current selection, which the
        // first click of the pair has already set.
        if (evt.getClickCount() == 2) {
            @SuppressWarnings("rawtypes")
			JList list = (JList)evt.getSource();

            if (list.getSelectedValue() instanceof Pack) {
                Pack pack = (Pack) list.getSelectedValue();

                // manipulating takes precedence over incoming. A manipulating pack shows
                // "manipulační"; otherwise incoming gives "příchozí" and everything else gives
                // "odchozí".
                boolean manip = pack.manipulating;

                String packType;
                if (manip) {
                    packType = "manipulační";
                } else {
                    if (pack.incoming) {
                        packType = "příchozí";
                    } else {
                        packType = "odchozí";
                    }
                }

                String infoString = 
                        "Zásilka " + pack.pallet.id + "\n" + 
                        "Typ: " + packType + "\n" + 
                        "ID sektoru: " + pack.pallet.sectorID + "\n" + 
                        "Název zboží: " + pack.pallet.article.name + "\n";

                        // The exchange pallet's sector is added only for manipulating packs that
                        // have a changePallet.
                        if (manip && pack.changePallet != null) {
                            infoString += "Výměnná paleta v sektoru " +  pack.changePallet.sectorID + "\n";
                        }

                // The dialog is modal and centred over this frame.
                JOptionPane.showMessageDialog(this, infoString, "Informace", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }
    
    private void palletItemListener(ItemEvent evt) {                                         
        // Only SELECTED events are handled. The DESELECTED event for the previous pallet, and the
        // one caused by clearing the model, are ignored.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            Pallet pallet = (Pallet) evt.getItem();
            // informace o zvolene palete
            try {
                // Only the pallet pane is cleared here, so the sector's text stays in the object
                // pane.
                clearMemoText(PALLET_INFO_MEMO);
                appendMemoText(PALLET_INFO_MEMO, "Paleta ID: ", classicHeading);
                appendMemoText(PALLET_INFO_MEMO, pallet.id + "\n", plainText);
                appendMemoText(PALLET_INFO_MEMO, "EAN: ", classicHeading);
                appendMemoText(PALLET_INFO_MEMO, pallet.article.ean + "\n", plainText);
                appendMemoText(PALLET_INFO_MEMO, "Název výrobku: ", classicHeading);
                appendMemoText(PALLET_INFO_MEMO, pallet.article.name + "\n", plainText);
                appendMemoText(PALLET_INFO_MEMO, "Datum výroby: ", classicHeading);
                appendMemoText(PALLET_INFO_MEMO, pallet.productDate + "\n", plainText);
                appendMemoText(PALLET_INFO_MEMO, "Datum spotřeby: ", classicHeading);
                appendMemoText(PALLET_INFO_MEMO, pallet.bestBeforeDate + "\n", plainText);
                appendMemoText(PALLET_INFO_MEMO, "Váha obsahu: ", classicHeading);
                appendMemoText(PALLET_INFO_MEMO, pallet.article.netto + "\n", plainText);
                appendMemoText(PALLET_INFO_MEMO, "Cena za kus: ", classicHeading);
                appendMemoText(PALLET_INFO_MEMO, pallet.article.price + "\n", plainText);
                appendMemoText(PALLET_INFO_MEMO, "Umístěno v regálu č. " + pallet.level, classicHeading);
            } catch (BadLocationException ex) {}
        }
    }

    // zmeni pohled kamery
    void changeView(boolean view3D) {
        // Switching to 3D deselects the model view's object and enables first-person chase and the
        // lights option.
        if (view3D) {
            mg.deselectObject();
            mg.canvas.MODEL_3D = true;
            chaseFirstBox.setEnabled(true);
            lightCheck.setEnabled(true);
        } else {
            mg.canvas.MODEL_3D = false;
            chaseFirstBox.setEnabled(false);
            // First-person view is unavailable in 2D, so an active chase moves to third person.
            // Selecting chaseThirdBox fires its listener, which clears chaseFirstBox and restarts
            // the chase in mode 1. If chaseThirdBox was already selected, no event fires and the
            // chase continues.
            if (mg.canvas.isChaseTruck()) {
                chaseThirdBox.setSelected(true);
            }
            lightCheck.setEnabled(false);

        }
        // The camera is reset after every switch, in both directions.
        mg.canvas.resetView();        
    }    
    
    /**
     * Selecting 2D deselects this button in its group, so the DESELECTED branch is what returns
     * the view to 2D.
     */
    private void model3DbuttonItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            changeView(true);
        } else {
            changeView(false);
        }
        
    }
    
    /**
     * Nothing happens when the model view has no selected object.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        // zameri kameru na vybrany objekt
        if (mg.canvas.selectedObject != null) {
            mg.canvas.focusObject(mg.canvas.selectedObject);
        }
        
    }    
    
    /**
     * The two chase boxes work as a pair. Selecting one clears the other and starts chasing the
     * forklift currently chosen in forkliftBox. Clearing one stops the chase only if the other is
     * not selected. When switching from third to first person, the clear of the third box
     * therefore does not stop the new chase.
     */
    private void chaseFirstBoxItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            chaseThirdBox.setSelected(false);
            // getSelectedItem returns null when the forklift combo is empty, and the cast lets
            // null through to the canvas.
            mg.canvas.chaseTruck = (Truck) forkliftBox.getSelectedItem();
            // 0 = pohled z 1. osoby
            mg.canvas.chaseTruck(0);
        } else {
            if (!chaseThirdBox.isSelected()) {
                mg.canvas.stopChaseTruck();
            }
        }
    }    
    
    /**
     * The lights flag is set directly on the canvas. The box is enabled only while the 3D model is
     * active.
     */
    private void lightCheckItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            mg.canvas.toggleLight = true;
        } else {
            mg.canvas.toggleLight = false;
        }
        
    }   
    
    /**
     * This mirrors chaseFirstBoxItemStateChanged with chase mode 1. Selecting it clears the
     * first-person box, whose DESELECTED handler sees this box selected and does not stop the
     * chase.
     */
    private void chaseThirdBoxItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            chaseFirstBox.setSelected(false);
            mg.canvas.chaseTruck = (Truck) forkliftBox.getSelectedItem();
            // 1 = pohled ze 3. osoby
            mg.canvas.chaseTruck(1);
        } else {
            if (!chaseFirstBox.isSelected()) {
                mg.canvas.stopChaseTruck();
            }
        }
    }    
    
    /**
     * Each click creates and starts a new ProcessThread with the simulator and true. The
     * generation work runs in that thread, not inside this handler.
     */
    private void generatorActionButtonActionPerformed(ActionEvent evt) {
        ProcessThread pt = new ProcessThread(sim, true);
        pt.start();
    }

    /**
     * Each of the four optimization handlers acts only on SELECTED, because the button that loses
     * the selection in the group fires DESELECTED too. "Žádná" maps to NONE, "Hladová" to NEAREST
     * and "Prioritní" to FREQUENT, each with the dynamic flag off.
     */
    private void nooptRadioButtonItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            gen.setOptimization(FlowGenerator.OptimizationType.NONE);
            gen.setDynamic(false);               
        }
    }    
    
    private void nearestRadioButtonItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            gen.setOptimization(FlowGenerator.OptimizationType.NEAREST);
            gen.setDynamic(false);              
        }
    }    
    
    private void frequentRadioButtonItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            gen.setOptimization(FlowGenerator.OptimizationType.FREQUENT);
            gen.setDynamic(false);               
        }        
    }    

    private void dynamicRadioButtonItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            // "Dynamická" uses the same NEAREST type as "Hladová" and differs only in setting the
            // dynamic flag to true.
            gen.setOptimization(FlowGenerator.OptimizationType.NEAREST);
            gen.setDynamic(true);               
        }
    }

    // po dvojkliku zobrazi informace o prijezdu kamionu
    private void jList7MouseClicked(MouseEvent evt) {
        // Only double-clicks react, and only when the selected entry is a Delivery.
        if (evt.getClickCount() == 2) {
            @SuppressWarnings("rawtypes")
			JList list = (JList)evt.getSource();

            if (list.getSelectedValue() instanceof Delivery) {
                Delivery deliv = (Delivery) list.getSelectedValue();

                String delivType;
                // outgoing set to true is shown as "výdej zboží"; otherwise the delivery is shown
                // as "příjem zboží".
                if (deliv.outgoing) {
                    delivType = "výdej zboží";
                } else {
                    delivType = "příjem zboží";
                }

                // The arrival time is formatted with the same Main.convertToTime used for the
                // simulation clock.
                String infoString = 
                        "Náklad " + deliv.id + "\n" + 
                        "Čas příjezdu: " + Main.convertToTime(deliv.time) + "\n" + 
                        "Druh kontraktu: " + delivType + "\n";

                JOptionPane.showMessageDialog(this, infoString, "Informace", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }    
    
    private void deleteItemButtonActionPerformed(ActionEvent evt) {
        // Opens ItemShowDelGUI with true as its second argument. showItemsButton opens the same
        // class with false.
        ItemShowDelGUI itemShowGUI = new ItemShowDelGUI(this, true, false);
        itemShowGUI.run();
    }    
    
    private void addItemButtonActionPerformed(ActionEvent evt) {
        // Opens the add-item window, passing this frame.
        ItemAddGUI iag = new ItemAddGUI(this);
        iag.run();
    }    

    private void simulatorActionButtonActionPerformed(ActionEvent evt) {
        // spusteni nebo pozastaveni simulace
        if (!F_SIMULATOR_ON) {
            // F_SIMULATOR_ON is read here but never written by this class, so each click only
            // calls runSimulator or pauseSimulator according to its current value.
            sim.runSimulator();
        } else {
            sim.pauseSimulator();
        }
    }

    // vybere ze souboru konfiguracni XML nastaveni skladu
    private void loadSkladButtonActionPerformed(ActionEvent evt) {
        File file = null;
        // The chooser opens in the data folder, relative to the working directory.
        JFileChooser fc = new JFileChooser("./data");
        fc.setFileFilter(new FileFilter() {

            public boolean accept(File f) {
                // Directories are always accepted so the user can move between folders. Files pass
                // only when Utils.getExtension returns exactly "xml", and a null extension is
                // rejected.
                if (f.isDirectory()) {
                    return true;
                }

                String extension = Utils.getExtension(f);
                if (extension != null) {
                    if (extension.equals("xml")) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }

            public String getDescription() {
                return "XML soubor se strukturou skladu";
            }
        });


        // A null parent centres the dialog on the screen instead of over this frame. Cancel or an
        // error leaves file null, and nothing is loaded.
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            file = fc.getSelectedFile();
        }
        
        // nacteni skladu probiha v samostatnem vlakne
        if (file != null) {
            // Loading runs in a LoadingThread that receives this frame, so the handler returns
            // immediately.
            LoadingThread lt = new LoadingThread(this, file);
            lt.start();
        }
    }

    private void graphCombRadioButtonItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            // The collection is rebuilt from the same series objects, so their data is kept and
            // only which series are visible changes. Both series are added back for the combined
            // view.
            grafyDataset.removeAllSeries();
            grafyDataset.addSeries(truckSeries);
            grafyDataset.addSeries(lorrySeries);
            
            // The combined view uses the generic label because its two series have different
            // units.
            gplot.getRangeAxis().setLabel("Hodnota");
        }
    }    
    
    private void graphTimeRadioButtonItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            grafyDataset.removeAllSeries();
            grafyDataset.addSeries(lorrySeries);
            
            // Only the waiting-time series stays, so the axis is labelled in seconds.
            gplot.getRangeAxis().setLabel("Čas v sekundách");
        }
    }    
    
    private void graphRoadsRadioButtonItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            grafyDataset.removeAllSeries();
            grafyDataset.addSeries(truckSeries);
            
            // Only the truck-route series stays, so the axis is labelled in metres.
            gplot.getRangeAxis().setLabel("Vzdálenost v metrech");
        }
    }

    private void generatorUserButtonActionPerformed(ActionEvent evt) {
        // Opens the window for a user-defined flow, passing this frame.
        UserGeneratorGUI generatorGUI = new UserGeneratorGUI(this);
        generatorGUI.run();
    }

    /**
     * The canvas flag is true exactly when the box has just become selected.
     */
    private void sectorColorCheckBoxItemStateChanged(ItemEvent evt) {
        // zbarvi plne sektory v modelu
        mg.canvas.SECTOR_COLOR = (evt.getStateChange() == ItemEvent.SELECTED);
    }

    private void actualInfoCheckBoxItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            // F_ACTUAL simply mirrors the check box state.
            F_ACTUAL = true;
        } else {
            F_ACTUAL = false;
        }
    }

    private void showItemsButtonActionPerformed(ActionEvent evt) {
        // Opens ItemShowDelGUI with false as its second argument, unlike the delete button.
        ItemShowDelGUI itemShowGUI = new ItemShowDelGUI(this, false, false);
        itemShowGUI.run();
    }

    private void resetActionButtonActionPerformed(ActionEvent evt) {
        // The reset is passed on to the generator and runs inside this handler.
        gen.resetState();
    }

    private void bonusTasksCheckBoxItemStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            // The simulator's bonus-task flag mirrors the check box state.
            sim.F_BONUSTASKS = true;
        } else {
            sim.F_BONUSTASKS = false;
        }
    }

    private void pathsBoxActionPerformed(ActionEvent evt) {
        // Ignored while reloading is true, which is its initial value, so selections made by code
        // during loading do not select objects. Otherwise the previous selection in the model view
        // is cleared, the chosen path is selected there, and objectSelected writes its details.
        if (!reloading) {
            mg.deselectObject();
            Path path = (Path) pathModel.getSelectedItem();
            mg.selectObject(path);
            objectSelected(path);        
        }
    }

    private void sectorsBoxActionPerformed(ActionEvent evt) {
        // Same sequence for sectors. Through objectSelected it also reloads the pallet combo with
        // that sector's pallets.
        if (!reloading) {
            mg.deselectObject();
            Sector sector = (Sector) sectorModel.getSelectedItem();
            mg.selectObject(sector);
            objectSelected(sector);         
        }        
    }

    private void forkliftBoxActionPerformed(ActionEvent evt) {
        // Same sequence for forklifts. Through objectSelected, choosing a different forklift stops
        // any running chase.
        if (!reloading) {
            mg.deselectObject();
            Truck truck = (Truck) forkliftModel.getSelectedItem();
            mg.selectObject(truck);
            objectSelected(truck);
        }
    }

    private void grafPanel1ComponentResized(ComponentEvent evt) {
        // Keeps the chart the same size as grafPanel1, because the holder's layout does not size
        // it.
        grafPanel.setSize(grafPanel1.getSize());
    }

    private void grafPanel2ComponentResized(ComponentEvent evt) {
        // Keeps the histogram the same size as grafPanel2, for the same reason.
        histogramPanel.setSize(grafPanel2.getSize());
    }

}
