/*
 * Generates the warehouse's simulated flow of goods. It loads articles from a semicolon-separated
 * file, creates deliveries and pallets for one simulated day, fills the warehouse to a set rate
 * and picks storage positions for pallets. Each article's frequency coefficient becomes a band of
 * consecutive integers in goodsMinMax, so a uniform draw picks articles in proportion to their
 * coefficient. Placement follows the chosen OptimizationType, and every placement lowers a
 * sector's capacity and sets its level flag together. All random draws come from seeded
 * generators, so a run repeats given the same order of calls, except for dates taken from the wall
 * clock.
 */
package cz.cuni.mff.kolage.optimalizaceskladu;

import cern.jet.random.Normal;
import cern.jet.random.Poisson;
import cern.jet.random.engine.DRand;
import cern.jet.random.engine.RandomEngine;

import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Delivery;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Pack;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Pallet;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class FlowGenerator {
	
	Simulator sim;
		
		/**
		 * Picks the placement strategy in generatePackFromPallet: NONE tries random sectors,
		 * NEAREST takes the first sector with room in the finder's nearest order, and FREQUENT
		 * asks finder.putNewPallet with the pallet's EAN.
		 */
		public enum OptimizationType { 
		NONE,
		NEAREST,
		FREQUENT
	};
	
	/**
	 * Inclusive integer band owned by one article, e.g. coefficients 3 and 5 give bands 0..2 and
	 * 3..7.
	 */
	public class MinMax {
		MinMax(int min, int max) {
			this.min = min;
			this.max = max;
		}
		int min;
		int max;
	};
	
	/**
	 * Read by generatePackFromPallet on every incoming pallet, so changing it mid-run affects only
	 * later placements.
	 */
	private OptimizationType optimization = OptimizationType.NONE;
	private boolean dynamic = false;
	
	public void setOptimization(OptimizationType type) {
		optimization = type;
	}
	
	public OptimizationType getOptimization() {
		return optimization;
	}
	
	public void setDynamic(boolean value) {
		dynamic = value;
	}
	
	boolean isDynamic() {
		return dynamic;
	}

	public int PALLET_NUM = 20;
	public float fillRate = 0.5f;
	/**
	 * EAN to weight band, built in loadDataFromFile in the same iteration order as the running
	 * sum; bands touch end to end and cover 0 to freqCoefSum minus one.
	 */
	HashMap<Long, MinMax> goodsMinMax;
	/**
	 * Sum of all frequency coefficients, the exclusive bound of the weighted draw; it only grows,
	 * because loadDataFromFile adds to it rather than resetting it.
	 */
	float freqCoefSum;
	static final String GOODS_GEN_FILE = "data/txt/goods.txt";
	static final float OUTCOMING_BORDER = 0.5f;
	public static double incomingMean1 = 7;
	public static double incomingStddev1 = 0.42;
	public static double incomingMean2 = 17;
	public static double incomingStddev2 = 1.2;
	public static double outcomingMean1 = 8;
	public static double outcomingStddev1 = 0.3;
	public static double outcomingMean2 = 15;
	public static double outcomingStddev2 = 0.8;
	private static final double lambdaInc = 600000;
	private static final double lambdaOut = 600000;
	/**
	 * Seeds both the Colt engine and java.util.Random, so the generated flow repeats from run to
	 * run.
	 */
	static final int seedInt = 900110885; 
	private RandomEngine engine;	
	private Poisson poissonInc;
	private Poisson poissonOut;	
	/**
	 * Shared by every uniform draw in this class (IDs, sectors, levels, articles, dates), so
	 * adding or reordering a call shifts all later values.
	 */
	private Random generator = new Random(seedInt);
	/**
	 * Scratch state reused by loadDataFromFile for the current line and its fields.
	 */
	String[] parts;
	String line;
	/**
	 * Outgoing deliveries appended by generateOneDay and emptied only by resetState.
	 */
	List<Delivery> unprocessedOutDeliveries = new ArrayList<Delivery>();
	/**
	 * Static map keyed by EAN and shared by every instance; saveDataToFile writes it back in the
	 * same five-column layout.
	 */
	public static HashMap<Long,Article> articles = new HashMap<Long,Article>();
	/**
	 * (5*365+1) days in milliseconds, the upper bound on how far ahead getFutureDate may go.
	 */
	static long maxTimeOffset = (5*365+1)*24*3600*1000L; // 5 let
	BufferedReader fReader;
	
	/**
	 * The engine must exist before the two Poisson generators that draw from it, and loading needs
	 * sim.dbProc ready, because articles missing from the database are inserted. Any file error
	 * ends the process.
	 */
	public FlowGenerator(Simulator sim) throws FileNotFoundException, IOException { 
		this.sim = sim;
		engine = new DRand(seedInt);
		poissonInc = new Poisson(lambdaInc, engine);
		poissonOut = new Poisson(lambdaOut, engine);
		loadDataFromFile();
	}
	
	private void clearInfoMemo() {
		sim.sg.prubehInfo.setText("");
	}
	
	/**
	 * Empties the database of pallets and marks every level of every sector free in both the live
	 * and temp copies, restoring capacity to the number of levels.
	 */
	private void clearDB() {
		sim.dbProc.removeAllPallets();
		for(Sector sector : Main.building.sectors.values()) {
			sector.capacity = sector.levels.length;
			sector.tempCapacity = sector.levels.length;
			for(int i=0; i<sector.levels.length; i++) {
				sector.levels[i] = false;
				sector.tempLevels[i] = false;
			}
		}
	}
	
	/* Metoda pro reset stavu skladu a priprave na novy beh simulace */
	public void resetState() {
		// A running simulation is ended before its time, pallets, paths and graphs are reset
		// beneath it.
		if(sim.simulationStarted)
			sim.simulationEnd(true);
		sim.simTime = 0;
		sim.managedPallets.clear();
		unprocessedOutDeliveries.clear();
		sim.sg.clearGraph();
		sim.sg.clearModels();
		sim.resetPaths();
		sim.prepareTrucksAndLorries();
		clearInfoMemo();
		clearDB();
		sim.sg.updateClock();
	}
	
	/**
	 * Builds one day of truck arrivals: first incoming deliveries carrying weighted random
	 * pallets, then outgoing deliveries listing weighted random EANs. Both kinds go into the GUI
	 * arrival model, and only the outgoing ones go into unprocessedOutDeliveries.
	 */
	public void generateOneDay() {
		Normal normal1 = new Normal(incomingMean1, incomingStddev1, engine);	
		Normal normal2 = new Normal(incomingMean2, incomingStddev2, engine);
		Normal normal3 = new Normal(outcomingMean1, outcomingStddev1, engine);
		Normal normal4 = new Normal(outcomingMean2, outcomingStddev2, engine);
		// Pocet a ID nakladky (prijmout)
		int num;
		int actualTime = Simulator.DAY_START;
		while(actualTime < Simulator.DAY_END) {
			// The Poisson gap in milliseconds is divided by a density built from the hour of day.
			// At 7h the first normal's pdf is about 0.95 and the second is near zero, so a gap of
			// 600000 becomes about 631000. Off-peak the density is floored at 0.1, which stretches
			// the gap at most tenfold, to about 6000000.
			num = poissonInc.nextInt();
			double delay = (double)actualTime/(1000*3600);
			double inProb = Math.abs(normal1.pdf(delay) - normal2.pdf(delay));
			if(inProb < 0.1)
				inProb = 0.1;
			// Compound division by a double truncates back to int.
			num /= inProb;
			// The first arrival that would land at or after DAY_END ends the loop, so the last gap
			// is discarded.
			if(actualTime + num >= Simulator.DAY_END) break;	
			long time = actualTime + num;
			Delivery deliv = new Delivery(generateDeliveryID(), time, false, PALLET_NUM);
			/*generate pallets*/
			for(int k=0; k<deliv.palletNumber; k++) {
				deliv.pallets[k] = generateOneFrequentPallet();
			}
			sim.sg.truckArrivalModel.addElement(deliv);	
			actualTime += num;
		}
		
		// Pocet a ID expedice (vydat)
		actualTime = Simulator.DAY_START;
		while(actualTime < Simulator.DAY_END) {
			num = poissonOut.nextInt();
			double delay = (double)actualTime/(1000*3600);
			double outProb = Math.abs(normal3.pdf(delay) - normal4.pdf(delay));
			if(outProb < 0.1)
				outProb = 0.1;
			num /= outProb;
			if(actualTime + num >= Simulator.DAY_END) break;
			long time = actualTime + num;
			Delivery deliv = new Delivery(generateDeliveryID(), time, true, PALLET_NUM);
			/*generate articles*/
			for(int k=0; k<deliv.palletNumber; k++) {
				deliv.eans[k] = generateOneFrequentArticle().ean;
			}
			sim.sg.truckArrivalModel.addElement(deliv);
			unprocessedOutDeliveries.add(deliv);
			actualTime += num;
		}
		
		// Counters are started only after both loops have added every arrival.
		sim.initiateCounters();
	}
	
	// Ulozi data zbozi zpet na disk
	static void saveDataToFile() {
		try {
			FileWriter fw = new FileWriter(GOODS_GEN_FILE, false);
			fw.write("EAN;NAZEV;NETTO;CENA;FREKVENCE\n");
			fw.write("-\n");
			for(Article article : articles.values()) {
				fw.write(article.ean+";"+article.name+";"+article.netto+";"+article.price+";"+article.frequencyCoef+"\n");
			}
			fw.close();	
		}catch(IOException ex) {
			System.out.println("Chyba pri zapisu dat do souboru: " + ex.getMessage());
			Main.showSeriousErrorMessage("Chyba při zápisu dat na disk.");
			System.exit(1);
		}
	}	
	
	// Nacte data zbozi ze souboru a vytvori slovnik pro dalsi
	// vyuziti při generovani palet
	private void loadDataFromFile() throws IOException {
		try {
			fReader = new BufferedReader(new FileReader(GOODS_GEN_FILE));
		}catch(FileNotFoundException ex) {
			System.out.println("Soubor s daty zbozi nenalezen: "+ex.getMessage());
			Main.showSeriousErrorMessage("Chyba při načítání dat z disku.");
			System.exit(1);
		}

		try {
			Article article = null;
			fReader.readLine(); // Prvni radek soubory, pouze popis
			fReader.readLine(); // Druhy radek -- oddelovac
			while((line = fReader.readLine()) != null) {
				parts = line.split(";");				
				try {
					article = new Article(Long.parseLong(parts[0]),parts[1],Float.parseFloat(parts[2]),Float.parseFloat(parts[3]),Integer.parseInt(parts[4]));
					articles.put(article.ean, article);
				}catch(ArrayIndexOutOfBoundsException ex) {
					System.out.println("Spatny format souboru s daty zbozi: "+ex.getMessage());
					Main.showSeriousErrorMessage("Chyba při načítání dat z disku.");
					System.exit(1);
				}
				// Runs after the parse, so an article is inserted into the database only when it
				// is not already there.
				if(sim.dbProc.isArticlePresent(article.ean) == false)
					sim.dbProc.insertArticle(article);
			}
		}catch(IOException ex) {
			System.out.println("Chybny format souboru s daty zbozi: "+ex.getMessage());
			Main.showSeriousErrorMessage("Chyba při načítání dat z disku.");
			System.exit(1);
		}
		
		try {
			fReader.close();
		}catch(IOException ex) {
			System.out.println("Chyba pri zavirani souboru s daty zbozi: "+ex.getMessage());
			Main.showSeriousErrorMessage("Chyba při načítání dat z disku.");
			System.exit(1);
		}
		for(Article article : articles.values()) {
			freqCoefSum += article.frequencyCoef;
		}
		/* Nastaveni intervalu jednotlivych zbozi */
		goodsMinMax = new HashMap<Long, MinMax>();
		// Bands are laid end to end: an article with coefficient c gets jump..jump+c-1, and the
		// next band starts at jump+c.
		int jump = 0;
		for(Article article : articles.values()) {
			goodsMinMax.put(article.ean, new MinMax(jump, jump+article.frequencyCoef-1));
			jump += article.frequencyCoef;
		}
	}
	
	/**
	 * Linear scan of the values; returns null for an unknown EAN.
	 */
	static Article getArticle(long ean) {
		for(Article article : articles.values()) {
			if(article.ean == ean)
				return article;
		}
		return null;
	}
	
	/**
	 * Index of the lowest free level in the sector, or -1 when all are taken.
	 */
	int findFreeShelf(String sectorID) {
		Sector sector = Main.building.sectors.get(sectorID);
		for(int k=0; k<sector.levels.length; k++) {
			if(sector.levels[k] == false) {
				return k;
			}
		}
		return -1;
	}
	
	/**
	 * Draws sectors at random, counting each distinct full sector once, and gives up with null
	 * only after every sector has been seen full. On success it returns the sector and the index
	 * of its lowest free level. This relies on capacity counting the sector's free levels, which
	 * every placement here keeps.
	 */
	Object[] findFreeSector() {
		boolean find = false;
		Object[] returnArray = new Object[2];
		int triedNumber = 0;
		HashMap<String, Boolean> triedSectors = new HashMap<String, Boolean>();
		int sectorscount = Main.sectorList.size();
		/* Pri vyhledavani sektoru vyuzivaji dostupne sektory. Pokud sektor ma volne pozice,
		 * vybere se s pomoci indexu z listu.
		 */
		while(triedNumber < sectorscount && !find) {
			int numsect = generator.nextInt(sectorscount);
			Sector sector = Main.sectorList.get(numsect);
			if(sector.capacity > 0) {
				find = true;
				returnArray[0] = sector;
				for(int k=0; k<sector.levels.length; k++) {
					if(sector.levels[k] == false) {
						returnArray[1] = k;
						break;
					}
				}
			}else {
				if(triedSectors.get(sector.id) == null) {
					triedSectors.put(sector.id, true);
					triedNumber++;
				}
			}	
		}
		if(find) {
			return returnArray;
		}else {
			return null;		
		}
	}
	
	/**
	 * Walks sectors in the finder's nearest-first order and returns the first with capacity left,
	 * paired with its lowest free level, or null when the warehouse is full.
	 */
	Object[] findNearestFreeSector() {
		boolean find = false;
		Object[] returnArray = new Object[2];
		for(int i=0; i<Main.building.finder.getNumberOfSectors(); i++) {
			Sector sect = Main.building.finder.getNthNearestSector(i);
			if(sect.capacity > 0) {
				find = true;
				returnArray[0] = sect;
				for(int k=0; k<sect.levels.length; k++) {
					if(sect.levels[k] == false) {
						returnArray[1] = k;
						break;
					}
				}				
				break;
			}
		}
		if(find) {
			return returnArray;
		}else {
			return null;
		}
	}

	/**
	 * The finder alone chooses the sector for this EAN; null from it is passed on.
	 */
	Object[] findNearestFreeSectorCheckFrequent(long ean) {
		int k;
		Object[] returnArray = new Object[2];
		Sector sect = Main.building.finder.putNewPallet(ean);
		if(sect == null) return null;
		returnArray[0] = sect;
		for(k=0; k<sect.levels.length; k++) {
			if(sect.levels[k] == false) {
				returnArray[1] = k;
				break;
			}
		}
		return returnArray;
	}
	
	public long generateEAN() {
		return Math.abs(generator.nextLong());
	}
	
	/**
	 * Builds "PH" plus two three-digit parts (100 to 998) and a four-digit part (1000 to 9998),
	 * e.g. PH1234567890, and draws again while checkPalletID reports the id.
	 */
	public String generatePalletID() {
		String id, tmp;
		do {
			id = "PH";
			tmp = String.valueOf(generator.nextInt(899)+100);
			id = id+tmp;
			tmp = String.valueOf(generator.nextInt(899)+100);
			id = id+tmp;
			tmp = String.valueOf(generator.nextInt(8999)+1000);
			id = id +tmp;
			
		} while(sim.dbProc.checkPalletID(id));
		return id;
	}
	
	/**
	 * "D" plus two three-digit parts; drawn once, with no database lookup, unlike
	 * generatePalletID.
	 */
	public String generateDeliveryID() {
		String id = "D";
		String tmp;
		tmp = String.valueOf(generator.nextInt(899)+100);
		id = id+tmp;
		tmp = String.valueOf(generator.nextInt(899)+100);
		id = id+tmp;
		return id;
	}
	
	Date getActualDate() {
		return new Date(Calendar.getInstance().getTime().getTime());
	}
	
	/**
	 * Now plus a uniform offset of zero up to just under maxTimeOffset.
	 */
	Date getFutureDate() {
		long start = getActualDate().getTime();
		long rnd = nextLong(generator, maxTimeOffset);
		return new Date(start + rnd);	
	}
	
	/**
	 * Uses a uniform article choice, not the weighted one.
	 */
	Pallet generateOnePallet() {
		articles.size();
		Article article = getRandomArticle();
		String id = generatePalletID();
		return generatePallet(article, id);
	}
	
	public Pallet generatePallet(Article article, String id) {
		return new Pallet(article, id, getActualDate(), getFutureDate());
	}
	
	/**
	 * Weighted article, fresh ID, dated now and expiring at a random future date.
	 */
	public Pallet generateOneFrequentPallet() {
		Article article = generateOneFrequentArticle();
		String id = generatePalletID();
		Pallet pallet = new Pallet(article, id, getActualDate(), getFutureDate());
		return pallet;
	}
	
	/* Vrati nahodne zbozi z rozsahu 0 -- pocet zbozi*/
	private Article getRandomArticle() {
		// Uniform index over the current values, so every article is equally likely regardless of
		// its coefficient.
		int rnd = generator.nextInt(articles.size());
		Object[] articlesArray = articles.values().toArray();
		return (Article)articlesArray[rnd];
	}
	
	/* Vrati EAN nahodneho zbozi. */
	long generateOnePalletOut() {
		Article article = getRandomArticle();
		return article.ean;
	}
	
	/**
	 * Weighted draw: with bands 0..2 and 3..7, a draw of 5 falls in the second band, so that
	 * article comes back with probability 5/8. nextInt throws if freqCoefSum is zero.
	 */
	public Article generateOneFrequentArticle() {
		int rnd = generator.nextInt((int)freqCoefSum);
		for(Long key : goodsMinMax.keySet()) {
			MinMax minmax = goodsMinMax.get(key);
			if(rnd >= minmax.min && rnd <= minmax.max) {
				for(Article tmpArticle : articles.values()) {
					if(tmpArticle.ean == key)
						return tmpArticle;
				}
			}
		}
		return null;
	}	
	
	/* 
	 * Metoda nahodne pozicuje palety do skladu podle nastavené hladiny zaplneni.
	 * Nejdrive se dle poctu pozic ve skladu ziska celkovy pocet pozic, ktere
	 * maji byt pri startu naplneny.
	 */
	public void randomWarehouseFill() {
		int numsect, l;
		boolean filled = false;
		// Target count truncates, e.g. 0.5 of 201 places gives 100 pallets.
		int palletcount = (int)(fillRate * Main.availPlaces);
		int sectorscount = Main.sectorList.size();
		for(int k=0; k<palletcount; k++) {
			filled = false;
			// Keeps drawing random sector and level pairs until a free one turns up, so it needs
			// at least palletcount free positions in order to finish.
			while(true) {
				/* Nejdrive je z listu sektoru vybran nahodny sektor  */ 
				numsect = generator.nextInt(sectorscount);
				Sector sect = Main.sectorList.get(numsect);
				/* Dalsi krok je vybrani nahodnych pozic v ruznych patrech */
				l = generator.nextInt(sect.levels.length);
				/* Jestlize pozice patri jeste neobsazenym pozicim, je vygenerovana paleta */
				if(sect.levels[l] == false) {
					Pallet pallet = generateOneFrequentPallet();
					/* V grafech je uvazovana vzdalenost k jednotlivym patrum shodna,
					 * proto nema vliv na nejblizsi volny sector, nicmene schematicky k sobe 
					 * patra jsou, proto nastaveny shodne vzdalenosti k sektoru.
					 */
					sect.capacity--;
					sect.levels[l] = true;
					sect.tempCapacity--;
					sect.tempLevels[l] = true;
					pallet.distance = Main.building.finder.getSectorDistance(sect);
					pallet.sectorID = sect.id;
					pallet.level = l;
					sim.dbProc.insertPalletToSector(pallet);
					filled = true;					
				}
				if(filled) {
					break;
				}
			}
		}
	}
	
	/**
	 * Returns false as soon as no sector has room, leaving the pallets already placed in the
	 * database.
	 */
	public boolean nearestWarehouseFill() {
		Sector sect = null;
		int palletcount = (int)(fillRate * Main.availPlaces);
		for(int k=0; k<palletcount; k++) {
			Object[] sectorWithLevel;
			if((sectorWithLevel = findNearestFreeSector()) == null) return false;
			sect = (Sector)sectorWithLevel[0];
			int level = (Integer)sectorWithLevel[1];
			/* Jestlize pozice patri jeste neobsazenym pozicim, je vygenerovana paleta */
			Pallet pallet = generateOneFrequentPallet();
			/* V grafech je uvazovana vzdalenost k jednotlivym patrum shodna,
			 * proto nema vliv na nejblizsi volny sector, nicmene schematicky k sobe 
			 * patra jsou, proto nastaveny shodne vzdalenosti k sektoru.
			 */
			sect.capacity--;
			sect.levels[level] = true;
			sect.tempCapacity--;
			sect.tempLevels[level] = true;
			pallet.distance = Main.building.finder.getSectorDistance(sect);
			pallet.sectorID = sect.id;
			pallet.level = level;
			sim.dbProc.insertPalletToSector(pallet);				
		}
		return true;
	}
	
	/**
	 * Pallets go where finder.putNewPallet chooses for their EAN, at that sector's lowest free
	 * level.
	 */
	public void frequentWarehouseFill() {
		int l;
		Sector sect = null;	
		int palletcount = (int)(fillRate * Main.availPlaces);
		for(int k=0; k<palletcount; k++) {
			/* Jestlize pozice patri jeste neobsazenym pozicim, je vygenerovana paleta */
			Pallet pallet = generateOneFrequentPallet();
			/* V grafech je uvazovana vzdalenost k jednotlivym patrum shodna,
			 * proto nema vliv na nejblizsi volny sector, nicmene schematicky k sobe 
			 * patra jsou, proto nastaveny shodne vzdalenosti k sektoru.
			 */
			sect = Main.building.finder.putNewPallet(pallet.article.ean);
			// A pallet is skipped when its article has no room left in its bands (putNewPallet
			// gives null) or the chosen sector has no free level, so the fill may place fewer.
			if(sect == null) continue;
			for(l=0; l<sect.levels.length; l++) {
				if(sect.levels[l] == false) {
					sect.capacity--;
					sect.levels[l] = true;
					sect.tempCapacity--;
					sect.tempLevels[l] = true;
					pallet.distance = Main.building.finder.getSectorDistance(sect);
					pallet.sectorID = sect.id;
					pallet.level = l;
					sim.dbProc.insertPalletToSector(pallet);
					break;
				}
			}	
		}
	}	
	
	Pack generateManipulatingPack(Pallet firstPallet, Pallet changePallet) {
		Sector origSector = Main.building.sectors.get(firstPallet.sectorID);
		return new Pack(firstPallet, changePallet);
	}
	
	/**
	 * The second pallet only records a target position: the sector, the shelf and the finder
	 * distance to that sector.
	 */
	Pack generateManipulatingPack(Pallet firstPallet, String sectorID, int shelf) {
		Sector origSector = Main.building.sectors.get(firstPallet.sectorID);
		Float distance = Main.building.finder.getSectorDistance(Main.building.sectors.get(sectorID));
		return new Pack(firstPallet, new Pallet(sectorID, shelf, distance));
	}
	
	/**
	 * Places an incoming pallet with the current strategy. On success it takes the returned level,
	 * lowers capacity, marks the level and records the position on the pallet, touching only the
	 * live flags and not the temp copies. Returns null when no position is found.
	 */
	Pack generatePackFromPallet(Pallet pallet) {
		Pack pack = null;
		Sector sector = null;
		int level = -1;
		Object[] returnArray = null;
		if(optimization == OptimizationType.NONE) {
			returnArray = findFreeSector();
		}else if(optimization == OptimizationType.NEAREST) {
			returnArray = findNearestFreeSector();
		}else if(optimization == OptimizationType.FREQUENT) {
			returnArray = findNearestFreeSectorCheckFrequent(pallet.article.ean);
		}
		// Nasledujici uz je pro vsechny 3 druhy shodne
		if(returnArray != null) { // Pokud je volny sektor
			sector = (Sector)returnArray[0];
			level = (Integer)returnArray[1];
			sector.capacity--;
			sector.levels[level] = true;
			
			pallet.sectorID = sector.id;
			pallet.level = level;
			pallet.distance = Main.building.finder.getSectorDistance(sector);
			sim.sg.addPackText(pallet.id, null, 1);
			pack = new Pack(pallet, true);
		}
		return pack;
	}

	Pack generateOneIncoming() {
		Pallet pallet = generateOnePallet();
		return generatePackFromPallet(pallet);
	}
	
	/**
	 * Copies the key set to an array on each call to index it randomly; null when no pallets are
	 * stored.
	 */
	private String getRandomPalletId() {
		int size = Main.pallets.keySet().size();
		if(size > 0) {
			int num = generator.nextInt(size);
			return (String)Main.pallets.keySet().toArray()[num];
		}else {
			return null;
		}
	}

	/**
	 * Takes a random stored pallet out through the database, drops it from Main.pallets and logs
	 * it. Returns null if the warehouse is empty.
	 */
	Pack generateOneOutgoing() {
		Pack pack = null;
		Pallet pallet = null;
		String palletID = null;
		palletID = getRandomPalletId();
		if(palletID != null) {
			pallet = sim.dbProc.pickPalletFromSector(palletID, false);
			pack = new Pack(pallet, false);
			Main.pallets.remove(pallet.id);
			sim.sg.addPackText(pallet.id, null, 0);
		}
		return pack;
	}
	
	// Nahodne cislo v rozsahu 0 az n-1
	private long nextLong(Random rnd, long n) {
		   long bits, val;
		   do {
		      bits = (rnd.nextLong() << 1) >>> 1;
		      val = bits % n;
		   } while (bits-val+(n-1) < 0);
		   return val;
	}	
}
