/*
 * Builds one lorry delivery in a Swing window and stores it into the parent UserGeneratorGUI's
 * deliveries array. The user first fixes a count and a direction with the confirm button. That
 * step creates either pallet IDs (incoming) or article slots (outgoing), optionally filled at once
 * by the generator reached through ug.sg.gen. The combo box then selects a slot, the choose button
 * opens ItemShowDelGUI with a reference back to this window, and displayInfo redraws the text pane
 * from the shared pallets, palletIDs, articles and selection fields. The create button checks that
 * every slot has content, builds a Delivery with the chosen arrival time, writes it to the parent
 * and closes the window.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.guis;

import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.Simulator;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Delivery;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Pallet;

import java.awt.event.ItemEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;

/**
 * Slouží k vytvoření dováženého kamionu na základě zadaných palet, nebo
 * k určení odváženého zboží.
 *
 */
public class LorryInOutGUI extends javax.swing.JFrame implements Runnable {

    /**
     * Obsahové rozhraní textového pole s náhledem na objekt kamionu.
     */
    DefaultStyledDocument doc = new DefaultStyledDocument(new StyleContext());

    /**
     * Odkaz na nadřazené GUI pro uživatelskou konfiguraci.
     */
    UserGeneratorGUI ug;

    /**
     * Index, pod kterým se vytvořený kamion uloží do seznamu dodávek
     * nadřazeného GUI.
     */
    int selectedDeliveryIndex = -1;

    /**
     * Počet vytvářených palet.
     */
    private int palletNum = 0;

    /**
     * Indikuje, zda se jedná o odvážející kamion.
     */
    public boolean F_OUT = false;

    /**
     * Indikuje zobrazení obsahu palety (true), nebo souhrnného pohledu na
     * všechny palety v kamionu (false).
     */
    private boolean F_PALLET_SHOW = true;

    /**
     * Indikuje, zda se mají palety/zboží vygenerovat automaticky.
     */
    private boolean F_AUTOGEN = false;

    /**
     * Poslední vybraná paleta.
     */
    private Pallet pallet;

    /**
     * Poslední vybrané zboží.
     */
    private Article article;

    /**
     * Contains pallet/article index values.
     */
    private DefaultComboBoxModel palletModel = new DefaultComboBoxModel();

    /**
     * Seznam vytvořených palet na základě zadaného počtu palet.
     */
    HashMap<String, Pallet> pallets = new HashMap<>();

    /**
     * Seznam generovaných ID s možnými paletami
     */
    private String[] palletIDs = null;

    /**
     * Seznam zboží pro odvážející kamion.
     */
    Article[] articles = null;

    /**
     * ID aktuálně vybrané palety v comboboxu.
     */
    private String selectedID = null;

    /**
     * Indikuje index aktuálně vybraného EAN v comboboxu (pro odvážející
     * kamion).
     */
    private int selectedEAN = -1;

    /**
     * Připíše text daného stylu na konec dokumentu.
     *
     * @param text Zadaný řetězec, který chceme připsat na konec dokumentu a
     *             který má daný styl.
     * @param s    Styl textu.
     * @throws BadLocationException
     */
    private void appendMemoText(String text, Style s) throws BadLocationException
    {
        // The length is read just before the insert, so inserting at it appends; successive calls
        // keep their order and each fragment keeps its own style.
        int textLen = doc.getLength();
        doc.insertString(textLen, text, s);
    }

    /**
     * Vyčistí TextPane od stávajícího textu.
     *
     * @throws BadLocationException
     */
    private void clearMemoText() throws BadLocationException
    {
        // Removes everything from offset 0 to the end; displayInfo calls this first so every
        // redraw starts from an empty pane.
        doc.remove(0, doc.getLength());
    }

