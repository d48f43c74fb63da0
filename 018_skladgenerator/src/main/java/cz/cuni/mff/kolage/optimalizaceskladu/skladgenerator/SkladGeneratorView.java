/*
 * Builds a Swing form whose spinners and text field set the size of a warehouse grid, and whose
 * button writes that grid as UTF-8 XML to the first free data/skladN.xml file. generate reads the
 * inputs and derives the building dimensions. It then walks the grid row by row and column by
 * column, writing a cesta element for each path cell, sektor elements with patro levels nested in
 * the cells of path rows, and cestaRF links to neighbouring cells. The entrance cell HC0, the door
 * and the trucks are also written, and a dialog reports either the file name or the write error.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.skladgenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Random;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;

public class SkladGeneratorView extends FrameView {
    /**
     * Created by the field initializer, which runs before the constructor body, so it already
     * exists when initComponents attaches it to nameEdit.
     */
    NameVerifier nameverifier = new NameVerifier();

    /**
     * Builds the widgets first and only then replaces the spinner models, so the ranges and start
     * values set here win over the setValue calls made in initComponents.
     */
    public SkladGeneratorView(SingleFrameApplication app) {
        super(app);

        initComponents();

        // Rows start at 2 and step by 2 within 2 to 1000, so the arrow buttons keep the count
        // even; with an even count generate lays out whole blocks of four grid rows.
        rowSpinner.setModel(new javax.swing.SpinnerNumberModel(2, 2, 1000, 2));
        columnSpinner.setModel(new javax.swing.SpinnerNumberModel(1, 1, 1000, 1));
        countSpinner.setModel(new javax.swing.SpinnerNumberModel(1, 1, 1000, 1));
        truckSpinner.setModel(new javax.swing.SpinnerNumberModel(1, 1, 100, 1));
        shelfSpinner.setModel(new javax.swing.SpinnerNumberModel(1, 1, 10, 1));
    }

    /**
     * Checked when focus tries to leave nameEdit: empty text is replaced by the default "Hlavní
     * sklad", the status bar shows the problem and focus stays, while any non-empty text shows OK
     * and is accepted.
     */
    public class NameVerifier extends InputVerifier {
          @Override
          public boolean verify(JComponent input) {
                JTextField edit = (JTextField) input;
                if (edit.getText().equals("")) {
                      edit.setText("Hlavní sklad");
                      statusMessageLabel.setText("Value can't be empty string");
                }
                else {statusMessageLabel.setText("OK"); return true;}
                // Returning false keeps the focus on the field, but the text has already been
                // refilled, so the next verify call on it passes.
                return false;
          }
    }

    /**
     * Adds 1000 to nextInt(8999), which yields 0 to 8998, so the ID is always SKLAD followed by a
     * number from 1000 to 9998, for example SKLAD4271.
     */
    public static String generateSkladID() {
        Random rnd = new Random();
        String id = "SKLAD";
        id += 1000 + rnd.nextInt(9000-1);
        return id;
    }

    /**
     * Builds the string by repeated concatenation. A count of zero or less returns the empty
     * string, which generate gets when k already has as many digits as the widest sector number.
     */
    public String zeros(int count) {
        String ret = "";
        for (int i = 0; i < count; i++) {
            ret += "0";
        }
        return ret;
    }

    /**
     * Counts the decimal digits of a positive int as floor(log10)+1, so 7 gives 1, 10 gives 2 and
     * 1000 gives 4. Callers pass only values of at least 1.
     */
    public int placesCount(int number) {
        return (int) Math.floor(Math.log10(number)) + 1;
    }

    /**
     * Runs the whole export in one pass: it picks the file name, reads the spinners and computes
     * the sizes. It then streams elements straight to the writer without building a document in
     * memory, so the element order in the file is exactly the order of the write calls below.
     */
    void generate () {

        // Fixed geometry: every grid column is pathSize wide, path rows are pathSize high, sector
        // rows are sectorSize high, and patro heights step by shelfHeight.
        int sectorSize = 180;
        int pathSize = 240;
        int truckLength = 175;
        int truckWidth = 110;
        int truckHeight = 200;
        int truckLift = 500;
        int truckSpeed = 200;
        int mainDoorLength = 10;
        int mainDoorWidth = 200;
        int buildHeight = 1500;
        int shelfHeight = 200;

        int gap = 100; // pro otevrene konce stojanu
        // Holds the file name suffix. The same variable is later reused as the patro loop counter,
        // which does not change file because file has already been built from it.
        int t = 0;

        // hledani volneho jmena pro sablonu.
        File file = new File("data/sklad"+t+".xml");
            // Probes sklad0.xml, sklad1.xml and so on, and keeps the first missing name. If sklad0
            // through sklad501 all exist, the check t>500 fires at t=501 and the program exits.
            while (file.exists()) {
                if (t>500) {
                    JOptionPane.showMessageDialog(null, "V adresáři je příliš mnoho vytvořených souborů, nějaký vymažte.",
                            "Závažná chyba", JOptionPane.ERROR_MESSAGE);
                    System.exit(1);
                }
                t++;
                file = new File("data/sklad"+t+".xml");
            }

        // nacteni vstupnich parametru
        int rows = (Integer)rowSpinner.getValue();
        int columns = (Integer)columnSpinner.getValue();
        int count = (Integer)countSpinner.getValue();
        int shelves = (Integer)shelfSpinner.getValue();
        int trucks = (Integer)truckSpinner.getValue();

        // vypocty
        int betweenrows = Math.round((rows+2)/2);              // pocet radku cest mezi bloky sektoru
        // betweenrows is (rows+2)/2 in integer division, so rows=4 gives 3. For even rows,
        // totalrows works out to 2*rows, for example 4 gives 8 grid rows: half of them path rows
        // and half sector rows.
        int totalrows = 2*betweenrows + rows-2;                      // celkovy pocet sektorovych i cestovnich radku vcetne vrs. vstupni cesty
        // The digit width for the zero-padded sector number is taken from rows*columns*count,
        // which for even rows equals the number of sektor elements written; for example 2*3*20 =
        // 120 gives 3 digits.
        int sectorStringSize = placesCount(rows *columns*count);     // pocet mist pro jmeno sektoru
        // For even rows this sums gap, rows sector heights, rows+1 path heights (the grid's path
        // rows plus HC0) and gap again. For example rows=2 gives 200+360+480+0+240 = 1280, and HC0
        // then starts at 1280-100-240 = 940, right where the grid ends.
        int buildLength = gap*2+sectorSize*rows + pathSize*betweenrows + (betweenrows-2)*pathSize + pathSize; // KONTROLA
        // Equals 2*gap plus pathSize times the columns*(count+1)+1 grid columns. For example
        // columns=2 and count=3 give 200+240*9 = 2360, which is the right edge of the last column
        // plus gap.
        int buildWidth = gap*2 + columns*count*pathSize + pathSize*(columns+1);

        Writer fw = null;
        try {
            // If the data directory is missing, FileOutputStream throws FileNotFoundException, an
            // IOException, so the error dialog below handles it.
            fw = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            int k = 0;
            int tmp;
            boolean cesta = false;
            String num;

            fw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            fw.write("<sklad IDsklad=\"" + generateSkladID() + "\" " +
                    "hlavni_cesta=\"HC0\" " +
                    "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                    "xsi:noNamespaceSchemaLocation=\"sklad.xsd\">\n");
            // The & is replaced first, so the & inside the &lt; and &gt; added next is not escaped
            // again.
            fw.write("<nazev>" + nameEdit.getText().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</nazev>\n");
            fw.write("<rozmer>\n");
            fw.write("<delka>" + buildLength + "</delka>\n");
            fw.write("<sirka>" + buildWidth + "</sirka>\n");
            fw.write("<vyska>" + buildHeight + "</vyska>\n");
            fw.write("</rozmer>\n");
            // Places the single door on the building edge at y = buildLength, in line with column
            // 0 at x = gap.
            fw.write("<dvere IDvstup=\"E01\">\n");
            fw.write("<x>" + gap + "</x>\n");
            fw.write("<y>" + buildLength + "</y>\n");
            fw.write("<delka>" + mainDoorLength + "</delka>\n");
            fw.write("<sirka>" + mainDoorWidth + "</sirka>\n");
            fw.write("</dvere>\n");

            // radky
            int tempsectrows = 0;
            // These counters hold how many rows of each height lie above row m, so ydiff is a
            // simple sum.
            int temppathrows = 0;
            for (int m = 0; m < totalrows; m++) {
                // Each branch counts row m-1: rows with m%4 of 0 or 3 are pathSize high and rows
                // with 1 or 2 are sectorSize high. For example m=4 sees 2 path rows and 2 sector
                // rows, giving y = 100+480+360 = 940. Row 0 has nothing above it.
                if (m % 4 == 2 || m % 4 == 3) tempsectrows++;   // radek sektor
                if ((m % 4 == 0 && m != 0) || m % 4 == 1) temppathrows++;   // radek cest !!! vyjimka m==0 nastane pouze v startovnim radku

                // sloupce
                for (int n = 0; n <= columns * (count + 1); n++) {
                    // Columns run from 0 to columns*(count+1) inclusive. Each multiple of count+1
                    // is a full-height path column and the count indices between them are sector
                    // slots, so count=3 gives path columns 0, 4 and 8.
                    num = "X" + n + "Y" + m; // IDcesty
                    // vertroads counts the path columns left of n and horzroads counts the sector
                    // slots left of n. For n=5 with count=3 these are 2 (columns 0 and 4) and 3.
                    int vertroads = (n == 0 ? 0 : ((n-1)/(count+1)+1)); // kolo cest svisle vpravo
                    int horzroads = (n-(vertroads));     // vzdálenost od leve strany, kolo sloupcu sektoru
                    // Both kinds of column are pathSize wide, so xdiff reduces to gap +
                    // n*pathSize, which is 100+5*240 = 1300 for n=5.
                    int xdiff = gap+vertroads*pathSize + horzroads*pathSize;
                    int ydiff = gap+ temppathrows*pathSize + tempsectrows*sectorSize;
                    cesta = false;

                    // Cells in path columns are written in every row, so each such column forms an
                    // unbroken vertical strip of cesta elements.
                    if (n % (count + 1) == 0) { // svisla cesta
                        cesta = true;
                        fw.write("<cesta IDcesta=\"C" + num + "\">\n");
                        fw.write("<x>" + xdiff + "</x>\n");
                        fw.write("<y>" + ydiff + "</y>\n");
                        // delka follows the row's height: sectorSize in rows with m%4 of 1 or 2,
                        // and pathSize in path rows.
                        if (m % 4 != 0 && m % 4 != 3) fw.write("<delka>" + sectorSize + "</delka>\n");
                        else fw.write("<delka>" + pathSize + "</delka>\n");
                        fw.write("<sirka>" + pathSize + "</sirka>\n");
                    } else if (m % 4 == 0 || m % 4 == 3) { // vodorovna cesta nebo sektor
                        cesta = true;
                        fw.write("<cesta IDcesta=\"C" + num + "\">\n");
                        fw.write("<x>" + xdiff + "</x>\n");
                        fw.write("<y>" + ydiff + "</y>\n");
                        fw.write("<delka>" + pathSize + "</delka>\n");
                        fw.write("<sirka>" + pathSize + "</sirka>\n");

                        // A path row that opens a block of four places its sektor in the sector
                        // row below it, at ydiff+pathSize.
                        if (m % 4 == 0) {
                            k++;
                            // k numbers the sektors from 1 across the whole grid, and padding to
                            // sectorStringSize keeps the IDs the same width, so width 3 gives A007
                            // for k=7 and A120 for k=120.
                            tmp = sectorStringSize - placesCount(k);
                            fw.write("<sektor IDsektor=\"A" + zeros(tmp) + k + "\">\n");
                            fw.write("<x>" + xdiff + "</x>\n");
                            fw.write("<y>" + (ydiff+pathSize) + "</y>\n");
                            fw.write("<delka>" + sectorSize + "</delka>\n");
                            fw.write("<sirka>" + pathSize + "</sirka>\n");
                            // Writes one patro per shelf level, numbered from 0 with heights 0,
                            // 200 and 400 when shelves=3.
                            for (t=0;t<shelves;t++) fw.write("<patro cislo=\"" + t + "\">" + t*shelfHeight + "</patro>\n");
                            fw.write("</sektor>\n");
                        }
                        else if (m % 4 == 3) {
                            // A path row that closes a block places its sektor in the sector row
                            // above, at ydiff-sectorSize, so each sector row is filled exactly
                            // once.
                            k++;
                            tmp = sectorStringSize - placesCount(k);
                            fw.write("<sektor IDsektor=\"A" + zeros(tmp) + k + "\">\n");
                            fw.write("<x>" + xdiff + "</x>\n");
                            fw.write("<y>" + (ydiff-sectorSize) + "</y>\n");
                            fw.write("<delka>" + sectorSize + "</delka>\n");
                            fw.write("<sirka>" + pathSize + "</sirka>\n");
                            for (t=0;t<shelves;t++) fw.write("<patro cislo=\"" + t + "\">" + t*shelfHeight + "</patro>\n");
                            fw.write("</sektor>\n");
                        }
                    }

                    // hranove RF k okolnim cestam
                    String temp;
                    // In path rows each cell links to its left and right neighbours, except beyond
                    // the first and last column. Every link is matched by the neighbour's link
                    // back, for example CX0Y0 and CX1Y0, and horizontal links never leave path
                    // rows, so their targets are always written.
                    if (m % 4 == 0 || m % 4 == 3) {
                        if (n > 0 ) {
                            temp = "X" + (n - 1) + "Y" + m;
                            fw.write("<cestaRF rf=\"C" + temp + "\"/>\n");
                        }
                        if (n < columns * (count + 1)) {
                            temp = "X" + (n + 1) + "Y" + m;
                            fw.write("<cestaRF rf=\"C" + temp + "\"/>\n");
                        }
                    }

                    // svisle
                    if (n % (count + 1) == 0) {
                        // Cells in path columns link up and down in every row, stopping at row 0
                        // and at the last row.
                        if (m > 0) {
                            temp = "X" + n + "Y" + (m - 1);
                            fw.write("<cestaRF rf=\"C" + temp + "\"/>\n");
                        }
                        if (m < totalrows-1) {
                            temp = "X" + n + "Y" + (m + 1);
                            fw.write("<cestaRF rf=\"C" + temp + "\"/>\n");
                        }
                    } // vyjimka m=0 a vodorovna cesta
                    else if (m % 4 == 0 && m != 0) {
                        // Other cells in the adjacent path rows that end one block (m%4 of 3) and
                        // start the next (m%4 of 0) link to each other. Row 0 has no row above,
                        // and for even rows the last row has m%4 of 3 and no row below.
                        temp = "X" + n + "Y" + (m - 1);
                        fw.write("<cestaRF rf=\"C" + temp + "\"/>\n");
                    } // vyjimka posledni
                    else if (m % 4 == 3 && m != totalrows - 1) {
                        temp = "X" + n + "Y" + (m + 1);
                        fw.write("<cestaRF rf=\"C" + temp + "\"/>\n");
                    }

                    // vstupni cesta dole (oznacena HC0)
                    if (m == totalrows-1 && n == 0) {
                        // Only the bottom cell of column 0 links to HC0, and HC0 links back to it,
                        // so this is the grid's one connection to the entrance cell.
                        fw.write("<cestaRF rf=\"HC0\"/>\n");
                    }
                    
                    // The closing tag comes after the nested sektor and cestaRF children so that
                    // they stay inside this cesta.
                    if (cesta) fw.write("</cesta>\n");
                }
             }

           // pridani pata cesta
           fw.write("<cesta IDcesta=\"HC0\">\n");
           // HC0 sits at x = gap directly below the last grid row, using the same y traced in the
           // buildLength example.
           fw.write("<x>"+gap+"</x>\n");
           fw.write("<y>"+(buildLength-gap-pathSize)+"</y>\n");
           fw.write("<delka>"+pathSize+"</delka>\n");
           fw.write("<sirka>"+pathSize+"</sirka>\n");
           num = "X0Y"+(totalrows-1);
           fw.write("<cestaRF rf=\"C"+num+"\"/>\n");
           fw.write("</cesta>\n");
           
           // pridani vozíků
           for (int m = 0;m<trucks;m++) {
               // Trucks get the IDs TR0 to TR(trucks-1), all with the same fixed sizes, lift and
               // speed.
               fw.write("<truck IDtruck=\"TR".concat(""+m).concat("\">\n"));
               fw.write("<delka>" + truckLength + "</delka>\n");
               fw.write("<sirka>" + truckWidth + "</sirka>\n");
               fw.write("<vyska>" + truckHeight + "</vyska>\n");
               fw.write("<zdvih>" + truckLift + "</zdvih>\n");
               fw.write("<rychlost>" + truckSpeed + "</rychlost>\n");
               fw.write("</truck>\n");
           }

            // end
            fw.write("</sklad>\n");
            // Closing here flushes the writer before the success dialog appears; the second close
            // in finally then has no effect.
            fw.close();

            JOptionPane.showMessageDialog(null,  "Sklad vygenerován a uložen jako "+file.getName()+".");
            
        } catch (IOException e) {
            // An open or write failure shows the file name and the exception message, and any
            // partly written file is left on disk.
            JOptionPane.showMessageDialog(null, "Chyba při zápisu souboru "+file.getName()+": "+e.getMessage(),
                    "Závažná chyba", JOptionPane.ERROR_MESSAGE);
        } finally {
            // Closes the writer when a write threw before the close above; an exception from this
            // close is ignored.
            if (fw != null) {
                try { fw.close(); } catch (IOException e) { }
            }
        }

    }

    /**
     * generate runs inside this listener, so the window waits until the file is written and the
     * dialog is dismissed.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        generate();
    }//GEN-LAST:event_jButton1ActionPerformed

    // variables
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JSpinner rowSpinner;
    private JSpinner columnSpinner;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JSpinner countSpinner;
    private JLabel jLabel5;
    private JSpinner truckSpinner;
    private JLabel jLabel6;
    private JSpinner shelfSpinner;
    private JLabel jLabel7;
    private JTextField nameEdit;
    private JButton jButton1;
    private JMenuBar menuBar;
    private JPanel mainPanel;
    private JPanel statusPanel;
    private JLabel statusMessageLabel;
    private JLabel statusAnimationLabel;

    /**
     * Creates the form widgets, fills their texts and fonts from the resource map, arranges them
     * with GroupLayout, and installs the panel, menu bar and status bar on the FrameView.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        mainPanel = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        rowSpinner = new JSpinner();
        columnSpinner = new JSpinner();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        countSpinner = new JSpinner();
        jLabel5 = new JLabel();
        truckSpinner = new JSpinner();
        jLabel6 = new JLabel();
        shelfSpinner = new JSpinner();
        jLabel7 = new JLabel();
        nameEdit = new JTextField();
        jButton1 = new JButton();
        menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu();
        JMenuItem exitMenuItem = new JMenuItem();
        statusPanel = new JPanel();
        JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();

        mainPanel.setName("mainPanel"); // NOI18N

        // Labels and fonts are looked up by key in the resource map of SkladGeneratorView, so
        // changing the texts means editing those resources.
        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(SkladGeneratorApp.class).getContext().getResourceMap(SkladGeneratorView.class);
        jLabel1.setFont(resourceMap.getFont("jLabel1.font")); // NOI18N
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setToolTipText(resourceMap.getString("jLabel1.toolTipText")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        rowSpinner.setName("rowBlockSpinner"); // NOI18N
        rowSpinner.setValue(2);

        columnSpinner.setName("columnBlockSpinner"); // NOI18N
        columnSpinner.setValue(1);

        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        jLabel4.setFont(resourceMap.getFont("jLabel4.font")); // NOI18N
        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        countSpinner.setName("stallSpinner"); // NOI18N

        jLabel5.setFont(resourceMap.getFont("jLabel5.font")); // NOI18N
        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        truckSpinner.setName("truckSpinner"); // NOI18N

        jLabel6.setFont(resourceMap.getFont("jLabel6.font")); // NOI18N
        jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N

        shelfSpinner.setName("shelfSpinner"); // NOI18N

        jLabel7.setFont(resourceMap.getFont("jLabel7.font")); // NOI18N
        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N

        nameEdit.setText(resourceMap.getString("nameEdit.text")); // NOI18N
        // nameverifier is consulted whenever focus tries to leave the name field.
        nameEdit.setInputVerifier(nameverifier);
        nameEdit.setName("nameEdit"); // NOI18N

        jButton1.setText(resourceMap.getString("generateButton.text")); // NOI18N
        jButton1.setName("generateButton"); // NOI18N
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jButton1)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel5)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                        .addComponent(jLabel1)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                .addComponent(jLabel2)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(rowSpinner, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                .addComponent(jLabel3)
                                                .addGap(18, 18, 18)
                                                .addComponent(columnSpinner, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))))
                                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                        .addComponent(jLabel4)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(countSpinner, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))))
                            .addGap(18, 18, 18)
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addComponent(jLabel6)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(shelfSpinner, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))
                                .addComponent(truckSpinner, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addComponent(jLabel7)
                            .addGap(18, 18, 18)
                            .addComponent(nameEdit))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(rowSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(columnSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(countSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel6)
                    .addComponent(shelfSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(truckSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(42, 42, 42)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(nameEdit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jButton1)
                .addContainerGap(24, Short.MAX_VALUE))
        );

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        // The exit item uses the framework's quit action from the action map built for this view.
        ActionMap actionMap = org.jdesktop.application.Application.getInstance(SkladGeneratorApp.class).getContext().getActionMap(SkladGeneratorView.class, this);
        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setText(resourceMap.getString("exitMenuItem.text")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 375, Short.MAX_VALUE)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusMessageLabel)
                    .addComponent(statusAnimationLabel))
                .addGap(3, 3, 3))
        );

        // Makes mainPanel the frame content, with the menu bar above it and the status panel
        // below.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }// </editor-fold>//GEN-END:initComponents

}
