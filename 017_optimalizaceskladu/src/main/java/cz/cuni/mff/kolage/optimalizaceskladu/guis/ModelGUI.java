/*
 * Runs on its own thread to build the model window: a JOGL ModelCanvas in a fixed 500x500 JFrame,
 * fed by a keyboard listener and a combined mouse listener. These turn input into pan, rotate and
 * zoom calls on the canvas, handled differently in 3D and 2D as read from canvas.MODEL_3D. Once
 * the window is shown, the thread notifies a thread waiting on this object's monitor. A left click
 * in 2D is mapped to warehouse coordinates and hit-tested against the trucks, sectors and paths of
 * Main.building. A hit is handed to SkladGUI's combo models, and a miss clears the selection.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.guis;

import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Path;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.SkladObject;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Truck;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;
import javax.swing.JFrame;

public class ModelGUI extends Thread {
	/**
	 * Odkaz na (jedine existujici) objekt tridy SkladGUI
	 */
	public SkladGUI sg;
	/**
	 * Rozmery plochy okna
	 * Ctverec, tzn. WINDOW_SIZE x WINDOW_SIZE
	 */
	private static final int WINDOW_SIZE = 500;
	/**
	 * Koeficient, ktery udava, jak rychle se meni zoom ve 2D modu
	 * Plati pro klavesove i mysi zoomovani
	 */
	private static final float ZOOM_COEF = 0.4f;
	/**
	 * Kapacita skladu
	 */
	public static int skladCap = 0;
	
	private JFrame frame;
	/**
	 * Created in createShowGUI, so it is null until run has executed; every listener and selection
	 * method dereferences it.
	 */
	public ModelCanvas canvas;
	Dimension canvasSize;	//Rozmery plochy canvasu
	/**
	 * Pi/180. Konstanta pro rotace
	 */
	final float PIOVER180 = 0.017453292f;
	
	/**
	 * Requests an OpenGL 2 profile with 8 bits for each of red, green, blue and alpha;
	 * GLProfile.get throws if the platform offers no GL2 profile.
	 */
	private GLCapabilities createGLCapabilities() {
        GLCapabilities capabilities = new GLCapabilities(GLProfile.get(GLProfile.GL2));
        capabilities.setRedBits(8);
        capabilities.setBlueBits(8);
        capabilities.setGreenBits(8);
        capabilities.setAlphaBits(8);
        return capabilities;
    } //createGLCapabilities
	
	/**
	 * Spocte volna mista ve skladu jako soucet kapacit vsech sektoru.
	 */
	int getFreePlaces(){
		// Starts at zero, so an empty sector map yields 0; e.g. two sectors of capacity 10 and 15
		// give 25.
		int result = 0;
		
		for(Sector s : Main.building.sectors.values()){
			result += s.capacity;
		}
		
		return result;
	}
	
	/**
	 * U daneho (3D) objektu nastavi priznak "selected" na true a preda ho platnu jako vybrany objekt
	 */
	void selectObject(SkladObject obj){
		// Both steps are needed: the flag marks the object itself, and selectedObject is what
		// deselectObject later clears. Unlike deselectObject, SkladGUI is not told here.
		obj.setSelected(true);
		canvas.selectedObject = obj;
	}
	
	/**
	 * Odznaci a zahodi aktualni vyber
	 */
	public void deselectObject(){
		// Does nothing when no object is selected, so SkladGUI.objectSelected(null) is called only
		// on an actual change.
		if (canvas.selectedObject != null){
			canvas.selectedObject.setSelected(false);
			canvas.selectedObject = null;
			sg.objectSelected(null);
		}
	}

	/**
	 * Zjisti ktery objekt lezi na danych souradnicich a vybere ho
	 */
	void checkSelect(float x, float y){
		// A 1x1 probe object at the given point is tested with collides, so a hit means overlap
		// with that unit square rather than an exact point test.
		SkladObject obj = new SkladObject("SEL", x, y, 1, 1);
		
		// The order sets priority: trucks win over sectors and sectors over paths, and the first
		// hit returns at once, so one click selects at most one object.
		for(Truck t : Main.building.trucks){
			if(t.collides(obj)){
				sg.forkliftModel.setSelectedItem(t);
				return;
			}
		}
		for(Sector seca : Main.building.sectors.values()){
			if(seca.collides(obj)){
				sg.sectorModel.setSelectedItem(seca);
				return;
			}
		}
		for(Path pat : Main.building.paths.values()){
			if(pat.collides(obj)){
				sg.pathModel.setSelectedItem(pat);
				return;
			}
		}
		// Reached only when nothing overlaps the probe, so clicking empty floor clears the current
		// selection.
		deselectObject();
		obj = null;
	}
	
    /**
     * Key events reach this listener only while the canvas has keyboard focus.
     */
    private class CanvasKeyboardListener implements KeyListener {
        @Override
        public void keyTyped(KeyEvent e) {}

        @Override
        public void keyPressed(KeyEvent e) {
        	// In 3D every key press first ends truck chasing, even for keys not handled below; the
        	// 2D branch never stops chasing.
        	if(canvas.MODEL_3D){
        		canvas.stopChaseTruck();
        		if(e.getKeyCode() == KeyEvent.VK_UP){
        			// Steps 0.2 units along the viewing heading, with leftright turned from
        			// degrees to radians by PIOVER180; with leftright 0, UP calls moveView(0,
        			// -0.2) and DOWN calls moveView(0, 0.2).
        			canvas.moveView(-(float)Math.sin(canvas.leftright * PIOVER180) * 0.2f, -(float)Math.cos(canvas.leftright * PIOVER180) * 0.2f);
        		}
        		if(e.getKeyCode() == KeyEvent.VK_DOWN){
        			canvas.moveView((float)Math.sin(canvas.leftright * PIOVER180) * 0.2f, (float)Math.cos(canvas.leftright * PIOVER180) * 0.2f);
        		}
        		if(e.getKeyCode() == KeyEvent.VK_LEFT){
        			// LEFT and RIGHT pass -6 and 6 to rotateView and do not move the view.
        			canvas.rotateView(-6f, 0);
        		}
        		if(e.getKeyCode() == KeyEvent.VK_RIGHT){
        			canvas.rotateView(6f, 0);
        		}
        	}
        	else{ //2D
        	    // 2D panning moves one unit per press, and the horizontal signs are inverted: LEFT
        	    // passes +1 and RIGHT -1.
        	    if (e.getKeyCode() == KeyEvent.VK_UP){
        	    	canvas.moveView(0f, -1);
            	}
        	    if (e.getKeyCode() == KeyEvent.VK_DOWN){
        	    	canvas.moveView(0f, 1);
            	}
        	    if (e.getKeyCode() == KeyEvent.VK_LEFT){
        	    	canvas.moveView(1, 0);
            	}
        	    if (e.getKeyCode() == KeyEvent.VK_RIGHT){
        	    	canvas.moveView(-1, 0);
            	}
        	    if (e.getKeyChar() == '+'){
        	    	canvas.zoomView(ZOOM_COEF);
        	    }
        	    if (e.getKeyChar() == '-'){
        	    	canvas.zoomView(-ZOOM_COEF);
        	    }
            } //if 2D
        } //keyPressed

        @Override
        public void keyReleased(KeyEvent e) {}        
	} //class CanvasKeyboardListener

    private class CanvasMouseListener implements MouseMotionListener, MouseListener, MouseWheelListener{
        /**
         * lastX and lastY hold the previous pointer position, seeded by mousePressed and updated
         * after each drag event.
         */
        int nowX, nowY, lastX, lastY;
        float xPan, yPan, koef;
        final float moveKoef = 0.1f;
        final float rotateKoef = 1f;
        String infoText;
        
        
        @Override
        public void mouseWheelMoved(MouseWheelEvent e) {
        	canvas.stopChaseTruck();
            // A positive rotation zooms out; a zero or negative rotation zooms in.
            if (e.getWheelRotation() > 0){
            	canvas.zoomView(-ZOOM_COEF);
            }
            else {
            	canvas.zoomView(ZOOM_COEF);
            }
        }

        @Override
        public void mouseDragged(MouseEvent e){
        	canvas.stopChaseTruck();
            nowX = e.getX(); nowY = e.getY();

            // Only a Ctrl-drag in 3D rotates, with a step of 1; every other drag uses the move
            // step 0.1.
            if ((e.isControlDown() && canvas.MODEL_3D)){koef = rotateKoef;}
            else{koef = moveKoef;}
            
            // Only the direction of motion counts, not its distance: each axis becomes +koef,
            // -koef or 0. For example, a drag from (10,10) to (40,5) gives xPan 0.1 and yPan 0.1,
            // since screen y grows downward.
            if (nowX > lastX){xPan = koef;}
            else if (nowX < lastX){xPan = -koef;}
            else {xPan = 0;}
            
            if (nowY > lastY){yPan = -koef;}
            else if (nowY < lastY){yPan = koef;}
            else {yPan = 0;}
            
            // A Ctrl-drag in 2D matches neither branch and changes nothing.
            if(!e.isControlDown()){
                canvas.moveView(xPan, yPan);}
            else if(canvas.MODEL_3D){
            	canvas.rotateView(xPan, -yPan);
            }
            lastX = nowX; lastY = nowY;
        }

		@Override
		public void mouseClicked(MouseEvent e) {
        	canvas.stopChaseTruck();
	        infoText = "";
            if (e.getButton() == MouseEvent.BUTTON1 && !canvas.MODEL_3D){
            	// prepocet souradnic mysi na souradnice skladu
            	float jumpX = -canvas.zoomK/ModelCanvas.SCALE / canvas.CANVAS_HEIGHT*2, jumpY = -canvas.zoomK/ModelCanvas.SCALE / canvas.CANVAS_HEIGHT*2;
            	float xStart = canvas.moveX/ModelCanvas.SCALE + canvas.CANVAS_WIDTH/2*jumpX, 
            		  yStart = -canvas.moveY/ModelCanvas.SCALE + canvas.CANVAS_HEIGHT/2*jumpY - Main.building.length;
        		float xMouse = e.getX()*jumpX, yMouse = e.getY()*jumpY;
        		checkSelect(xMouse - xStart, yMouse - yStart);
            }
            // A right click resets the view in either mode.
            if (e.getButton() == MouseEvent.BUTTON3) {
            	canvas.resetView();
            }
		}
        
		@Override public void mousePressed(MouseEvent e) {
            // Seeds the drag origin so the first mouseDragged compares against the press point,
            // not a stale position.
            lastX = e.getX(); lastY = e.getY();
            
        }
		@Override public void mouseReleased(MouseEvent e) {}
		@Override public void mouseEntered(MouseEvent e) {}
		@Override public void mouseExited(MouseEvent e) {}
		
		@Override public void mouseMoved(MouseEvent e) {}
	} //class CanvasMouseListener

	private void createShowGUI(){
        // EXIT_ON_CLOSE ends the whole JVM when this window closes.
        frame = new JFrame("Model skladu");
        
        //Zavirani!
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        GLCapabilities caps = createGLCapabilities();
        
        //Plocha
        canvasSize = new Dimension (WINDOW_SIZE, WINDOW_SIZE);
        // The canvas receives this object so it can call back, and its size is fixed at
        // WINDOW_SIZE in both directions.
        canvas = new ModelCanvas(caps, canvasSize.width, canvasSize.height, this);

        CanvasKeyboardListener kListener = new CanvasKeyboardListener();
        CanvasMouseListener cListener = new CanvasMouseListener();
        // A single CanvasMouseListener instance serves motion, button and wheel events, so the
        // drag origin set in mousePressed is the one mouseDragged reads.
        canvas.addKeyListener(kListener);
		canvas.addMouseMotionListener(cListener);
		canvas.addMouseListener(cListener);
		canvas.addMouseWheelListener(cListener);
        
        Container contr = frame.getContentPane();
        
        contr.add(canvas);
        // pack sizes the frame around this preferred size.
        contr.setPreferredSize(canvasSize);
        frame.pack();
        
        frame.setVisible(true);
        // notify requires holding this object's monitor; it is sent only after setVisible, so a
        // woken waiter finds a shown window and a non-null canvas.
        synchronized(this){
        	this.notify(); //probudi vlakno cekajici na vytvoreni okna
        }
    }

    @Override
	public void run() {
    	createShowGUI();
    } //run
} //class ModelGUI
