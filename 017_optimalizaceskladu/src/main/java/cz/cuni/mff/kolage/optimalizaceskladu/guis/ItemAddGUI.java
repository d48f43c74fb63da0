/*
 * Lets the user add one article: a name, a content weight, a unit price and a frequency
 * coefficient from spinners, and an EAN shown read-only and replaced through the GEN button by
 * sg.gen.generateEAN(). On submit, the name must not be empty and the EAN must not already be in
 * FlowGenerator.articles. The article is then written through sg.sim.dbProc, put into
 * FlowGenerator.articles under its EAN, and the window is disposed. The constructor builds the
 * components and centres the window; run only shows it.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.guis;

import cz.cuni.mff.kolage.optimalizaceskladu.FlowGenerator;
import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

/**
 * Tato třída zobrazuje okno pro přidání nového zboží. EAN pro přidané zboží je generován automaticky,
 * uživatel zadá pouze název a jiné vlastnosti zboží. Nově přidané zboží je okamžitě přidáno
 * do databáze.
 */
public class ItemAddGUI extends JFrame implements Runnable
{    
    /** Rodičovské okno. */
    private SkladGUI sg;
    
    /**
     * Konstruktor okna pro rodičovské okno sg.
     */
    public ItemAddGUI(SkladGUI sg)
    {
        // The parent supplies both the EAN generator and the database handle used later.
        this.sg = sg;
        initComponents();
        // Centring uses the size set by pack() at the end of initComponents, so it must come after
        // that call.
        setLocation((Main.screenSize.width - getWidth()) / 2,
                    (Main.screenSize.height - getHeight()) / 2);
    }

    /**
     * Tato metoda přidá manuálně vytvořené zboží na seznam zboží ve skladu.
     */
    private void executeButtonActionPerformed(ActionEvent evt)
    {
        // Only an empty string is refused; a name made only of spaces passes this check.
        String articleName = articleNameField.getText();
        if(articleName.isEmpty())
        {
            Main.showErrorMessage("Název palety je prázdný.");
            return;
        }
        
        // The field is not editable, so it holds either its preset digits or String.valueOf of a
        // generated number, which parseLong can read.
        long generatedEAN = Long.parseLong(eanField.getText());
        // Any existing article with the same EAN stops the add and leaves the window open, so the
        // user can press GEN and try again.
        for(Article article: FlowGenerator.articles.values())
            if(article.ean == generatedEAN)
            {
                Main.showErrorMessage("EAN palety již existuje, vyberte jiný.");
                return;
            }
        
        // The casts match the spinner models, which are built from Float values for weight and
        // price and int values for frequency; a model of another number type would make them throw
        // ClassCastException.
        Article newArticle = new Article(generatedEAN,articleName,
                                         (Float)nettoSpinner.getValue(),(Float)priceSpinner.getValue(),
                                         (Integer)frequencySpinner.getValue());
        // The database insert comes before the in-memory put; PathFinder's band limits and the pie
        // chart see the new article only when initGoodsLoad or createDataset run again.
        sg.sim.dbProc.insertArticle(newArticle);
        FlowGenerator.articles.put(newArticle.ean,newArticle);
        
        // Disposing closes only this window; the parent stays open.
        dispose();
    }

    private void genEanButtonActionPerformed(ActionEvent evt)
    {
        // Replaces the shown EAN with a newly generated one; uniqueness is checked only on submit.
        eanField.setText(String.valueOf(sg.gen.generateEAN()));
    }

    @Override
    public void run()
    {
        setVisible(true);
    }
    
    //Komponenty
    private JButton executeButton;
    private JButton genEanButton;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel2;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JSeparator jSeparator1;
    /**
     * These inputs are read by executeButtonActionPerformed; the labels only describe them.
     */
    private JTextField articleNameField;
    private JTextField eanField;
    private JSpinner frequencySpinner;
    private JSpinner nettoSpinner;
    private JSpinner priceSpinner;
    //Konec komponent 

