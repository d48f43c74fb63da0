/*
 * A modal editor dialog for building an expression from operator tokens and use case acronyms,
 * then handing it back to the AddModelDialog that opened it. The constructor builds the widgets,
 * sizes and centers the dialog, and only then loads the given expression into the text area. Every
 * button and the acronym combo box go through the single actionPerformed. Most actions splice a
 * space-padded token into the text at the caret and move the caret past it. The Use action checks
 * the text with UseCaseModelHelper against the use case model, and only on success writes it into
 * the parent's expression field and closes.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.helper.UseCaseModelHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class controll part of GUI. In this dialog to editing some expressions. Class is part of GUI. 
 */
public class ModelExpressionDialog extends JDialog implements ActionListener{
    
    // parent
    private AddModelDialog dialog;
    /**
     * Used only to read the screen size when centering the dialog.
     */
    private MainFrame mainFrame;    
    
    // component
    private JTextArea text;
    
    private JButton plusButton;
    private JButton questButton;
    private JButton starButton;
    private JButton lineButton;
    private JButton brackButton;
        
    private JButton twoLineButton;
    private JButton strButton;    
    private JButton leftBButton;
    private JButton rightBButton;

    /**
     * Holds the UseCase objects themselves, drawn by UseCaseAcronymListRenderer; picking one fires
     * the "Acronym" command.
     */
    private JComboBox acronymBox;
    
    private JButton closeButton;
    private JButton useButton;
    
    /**
     * May be null, in which case the acronym box is disabled, and the null is still passed to the
     * expression check on Use.
     */
    private UseCaseModel useCaseModel;
    
    /**
     * Constructor.
     * 
     * @param frame - MainFrame object     
     */  
    ModelExpressionDialog( MainFrame frame,AddModelDialog dialog, UseCaseModel model , String expression){
        // The dialog is modal (third argument true), so showing it blocks the caller until dispose
        // is called by Close or a successful Use.
        super(frame,"Expression editor",true);
        
        mainFrame = frame;
        this.dialog = dialog;
        useCaseModel = model;
        
        // create must run before setText because the text area is first built there.
        create();
        initialize();
        text.setText(expression);
    }
    
    // set initial things
    private void initialize(){
        int width  = 350;
        int height = 200;
        
        setResizable(false);
        setSize(width,height);
        
        // Centers the dialog on the screen; for a 1280x1024 screen the location is (640-175,
        // 512-100) = (465, 412).
        Dimension d = mainFrame.projectFrame.getScreenSize();        
        setLocation(d.width/2-width/2,d.height/2-height/2);
    }
    
    
    // set correct GUI
    private void create(){
        getContentPane().setLayout(new BorderLayout());
     
        // text part
        text = new JTextArea();
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        // Added with no constraint, so it fills BorderLayout's center and takes all space left
        // above the button rows.
        getContentPane().add(new JScrollPane(text));
        
        // control part
        JPanel controllPanel = new JPanel(new GridLayout(0,1));
        
        
        // button part        
        // row 1       
        JPanel buttonPanel = new JPanel();

        plusButton = new JButton(" + ");
        // These command strings are the keys matched in actionPerformed; renaming one without
        // changing its branch leaves the button doing nothing.
        plusButton.setActionCommand("Plus");
        plusButton.addActionListener(this);
        questButton = new JButton(" ? ");
        questButton.setActionCommand("Quest");
        questButton.addActionListener(this); 
        starButton = new JButton(" * ");
        starButton.setActionCommand("Star");
        starButton.addActionListener(this);         
        lineButton = new JButton(" | ");
        lineButton.setActionCommand("Line");
        lineButton.addActionListener(this);
        brackButton = new JButton("( )");
        brackButton.setActionCommand("Brack");
        brackButton.addActionListener(this);
        
        buttonPanel.add(plusButton);
        buttonPanel.add(questButton);
        buttonPanel.add(starButton);
        buttonPanel.add(lineButton);
        buttonPanel.add(brackButton);
        
        controllPanel.add(buttonPanel);
        
        // row 2
        buttonPanel = new JPanel();

        twoLineButton = new JButton("||");       // ||
        twoLineButton.setActionCommand("TwoLine");
        twoLineButton.addActionListener(this); 
        strButton = new JButton(" ; ");            // ;
        strButton.setActionCommand("Str");
        strButton.addActionListener(this);
        leftBButton = new JButton("(");
        leftBButton.setActionCommand("LBr");
        leftBButton.addActionListener(this);
        rightBButton = new JButton(")");
        rightBButton.setActionCommand("RBr");
        rightBButton.addActionListener(this);
        
        buttonPanel.add(twoLineButton);
        buttonPanel.add(strButton);
        buttonPanel.add(leftBButton);
        buttonPanel.add(rightBButton);
        
        controllPanel.add(buttonPanel);
        
        // row 3
        buttonPanel = new JPanel();

        acronymBox = new JComboBox();
        acronymBox.setRenderer(new UseCaseAcronymListRenderer());
        acronymBox.setBackground(Color.WHITE);
        acronymBox.setActionCommand("Acronym");
        // The list is filled only here, from the model's use cases at construction time.
        if (useCaseModel == null) acronymBox.setEnabled(false);
        else{
            acronymBox.setEnabled(true);
            Iterator i = useCaseModel.getUseCaseModelUseCases().getUseCase().iterator();
            while (i.hasNext()){
                UseCase uc = (UseCase) i.next(); 
                acronymBox.addItem(uc);
            }
        }
        // The listener is added after the items, so the addItem calls, which select the first item
        // and fire an action, do not insert an acronym into the text.
        acronymBox.addActionListener(this);
        buttonPanel.add(acronymBox);
        
        // No action command is set, so the button reports its label "Use" as the command, which is
        // what actionPerformed matches; changing the label breaks the dispatch.
        useButton = new JButton("Use");
        useButton.addActionListener(this);
        buttonPanel.add(useButton);
        // Same as Use: the label "Close" serves as the action command.
        closeButton = new JButton("Close");
        closeButton.addActionListener(this);
        buttonPanel.add(closeButton);

        controllPanel.add(buttonPanel);
        
        getContentPane().add(controllPanel,BorderLayout.SOUTH);
    }
    

