/*
 * Loads a warehouse layout from a schema-validated XML file into shared static state and starts
 * the Swing application around it. loadXMLParameters parses the file and builds the Building with
 * its door. It then walks the path graph recursively from the main road, creating sectors with
 * their storage levels, and places every truck on the start path before checkConditions validates
 * the geometry. main shows a loading window, calls that loader, then builds the path finder and
 * both GUI windows. Everything shares the static fields building, sectorList and availPlaces, so
 * loading must finish before PathFinder or the GUIs are created.
 */
package cz.cuni.mff.kolage.optimalizaceskladu;

import cz.cuni.mff.kolage.optimalizaceskladu.guis.LoadingGUI;
import cz.cuni.mff.kolage.optimalizaceskladu.guis.ModelGUI;
import cz.cuni.mff.kolage.optimalizaceskladu.guis.SkladGUI;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Building;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Door;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Path;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Truck;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.swing.JOptionPane;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Main {
	/**
	 * Set true only at the end of main; once set, an unreadable or invalid XML file makes
	 * loadXMLParameters return false instead of exiting the JVM.
	 */
	static boolean F_RUNNING=false;

	/**
	 * Standard JAXP property name and value that together request validation against a W3C XML
	 * Schema rather than a DTD.
	 */
	static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

	static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";

	static String SKLAD_CONFIG_PATH = "data/sklad.xml";

	/*
	 * PATH VARIABLES
	 */
	static final String X_COORD = "x";
	static final String Y_COORD = "y";
	static final String OBJECT_NAME = "nazev";
	static final String OBJECT_HEIGHT = "vyska";
	static final String OBJECT_LENGTH = "delka";
	static final String OBJECT_WIDTH = "sirka";

	public static final float lorryW=250;
	public static final float lorryL=1700;
	
	/**
	 * 86,400,000 ms is one day, so this is 86,399,000 ms, the last whole second of the day
	 * (23:59:59).
	 */
	static final int DAY_TOTAL_END=86400000-1000;
	static String skladID;
	
	/**
	 * Running total of level counts added by loadSector during one load; reset before the path
	 * walk and then copied into availPlaces.
	 */
	private static int freetemp=0; // used for loading
	public static int availPlaces=0;
	
	public static Building building;
	public static ArrayList<Sector> sectorList = new ArrayList<Sector>();
	public static Map<String,Boolean> pallets;
	/**
	 * Ids of paths already created during the current load; loadPath uses it to stop recursion
	 * when junctions form cycles.
	 */
	private static Map<String,Boolean> checkList;
	
	public static Dimension screenSize;
	private static Document doc;
	
	public static SimpleDateFormat sdfTime=new SimpleDateFormat("HH:mm:ss");
	public static SimpleDateFormat sdfTimeWoS=new SimpleDateFormat("HH:mm");
	/**
	 * Offset of the default time zone at the epoch, in milliseconds.
	 */
	public static long timeOffset = TimeZone.getDefault().getOffset(0);
	
	/**
	 * Formats a millisecond count as a clock time with sdfTime; after main sets GMT, 3,661,000
	 * gives "01:01:01", but before that the default zone shifts the result.
	 */
	public static String convertToTime(long time) {
		Date myDate = new Date(time);
		return sdfTime.format(myDate);
	}
	
	/**
	 * Creates the sector from the first "sektor" element below the path element, or returns null
	 * if there is none. The sector is registered in both building.sectors and sectorList. Its
	 * capacity and level arrays are sized by the number of "patro" elements, and that count is
	 * added to freetemp.
	 */
	private static Sector loadSector(Element pathElement){
		Sector sector=null;
		Element sectorElement;
		if((sectorElement = (Element)pathElement.getElementsByTagName("sektor").item(0))!=null){
			String id=sectorElement.getAttribute("IDsektor");
			sector=new Sector(
					id,
					Integer.parseInt(sectorElement.getElementsByTagName(X_COORD).item(0)
					.getTextContent()),
					Integer.parseInt(sectorElement.getElementsByTagName(Y_COORD).item(0)
					.getTextContent()),
					Integer.parseInt(sectorElement.getElementsByTagName(OBJECT_LENGTH).item(0)
					.getTextContent()),
					Integer.parseInt(sectorElement.getElementsByTagName(OBJECT_WIDTH).item(0)
					.getTextContent())
					);
			building.sectors.put(id,sector);
			sectorList.add(sector);
			
			NodeList levels=sectorElement.getElementsByTagName("patro");
			sector.levels=new boolean[levels.getLength()];
			sector.capacity= levels.getLength();
			sector.tempLevels = new boolean[levels.getLength()];
			sector.tempCapacity = levels.getLength();
			freetemp+=sector.capacity;
		}
		
		return sector;
	}
	
	/**
	 * Depth-first walk of the path graph. It builds this path and any sector it owns, then
	 * resolves each "cestaRF" reference by id, recursing into paths not yet built and linking to
	 * existing ones otherwise. Only paths reachable from the first call are ever loaded.
	 */
	private static Path loadPath(Element pathElement){
		NodeList juncPaths;
		Element tempElement,juncPath;
		String tempID;
		
		//load self
		
		Sector sector=loadSector(pathElement); // can load sector
		
		// Coordinates and sizes come from the first matching descendant tag of the path element in
		// document order.
		Path path=new Path( // can load start path
				pathElement.getAttribute("IDcesta"),
				Integer.parseInt(pathElement.getElementsByTagName(X_COORD).item(0).getTextContent()),
				Integer.parseInt(pathElement.getElementsByTagName(Y_COORD).item(0).getTextContent()),
				Integer.parseInt(pathElement.getElementsByTagName(OBJECT_LENGTH).item(0).getTextContent()),
				Integer.parseInt(pathElement.getElementsByTagName(OBJECT_WIDTH).item(0).getTextContent()),
				sector
				);
		if(sector!=null) {
			sector.addPath(path);
		}
		// Marking the path before following its junctions lets a neighbour that refers back to it
		// find it in building.paths instead of recursing forever.
		checkList.put(path.id, true);
		building.paths.put(path.id, path);
		//load junction paths
		juncPaths = pathElement.getElementsByTagName("cestaRF");
		for(int k=0; k<juncPaths.getLength(); k++){
			juncPath=(Element)juncPaths.item(k);
			tempID=juncPath.getAttribute("rf");			
			if(!checkList.containsKey(tempID)) { // if not already present, load
				// getElementById only finds elements whose attribute is declared as an ID type,
				// which the validated schema supplies.
				tempElement=doc.getElementById(tempID);
				path.junctions.put(tempID, loadPath(tempElement));
			}
			else { // get already loaded path
				path.junctions.put(tempID, building.paths.get(tempID));
			}
		}
		return path;
	}
	
	/**
	 * Kontroluje splňení podmínek dat.
	 * <br>Podmínky:
	 * <ul>
	 * <li> 2 voziky musí projet vedle sebe.</li>
	 * <li> Rozměry cest a sektorů jsou větší než délka vozíku.</li>
	 * <li> Etc.</li>
	 * </ul>
	 */
	private static void checkConditions() throws Exception {
		// Holds the widest truck width (not a minimum) and is later doubled. Example: widths 100
		// and 120 and longest length 150 give a limit of 240, so a 300x200 path passes (300 > 240
		// and 200 > 150).
		float minWidth = 0;
		float maxLength = 0;
		boolean ok = true;
		
		//	1. podminka
		// ziskam nejdelsi a nejsirsi vozik
		for(Truck truck: building.trucks) {
			if(truck.width>minWidth) {
				minWidth = truck.width;
			}
			if(truck.length>maxLength) {
				maxLength = truck.length;
			}
		}
		// 2krat sirka, aby se 2 voziky vesly vedle sebe
		minWidth = 2*minWidth;
		
		for(Path path: building.paths.values()) {
			// ctu cestu
			float minTemp = Math.min(path.width, path.length);
			float maxTemp = Math.max(path.width, path.length);

			// The longer side of a path must exceed twice the widest truck, and the shorter side
			// must exceed the longest truck.
			if(maxTemp<=minWidth) {
				throw new Exception("Nesplnena podminka: 2 voziky se musi vejit vedle sebe na cestu.");
			}
			if(minTemp<=maxLength) {
				throw new Exception("Nesplnena podminka: delka voziku je mensi nez rozmer cesty.");
			}
		}
		
		for(Sector sector: building.sectors.values()) {
			// ctu sektor
			float minTemp = Math.min(sector.width, sector.length);
			float maxTemp = Math.max(sector.width, sector.length);

			// A sector only needs its longer side to exceed the longest truck.
			if(maxTemp<=maxLength) {
				throw new Exception("Nesplnena podminka: delka voziku je mensi nez rozmer sektoru.");
			}
		}
		
		// 2. vstupni cesta ma pouze jednu sousední cestu
		if(building.paths.get(building.startPath).junctions.values().size()>1) {
			throw new Exception("Nesplnena podminka: vstupni cesta ma pouze jednu sousedni cestu.");
		}
		
		// 3. cesty jsou na sebe navazany spravne, nemusi byt vsechny
		
		for(Path path: building.paths.values()) {
			boolean L=false;
			boolean R=false;
			boolean U=false;
			boolean D=false;
			// Each neighbour must lie exactly right or left at the same y, or exactly above or
			// below at the same x, with at most one per direction; a diagonal neighbour fails the
			// check.
			for(Path junction: path.junctions.values()) {
				ok = true;
				//pokud je sousedni cesta vpravo od hlavni cesty
				if(junction.getX()>path.getX()) {
					//sousedni musi byt ve stejne vysce a vpravo a jenom jedna
					if(junction.getY()==path.getY() && R==false) {
						R=true;
					}
					else {
						ok = false;
					}
				}
				if(junction.getX()<path.getX()) {
					if(junction.getY()==path.getY() && L==false) {
						L=true;
					}
					else {
						ok = false;
					}
				}
				if(junction.getY()<path.getY()) {
					if(junction.getX()==path.getX() && U==false) {
						U=true;
					}
					else {
						ok = false;
					}
				}
				if(junction.getY()>path.getY()) {
					if(junction.getX()==path.getX() && D==false) {
						D=true;
					}
					else {
						ok = false;
					}
				}
				//ok
				if(ok==false) {
					throw new Exception("Nesplnena podminka: spatne navazane cesty");
				}
			}
		}
		
		//zkontroluju, jestli se cesty neprotinaji
		for(Path path1: building.paths.values()) {
			for(Path path2: building.paths.values()) {
				if(path1!=path2) {
					if(path1.collides(path2)) {
						throw new Exception("Nesplnena podminka: kolize cest");
					}
				}
			}
		}
		//zkontroluju, jestli se sektory neprotinaji
		for(Sector sect1: building.sectors.values()) {
			for(Sector sect2: building.sectors.values()) {
				if(sect1!=sect2) {
					if(sect1.collides(sect2)) {
						throw new Exception("Nesplnena podminka: kolize sektoru");
					}
				}
			}
		}
		// zkontroluju, jestli se nektery sektor neprotina s nejakou cestou
		for(Sector sect: building.sectors.values()) {
			for(Path path: building.paths.values()) {
				if(sect.collides(path)) {
					throw new Exception("Nesplnena podminka: kolize sektoru a cesty");
				}
			}
		}
	}

	/**
	 * Returns true on success. XML read or parse errors end the JVM before F_RUNNING is set and
	 * return false after it. A failed data check always exits. The Building is replaced, and the
	 * checklist, sector list and free-place counter are reset before the graph is rebuilt.
	 */
	public static boolean loadXMLParameters(File skladFile) throws ParserConfigurationException, SAXException{	
		float xTruck=0;
		float yTruck=0;
		String mainRoad="";
		
		checkList=new HashMap<String, Boolean>();
		
		// **** LOADING XML, LOGIC ****
		DocumentBuilderFactory dbf;
		dbf = DocumentBuilderFactory.newInstance();
		
		dbf.setNamespaceAware(true);
		dbf.setValidating(true);
		try {
			// Parsers that reject the schema-language attribute throw IllegalArgumentException,
			// and loading then continues with whatever validation setValidating alone gives.
			dbf.setAttribute(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
		} catch (IllegalArgumentException x) {
			// the parser does not support the schema language attribute
		}
		
		DocumentBuilder db=dbf.newDocumentBuilder();
		
		// Warnings as well as errors abort parsing, so any parser diagnostic rejects the file.
		db.setErrorHandler(new ErrorHandler() { // kazde hlaseni parseru prevede na vyjimku
			@Override
			public void warning(SAXParseException exception) throws SAXException {
				throw new SAXException(exception.getMessage());
			}
			
			@Override
			public void error(SAXParseException exception) throws SAXException {
				throw new SAXException(exception.getMessage());				
			}
			
			@Override
			public void fatalError(SAXParseException exception) throws SAXException {
				throw new SAXException(exception.getMessage());
			}
		});

		try {
			doc = db.parse(skladFile);
		} catch (IOException ex) {
			System.out.println("Chyba pri parsovani XML souboru: "+ex.getMessage());
			showSeriousErrorMessage("Chyba při načítání XML souboru.");
			if(F_RUNNING)
				return false;
			System.exit(1);
		} catch (SAXException ex) {
			System.out.println("Chyba pri parsovani XML souboru: "+ex.getMessage());
			showSeriousErrorMessage("Chyba při kontrole struktury XML souboru.");
			if(F_RUNNING)
				return false;
			System.exit(1);
		}
		// Merges adjacent text nodes and drops empty ones before values are read with
		// getTextContent.
		doc.getDocumentElement().normalize();
			
		
		Element skladElement=(Element)doc.getElementsByTagName("sklad").item(0);
		skladID=skladElement.getAttribute("IDsklad");
		Element entranceElement=(Element)skladElement.getElementsByTagName("dvere").item(0);
		// The main road id is passed to Building and is also the root of the path walk.
		mainRoad=skladElement.getAttribute("hlavni_cesta");
		building=new Building(
				skladElement.getElementsByTagName("nazev").item(0).getTextContent(),
				skladID,
				Integer.parseInt(skladElement.getElementsByTagName("sirka").item(0).getTextContent()),
				Integer.parseInt(skladElement.getElementsByTagName("delka").item(0).getTextContent()),
				Integer.parseInt(skladElement.getElementsByTagName("vyska").item(0).getTextContent()),
				new Door(
					entranceElement.getAttribute("IDvstup"),
					Integer.parseInt(entranceElement.getElementsByTagName(X_COORD).item(0).getTextContent()),
					Integer.parseInt(entranceElement.getElementsByTagName(Y_COORD).item(0).getTextContent()),
					Integer.parseInt(entranceElement.getElementsByTagName(OBJECT_LENGTH).item(0).getTextContent()),
					Integer.parseInt(entranceElement.getElementsByTagName(OBJECT_WIDTH).item(0).getTextContent())
				),mainRoad);
						
		freetemp=0;
		sectorList.clear();
		// Sectors are only created while paths are walked, so availPlaces ends up as the total
		// level count of sectors reachable from the main road.
		loadPath(doc.getElementById(mainRoad));
		availPlaces=freetemp;
	
		// load initial trucks (and push them up)
		NodeList trucks = doc.getElementsByTagName("truck");
		for(int k=0; k<trucks.getLength(); k++){
			Element truckElement = (Element)trucks.item(k);
			
			Path startPath = building.paths.get(building.startPath);
			
			
			int tWidth = Integer.parseInt(truckElement.getElementsByTagName(OBJECT_WIDTH).item(0).getTextContent());
			int tLength = Integer.parseInt(truckElement.getElementsByTagName(OBJECT_LENGTH).item(0).getTextContent());
			
			// Puts the truck against the far corner of the start path. Example: a path at x=0 with
			// width 500 and a truck 120 wide gives x=380, and y follows the same rule using
			// length.
			xTruck = startPath.getX()+startPath.width-tWidth; // coords for the right corner
			yTruck = startPath.getY()+startPath.length-tLength;
			
			building.trucks.add(new Truck(
				truckElement.getAttribute("IDtruck"),
				xTruck,
				yTruck,
				tWidth,
				tLength,
				Integer.parseInt(truckElement.getElementsByTagName(OBJECT_HEIGHT).item(0).getTextContent()),
				Integer.parseInt(truckElement.getElementsByTagName("zdvih").item(0).getTextContent()),
				Float.parseFloat(truckElement.getElementsByTagName("rychlost").item(0).getTextContent())
			));
		}
		
		// Kontrola podmínek dat
		try {
			// Runs after the trucks are added because the size limits depend on the largest truck.
			checkConditions();
		} catch (Exception ex) {
			System.out.println("Chyba pri kontrole dat z XML souboru: "+ex.getMessage());
			showSeriousErrorMessage("Chyba při kontrole podmínek dat z XML souboru.");
			System.exit(1);
		}
		
		return true;
	}
	
	// **** ERROR MESSAGE DIALOGS ****
	
	public static void showSeriousErrorMessage(String text) {
		JOptionPane.showMessageDialog(
			    null,
			    text,
			    "Závažná chyba",
			    JOptionPane.ERROR_MESSAGE);
	}
	
	public static void showErrorMessage(String text) {
		JOptionPane.showMessageDialog(
			    null,
			    text,
			    "Nastala chyba",
			    JOptionPane.ERROR_MESSAGE);
	}
	
	public static void showInfoMessage(String title, String text) {
		JOptionPane.showMessageDialog(
			    null,
			    text,
			    title,
			    JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * Returns the chosen option index: 0 for "Ano", 1 for "Ne", or JOptionPane.CLOSED_OPTION if
	 * the dialog is closed. "Ne" is the default button.
	 */
	public static int showConfirmMessage(String text) {		
		Object[] options = {"Ano", "Ne"};
		int result = JOptionPane.showOptionDialog(
		        null,
		        text,
		        "Potvrzení",
		        JOptionPane.YES_NO_OPTION,
		        JOptionPane.QUESTION_MESSAGE,
		        null, //do not use a custom Icon
		        options, //the titles of buttons
		        options[1]); //default button title
		return result;
	}
	
	public static void main(String[] args) throws ParserConfigurationException, SAXException, IOException, InterruptedException, ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException{
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		
	    ToolTipManager.sharedInstance().setDismissDelay(10000); // zmena delky tool tipu
	    
	    screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    
	    // GMT makes millisecond durations format as plain clock times with no zone shift.
	    sdfTime.setTimeZone(TimeZone.getTimeZone("GMT"));
	    sdfTimeWoS.setTimeZone(TimeZone.getTimeZone("GMT"));
	    
		LoadingGUI lg=new LoadingGUI(3);
		// start is called while holding the monitor, so the loading window's notify cannot happen
		// before wait begins; wait also requires holding that monitor.
		synchronized (lg) {
			lg.start();
			lg.wait();
		}
		
		lg.setText("Načítám XML parametry ...");
		loadXMLParameters(new File(SKLAD_CONFIG_PATH));
		
		// Reset before the model window exists; it is filled in only after that window has
		// started.
		ModelGUI.skladCap=0;
		ModelGUI modelGUI=new ModelGUI();
		
		// This and the next two nextState calls step the loading window through its three stages.
		lg.nextState();
		lg.setText("Načítám vyhledávač cest ...");
		// Needs the fully loaded path graph and start path from loadXMLParameters.
		building.setFinder(new PathFinder(building.startPath));
		
		lg.nextState();
		lg.setText("Nahrávám grafické prostředí ...");
		SkladGUI skladGUI=new SkladGUI();
		// The two GUIs are linked before the model window starts, since its canvas uses both.
		skladGUI.mg=modelGUI;
		modelGUI.sg=skladGUI;
		// Blocks main until the model window notifies on itself, using the same start-then-wait
		// pattern as the loading window.
		synchronized (modelGUI) {
			modelGUI.start();
			modelGUI.wait();
		}
		
		lg.nextState();
		
		// Each sector adds one storage place per level, giving the warehouse capacity.
		for(Sector sector: building.sectors.values()) ModelGUI.skladCap += sector.levels.length; // vypocet kapacity
		
		// From here on, reloading a broken XML file returns false instead of terminating.
		F_RUNNING=true;
		
		// Runs on every normal JVM shutdown, including the System.exit calls above, so generated
		// data is written to file.
		Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
			@Override
			public void run() {
				FlowGenerator.saveDataToFile();
			}
		},"Shutdown-thread"));
	}
}
