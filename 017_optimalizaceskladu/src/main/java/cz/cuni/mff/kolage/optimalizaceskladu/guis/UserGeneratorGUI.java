/*
 * A form that builds a user-defined set of lorries before a simulation. The user first sets a
 * count and confirms it, which fixes an array of Delivery slots and fills the combo box with one
 * entry per slot. After that a lorry can be chosen and opened in LorryInOutGUI, which receives
 * this form and the slot index. displayInfo renders either the selected lorry or a summary of all
 * slots into a read-only styled text pane. Executing requires every slot to be filled, starts a
 * ProcessThread to prepare the warehouse, waits for it, then queues the deliveries in SkladGUI's
 * arrival list and closes.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.guis;

import cz.cuni.mff.kolage.optimalizaceskladu.FlowGenerator;
import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Delivery;
import cz.cuni.mff.kolage.optimalizaceskladu.processThreads.ProcessThread;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;

/**
 * Okenko prislusne formulari pro konfiguraci uzivatelsky nadefinovaneho 
 * cas su simulace
 */
@SuppressWarnings({"serial","rawtypes"})
public class UserGeneratorGUI extends JFrame implements Runnable {
    /** cislo kamionu, ktery je aktualne vybran v comboboxu (zacinaji od nuly) */
    private int selectedLorry = -1;
    /** celkovy pocet nabizenych kamionu */
    private int lorryNum = 0;
    
    /** flaf oznacujici zobrazeni konktretniho kamionu */
    private boolean F_LORRY_SHOW = true;
    
    /** model comboboxu pro vyber aktivniho kamionu */
    private DefaultComboBoxModel lorryModel = new DefaultComboBoxModel();
    /** reference na dosud vygenerovanou dodavku (lokalne pro displayInfo) */
    private Delivery delivery; //dosud vygenerovana dodavka
    /** pole skutecne vygenerovanych kontraktu */
    public Delivery[] deliveries = null;    
    
    // Set by the constructor; the execute handler reads its sim to build the ProcessThread and its
    // truckArrivalModel to queue the finished deliveries.
    SkladGUI sg;
    /** dokument reprezentujici pohledu (view) textoveho okna */
    DefaultStyledDocument doc = new DefaultStyledDocument(new StyleContext());
    
    private JButton applyButton;
    private JButton chooseButton;
    private JButton executeButton;
    private ButtonGroup infoPaneGroup;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JTextPane jTextPane1;
    private JComboBox lorryComboBox;
    private JRadioButton lorryRadioButton;
    private JSpinner lorrySpinner;
    private JLabel mainLabel;
    private JRadioButton prehledRadioButton;
    
    /**
     * Metoda prida do pohledu prosty text daneho stylu na konec.
     * Snadny new line je ovladan vyhradne znakem \n
     * 
     * @param text text, jenz bude pripojen
     * @param style styl, ktery se pouzije
     * @throws javax.swing.text.BadLocationException
     */
    private void appendMemoText(String text, Style style) throws BadLocationException{
        // Inserting at the current length always appends, so the text appears strictly in call
        // order.
        int textLen = doc.getLength();
        doc.insertString(textLen, text, style);
    }
    
    /**
     * Z pohledu zcela odstrani text
     * @throws javax.swing.text.BadLocationException
     */
    private void clearMemoText() throws BadLocationException{
        // Removes everything from offset 0 to the current length; on an empty document this
        // removes nothing.
        doc.remove(0, doc.getLength());
    }

