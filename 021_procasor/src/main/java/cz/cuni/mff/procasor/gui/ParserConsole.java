/*
 * An internal frame showing the parser log held by MainFrame, together with four status labels
 * whose icons copy MainFrame's parser icons. The console keeps no state of its own: updateText
 * reloads the whole log text and actualize reloads the icons, so changes appear only when these
 * are called. The Close button, Esc in the text area or on the button, and Enter on the button all
 * dispose the frame. Once the frame is closed, the closing listener clears MainFrame's
 * parserConsole reference.
 */
package cz.cuni.mff.procasor.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * This class controll part of GUI. This class create dialog to give user information about actuall situation
 * of the parsers. User can see all parsers messages. Class is part of GUI.
 * 
 */
public class ParserConsole extends InternalFrame{
    
    /////////////////////// STATIC VARIBLES //////////////////
    
    final static int height = 250;
    /**
     * Fixed size; initialize places the frame at the bottom-left corner of the desktop.
     */
    final static int width = 400;
        
    ///////////////////// OBJECT VARIABLES ////////////////
    
    private Color color = InnerSettings.JPANEL_BORDER_COLOR;
    
    private MainFrame mainFrame;
    /**
     * Lets the inner listener classes dispose this frame.
     */
    private ParserConsole thisDialog;
        
    private JButton closeButton;
    
    protected JTextArea text;
    
    /**
     * The labels fill the 2x2 grid row by row; actualize maps them to parserIcon1 to parserIcon4
     * in the same order.
     */
    protected JLabel first;
    protected JLabel second;
    protected JLabel third;    
    protected JLabel fourth;
    
    
    /////////////////////// CONSTRUCTORS ////////////////
    
    /**
     * Creates ParserConsole object
     * 
     * @param frame - MainFrame object
     * @param title - title of new dialog
     */
    
    ParserConsole(MainFrame frame, String title){
                
        super(frame,title);
        
        this.setBackground(color);
        thisDialog = this;
        mainFrame = frame;

        create();
        initialize();
                
        // actualize needs the labels, so it must run after create.
        actualize();
    }
    
    
    
    // Set correct GUI
    private void create(){
        
        JPanel backPanel = new JPanel(new BorderLayout());
        backPanel.setBorder(new EmptyBorder(2,2,2,2));
        backPanel.setBackground(color);
        backPanel.setLayout(new BorderLayout());
        
        // create log
        
        text = new JTextArea(mainFrame.parserText);
        text.setEditable(false);
        
        JScrollPane scrollPane = new JScrollPane(text);
        scrollPane.setAutoscrolls(true);
        
        backPanel.add(scrollPane);
        
        // create control panel
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(color);
        
        panel.add(closeButton = new JButton("Close"),BorderLayout.EAST );
        
        // create status panel        
        JPanel p = new JPanel(new GridLayout(2,2));
    
        
        first = new JLabel("Tokenizer",Icons.greenBallIcon,SwingConstants.LEFT);
        p.add(first);
           
        second = new JLabel(  "MXPost Tagger",Icons.greenBallIcon,SwingConstants.LEFT);
        p.add(second);
        
        third = new JLabel("Collins parser", Icons.greenBallIcon, SwingConstants.LEFT);
        p.add(third);
        
        fourth = new JLabel("MorphA",Icons.greenBallIcon,SwingConstants.LEFT);
        p.add(fourth);       
        
        panel.add(p, BorderLayout.WEST);        
        
        backPanel.add(panel, BorderLayout.SOUTH);
        
        getContentPane().add(backPanel);
    }
    
    /**
     *  Deafult GUI initialization    
     */
    private void initialize(){

    	// The desktop height is read once here; e.g. with a 600-pixel desktop the frame's top is
    	// at y = 600-250 = 350.
    	int desktopHeight = mainFrame.desktop.getHeight();
        
        // Used only to react to the closed event; the other callbacks do nothing.
        addInternalFrameListener(new ClosingListener());
                
        this.setSize(width,height);
        this.setLocation(0,desktopHeight-height);
        
        this.text.addKeyListener(new EscKeyListener());        
        this.closeButton.addActionListener(new Close()); 
        this.closeButton.addKeyListener(new ButtonKeyListener());
        closeButton.requestFocus();        
        
        // Both the frame and its text area share MainFrame's popup listener, so right-clicking
        // either one behaves the same.
        addMouseListener(mainFrame.popupListener);
        text.addMouseListener(mainFrame.popupListener);        
    }
    
    ////////////// OBJECT METHODS ///////////////
        
    
    /**
     *  Scroll down new arrived messages
     */
    protected void scrollDown(){
        // Guards the empty log, where length-1 would be -1 and setCaretPosition would throw on a
        // negative position.
        if (text.getDocument().getLength()>0)
            text.setCaretPosition(text.getDocument().getLength()-1);
        repaint();
    }
    
    /**
     *  Reload all monitor text from mainFrame
     */
    protected void updateText(){
        // Replaces the whole text rather than appending to it.
        text.setText(mainFrame.parserText);
        scrollDown();        
        repaint();
    }
    
    
    /**
     * Actualize all parsers icons   
     */
    protected void actualize(){        
        // The icons are taken from MainFrame as they are now, and the main frame is repainted so
        // the change shows.
        first.setIcon(mainFrame.parserIcon1);
        second.setIcon(mainFrame.parserIcon2);
        third.setIcon(mainFrame.parserIcon3);
        fourth.setIcon(mainFrame.parserIcon4);
        mainFrame.repaint();
    }
    
    
    //////////////////////// LISTENERS ///////////////////////////
    
    class ClosingListener implements InternalFrameListener{
        public void internalFrameActivated(InternalFrameEvent e) {
        }

        public void internalFrameClosed(InternalFrameEvent e) {
            // Sets MainFrame's parserConsole field to null once the frame has closed, so MainFrame
            // no longer holds a closed console.
            mainFrame.parserConsole = null;
        }

        public void internalFrameClosing(InternalFrameEvent e) {
        }

        public void internalFrameDeactivated(InternalFrameEvent e) {
        }

        public void internalFrameDeiconified(InternalFrameEvent e) {
        }

        public void internalFrameIconified(InternalFrameEvent e) {
        }

        public void internalFrameOpened(InternalFrameEvent e) {
        }
    }
    
    
    /**
     * Listener: if this Dialog is closed
     */
    class Close implements ActionListener{
        public void actionPerformed(ActionEvent e) {
            // The event argument is ignored, which lets ButtonKeyListener call this with null.
            thisDialog.dispose();
        }
    }
    
    
    /**
     * Listener that listen if Esc is pressed.
     */
    class EscKeyListener implements KeyListener {
		public void keyPressed(KeyEvent e) {
			// The text area is read-only, so Esc there is the only key it acts on.
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
				thisDialog.dispose();
		}
		public void keyTyped(KeyEvent e) {}
		public void keyReleased(KeyEvent e) {}
	}
    
    
    /**
     * Listener that listen if the key is pressed.
     */
    class ButtonKeyListener implements KeyListener{
    	public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
                thisDialog.dispose();
            // Enter calls the button's first registered action listener with a null event. That is
            // Close, added in initialize; registering another listener ahead of it would change
            // what Enter does.
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                closeButton.getActionListeners()[0].actionPerformed(null);                
        }
        public void keyTyped(KeyEvent e) {}
        public void keyReleased(KeyEvent e) {}        
    }
}
