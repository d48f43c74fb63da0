/*
 * Draws the warehouse held in Main.building on a JOGL panel, either as a flat textured top view
 * or, with MODEL_3D set, as walls, shelf levels, pallet models and forklift models. init sets GL
 * state, loads the eight textures and starts an FPSAnimator that calls display at fps frames per
 * second. Each display first builds the 3DS model lists if loadModels was flagged, then places the
 * camera from moveX, moveY, zoomK, updown and leftright and draws. GUI code changes those fields
 * through moveView, rotateView, zoomView, focusObject, resetView and chaseTruck, and setMoveX,
 * setMoveY and setZoom clamp them. Building y runs the other way to scene y, so scene y is
 * (Main.building.length − y) × SCALE.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.guis;

import com.jogamp.opengl.util.FPSAnimator;

import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Lorry;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Path;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.SkladObject;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Truck;
import cz.cuni.mff.kolage.optimalizaceskladu.utils.TGALoader;
import cz.cuni.mff.kolage.optimalizaceskladu.utils.Texture;

import java.io.IOException;
import java.util.ArrayList;

import com.jogamp.opengl.DebugGL2;
import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.awt.GLJPanel;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.glu.GLU;

import mri.V3dsScene;

/**
 * A GLJPanel rather than a GLCanvas: on X11 a GLCanvas draws its frames holding the AWT lock,
 * which deadlocks with the windows and controls that other threads change meanwhile.
 *
 * GL canvas that draws the warehouse either as a flat top view or, when MODEL_3D is set, as
 * textured 3D models. Building units map to scene units through SCALE (0.005). For example, a
 * 10000-unit wall becomes 50 scene units.
 */
public class ModelCanvas extends GLJPanel implements GLEventListener {

    //nastaveni 3D modelu
    boolean MODEL_3D = false;
    /**
     * When set, the top view tints orange each unselected sector whose tempCapacity is 0, instead
     * of drawing it white.
     */
    boolean SECTOR_COLOR = false;
    /**
     * Values for actualChase; display treats any value other than FIRST_PERSON as the third-person
     * view in 3D mode.
     */
    static final int FIRST_PERSON = 0;
    static final int THIRD_PERSON = 1;
    /* konstanty pregapovani regalu */
    private static final float SHELF_GAP = 20.0f; //mezera mezi regaly
    /* cesty k texturam */
    private static final String SHELF_IMAGE = "data/img/shelf.tga";
    /**
     * loadGLTextures loads these paths into texture slots in this order: shelf 0, pallet 1, truck
     * 2, full truck 3, floor 4, walls 5, lorry 6, tin 7. display binds the slots by number, so
     * both places must keep the same order.
     */
    private static final String PALLET_IMAGE = "data/img/pallet.tga";
    private static final String TRUCK_IMAGE = "data/img/truck.tga";
    private static final String FULLTRUCK_IMAGE = "data/img/truckfull.tga";
    private static final String FLOOR_IMAGE = "data/img/floor.tga";
    private static final String WALL_IMAGE = "data/img/walls.tga";
    private static final String LORRY_IMAGE = "data/img/lorry.tga";
    private static final String TIN_IMAGE = "data/img/tin.tga";
    /* cesty k 3DS modelum */
    static final String TRUCK_MODEL = "model/forklift.3ds";
    /**
     * display loads each of these files once per truck or per pallet place; it does not share one
     * loaded scene.
     */
    static final String FULLTRUCK_MODEL = "model/fullforklift.3ds";
    static final String BOX_MODEL = "model/box.3ds";
    /* seznam uložených textur */
    private Texture[] texture = new Texture[8];
    /* konstanty rozměrů modelu */
    private final float TRUCK_WIDTH = 2.02762f;
    /**
     * Extents of the forklift model in its own units. display divides a truck's building size by
     * them, so a truck 300 long gets an x factor of 300 × 0.005 / 6.1976 ≈ 0.242.
     */
    private final float TRUCK_LENGTH = 6.19760f;
    private final float TRUCK_HEIGHT = 4.76777f;
    /**
     * Extents of the pallet model in its own units, used as divisors when display scales each box
     * into its sector.
     */
    private final float BOX_WIDTH = 3.339447f;
    private final float BOX_LENGTH = 2.190946f;
    private final float BOX_HEIGHT = 2.190946f;
    /* konstanty umístění kamery při pohledu první osoby */
    private static final float MAN_HEIGHT = 200.0f; //vyska cloveka
    /**
     * In building units. For example, 300 × SCALE puts the third-person camera 1.5 scene units
     * beyond the truck.
     */
    private static final float BACK_OFFSET = 300.0f; //vzdalenost kamery za vozikem pri pohledu treti osoby
    /**
     * Gives the first-person eye height: zoomK = −120 × 0.005 = −0.6, which is 0.6 scene units
     * above the floor.
     */
    private static final float SITTING_MAN = 120.0f; //vyska vodice vozu
    /**
     * Moves the first-person eye 65 building units (0.325 scene units) from the truck centre along
     * its long axis; the sign depends on the direction.
     */
    private static final float SEAT_OFFSET = 65.0f; //odsunuti oci kamery ze stredu vozu
    private static final float DISTANCE_FROM_EDGE = 200.0f; //vzdalenost oci kamery od boku voziku
    /* meritko prevodu rozmeru skladu do souradnic sceny */
    static final float SCALE = 0.005f;
    /**
     * Set to 30 by resetView and 0 until then. The clamps keep the camera 30 building units (0.15
     * scene units) inside the building edges and no closer than −0.15 in depth.
     */
    private float minimal_distance; //minimalni vzdalenost kamery při zoomu
    /**
     * Used only by reshape, to build the perspective projection.
     */
    final GLU glu = new GLU();
    /**
     * Frame rate handed to the FPSAnimator that init creates.
     */
    private int fps = 60; //pocet snimku za sekundu
    private FPSAnimator animator; //zpusobuje opakovane volani display() v navrzenem FPS
    /**
     * Both are overwritten by reshape on every resize.
     */
    int CANVAS_WIDTH; // sirka okna pohledu
    int CANVAS_HEIGHT; //vyska okna pohledu
    /* proměnné zoomování a přibližování */
    float moveX;
    /**
     * Camera translation in scene units. Each value is the negative of the scene point to be
     * centred, so moveX = −5 centres building x = 1000.
     */
    float moveY;
    /**
     * Third translation component, applied after the rotations; more negative values take the
     * scene further from the eye. Stays at −10 until resetView runs.
     */
    float zoomK = -10.0f;
    /**
     * Rotation angles in degrees: updown turns about the x axis and leftright about z. Neither is
     * clamped.
     */
    float updown = 0.0f;
    float leftright = 0.0f;
    /**
     * Larger of the building width and length. resetView uses it to fit the whole floor in the top
     * view.
     */
    private float greaterSize; //porovnavaci hodnota, promenna obsahuje vetsi z hodnot delky a sirky
    /* seznamy 3D modelů */
    ArrayList<V3dsScene> truckModels; //voziky 
    /**
     * Rebuilt by display whenever loadModels is set. Truck index i draws truckModels.get(i) or
     * fullTruckModels.get(i), and boxModels holds Main.availPlaces scenes.
     */
    ArrayList<V3dsScene> fullTruckModels; //voziky s paletou
    ArrayList<V3dsScene> boxModels; //palety
    /* proměnné pro chůzi a pohledy 1. a 3. osoby */
    SkladObject selectedObject = null; //vybrany objekt
    /**
     * While true, every display moves the camera onto chaseTruck and overwrites any panning,
     * rotating or zooming the user has done.
     */
    private boolean isChaseTruck = false; //priznak, zda pohled sleduje vybrany vozik
    /**
     * Holds the num passed to chaseTruck, either FIRST_PERSON or THIRD_PERSON.
     */
    private int actualChase; // cislo akualniho pohledu
    /**
     * display reads this every frame while isChaseTruck is true, so it must refer to a truck
     * before chaseTruck(int) is called.
     */
    Truck chaseTruck; //objekt pro pronasledovani - vozik
    /**
     * Has an effect only when MODEL_3D is set; otherwise display turns lighting off.
     */
    boolean toggleLight = false; // priznak zobrazeni svetla
    /**
     * Set by loadModels() and cleared by the next display. Creating a V3dsScene needs the GL
     * object, which only the GL callbacks receive.
     */
    private boolean loadModels = false; // priznak pouze jedno natceni 3D modelu
    /**
     * Added to greaterSize in resetView, which leaves a margin of half this value on each side of
     * the top view.
     */
    private final float constOffset = 100.0f; //konstatni zvetseni velikosti mapy skladu
    ModelGUI mg; //odkaz na GUI model skladu