	/**
	 * Zobrazuje bud aktualni detailni informace o vybranem kamionu nebo celkovy
	 * prehled (vybrano prepinacem v panelu).
	 */
    public void displayInfo(){
        // type is assigned the contract kind in each branch before it is used.
        String type;
        try{
        	//PODROBNE INFORMACE O VYBRANEM KAMIONU
        	clearMemoText();
        	// F_LORRY_SHOW picks the mode: true shows the lorry chosen in the combo box, false
        	// lists every slot.
        	if (F_LORRY_SHOW){
        		// The assignment stores the slot in delivery for the lines below. The left test
        		// guards the array index, since selectedLorry stays -1 until the combo box has a
        		// selection, and a slot that is still null prints the empty-lorry heading instead.
        		if(selectedLorry >= 0 && (delivery = deliveries[selectedLorry]) != null){
        			// selectedLorry is zero-based, so index 0 is shown as Kamion 1.
        			appendMemoText("Kamion "+ (selectedLorry+1) +"\n", SkladGUI.classicHeading); //hlavicka
        			appendMemoText(" Čas příjezdu: "		, SkladGUI.classicHeading);
        			appendMemoText(Main.sdfTime.format(delivery.time) + "\n",  SkladGUI.plainText);
        			appendMemoText(" Typ kontraktu: "		, SkladGUI.classicHeading);
        			if (delivery.outgoing) type = "výdej zboží"; else type = "příjem zboží";
        			appendMemoText(type+"\n",  SkladGUI.plainText);
        			appendMemoText(" Počet palet: "		, SkladGUI.classicHeading);
        			appendMemoText(delivery.palletNumber+"\n",  SkladGUI.plainText);
        			appendMemoText(" Seznam palet/zboží: \n", SkladGUI.classicHeading);
        			// Walks palletNumber entries, so pallets or eans must hold at least that many
        			// elements. Incoming lorries name each pallet's article, and outgoing ones
        			// look each EAN up in FlowGenerator.articles.
        			for (int i = 0; i < delivery.palletNumber; i++){
        				if (!delivery.outgoing){
        					appendMemoText("  "+(i+1)+": "+delivery.pallets[i].article.name+"\n",  SkladGUI.plainText);
        				} else {
        					appendMemoText("  "+(i+1)+": "+FlowGenerator.articles.get(delivery.eans[i]).name+"\n",  SkladGUI.plainText);
        				}
        			}
        		} else {
        			appendMemoText("Prázdný kamion\n", SkladGUI.classicHeading); //hlavicka
                }
        	} else {
        		//VOLAN CELKOVY PREHLED S MINIMALNIMI INFORMACEMI
        		for (int i = 0; i < lorryNum; i++){
        			// i+1 is added as an int before joining the string, so i 0 prints "1. kamion".
        			// Before the count is confirmed, lorryNum is 0 and this loop adds nothing.
        			appendMemoText(i+1+". kamion: \n",  SkladGUI.classicHeading);
        			// A null slot is a lorry that has not been configured yet.
        			if ((delivery=deliveries[i])!=null){
	        			appendMemoText(" příjezd: "+Main.sdfTime.format(delivery.time)+"\n",  SkladGUI.plainText);
		    			if (delivery.outgoing) type = "výdej zboží"; else type = "příjem zboží";
		    			appendMemoText(" typ kontraktu: "+type+"\n",  SkladGUI.plainText);
		    			appendMemoText(" počet palet: "+delivery.palletNumber+"\n",  SkladGUI.plainText);
                    } else {
	        			appendMemoText(" prázdný \n",  SkladGUI.plainText);
                    }
                }
            }
            // A trailing blank line ends each render in both modes.
            appendMemoText("\n", SkladGUI.plainText); //separator od dalsi vypisu
            
        } catch (BadLocationException ble){/*cannot occur*/}
    } //displayInfo
    