    /**
     * Kolekce instrukcí po inicializačních komponent, které popisují další
     * chování a nastavení okna.
     */
    private void afterInit()
    {
        //nastaveni rozsahu spinneru pro cas prijezdu a jeho formatu
        lorryDateSpinner.setModel(new SpinnerDateModel(
                new Date(Simulator.DAY_START - Main.timeOffset),
                new Date(Simulator.DAY_START - Main.timeOffset),
                new Date(Simulator.DAY_END - Main.timeOffset), Calendar.SECOND));
        // The model above starts at DAY_START - timeOffset, allows values up to DAY_END -
        // timeOffset and steps by seconds. applyButton1ActionPerformed adds timeOffset back, so
        // picking the lowest value yields exactly Simulator.DAY_START. The editor reuses the
        // pattern of Main.sdfTime so the spinner shows times the same way as that formatter.
        String pattern = Main.sdfTime.toPattern();
        lorryDateSpinner.setEditor(new JSpinner.DateEditor(lorryDateSpinner, pattern));
    }

    /**
     * Zobrazuje informace o paletách/zboží kamionu v textovém okně.
     */
    void displayInfo()
    {
        // Every branch rewrites the pane from scratch. A BadLocationException is swallowed by the
        // empty catch, which leaves whatever text was written up to that point.
        try {
            clearMemoText();
            // F_OUT picks incoming data (pallets keyed by generated ID) or outgoing data (articles
            // by slot index). F_PALLET_SHOW picks either the one selected slot or an overview of
            // all slots.
            if (!F_OUT) {
                if (F_PALLET_SHOW) {
                    // The lookup also stores its result in the pallet field. Null means selectedID
                    // has no configured pallet in the map yet, which is the state of every slot
                    // when autogeneration was off.
                    if ((pallet = pallets.get(selectedID)) != null) {
                        appendMemoText("Název zboží: ", SkladGUI.classicHeading);
                        appendMemoText(pallet.article.name + "\n", SkladGUI.plainText);
                        appendMemoText("Čárový kód (EAN): ", SkladGUI.classicHeading);
                        appendMemoText(pallet.article.ean + "\n", SkladGUI.plainText);
                        appendMemoText("Datum výroby: ", SkladGUI.classicHeading);
                        appendMemoText(pallet.productDate + "\n", SkladGUI.plainText);
                        appendMemoText("Datum spotřeby: ", SkladGUI.classicHeading);
                        appendMemoText(pallet.bestBeforeDate + "\n", SkladGUI.plainText);
                    } else {
                        appendMemoText("Prázdná paleta\n", SkladGUI.classicHeading);
                    }

                } else {
                    // Lists slots in combo box order, numbered from 1, each with its generated ID.
                    // For example, with palletNum 3 and only the second pallet configured, slot 1
                    // and slot 3 print the empty line and slot 2 prints its article name.
                    for (int i = 0; i < palletNum; i++) {
                        appendMemoText((i + 1) + ". paleta: " + palletIDs[i] + "\n", SkladGUI.classicHeading);
                        if ((pallet = pallets.get(palletIDs[i])) != null) {
                            appendMemoText(" " + pallet.article.name + "\n", SkladGUI.plainText);
                        } else {
                            appendMemoText(" prázdná \n", SkladGUI.plainText);
                        }
                    }
                }
            } else {
                if (F_PALLET_SHOW) {
                    // selectedEAN holds the combo index, not an EAN code. It indexes articles
                    // directly, and a null slot prints the no-goods heading instead of name and
                    // EAN.
                    if ((article = articles[selectedEAN]) != null) {
                        appendMemoText("Název zboží: ", SkladGUI.classicHeading);
                        appendMemoText(article.name + "\n", SkladGUI.plainText);
                        appendMemoText("Čárový kód (EAN): ", SkladGUI.classicHeading);
                        appendMemoText(article.ean + "\n", SkladGUI.plainText);
                    } else {
                        appendMemoText("Žádné zboží\n", SkladGUI.classicHeading);
                    }
                } else {
                    // articles.length equals palletNum, because applyButtonActionPerformed sizes
                    // the array from it.
                    for (int i = 0; i < articles.length; i++) {
                        appendMemoText((i + 1) + ". zboží: \n", SkladGUI.classicHeading);
                        if (articles[i] != null) {
                            appendMemoText(" " + articles[i].name + "\n", SkladGUI.plainText);
                        } else {
                            appendMemoText(" žádné\n", SkladGUI.plainText);
                        }
                    }
                }
            }
            // The trailing empty line closes the block in every branch.
            appendMemoText("\n", SkladGUI.plainText);
        } catch (BadLocationException e) {
        }
    }