    /**
     * Konstruktor
     *
     * @param capabilities možnosti obrázku (OpenGL)
     * @param width šířka obrázku
     * @param height výška obrázku
     * @param mg GUI modelu skladu
     *
     */
    public ModelCanvas(GLCapabilities capabilities, int width, int height, ModelGUI mg) {
        // Registers itself so the panel calls init, display and reshape. setFocusable lets the
        // panel take keyboard focus.
        addGLEventListener(this);
        setFocusable(true);
        this.mg = mg;
    }

    /**
     * Zaměří obraz na zvolený objekt
     *
     * @param sObject kliknutý objekt pohledem
     *
     */
    void focusObject(SkladObject sObject) {
        // Chasing is stopped first; otherwise the next display would move the camera back onto the
        // chased truck.
        stopChaseTruck();
        leftright = 0;
        updown = 0;
        zoomK = -2.3f;
        // Centres the object, and the value is assigned directly without the clamps of setMoveX.
        // For example, x = 1000 and width = 200 give −(1100) × 0.005 = −5.5.
        moveX = -(sObject.getX() + sObject.width / 2) * SCALE;
        // Flips y. With building length 10000, y = 2000 and object length 400, this gives −(10000
        // − 2000 − 200) × 0.005 = −39.
        moveY = -(Main.building.length - sObject.getY() - sObject.length / 2) * SCALE;
    }

    /**
     * Naplňuje combo boxy připravenými objekty
     */
    void prepareBuilding() {
        // If width and length are equal, length is used; the value is the same either way.
        if (Main.building.width > Main.building.length) {
            greaterSize = Main.building.width;
        } else {
            greaterSize = Main.building.length;
        }
        // Each combo model is emptied before it is refilled, so calling this again after the
        // warehouse changes does not list objects twice.
        mg.sg.sectorModel.removeAllElements();
        for (Sector sector : Main.building.sectors.values()) {
            mg.sg.sectorModel.addElement(sector);
            // Each sector, truck and path gets a reference to the same mg.sg as it is added.
            sector.sg = mg.sg;
        }
        mg.sg.forkliftModel.removeAllElements();
        for (Truck truck : Main.building.trucks) {
            mg.sg.forkliftModel.addElement(truck);
            truck.sg = mg.sg;
        }
        mg.sg.pathModel.removeAllElements();
        for (Path path : Main.building.paths.values()) {
            mg.sg.pathModel.addElement(path);
            path.sg = mg.sg;
        }
        mg.sg.selectObjectsInComboBoxes();
        // The chase checkboxes appear only when at least one truck exists, and the first-person
        // box only in 3D mode.
        if (Main.building.trucks.size() > 0) {
            if(MODEL_3D) mg.sg.chaseFirstBox.setVisible(true);
            mg.sg.chaseThirdBox.setVisible(true);
        } else {
            mg.sg.chaseFirstBox.setVisible(false);
            mg.sg.chaseThirdBox.setVisible(false);
        }
        // Must come after greaterSize is set, because the top-view branch of resetView reads it.
        resetView();
    }

    /**
     * Nastavuje x souřadnici kamery
     *
     * @param x x - nová souřadnice kamery
     *
     */
    private void setMoveX(float x) {
        // Clamps moveX to [−(width − minimal_distance) × SCALE, −minimal_distance × SCALE]. For
        // width 10000 that is [−49.85, −0.15]. If the building is narrower than twice
        // minimal_distance, the upper check runs last and the result is always −0.15.
        moveX = x;
        if (moveX < -(Main.building.width - minimal_distance) * SCALE) {
            moveX = -(Main.building.width - minimal_distance) * SCALE;
        }
        if (moveX > -(minimal_distance) * SCALE) {
            moveX = -(minimal_distance) * SCALE;
        }
    }

    /**
     * Nastavuje y souřadnici kamery
     *
     * @param y y - nová souřadnice kamery
     *
     */
    private void setMoveY(float y) {
        // Same clamp as setMoveX, but on the building length. For length 6000 the range is
        // [−29.85, −0.15].
        moveY = y;
        if (moveY < -(Main.building.length - minimal_distance) * SCALE) {
            moveY = -(Main.building.length - minimal_distance) * SCALE;
        }
        if (moveY > -(minimal_distance) * SCALE) {
            moveY = -(minimal_distance) * SCALE;
        }
    }

