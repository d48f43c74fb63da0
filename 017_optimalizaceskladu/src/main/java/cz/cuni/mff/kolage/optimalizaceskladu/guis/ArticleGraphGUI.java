/*
 * Shows a window with a pie chart that has one slice per article, sized by its frequencyCoef and
 * labelled with its name, and no legend, while a Swing timer keeps turning the pie. The
 * constructor builds the dataset, the chart and the rotator and centres the window; run only makes
 * it visible.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.guis;

import cz.cuni.mff.kolage.optimalizaceskladu.FlowGenerator;
import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.Timer;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;

/**
 * Tato třída zobrazuje okno s koláčovým grafem rozložení zboží, rozložení je odvozeno od
 * frekventovanosti zboží v proměnné FlowGenerator.articles.
 */
public class ArticleGraphGUI extends JFrame implements Runnable 
{
    /** 
     * Tato metoda zobrazí okno koláčového grafu.
     */
    @Override
    public void run()
    {
        setVisible(true);
    }
    
    /** Tato vnitřní třída zajišťuje vizuální rotaci grafu. */
    class Rotator extends Timer implements ActionListener 
    {
        private PiePlot plot;
        /**
         * Start angle in degrees; 0.2 degrees per 50 ms tick is 4 degrees a second, one full turn
         * every 90 seconds.
         */
        private double angle = 270.0;
 
        /**
         * Konstruktor instance.
         */
        Rotator(PiePlot plot) 
        {
            // Fires every 50 ms; the listener is added afterwards because this object cannot be
            // passed to super during construction.
            super(50, null);
            this.plot = plot;
            addActionListener(this);
        }
        
        @Override
        public void actionPerformed(ActionEvent event) {
            plot.setStartAngle(angle);
            angle += 0.2;
            // Wraps back to 0 so the angle stays between 0 and 360.
            if (angle >= 360.0) {
                angle = 0.0;
            }
        }
    }
    
    /**
     * Inicializace komponent.
     */
    public ArticleGraphGUI() 
    {        
        super();
        setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        setTitle("Distribuce zboží");
        setResizable(true);
        
        PieDataset dataset = createDataset();
        // The arguments after the dataset turn the legend off, tooltips on and URLs off.
        JFreeChart chart = ChartFactory.createPieChart(
            "Rozdělení zboží",  // chart title 
            dataset,             // data    
            false,               // include legend   
            true,
            false);
        
        chart.setBackgroundPaint(new Color(222, 222, 255));
        
        PiePlot plot = (PiePlot) chart.getPlot();
        plot.setBackgroundPaint(Color.white);
        plot.setCircular(true);
        
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(500, 500));
        setContentPane(chartPanel);
        
        Rotator rotator = new Rotator(plot);
        rotator.start();
        
        pack();
        
        // The window is centred on Main.screenSize after pack, which fixes its size.
        setLocation((Main.screenSize.width - getWidth()) / 2,
                    (Main.screenSize.height - getHeight()) / 2);
    }
 
    /** 
     * Metoda slouží k vytvoření koláčového grafu z dat FlowGenerator.articles.
     */
    private PieDataset createDataset() 
    {        
        DefaultPieDataset result = new DefaultPieDataset();
        // setValue replaces an existing key, so articles that share a name become one slice
        // holding the coefficient of the last of them.
        for(Article article: FlowGenerator.articles.values())
            result.setValue(article.name,article.frequencyCoef);
        
        return result;        
    }
}