    /** Inicializace komponent okna. */
    private void initComponents()
    {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        articleNameField = new JTextField();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        eanField = new JTextField();
        genEanButton = new JButton();
        executeButton = new JButton();
        nettoSpinner = new JSpinner();
        priceSpinner = new JSpinner();
        jLabel11 = new JLabel();
        frequencySpinner = new JSpinner();
        jSeparator1 = new JSeparator();

        // Closing disposes only this frame, not the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nové zboží");
        setResizable(false);

        // Font style 1 is Font.BOLD.
        jLabel1.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        // The icon is loaded from the classpath and must exist at this path.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/addBig.png"))); // NOI18N
        jLabel1.setText("Přidání nového zboží");

        jLabel2.setText("Název zboží");

        articleNameField.setText("Zboží");

        jLabel7.setText("Váha obsahu");

        jLabel8.setText("Cena za kus");

        jLabel9.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel9.setText("EAN");

        // Read-only, so the EAN comes from the preset value or from GEN, never from typing.
        eanField.setEditable(false);
        eanField.setText("1297568241288");

        genEanButton.setText("GEN");
        // Forwards clicks to genEanButtonActionPerformed.
        genEanButton.addActionListener(new ActionListener() 
            {
                @Override
                public void actionPerformed(ActionEvent evt) 
                {
                    genEanButtonActionPerformed(evt);
                        }
                });

        executeButton.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        executeButton.setText("Přidat na seznam");
        // Forwards clicks to executeButtonActionPerformed, which validates the input and saves the
        // article.
        executeButton.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent evt) 
            {
                executeButtonActionPerformed(evt);
                    }
            });

        // Float start, minimum, maximum and step make getValue return Float, which the cast on
        // submit needs; the weight ranges from 1 to 100 in steps of 0.1.
        nettoSpinner.setModel(new SpinnerNumberModel(    Float.valueOf(1.0f), Float.valueOf(1.0f), Float.valueOf(100f), Float.valueOf(0.1f)));

        // The price ranges from 1 to 9000 in steps of 1, also as Float.
        priceSpinner.setModel(new SpinnerNumberModel(    Float.valueOf(1.0f), Float.valueOf(1.0f), Float.valueOf(9000f), Float.valueOf(1f)));

        jLabel11.setText("Frekventovanost zboží");

        // Frequency coefficient from 1 to 100, default 10, as Integer; the minimum of 1 gives
        // every new article a non-zero share in PathFinder.initGoodsLoad and in the pie chart.
        frequencySpinner.setModel(new SpinnerNumberModel( 10, 1, 100, 1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal layout: the labels form a left column, then a 69 px gap, then the name field,
        // the three spinners and the EAN field with GEN; the title label and the execute button
        // sit on their own rows.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(jSeparator1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jLabel2)
                                            .addComponent(jLabel7)
                                            .addComponent(jLabel9))
                                        .addGap(69, 69, 69)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(articleNameField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE)
                                            .addGroup(GroupLayout.Alignment.LEADING, layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(priceSpinner, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 60, Short.MAX_VALUE)
                                                .addComponent(nettoSpinner, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                                                .addComponent(frequencySpinner, GroupLayout.Alignment.LEADING))
                                            .addGroup(layout.createSequentialGroup()
                                                .addComponent(eanField, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(genEanButton)))
                                        .addGap(50, 50, 50)))
                                .addGap(17, 17, 17))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(211, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel8)
                                    .addComponent(jLabel11))
                                .addContainerGap(286, Short.MAX_VALUE)))
                        .addGroup(GroupLayout.Alignment.TRAILING, 
                            layout.createSequentialGroup()
                                .addComponent(executeButton)
                                .addGap(142, 142, 142))))
        );
        // Vertical layout: the title, the separator, one baseline-aligned row for each label and
        // its input, the EAN row, and the execute button last.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(17, 17, 17)
                    .addComponent(jLabel1)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(articleNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel7)
                        .addComponent(nettoSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel8)
                        .addComponent(priceSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel11)
                        .addComponent(frequencySpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(genEanButton)
                        .addComponent(eanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel9))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(executeButton)
                    .addContainerGap(12, Short.MAX_VALUE))
        );

        // pack sizes the frame to the layout's preferred sizes, which the constructor then reads
        // to centre it.
        pack();
    }
}