    /////////////////////////////////// LISTENERS /////////////////////////////////////
    
    public void actionPerformed(ActionEvent e) {
        // Each branch handles one command and returns, so at most one edit happens per event.
        String action = e.getActionCommand();
        if ("Plus".equals(action)){
            // Shared pattern: the token is inserted at the caret and the caret moves by the
            // token's length, e.g. caret 3 in "A B" with " + " gives "A B + " and caret 6.
            int pos = text.getCaretPosition();
            StringBuffer buffer = new StringBuffer(text.getText()); 
            buffer.insert(pos," + ");
            text.setText(buffer.toString());
            text.setCaretPosition(pos+3);
            text.requestFocus(); 
            return;
        }
        if ("Star".equals(action)){
            int pos = text.getCaretPosition();
            StringBuffer buffer = new StringBuffer(text.getText()); 
            buffer.insert(pos," * ");
            text.setText(buffer.toString());
            text.setCaretPosition(pos+3);
            text.requestFocus(); 
            return;
        }
        if ("Quest".equals(action)){
            int pos = text.getCaretPosition();
            StringBuffer buffer = new StringBuffer(text.getText()); 
            buffer.insert(pos," ? ");
            text.setText(buffer.toString());
            text.setCaretPosition(pos+3);
            text.requestFocus(); 
            return;
        }
        if ("Line".equals(action)){
            int pos = text.getCaretPosition();
            StringBuffer buffer = new StringBuffer(text.getText()); 
            buffer.insert(pos," | ");
            text.setText(buffer.toString());
            text.setCaretPosition(pos+3);
            text.requestFocus(); 
            return;
        }
        // The padded "||" token is four characters long, hence pos+4 instead of pos+3.
        if ("TwoLine".equals(action)){
            int pos = text.getCaretPosition();
            StringBuffer buffer = new StringBuffer(text.getText()); 
            buffer.insert(pos," || ");
            text.setText(buffer.toString());
            text.setCaretPosition(pos+4);
            text.requestFocus(); 
            return;
        }
        if ("Brack".equals(action)){
            int pos = text.getCaretPosition();
            StringBuffer buffer = new StringBuffer(text.getText()); 
            
            // With a selection, ")" is inserted at the end first so that the start offset stays
            // valid for the "(" insert; e.g. for selection 2..5, insert at 5, then at 2. Without a
            // selection, an empty " () " goes in at the caret.
            int end = text.getSelectionEnd();
            int start = text.getSelectionStart();
            if (start < end){
                buffer.insert(end," ) ");
                buffer.insert(start," ( ");
            }else buffer.insert(pos," () ");
            
            
            text.setText(buffer.toString());
            text.setCaretPosition(pos+4);
            text.requestFocus(); 
            return;
        }
        if ("Str".equals(action)){
            int pos = text.getCaretPosition();
            StringBuffer buffer = new StringBuffer(text.getText()); 
            buffer.insert(pos," ; ");
            text.setText(buffer.toString());
            text.setCaretPosition(pos+3);
            text.requestFocus(); 
            return;
        }
        if ("LBr".equals(action)){
            int pos = text.getCaretPosition();
            StringBuffer buffer = new StringBuffer(text.getText()); 
            buffer.insert(pos," ( ");
            text.setText(buffer.toString());
            text.setCaretPosition(pos+3);
            text.requestFocus(); 
            return;
        }
        if ("RBr".equals(action)){
            int pos = text.getCaretPosition();
            StringBuffer buffer = new StringBuffer(text.getText()); 
            buffer.insert(pos," ) ");
            text.setText(buffer.toString());
            text.setCaretPosition(pos+3);
            text.requestFocus(); 
            return;
        }
        if ("Acronym".equals(action)){
            int pos = text.getCaretPosition();
            StringBuffer buffer = new StringBuffer(text.getText()); 
            
            UseCase uc = (UseCase) (acronymBox.getSelectedItem());
            
            // Null when the combo box has no items, and then the text is left unchanged.
            if (uc == null) return;
            
            buffer.insert(pos," "+uc.getUseCaseAcronym()+" ");
            
            text.setText(buffer.toString());
            // The caret moves past the acronym plus its two padding spaces, e.g. acronym "UC1"
            // inserts " UC1 " and the caret advances by 5.
            text.setCaretPosition(pos+2+uc.getUseCaseAcronym().length());
            text.requestFocus(); 
            return;
        }
        
        if ("Close".equals(action)){
            dispose();
            return;
        }
        
        if ("Use".equals(action)) {
        	// The helper returns null for a valid expression and otherwise an error text, which is
        	// shown to the user.
        	String value = UseCaseModelHelper.isExpressionCorrect(useCaseModel, text.getText());
        	if (value == null) {
        		// Writes straight into the parent dialog's fields and moves focus to its save
        		// button before closing.
        		dialog.expressionTextField.setText(text.getText());
        		dialog.saveButton.requestFocus();
        		dispose();
        	} else {
        		// The dialog stays open so the user can correct the expression.
        		JOptionPane.showMessageDialog(null,value,"Error in expression", JOptionPane.ERROR_MESSAGE);
        	}
        	return;
        }
    }
}