    /**
     * Nastavuje z souřadnici kamery
     *
     * @param k zoomK - nová hloubka kamery
     *
     */
    private void setZoom(float k) {
        // The eye never comes closer than −0.15. In 3D mode it also goes no further than the
        // building height, so height 1000 gives a limit of −5. The top view has no far limit.
        zoomK = k;
        if (zoomK > -(minimal_distance) * SCALE) {
            zoomK = -(minimal_distance) * SCALE;
        }
        if(MODEL_3D) {
            if (zoomK < -(Main.building.height) * SCALE) {
                zoomK = -(Main.building.height) * SCALE;
            }
        }
    }

    /**
     * Posouvá kamerou po x,y souřadnicích
     *
     * @param x posun v ose x
     * @param y posun v ose y
     *
     */
    void moveView(float x, float y) {
        // The offsets are relative and go through the clamps, so panning stops at the building
        // edges.
        setMoveX(moveX + x);
        setMoveY(moveY + y);
    }

    /**
     * Rotuje pohledem kolem kamery
     *
     * @param x úhel rotace v ose x
     * @param y úhel rotace v ose y
     *
     */
    void rotateView(float x, float y) {
        // The angles simply accumulate. Only resetView, focusObject or an active chase set them
        // back to fixed values.
        leftright += x;
        updown += y;
    }

    /**
     * Nastavuje přiblížení pohledu náležitých hodnot
     *
     * @param k nové přiblížení, vychází z hloubky
     *
     */
    void zoomView(float k) {
        // Relative change; setZoom applies the near limit and, in 3D, the height limit.
        setZoom(zoomK + k);
    }

    /**
     * Obnovuje výchozí hodnoty pohledu
     */
    void resetView() {
        // Must be set before any clamp runs, because setMoveX, setMoveY and setZoom all read it.
        minimal_distance = 30;
        if (MODEL_3D) {
            // The 3D start view uses updown −90, sets the eye height at 1 scene unit (200 building
            // units), and places it 200 building units from x = 0 and 30 from scene y = 0.
            zoomK = -1f;
            updown = -90.0f;
            leftright = 0;
            moveX = -1f;
            moveY = -(minimal_distance) * SCALE;
        } else {
            // reshape sets a 90° vertical field of view, so a distance d shows d scene units above
            // and below the centre. For a 10000 × 6000 hall, zoomK = −(10100) × 0.005 / 2 =
            // −25.25, which shows the 10000-long side with a 50-unit margin on each side.
            zoomK = -(greaterSize + constOffset) * SCALE / 2;
            updown = 0;
            leftright = 0;
            moveX = -Main.building.width * SCALE / 2;
            moveY = -Main.building.length * SCALE / 2;
        }
    }

    /**
     * Nastavuje typ pohledu první nebo třetí osoby
     *
     * @param num typ pohledu
     *
     */
    void chaseTruck(int num) {
        // Ticks only the matching checkbox. Any num still sets actualChase and starts chasing.
        if (num == FIRST_PERSON) {
            mg.sg.chaseFirstBox.setSelected(true);
        } else if (num == THIRD_PERSON) {
            mg.sg.chaseThirdBox.setSelected(true);
        }
        actualChase = num;
        isChaseTruck = true;
    }

    /**
     * Nastavuje pohled na výchozí
     */
    public void stopChaseTruck() {
        // Only unticks both boxes and clears the flag; the camera stays where the last chased
        // frame put it.
        mg.sg.chaseFirstBox.setSelected(false);
        mg.sg.chaseThirdBox.setSelected(false);
        isChaseTruck = false;
    }

    /**
     * Obnovuje zda je aktivní některý z pohledů první nebo třetí osoby
     *
     * @return boolean navrací zda je aktivní pohled první či třetí osoby
     *
     */
    public boolean isChaseTruck() {
        return isChaseTruck;
    }