    /**
     * Inicializuje veškeré grafické komponenty okna a jejich posluchače
     * událostí. Volá se z konstruktoru.
     */
    private void initComponents()
    {

        infoPaneGroup = new javax.swing.ButtonGroup();
        kamionGroup = new javax.swing.ButtonGroup();
        jLabel1 = new javax.swing.JLabel();
        palletSpinner = new javax.swing.JSpinner();
        applyButton = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        palletComboBox = new javax.swing.JComboBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextPane1 = new javax.swing.JTextPane();
        applyButton1 = new javax.swing.JButton();
        lorryDateSpinner = new javax.swing.JSpinner();
        jLabel3 = new javax.swing.JLabel();
        chooseButton = new javax.swing.JButton();
        prehledRadioButton = new javax.swing.JRadioButton();
        paletaRadioButton = new javax.swing.JRadioButton();
        mainLabel = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        inKamionRadioButton = new javax.swing.JRadioButton();
        outKamionRadioButton = new javax.swing.JRadioButton();
        jSeparator2 = new javax.swing.JSeparator();
        autogenCheckBox = new javax.swing.JCheckBox();

        // Closing disposes only this window and leaves the parent open. Nothing is written to the
        // parent unless the create button succeeds.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Vytvoření odebírajícího kamionu");
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("Počet palet");

        // The pallet count defaults to 5 and is limited to 1..50 in steps of 1, so palletNum after
        // confirmation is never below 1.
        palletSpinner.setModel(new javax.swing.SpinnerNumberModel(5, 1, 50, 1));

        applyButton.setText("Potvrdit");
        applyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                applyButtonActionPerformed(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("Palety");

        // The combo box shares palletModel, which stays empty until the confirm button adds one
        // entry per slot.
        palletComboBox.setModel(palletModel);
        palletComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt)
            {
                // The handler does not check the state change. A switch between two entries fires
                // both a deselect and a select event, so the pane can be redrawn twice.
                palletComboBoxItemStateChanged(evt);
            }
        });

        jTextPane1.setEditable(false);
        // The pane displays doc, so each appendMemoText and clearMemoText call changes what the
        // user sees. setEditable(false) keeps the user from typing into it.
        jTextPane1.setStyledDocument(doc);
        jScrollPane1.setViewportView(jTextPane1);

        applyButton1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        applyButton1.setText("Vytvořit");
        applyButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                applyButton1ActionPerformed(evt);
            }
        });

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("Čas příjezdu");

        chooseButton.setText("Vybrat");
        chooseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                chooseButtonActionPerformed(evt);
            }
        });

        // Both view buttons share infoPaneGroup, so exactly one view mode is selected at a time.
        // Switching fires DESELECTED on one button and SELECTED on the other, and the handlers act
        // only on SELECTED.
        infoPaneGroup.add(prehledRadioButton);
        prehledRadioButton.setText("Přehled");
        prehledRadioButton.setToolTipText("Zobrazí přehled palet/zboží v kamionu");
        prehledRadioButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt)
            {
                prehledRadioButtonItemStateChanged(evt);
            }
        });

        infoPaneGroup.add(paletaRadioButton);
        // The pallet view is the initial mode, matching F_PALLET_SHOW starting as true.
        paletaRadioButton.setSelected(true);
        paletaRadioButton.setText("Paleta");
        paletaRadioButton.setToolTipText("Zobrazí informace o aktuálně zvolené paletě");
        paletaRadioButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt)
            {
                paletaRadioButtonItemStateChanged(evt);
            }
        });

        mainLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        // The icon is loaded as a classpath resource by absolute path, so the image has to be
        // packaged under that path.
        mainLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/lorryin.png"))); // NOI18N
        mainLabel.setText("Vytvoření kamionu");

        kamionGroup.add(inKamionRadioButton);
        // kamionGroup keeps incoming and outgoing mutually exclusive, with incoming preselected.
        // The choice is read only when the confirm button is pressed.
        inKamionRadioButton.setSelected(true);
        inKamionRadioButton.setText("Dovážející");

        kamionGroup.add(outKamionRadioButton);
        outKamionRadioButton.setText("Odvážející");

        autogenCheckBox.setText("Vygenerovat automaticky");
        // Toggling only sets F_AUTOGEN. The flag takes effect in the confirm handler, which then
        // disables this checkbox.
        autogenCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt)
            {
                autogenCheckBoxItemStateChanged(evt);
            }
        });

        // GroupLayout arranges three parts: the header, the count and direction block, and a lower
        // block with the combo box, text pane, arrival time and view controls. The window is not
        // resizable, so these sizes fix its appearance.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel2)
                                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                                        .addComponent(palletComboBox, javax.swing.GroupLayout.Alignment.LEADING, 0, 219, Short.MAX_VALUE)
                                                                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE))
                                                                .addGap(4, 4, 4)
                                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                                        .addComponent(jLabel3)
                                                                        .addGroup(layout.createSequentialGroup()
                                                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(prehledRadioButton)
                                                                                        .addComponent(paletaRadioButton))
                                                                                .addGap(18, 18, 18)
                                                                                .addComponent(applyButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                .addComponent(applyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(lorryDateSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, 156, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(chooseButton, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(autogenCheckBox)))))
                                                .addContainerGap())
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(mainLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 402, Short.MAX_VALUE)
                                                        .addComponent(jSeparator1, javax.swing.GroupLayout.DEFAULT_SIZE, 402, Short.MAX_VALUE))
                                                .addContainerGap())
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel1)
                                                .addGap(78, 78, 78)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(outKamionRadioButton, javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                                                .addComponent(palletSpinner, javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addComponent(inKamionRadioButton, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jSeparator2, javax.swing.GroupLayout.DEFAULT_SIZE, 402, Short.MAX_VALUE)
                                        .addContainerGap()))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(mainLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLabel1)
                                        .addComponent(palletSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(autogenCheckBox))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(inKamionRadioButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(outKamionRadioButton)
                                        .addComponent(applyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE)
                                .addComponent(jSeparator2, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel2)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(palletComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(chooseButton))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(jLabel3)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(lorryDateSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(37, 37, 37)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(paletaRadioButton)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(prehledRadioButton))
                                                        .addComponent(applyButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 213, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        // pack sizes the window to the layout's preferred sizes. The constructor relies on the
        // resulting width and height to center it.
        pack();
    }

    /**
     * Tlačítkem provede konfiguraci celého kamionu - vytvoření zadaného
     * množství palet/zboží.
     *
     * @param evt
     */
    private void applyButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Direction is fixed here. Later handlers and displayInfo read F_OUT, not the radio
        // buttons.
        if (outKamionRadioButton.isSelected()) {
            F_OUT = true;
        } else {
            F_OUT = false;
        }

        // Disabling these controls makes confirmation a one-time step, so palletIDs, articles and
        // the combo entries are built only once per window.
        palletSpinner.setEnabled(false);
        applyButton.setEnabled(false);
        inKamionRadioButton.setEnabled(false);
        outKamionRadioButton.setEnabled(false);
        autogenCheckBox.setEnabled(false);
        // The number model yields an Integer, so palletNum ends up in the range 1..50.
        palletNum = (Integer) palletSpinner.getValue();

        if (!F_OUT) {
            // Incoming: each slot gets a fresh pallet ID. With autogeneration, the whole pallet is
            // generated and put into the map under its own ID. Otherwise only the ID exists, and
            // the slot stays empty in the map until configured.
            palletIDs = new String[palletNum];
            for (int i = 0; i < palletNum; i++) {
                if (F_AUTOGEN) {
                    Pallet genPallet = ug.sg.gen.generateOneFrequentPallet();
                    palletIDs[i] = genPallet.id;
                    pallets.put(genPallet.id, genPallet);
                } else {
                    palletIDs[i] = ug.sg.gen.generatePalletID();
                }
                // Combo labels are 1-based while the combo index is 0-based, so the entry Paleta 3
                // maps to palletIDs[2]. Adding the first entry makes the model select it, which
                // fires the combo listener. palletIDs[i] is already set at that moment, so the
                // listener's lookup is valid.
                palletModel.addElement("Paleta " + (i + 1));
            }
            // Points the selection at the first slot explicitly, so displayInfo below and the
            // choose button have a target.
            selectedID = palletIDs[0];
        } else {
            // Outgoing: one article slot is created per counted item. Without autogeneration, the
            // slots stay null until filled from the chooser.
            articles = new Article[palletNum];
            for (int i = 0; i < palletNum; i++) {
                if (F_AUTOGEN) {
                    // Each slot gets its own generated article. No check for repeated articles
                    // across slots is made here.
                    articles[i] = ug.sg.gen.generateOneFrequentArticle();
                }
                // Adding the first entry selects it in the model. That fires the combo listener,
                // which sets selectedEAN to 0 and redraws.
                palletModel.addElement("Zboží " + (i + 1));
            }
        }

        // Draws the freshly built slots in whichever view mode is active.
        displayInfo();
    }

    /**
     * Vybrána možnost sledování obsahu palet.
     *
     * @param evt
     */
    private void paletaRadioButtonItemStateChanged(java.awt.event.ItemEvent evt)
    {
        // Only the SELECTED event switches the mode; the DESELECTED event of the same button is
        // ignored.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            F_PALLET_SHOW = true;
            displayInfo();
        }
    }

    /**
     * Přepnutí indexu palety v combobox jeví jako změna indexu aktuální palety
     * v kamionu.
     *
     * @param evt
     */
    private void palletComboBoxItemStateChanged(java.awt.event.ItemEvent evt)
    {

        // The combo index maps to a slot position. Incoming resolves it to that slot's pallet ID;
        // outgoing keeps the index itself for use against articles.
        if (!F_OUT) {
            selectedID = palletIDs[palletComboBox.getSelectedIndex()];
        } else {
            selectedEAN = palletComboBox.getSelectedIndex();
        }

        displayInfo();
    }

    /**
     * Přepnutí na zobrazení souhrnného pohledu na kamion.
     *
     * @param evt
     */
    private void prehledRadioButtonItemStateChanged(java.awt.event.ItemEvent evt)
    {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            F_PALLET_SHOW = false;
            displayInfo();
        }
    }

    /**
     * Otevře okno pro výběr obsahu aktuálně zvolené palety/zboží.
     *
     * @param evt
     */
    private void chooseButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // No slot exists before the confirm button: selectedEAN stays -1 and selectedID stays null
        // until then, so pressing choose earlier does nothing.
        if (F_OUT) {
            if (selectedEAN == -1) {
                return;
            }
        } else {
            if (selectedID == null) {
                return;
            }
        }

        // Both selectedID and selectedEAN are passed whatever the direction. The chooser also gets
        // a back-reference to this window, through which it can reach the package-visible pallets
        // map and articles array.
        ItemShowDelGUI itemShow = new ItemShowDelGUI(ug.sg, false, true);
        itemShow.palletID = selectedID;
        itemShow.lorryGUI = this;
        itemShow.lorryIndex = selectedEAN;
        // run is called directly on the current thread, which for a button handler is the event
        // dispatch thread.
        itemShow.run();
    }

    /**
     * Potvrzuje vytvoření kamionu ze součástí komponent.
     *
     * @param evt
     */
    private void applyButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {
        // palletNum is 0 only before the confirm button, because the spinner minimum is 1.
        if (palletNum == 0) {
            Main.showErrorMessage("Není vybraný počet palet, ani jejich obsah.");
            return;
        }

        Delivery deliv;
        if (!F_OUT) {
            for (int i = 0; i < palletNum; i++) {
                // Every slot must have a pallet in the map. A single missing slot aborts creation,
                // and the parent is left unchanged.
                if (pallets.get(palletIDs[i]) == null) {
                    Main.showErrorMessage("Nejsou nakonfigurovány všechny palety.");
                    return;
                }
            }
            // Adding Main.timeOffset reverses the subtraction in afterInit and turns the shown
            // time back into simulation time. The boolean argument matches F_OUT.
            deliv = new Delivery(ug.sg.gen.generateDeliveryID(),
                    ((Date) lorryDateSpinner.getValue()).getTime() + Main.timeOffset, false, palletNum);

            // Pallets are copied in slot order. The loop bound comes from the constructed
            // Delivery's palletNumber.
            for (int k = 0; k < deliv.palletNumber; k++) {
                deliv.pallets[k] = pallets.get(palletIDs[k]);
            }
        } else {
            for (int i = 0; i < palletNum; i++) {
                // Each article slot must be filled. The first null one aborts creation with an
                // error, and the parent is left unchanged.
                if (articles[i] == null) {
                    Main.showErrorMessage("Není nakonfigurováno všechno zboží.");
                    return;
                }
            }
            // Same arrival time conversion as the incoming branch, with true as the boolean
            // argument, matching F_OUT.
            deliv = new Delivery(ug.sg.gen.generateDeliveryID(),
                    ((Date) lorryDateSpinner.getValue()).getTime() + Main.timeOffset, true, palletNum);

            for (int k = 0; k < deliv.palletNumber; k++) {
                // The outgoing delivery stores only each article's EAN, in slot order.
                deliv.eans[k] = articles[k].ean;
            }
        }

        // The result replaces the parent's entry at selectedDeliveryIndex, which this class never
        // assigns, so a valid index has to be set from outside before creation. The parent is then
        // redrawn and this window disposed.
        ug.deliveries[selectedDeliveryIndex] = deliv;
        ug.displayInfo();
        dispose();
    }

    /**
     * Zapíná/vypíná automatické generování obsahu palet/zboží.
     *
     * @param evt
     */
    private void autogenCheckBoxItemStateChanged(java.awt.event.ItemEvent evt)
    {
        // The flag matters only if it changes before the confirm button, which disables the
        // checkbox.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            F_AUTOGEN = true;
        } else {
            F_AUTOGEN = false;
        }
    }

    /**
     * Inicializace hlavního GUI, které vytvoří objekt kamionu ze zadaných
     * palet nebo zboží pro odvážející kamion.
     *
     * @param ug Nadřazené UserGeneratorGUI.
     */
    public LorryInOutGUI(UserGeneratorGUI ug)
    {
        // ug is stored first, because the handlers reach the generator through ug.sg.gen.
        this.ug = ug;
        initComponents();
        // afterInit has to follow initComponents because it configures lorryDateSpinner, which is
        // created there.
        afterInit();
        // Centering on Main.screenSize uses the size computed by pack in initComponents.
        setLocation((Main.screenSize.width - getWidth()) / 2,
                (Main.screenSize.height - getHeight()) / 2);
    }

    @Override
    public void run()
    {
        // As a Runnable the window can be handed to a thread or event queue; run only makes it
        // visible.
        this.setVisible(true);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton applyButton;
    /**
     * The create button; its handler validates the slots and writes the Delivery to the parent.
     */
    private javax.swing.JButton applyButton1;
    /**
     * Read only through its item events, which set F_AUTOGEN.
     */
    private javax.swing.JCheckBox autogenCheckBox;
    private javax.swing.JButton chooseButton;
    private javax.swing.JRadioButton inKamionRadioButton;
    private javax.swing.ButtonGroup infoPaneGroup;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JTextPane jTextPane1;
    private javax.swing.ButtonGroup kamionGroup;
    /**
     * Arrival time picker whose range and format come from afterInit.
     */
    private javax.swing.JSpinner lorryDateSpinner;
    private javax.swing.JLabel mainLabel;
    private javax.swing.JRadioButton outKamionRadioButton;
    private javax.swing.JRadioButton paletaRadioButton;
    /**
     * Slot selector backed by palletModel; its index drives selectedID or selectedEAN.
     */
    private javax.swing.JComboBox palletComboBox;
    /**
     * Slot count input, read once by the confirm handler and then disabled.
     */
    private javax.swing.JSpinner palletSpinner;
    private javax.swing.JRadioButton prehledRadioButton;
    // End of variables declaration//GEN-END:variables

}