    // Builds the widgets and the GroupLayout, wires each listener to its handler method and packs
    // the frame, so the window size is known afterwards.
    private void initComponents() {
        infoPaneGroup = new ButtonGroup();
        jLabel1 = new JLabel();
        lorrySpinner = new JSpinner();
        jLabel2 = new JLabel();
        lorryComboBox = new JComboBox();
        jScrollPane1 = new JScrollPane();
        jTextPane1 = new JTextPane();
        lorryRadioButton = new JRadioButton();
        prehledRadioButton = new JRadioButton();
        executeButton = new JButton();
        chooseButton = new JButton();
        applyButton = new JButton();
        mainLabel = new JLabel();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();

        // Closing only disposes this form; nothing is queued unless the execute handler finishes.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Vytvoření vlastního provozu");
        setResizable(false);

        jLabel1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("Počet kamionů");

        // The lorry count defaults to 5 and is limited to 1 through 30 in steps of 1, so a
        // confirmed count is never zero.
        lorrySpinner.setModel(new SpinnerNumberModel(5, 1, 30, 1));

        jLabel2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("Kamiony");

        // The combo box uses lorryModel, which stays empty until the apply handler adds entries.
        lorryComboBox.setModel(lorryModel);
        lorryComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                lorryComboBoxItemStateChanged(evt);
            }
        });

        // A read-only pane showing doc, so every update goes through appendMemoText and
        // clearMemoText.
        jTextPane1.setEditable(false);
        jTextPane1.setStyledDocument(doc);
        jScrollPane1.setViewportView(jTextPane1);

        // The group makes the two radio buttons exclusive, so selecting one deselects the other
        // and both fire item events.
        infoPaneGroup.add(lorryRadioButton);
        // Selected before its listener is attached, so no render happens during construction; this
        // state matches F_LORRY_SHOW starting true.
        lorryRadioButton.setSelected(true);
        lorryRadioButton.setText("Kamion");
        lorryRadioButton.setToolTipText("Zobrazí informace o aktuálně zvoleném kamionu");
        lorryRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                lorryRadioButtonItemStateChanged(evt);
            }
        });

        infoPaneGroup.add(prehledRadioButton);
        prehledRadioButton.setText("Přehled");
        prehledRadioButton.setToolTipText("Zobrazí přehled vytvořených kamionů");
        prehledRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                prehledRadioButtonItemStateChanged(evt);
            }
        });

        executeButton.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        executeButton.setText("Vytvořit");
        executeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                executeButtonActionPerformed(evt);
            }
        });

        chooseButton.setText("Vybrat");
        chooseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chooseButtonActionPerformed(evt);
            }
        });

        applyButton.setText("Potvrdit");
        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                applyButtonActionPerformed(evt);
            }
        });

        mainLabel.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        mainLabel.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/schedule.png"))); // NOI18N
        mainLabel.setText("Vytvoření provozu");

        // GroupLayout requires every component to appear in both the horizontal and the vertical
        // group, so a widget added to one must also be placed in the other.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jSeparator1, GroupLayout.DEFAULT_SIZE, 443, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                                    .addComponent(lorryComboBox, 0, 238, Short.MAX_VALUE))
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(prehledRadioButton)
                                            .addComponent(lorryRadioButton))
                                        .addGap(26, 26, 26)
                                        .addComponent(executeButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(chooseButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jLabel2))
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(mainLabel, GroupLayout.DEFAULT_SIZE, 402, Short.MAX_VALUE)
                        .addGap(51, 51, 51))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jSeparator2, GroupLayout.DEFAULT_SIZE, 443, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 105, Short.MAX_VALUE)
                        .addComponent(lorrySpinner, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(applyButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                        .addGap(98, 98, 98))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mainLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(applyButton)
                    .addComponent(lorrySpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 23, Short.MAX_VALUE)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lorryComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chooseButton))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 244, GroupLayout.PREFERRED_SIZE))
                    .addComponent(executeButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(lorryRadioButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(prehledRadioButton)))
                .addContainerGap())
        );

        // pack fixes the frame size from the layout, which the constructor then uses for centring.
        pack();
    }

    // Disabling the spinner and the button lets this handler run only once, keeping lorryNum, the
    // array length and the combo entries equal. For example, a count of 3 creates three null slots
    // and the entries Kamion 1 to Kamion 3.
    private void applyButtonActionPerformed(ActionEvent evt) {
    	lorrySpinner.setEnabled(false);	//vstup pro udani poctu dorouceky je nepristupny
    	applyButton.setEnabled(false);	//a tlacitko pro potvrzeni je taky nepristupne
    	lorryNum = (Integer)lorrySpinner.getValue();
    	deliveries = new Delivery[lorryNum];	//pole logistickych dorouceni
        for (int i = 0; i < lorryNum; i++){
        	// Adding the first element makes DefaultComboBoxModel select it, which fires the combo
        	// item listener, sets selectedLorry to 0 and renders lorry 1.
        	lorryModel.addElement("Kamion " +(i+1)); //comboBox pro zobrazovani jednotlivych nastaveni 
        }
    }

    private void chooseButtonActionPerformed(ActionEvent evt) {
    	//Zobrazeni GUI s informacni vypln
    	if (selectedLorry == -1){return;} //zadny kamion neni vybran
    	// Does nothing until a lorry is selected. The index must be set before run is called, and
    	// run is invoked directly on the event thread rather than started as a new thread.
    	LorryInOutGUI lorryGUI = new LorryInOutGUI(this); //je predan vlastni odkaz
    	lorryGUI.selectedDeliveryIndex = selectedLorry; //predany index pro okenko
        lorryGUI.run();
    }

    private void prehledRadioButtonItemStateChanged(ItemEvent evt) {
    	// Only the SELECTED event acts and the matching DESELECTED event is ignored, so each
    	// switch renders once.
    	if(evt.getStateChange() == ItemEvent.SELECTED){
    		F_LORRY_SHOW = false;
    		displayInfo(); //zmeni zobrazeni ve stejne Frame
    	}
    }

    private void lorryRadioButtonItemStateChanged(ItemEvent evt) {
    	if(evt.getStateChange() == ItemEvent.SELECTED){
    		F_LORRY_SHOW = true;
    		displayInfo(); //zmeni zobrazeni ve stejne Frame
    	}
    }

    private void lorryComboBoxItemStateChanged(ItemEvent evt) {
    	// Runs for both the deselect and the select event of a change; each call reads the current
    	// index, so the last render shows the newly chosen lorry.
    	selectedLorry = lorryComboBox.getSelectedIndex();
    	displayInfo();
    }

    private void executeButtonActionPerformed(ActionEvent evt) {
    	// Refuses to start while any of the lorryNum slots is still null, reporting an error and
    	// leaving the form open.
    	for (int i = 0; i < lorryNum; i++){
    		if (deliveries[i]==null){Main.showErrorMessage("Nejsou nakonfigurovány všechny kamiony.");return;}
    	}
    	// Any answer other than YES leaves the form open and unchanged.
    	if (Main.showConfirmMessage("Sklad bude nyní připraven na začátek simulace."+
    			"\nChcete pokračovat?") != JOptionPane.YES_OPTION) {return;}
        // The new thread receives sg.sim and is started only inside the synchronized block below.
        ProcessThread pt = new ProcessThread(sg.sim, false);
        
        //SYNCHRONIZACE - ceka se na pripravu skladu vlaknem pt
        // Blocks the event thread until pt notifies on itself or ends, because a terminating
        // Thread calls notifyAll on itself. pt starts inside the block, so its notify cannot come
        // before this wait. An interrupt is ignored and execution continues.
        synchronized (pt) {
            pt.start();
            try {
                pt.wait();
            } catch (InterruptedException e) {}
        }
    	//pripravene kamiony se pridaji do seznamu prijezdu
        for (int i = 0; i < lorryNum; i++){
        	// Slots are appended in index order, so the arrival list keeps the order of the combo
        	// box.
        	sg.truckArrivalModel.addElement(deliveries[i]);
        }
    	// The queued Delivery objects stay referenced by the arrival model after this form is
    	// disposed.
    	this.dispose();	//uzavreni formulare
    }

    // Centring uses the size fixed by pack in initComponents, so these calls must stay in this
    // order. For example, a 460-pixel-wide form on a 1920-pixel screen is placed at x 730.
    public UserGeneratorGUI(SkladGUI skladGUI){
    	sg = skladGUI;
        initComponents();
        setLocation((Main.screenSize.width-getWidth())/2,(Main.screenSize.height-getHeight())/2);
    }

    @Override
    public void run() {
    	// Showing the frame is the only step here; all later work is driven by the form's
    	// listeners.
    	this.setVisible(true);
	}
} //class UserGeneratorGUI