    /**
     * Načítá potřebné textury
     *
     * @param gl instance standardního javovského rozhraní
     *
     */
    private void loadGLTextures(GL2 gl) {
        // loadTGA fills the instance it is given, so each slot needs a Texture object first.
        for (int k = 0; k < texture.length; k++) {
            texture[k] = new Texture();
        }
        // A failure on any file shows the error and ends the process with status 1; later files
        // are not attempted.
        try {
            TGALoader.loadTGA(texture[0], SHELF_IMAGE);
            TGALoader.loadTGA(texture[1], PALLET_IMAGE);
            TGALoader.loadTGA(texture[2], TRUCK_IMAGE);
            TGALoader.loadTGA(texture[3], FULLTRUCK_IMAGE);
            TGALoader.loadTGA(texture[4], FLOOR_IMAGE);
            TGALoader.loadTGA(texture[5], WALL_IMAGE);
            TGALoader.loadTGA(texture[6], LORRY_IMAGE);
            TGALoader.loadTGA(texture[7], TIN_IMAGE);
        } catch (IOException ex) {
            System.out.println("Chyba pri nacitani textur: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při načítání textur z disku.");
            System.exit(1);
        }

        /* Create linear filtered texture */
        for (int loop = 0; loop < texture.length; loop++) {
            // glGenTextures writes the new texture name into texID[0], which display binds for
            // that slot.
            gl.glGenTextures(1, texture[loop].texID, 0);

            gl.glBindTexture(GL2.GL_TEXTURE_2D, texture[loop].texID[0]);   // 2d texture (x and y size)

            // The internal format is the number of components, bpp / 8; for example, 32 bpp gives
            // 4 and 24 bpp gives 3. The pixel format comes from the type field that the loader
            // filled in.
            gl.glTexImage2D(GL2.GL_TEXTURE_2D, 0, texture[loop].bpp / 8, texture[loop].width, texture[loop].height, 0, texture[loop].type, GL2.GL_UNSIGNED_BYTE, texture[loop].imageData);

            // No mipmaps are built. GL_LINEAR is a minification filter that needs none, so the
            // texture stays complete.
            gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MIN_FILTER, GL2.GL_LINEAR); // scale linearly when image smalled than texture
            gl.glTexParameteri(GL2.GL_TEXTURE_2D, GL2.GL_TEXTURE_MAG_FILTER, GL2.GL_LINEAR); // scale linearly when image bigger than texture
        }
    }

    /**
     * Naplňuje comboboxy a načítá modely
     */
    public void changedWarehouse() {
        // Refills the combo boxes and resets the view right away; the model lists are rebuilt on
        // the next frame.
        prepareBuilding();
        loadModels();
    }

    /**
     * Natáčí 3Ds modely a umožňuje přepínání do 3D módu
     */
    private void loadModels() {
        // Only sets the flag. The 3D button stays disabled until display has built the model lists
        // and enables it again.
        loadModels = true;
        mg.sg.changeView(false);
        mg.sg.model3Dbutton.setEnabled(false);
    }

    /**
     * Inicializuje simulaci aktivním FPSAnimatorem
     *
     * @param drawable objekt pro vykreslení obrazu
     *
     */
    @Override
    public void init(GLAutoDrawable drawable) {
        // Runs before anything else so that greaterSize and the camera fields are set before the
        // first frame.
        prepareBuilding();
        // use debug pipeline
        drawable.setGL(new DebugGL2(drawable.getGL().getGL2()));
        // The GL object is fetched again after setGL, so that the calls below go through the debug
        // wrapper.
        GL2 gl = drawable.getGL().getGL2();
        loadModels();

        //umisteni svetla a nastaveni parametru svetla
        gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_AMBIENT, new float[]{0.5f, 0.5f, 0.5f, 1.0f}, 0);
        gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_DIFFUSE, new float[]{0.5f, 0.5f, 0.5f, 0.5f}, 0);
        // A w of 0 makes LIGHT1 a directional light coming from this vector.
        gl.glLightfv(GL2.GL_LIGHT1, GL2.GL_POSITION, new float[]{7.3f, -7.6f, -8.3f, 0.0f}, 0);

        this.loadGLTextures(gl);

        gl.glEnable(GL2.GL_DEPTH_TEST);
        // With GL_LEQUAL, a quad drawn at the same depth as an earlier one still passes. The top
        // view relies on this to draw the shelf texture over the pallet texture.
        gl.glDepthFunc(GL2.GL_LEQUAL);                   // The Type Of Depth Testing To Do

        gl.glShadeModel(GL2.GL_SMOOTH);                  // Enable Smooth Shading

        gl.glClearColor(0f, 0f, 0f, 0f);                // Black Background
        gl.glHint(GL2.GL_PERSPECTIVE_CORRECTION_HINT, GL2.GL_NICEST); // Really Nice Perspective Calculations

        // Started last, so the first frame it triggers already has the textures and GL state in
        // place.
        animator = new FPSAnimator(this, fps);
        animator.start();
    }

    /**
     * Metoda návěští pro kreslení 3D objektů
     *
     * @param drawable objekt pro vykreslení obrazu
     *
     */
    @Override
    public void display(GLAutoDrawable drawable) {
        // No frame is drawn unless the animator is running.
        if (!animator.isAnimating()) {
            return;
        }
        GL2 gl = drawable.getGL().getGL2();
        gl.glClear(GL2.GL_COLOR_BUFFER_BIT | GL2.GL_DEPTH_BUFFER_BIT);
        // The modelview matrix is reset every frame, so the rotations and translation below do not
        // accumulate between frames.
        gl.glLoadIdentity();

        if (loadModels) {
            fullTruckModels = new ArrayList<V3dsScene>();
            truckModels = new ArrayList<V3dsScene>();
            boxModels = new ArrayList<V3dsScene>();
            // maxTrucks ends up equal to the truck count, or 0 when there are none.
            int maxTrucks = 0;
            if (Main.building.trucks.size() > maxTrucks) {
                maxTrucks = Main.building.trucks.size();
            }
            // One progress step per truck plus one for all the boxes; for example, 3 trucks give 4
            // steps.
            int num = maxTrucks + 1;
            // zobrz dialog loadování
            LoadingGUI lg = new LoadingGUI(num, "Načítání 3D modelů");
            // The dialog is built on this thread: a frame runs while Swing paints, holding the
            // locks that a dialog thread of its own needs to open its window.
            lg.run();
            // The dialog text is set before the loading starts.
            lg.setText("Načítám prostorové modely ...");

            // Each truck gets its own empty and loaded scene, so index i stays aligned with
            // Main.building.trucks.
            for (int i = 0; i < maxTrucks; i++) {
                V3dsScene truckModel = new V3dsScene(gl, TRUCK_MODEL);
                truckModels.add(truckModel);
                V3dsScene fullTruckModel = new V3dsScene(gl, FULLTRUCK_MODEL);
                fullTruckModels.add(fullTruckModel);
                lg.nextState();
            }
            // One box scene per available place; the sector drawing below takes them by a running
            // index.
            for (int i = 0; i < Main.availPlaces; i++) {
                V3dsScene boxModel = new V3dsScene(gl, BOX_MODEL);
                boxModels.add(boxModel);
            }
            lg.nextState();
            // Clearing reloading lets the drawing below run in this same frame, and the 3D button
            // becomes usable again.
            loadModels = false;
            mg.sg.reloading = false;
            mg.sg.model3Dbutton.setEnabled(true);
            loadModels = false;
        }
        // While mg.sg.reloading is set, the frame stays cleared and nothing is drawn.
        if (!mg.sg.reloading) {
            //pokud projíždí vozík vybraný na pohledu třetí nebo první osoby
            if (isChaseTruck) {
                if (MODEL_3D) {
                    // The camera is tilted by −90 about x, and −zoomK becomes the eye height above
                    // the floor.
                    updown = -90;
                    if (actualChase == FIRST_PERSON) {
                        zoomK = -SITTING_MAN * SCALE;
                        // LEFT and RIGHT trucks lie with their length along x, UP and DOWN along
                        // y, and leftright turns the view by 90° per direction. For a LEFT truck
                        // with x = 1000 and length 300, moveX = −(1000 + 150 + 65) × 0.005 =
                        // −6.075.
                        switch (chaseTruck.direction) {
                            case LEFT:
                                //smerove sipky urcuji v ktere ose se meni souradnice x y createView
                                leftright = -90.0f;
                                setMoveX(-(chaseTruck.getX() + chaseTruck.length / 2 + SEAT_OFFSET) * SCALE);
                                setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.width / 2) * SCALE);
                                break;
                            case RIGHT:
                                leftright = 90.0f;
                                setMoveX(-(chaseTruck.getX() + chaseTruck.length / 2 - SEAT_OFFSET) * SCALE);
                                setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.width / 2) * SCALE);
                                break;
                            case UP:
                                leftright = 0;
                                setMoveX(-(chaseTruck.getX() + chaseTruck.width / 2) * SCALE);
                                setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.length / 2 - SEAT_OFFSET) * SCALE);
                                break;
                            case DOWN:
                                leftright = 180.0f;
                                setMoveX(-(chaseTruck.getX() + chaseTruck.width / 2) * SCALE);
                                setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.length / 2 + SEAT_OFFSET) * SCALE);
                                break;
                        }
                    } else {
                        // An eye height of 1.5 scene units, which is 300 building units.
                        zoomK = -1.5f;
                        //kamera se pohybuje podle vybraneho vozíku
                        switch (chaseTruck.direction) {
                            case LEFT:
                                leftright = -90.0f;
                                // The camera sits 300 building units past the truck's larger-x
                                // end. The RIGHT case uses the smaller-x end minus 300, and UP and
                                // DOWN do the same along y.
                                setMoveX(-(chaseTruck.getX() + chaseTruck.length + BACK_OFFSET) * SCALE);
                                setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.width / 2) * SCALE);
                                break;
                            case RIGHT:
                                leftright = 90.0f;
                                setMoveX(-(chaseTruck.getX() - BACK_OFFSET) * SCALE);
                                setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.width / 2) * SCALE);
                                break;
                            case UP:
                                leftright = 0;
                                setMoveX(-(chaseTruck.getX() + chaseTruck.width / 2) * SCALE);
                                setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.length - BACK_OFFSET) * SCALE);
                                break;
                            case DOWN:
                                leftright = 180.0f;
                                setMoveX(-(chaseTruck.getX() + chaseTruck.width / 2) * SCALE);
                                setMoveY(-(Main.building.length - chaseTruck.getY() + BACK_OFFSET) * SCALE);
                                break;
                        }
                    }
                } else {
                    // The top-view chase only centres the truck, as focusObject does. Each pair of
                    // directions shares a formula, because only the axis of its length differs.
                    leftright = 0;
                    updown = 0;
                    zoomK = -2.3f;
                    switch (chaseTruck.direction) {
                        case LEFT:
                            //smerove sipky urcuji v ktere ose se meni souradnice x y createView
                            setMoveX(-(chaseTruck.getX() + chaseTruck.length / 2) * SCALE);
                            setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.width / 2) * SCALE);
                            break;
                        case RIGHT:
                            setMoveX(-(chaseTruck.getX() + chaseTruck.length / 2) * SCALE);
                            setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.width / 2) * SCALE);
                            break;
                        case UP:
                            setMoveX(-(chaseTruck.getX() + chaseTruck.width / 2) * SCALE);
                            setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.length / 2) * SCALE);
                            break;
                        case DOWN:
                            setMoveX(-(chaseTruck.getX() + chaseTruck.width / 2) * SCALE);
                            setMoveY(-(Main.building.length - chaseTruck.getY() - chaseTruck.length / 2) * SCALE);
                            break;
                    }
                }
            }

            // Both rotations are issued before the translation, so they act after the scene is
            // moved; the view therefore turns about the eye, not about the building origin.
            gl.glRotatef(updown, 1, 0, 0);
            gl.glRotatef(leftright, 0, 0, 1);
            gl.glTranslatef(moveX, moveY, zoomK);

            // White leaves the textures with their own colours under the default GL_MODULATE
            // environment.
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            //Kachle podlahy
            
            if (MODEL_3D && toggleLight) {
                gl.glEnable(GL2.GL_LIGHTING);
                gl.glEnable(GL2.GL_LIGHT1);
            } else {
                gl.glDisable(GL2.GL_LIGHTING);
            }
            gl.glEnable(GL2.GL_TEXTURE_2D);

            // Texture coordinates up to 6 repeat the floor image six times along each side, using
            // the default GL_REPEAT wrap.
            gl.glBindTexture(GL2.GL_TEXTURE_2D, texture[4].texID[0]);
            gl.glBegin(GL2.GL_QUADS);
            // Front Face
            gl.glTexCoord2f(0.0f, 6.0f);
            gl.glVertex2f(0, 0);
            gl.glTexCoord2f(6.0f, 6.0f);
            gl.glVertex2f(SCALE * Main.building.width, 0);
            gl.glTexCoord2f(6.0f, 0.0f);
            gl.glVertex2f(SCALE * Main.building.width, SCALE * Main.building.length);
            gl.glTexCoord2f(0.0f, 0.0f);
            gl.glVertex2f(0, SCALE * Main.building.length);
            gl.glEnd();
            //steny
            if (MODEL_3D) {
                // Four quads from the floor to Main.building.height, one per side, each with the
                // same 6 × 6 tiling.
                gl.glBindTexture(GL2.GL_TEXTURE_2D, texture[5].texID[0]);
                gl.glBegin(GL2.GL_QUADS);
                //predni stena
                gl.glTexCoord2f(0.0f, 6.0f);
                gl.glVertex3f(0, 0, 0);
                gl.glTexCoord2f(6.0f, 6.0f);
                gl.glVertex3f(SCALE * Main.building.width, 0, 0);
                gl.glTexCoord2f(6.0f, 0.0f);
                gl.glVertex3f(SCALE * Main.building.width, 0, SCALE * Main.building.height);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(0, 0, SCALE * Main.building.height);
                //stena vlevo
                gl.glTexCoord2f(0.0f, 6.0f);
                gl.glVertex3f(SCALE * Main.building.width, 0, 0);
                gl.glTexCoord2f(6.0f, 6.0f);
                gl.glVertex3f(SCALE * Main.building.width, SCALE * Main.building.length, 0);
                gl.glTexCoord2f(6.0f, 0.0f);
                gl.glVertex3f(SCALE * Main.building.width, SCALE * Main.building.length, SCALE * Main.building.height);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(SCALE * Main.building.width, 0, SCALE * Main.building.height);
                //zadni stena
                gl.glTexCoord2f(0.0f, 6.0f);
                gl.glVertex3f(SCALE * Main.building.width, SCALE * Main.building.length, 0);
                gl.glTexCoord2f(6.0f, 6.0f);
                gl.glVertex3f(0, SCALE * Main.building.length, 0);
                gl.glTexCoord2f(6.0f, 0.0f);
                gl.glVertex3f(0, SCALE * Main.building.length, SCALE * Main.building.height);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(SCALE * Main.building.width, SCALE * Main.building.length, SCALE * Main.building.height);
                //stena vpravo
                gl.glTexCoord2f(0.0f, 6.0f);
                gl.glVertex3f(0, SCALE * Main.building.length, 0);
                gl.glTexCoord2f(6.0f, 6.0f);
                gl.glVertex3f(0, 0, 0);
                gl.glTexCoord2f(6.0f, 0.0f);
                gl.glVertex3f(0, 0, SCALE * Main.building.height);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(0, SCALE * Main.building.length, SCALE * Main.building.height);
                gl.glEnd();
                //sekce
                for (Sector sector : Main.building.sectors.values()) {
                    // Level k sits at height k × SCALE × (sector.length + SHELF_GAP), plus 0.001
                    // to lift level 0 off the floor. For example, length 200 and k = 2 give 2.201.
                    for (int k = 0; k < sector.levels.length; k++) {
                        gl.glBindTexture(GL2.GL_TEXTURE_2D, texture[0].texID[0]);
                        gl.glBegin(GL2.GL_QUADS);
                        gl.glTexCoord2f(0.0f, 1.0f);
                        gl.glVertex3f(sector.getX() * SCALE, SCALE * (Main.building.length - sector.getY()), 0.001f + k * SCALE * (sector.length + SHELF_GAP));
                        gl.glTexCoord2f(1.0f, 1.0f);
                        gl.glVertex3f(SCALE * (sector.getX() + sector.width), SCALE * (Main.building.length - sector.getY()), 0.001f + k * SCALE * (sector.length + SHELF_GAP));
                        gl.glTexCoord2f(1.0f, 0.0f);
                        gl.glVertex3f(SCALE * (sector.getX() + sector.width), (Main.building.length - sector.getY() - sector.length) * SCALE, 0.001f + k * SCALE * (sector.length + SHELF_GAP));
                        gl.glTexCoord2f(0.0f, 0.0f);
                        gl.glVertex3f(sector.getX() * SCALE, (Main.building.length - sector.getY() - sector.length) * SCALE, 0.001f + k * SCALE * (sector.length + SHELF_GAP));
                        gl.glEnd();
                    }
                }
                // l runs over boxModels across all sectors and advances once per occupied level.
                // The list is read once per sector at the current l, so it needs an entry there
                // for each sector reached.
                int l = 0;
                for (Sector sector : Main.building.sectors.values()) {
                    V3dsScene boxModel = boxModels.get(l);
                    for (int k = 0; k < sector.tempLevels.length; k++) {
                        if (sector.tempLevels[k]) {
                            gl.glPushMatrix();
                            // The translation moves to the sector's lower scene corner at the
                            // height of level k, matching the shelf quads above.
                            gl.glTranslatef(sector.getX() * SCALE, (Main.building.length - sector.getY() - sector.length) * SCALE, k * SCALE * (sector.length + SHELF_GAP));
                            // The footprint is shortened by 5 building units and the height
                            // follows the sector length. A 200 × 200 sector gives factors ≈ 0.292,
                            // 0.445 and 0.456.
                            gl.glScalef(SCALE * (sector.width - 5) / BOX_WIDTH, SCALE * (sector.length - 5) / BOX_LENGTH, SCALE * sector.length / BOX_LENGTH);
                            boxModel.draw(gl);
                            gl.glPopMatrix();
                            l++;
                        }
                    }
                }

                //voziky
                for (int i = 0; i < Main.building.trucks.size(); i++) {
                    Truck truck = Main.building.trucks.get(i);
                    V3dsScene truckModel;
                    if (truck.hasPack) {
                        truckModel = fullTruckModels.get(i);
                    } else {
                        truckModel = truckModels.get(i);
                    }

                    gl.glPushMatrix();
                    switch (Main.building.trucks.get(i).direction) {
                        case LEFT:
                            //smerove sipky urcuji v ktere ose se meni souradnice x y  
                            gl.glTranslatef((truck.getX() + truck.length / 2) * SCALE, (Main.building.length - truck.getY() - truck.width / 2) * SCALE, 0);
                            gl.glScalef(SCALE * truck.length / TRUCK_LENGTH, SCALE * truck.width / TRUCK_WIDTH, SCALE * truck.height / TRUCK_HEIGHT);
                            break;
                        case RIGHT:
                            gl.glTranslatef((truck.getX() + truck.length / 2) * SCALE, (Main.building.length - truck.getY() - truck.width / 2) * SCALE, 0);
                            gl.glScalef(SCALE * truck.length / TRUCK_LENGTH, SCALE * truck.width / TRUCK_WIDTH, SCALE * truck.height / TRUCK_HEIGHT);
                            // glRotatef comes after glScalef, so it acts on the model first.
                            gl.glRotatef(180, 0, 0, 1);
                            break;
                        case UP:
                            gl.glTranslatef((truck.getX() + truck.width / 2) * SCALE, (Main.building.length - truck.getY() - truck.length / 2) * SCALE, 0);
                            // After the quarter turn the model's length lies along y, so the y
                            // factor uses length and the x factor uses width.
                            gl.glScalef(SCALE * truck.width / TRUCK_WIDTH, SCALE * truck.length / TRUCK_LENGTH, SCALE * truck.height / TRUCK_HEIGHT);
                            gl.glRotatef(-90, 0, 0, 1);
                            break;
                        case DOWN:
                            gl.glTranslatef((truck.getX() + truck.width / 2) * SCALE, (Main.building.length - truck.getY() - truck.length / 2) * SCALE, 0);
                            gl.glScalef(SCALE * truck.width / TRUCK_WIDTH, SCALE * truck.length / TRUCK_LENGTH, SCALE * truck.height / TRUCK_HEIGHT);
                            gl.glRotatef(90, 0, 0, 1);
                            break;
                    }
                    truckModel.draw(gl);
                    gl.glPopMatrix();
                }
            } else {
                //kreslení pohledu shora
                gl.glDisable(GL2.GL_TEXTURE_2D);

                //obrys místnosti           
                gl.glColor3f(0, 0, 1);
                gl.glBegin(GL2.GL_LINE_LOOP);
                gl.glVertex2f(0, 0);
                gl.glVertex2f(SCALE * Main.building.width, 0);
                gl.glVertex2f(SCALE * Main.building.width, SCALE * Main.building.length);
                gl.glVertex2f(0, SCALE * Main.building.length);
                gl.glEnd();

                // Blending stays on until the entrance door is drawn. It makes the selected path a
                // translucent green overlay at z 0.003, above every other layer.
                gl.glEnable(GL2.GL_BLEND);
                gl.glBlendFunc(GL2.GL_SRC_ALPHA, GL2.GL_ONE_MINUS_SRC_ALPHA);
                if (selectedObject instanceof Path) {
                    Path selPath = (Path) selectedObject;
                    gl.glColor4f(0.0f, 1.0f, 0.0f, 0.4f);
                    gl.glBegin(GL2.GL_QUADS);
                    gl.glVertex3f(selPath.getX() * SCALE, (Main.building.length - selPath.getY() - selPath.length) * SCALE, 0.003f);
                    gl.glVertex3f(SCALE * (selPath.getX() + selPath.width), (Main.building.length - selPath.getY() - selPath.length) * SCALE, 0.003f);
                    gl.glVertex3f(SCALE * (selPath.getX() + selPath.width), SCALE * (Main.building.length - selPath.getY()), 0.003f);
                    gl.glVertex3f(selPath.getX() * SCALE, SCALE * (Main.building.length - selPath.getY()), 0.003f);
                    gl.glEnd();
                }
                // Texturing is turned back on, and the colour reset to white, before the sector
                // quads.
                gl.glEnable(GL2.GL_TEXTURE_2D);
                gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

                for (Sector sector : Main.building.sectors.values()) {
                    // The colour set here also tints the shelf quad drawn later, because
                    // GL_MODULATE multiplies the texture by it.
                    if (sector.isSelected()) {
                        gl.glColor4f(0.0f, 1.0f, 0.0f, 1.0f);
                    } else {
                        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                    }
                    //palety 
                    if (sector.tempCapacity < sector.levels.length) {
                        //zobrazení barev při vypnutém 3D modelu
                        if (SECTOR_COLOR && sector.tempCapacity == 0 && !sector.isSelected()) {
                            gl.glColor4f(1.0f, 0.47f, 0.00f, 1.0f);
                        }
                        gl.glBindTexture(GL2.GL_TEXTURE_2D, texture[1].texID[0]);
                        gl.glBegin(GL2.GL_QUADS);
                        //Front Face
                        gl.glTexCoord2f(0.0f, 1.0f);
                        gl.glVertex2f(sector.getX() * SCALE, (Main.building.length - sector.getY() - sector.length) * SCALE);
                        gl.glTexCoord2f(1.0f, 1.0f);
                        gl.glVertex2f(SCALE * (sector.getX() + sector.width), (Main.building.length - sector.getY() - sector.length) * SCALE);
                        gl.glTexCoord2f(1.0f, 0.0f);
                        gl.glVertex2f(SCALE * (sector.getX() + sector.width), SCALE * (Main.building.length - sector.getY()));
                        gl.glTexCoord2f(0.0f, 0.0f);
                        gl.glVertex2f(sector.getX() * SCALE, SCALE * (Main.building.length - sector.getY()));
                        gl.glEnd();
                    }
                    //regaly
                    gl.glBindTexture(GL2.GL_TEXTURE_2D, texture[0].texID[0]);
                    gl.glBegin(GL2.GL_QUADS);
                    //Front Face
                    gl.glTexCoord2f(0.0f, 1.0f);
                    gl.glVertex2f(sector.getX() * SCALE, (Main.building.length - sector.getY() - sector.length) * SCALE);
                    gl.glTexCoord2f(1.0f, 1.0f);
                    gl.glVertex2f(SCALE * (sector.getX() + sector.width), (Main.building.length - sector.getY() - sector.length) * SCALE);
                    gl.glTexCoord2f(1.0f, 0.0f);
                    gl.glVertex2f(SCALE * (sector.getX() + sector.width), SCALE * (Main.building.length - sector.getY()));
                    gl.glTexCoord2f(0.0f, 0.0f);
                    gl.glVertex2f(sector.getX() * SCALE, SCALE * (Main.building.length - sector.getY()));
                    gl.glEnd();
                }

                //kamiony     
                gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                for (Lorry lorry : Main.building.lorries) {
                    if (lorry.active) {
                        gl.glBindTexture(GL2.GL_TEXTURE_2D, texture[6].texID[0]);
                        gl.glBegin(GL2.GL_QUADS);
                        //Front Face
                        gl.glTexCoord2f(0.0f, 1.0f);
                        gl.glVertex2f(SCALE * (lorry.getX() + lorry.length), (Main.building.length - lorry.getY() - lorry.width) * SCALE);
                        gl.glTexCoord2f(1.0f, 1.0f);
                        gl.glVertex2f(SCALE * (lorry.getX() + lorry.length), SCALE * (Main.building.length - lorry.getY()));
                        gl.glTexCoord2f(1.0f, 0.0f);
                        gl.glVertex2f(lorry.getX() * SCALE, SCALE * (Main.building.length - lorry.getY()));
                        gl.glTexCoord2f(0.0f, 0.0f);
                        gl.glVertex2f(lorry.getX() * SCALE, (Main.building.length - lorry.getY() - lorry.width) * SCALE);
                        gl.glEnd();
                    }
                }

                //voziky     
                for (Truck truck : Main.building.trucks) {
                    if (truck.hasPack) {
                        gl.glBindTexture(GL2.GL_TEXTURE_2D, texture[3].texID[0]);
                    } else {
                        gl.glBindTexture(GL2.GL_TEXTURE_2D, texture[2].texID[0]);
                    }
                    gl.glBegin(GL2.GL_QUADS);
                    // The rectangle covers the same area for LEFT and RIGHT, and for UP and DOWN.
                    // Only the corner where each texture coordinate starts changes, which turns
                    // the image to face the direction.
                    switch (truck.direction) {
                        case LEFT:
                            //Front Face
                            gl.glTexCoord2f(0.0f, 1.0f);
                            gl.glVertex3f(truck.getX() * SCALE, SCALE * (Main.building.length - truck.getY()), 0.001f);
                            gl.glTexCoord2f(1.0f, 1.0f);
                            gl.glVertex3f(truck.getX() * SCALE, (Main.building.length - truck.getY() - truck.width) * SCALE, 0.001f);
                            gl.glTexCoord2f(1.0f, 0.0f);
                            gl.glVertex3f(SCALE * (truck.getX() + truck.length), (Main.building.length - truck.getY() - truck.width) * SCALE, 0.001f);
                            gl.glTexCoord2f(0.0f, 0.0f);
                            gl.glVertex3f(SCALE * (truck.getX() + truck.length), SCALE * (Main.building.length - truck.getY()), 0.001f);

                            break;
                        case RIGHT:
                            //Front Face
                            gl.glTexCoord2f(0.0f, 1.0f);
                            gl.glVertex3f(SCALE * (truck.getX() + truck.length), (Main.building.length - truck.getY() - truck.width) * SCALE, 0.001f);
                            gl.glTexCoord2f(1.0f, 1.0f);
                            gl.glVertex3f(SCALE * (truck.getX() + truck.length), SCALE * (Main.building.length - truck.getY()), 0.001f);
                            gl.glTexCoord2f(1.0f, 0.0f);
                            gl.glVertex3f(truck.getX() * SCALE, SCALE * (Main.building.length - truck.getY()), 0.001f);
                            gl.glTexCoord2f(0.0f, 0.0f);
                            gl.glVertex3f(truck.getX() * SCALE, (Main.building.length - truck.getY() - truck.width) * SCALE, 0.001f);
                            break;
                        case UP:
                            //Front Face
                            gl.glTexCoord2f(0.0f, 1.0f);
                            gl.glVertex3f(SCALE * (truck.getX() + truck.width), SCALE * (Main.building.length - truck.getY()), 0.001f);
                            gl.glTexCoord2f(1.0f, 1.0f);
                            gl.glVertex3f(truck.getX() * SCALE, SCALE * (Main.building.length - truck.getY()), 0.001f);
                            gl.glTexCoord2f(1.0f, 0.0f);
                            gl.glVertex3f(truck.getX() * SCALE, (Main.building.length - truck.getY() - truck.length) * SCALE, 0.001f);
                            gl.glTexCoord2f(0.0f, 0.0f);
                            gl.glVertex3f(SCALE * (truck.getX() + truck.width), (Main.building.length - truck.getY() - truck.length) * SCALE, 0.001f);
                            break;
                        case DOWN:
                            //Front Face
                            gl.glTexCoord2f(0.0f, 1.0f);
                            gl.glVertex3f(truck.getX() * SCALE, (Main.building.length - truck.getY() - truck.length) * SCALE, 0.001f);
                            gl.glTexCoord2f(1.0f, 1.0f);
                            gl.glVertex3f(SCALE * (truck.getX() + truck.width), (Main.building.length - truck.getY() - truck.length) * SCALE, 0.001f);
                            gl.glTexCoord2f(1.0f, 0.0f);
                            gl.glVertex3f(SCALE * (truck.getX() + truck.width), SCALE * (Main.building.length - truck.getY()), 0.001f);
                            gl.glTexCoord2f(0.0f, 0.0f);
                            gl.glVertex3f(truck.getX() * SCALE, SCALE * (Main.building.length - truck.getY()), 0.001f);
                            break;
                    }
                    gl.glEnd();
                }
                //plech pro kontrolu kamionů            
                Path mainPath = Main.building.paths.get(Main.building.startPath);
                gl.glBindTexture(GL2.GL_TEXTURE_2D, texture[7].texID[0]);
                gl.glBegin(GL2.GL_QUADS);
                //Front Face
                gl.glTexCoord2f(0.0f, 1.0f);
                gl.glVertex3f(SCALE * (mainPath.getX() + mainPath.length), (Main.building.length - mainPath.getY() - mainPath.width) * SCALE, 0.002f);
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(SCALE * (mainPath.getX() + mainPath.length), SCALE * (Main.building.length - mainPath.getY()), 0.002f);
                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(mainPath.getX() * SCALE, SCALE * (Main.building.length - mainPath.getY()), 0.002f);
                gl.glTexCoord2f(0.0f, 0.0f);
                gl.glVertex3f(mainPath.getX() * SCALE, (Main.building.length - mainPath.getY() - mainPath.width) * SCALE, 0.002f);
                gl.glEnd();
            }
            //zelena linka pro vjezd kamionu
            gl.glDisable(GL2.GL_TEXTURE_2D);
            gl.glDisable(GL2.GL_BLEND);
            gl.glColor3f(0.0f, 1.0f, 0.0f);
            gl.glBegin(GL2.GL_QUADS);
                gl.glTexCoord2f(0.0f, 1.0f);
            gl.glVertex2f(SCALE * Main.building.entranceDoor.getX(), SCALE * (Main.building.length - Main.building.entranceDoor.getY() - Main.building.entranceDoor.length));
            gl.glTexCoord2f(1.0f, 1.0f);
            gl.glVertex2f(SCALE * (Main.building.entranceDoor.getX() + Main.building.entranceDoor.width), SCALE * (Main.building.length - Main.building.entranceDoor.getY() - Main.building.entranceDoor.length));
            gl.glTexCoord2f(1.0f, 0.0f);
            gl.glVertex2f(SCALE * (Main.building.entranceDoor.getX() + Main.building.entranceDoor.width), SCALE * (Main.building.length - Main.building.entranceDoor.getY()));
            gl.glTexCoord2f(0.0f, 0.0f);
            gl.glVertex2f(SCALE * Main.building.entranceDoor.getX(), SCALE * (Main.building.length - Main.building.entranceDoor.getY()));
            gl.glEnd();

        }
    }

    /**
     * Nastavuje výřez a perspektivní projekci po změně velikosti canvasu
     *
     * @param drawable canvas pro vykreslení obrazu
     * @param x offset v x
     * @param y offset v y
     * @param width šířka canvasu
     * @param height výška canvasu
     */
    @Override
    public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
        // The size is stored for other code before the projection is rebuilt.
        GL2 gl = drawable.getGL().getGL2();
        CANVAS_HEIGHT = height;
        CANVAS_WIDTH = width;
        gl.glViewport(0, 0, width, height);

        gl.glMatrixMode(GL2.GL_PROJECTION);
        gl.glLoadIdentity();
        // The vertical field of view is 90°, and Math.max keeps a zero height from dividing by
        // zero. Anything nearer than 0.1 or further than 100 scene units (20000 building units) is
        // clipped.
        glu.gluPerspective(90, (float) width / Math.max(height, 1), 0.1f, 100);
        // The modelview matrix is selected again, since display's glLoadIdentity and transforms
        // assume it.
        gl.glMatrixMode(GL2.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /**
     * No GL resources are released here.
     */
    @Override
    public void dispose(GLAutoDrawable drawable) {
    }

    public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
