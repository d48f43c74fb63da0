/*
 * Keeps a warehouse's articles and pallets in a MySQL schema named by Main.skladID and mirrors
 * pallet blocking in memory. The constructor asks for a password, opens one connection with a
 * shared Statement, then inicSklad creates the schema with its zbozi and paleta tables when the
 * zbozi probe reports a missing object. Finally loadSectorsFilling marks occupied shelf levels in
 * Main.building and fills Main.pallets. Later calls read, insert, block and delete rows either
 * through stmt or through prepare, which reuses the same connection, and allBlockedPallets is kept
 * in step with the blokovano column by every method that blocks, unblocks or deletes pallets.
 */
package cz.cuni.mff.kolage.optimalizaceskladu;

import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Pallet;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

public class DBProcessor {

    static final String DB_URL = "jdbc:mysql://localhost:3306/mysql";
    static final String DB_USER = "root";
    static final int DOESNT_EXISTS = 1146; // kod chyby, kterou vraci server, pokud nejaky objekt v DB neexistuje.

    /**
     * Shared statement used by the methods that build their SQL as text; by JDBC rules each new
     * execute on it closes the ResultSet it returned before, so a method must finish reading its
     * rows before calling another method that uses stmt.
     */
    private Statement stmt;
    /**
     * Holds, for each thread, the statement last returned by prepare, so that the next prepare on
     * the same thread can close it without touching another thread's open results.
     */
    private ThreadLocal<PreparedStatement> lastPrepared = new ThreadLocal<>();
    /**
     * Counter appended to the seed in getRandomPallet and raised on each call, so successive calls
     * get different row orders while a run with the same seedInt repeats the same sequence.
     */
    private int rndOffset = 0;

    public Map<String, String> allBlockedPallets = new HashMap<>();      // ze vsech sektoru udrzuje seznam zablokovanych palet, klic je id palety.

    /**
     * Pripravi dotaz s parametry, aby hodnoty nemohly zmenit strukturu SQL.
     * Hodnoty se predavaji jako text, stejne jako pri skladani retezce.
     */
    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        // The statement is prepared on the connection of the shared stmt, so it only works after
        // the constructor has set stmt. As with stmt, preparing a new query closes the previous
        // prepared statement of the same thread and its ResultSet, so results must be read before
        // the next call; the GUI reads sectors while a fill runs on its own thread.
        if (lastPrepared.get() != null) {
            lastPrepared.get().close();
        }
        // Uses the connection behind stmt, so the constructor must have set stmt before any
        // prepare call.
        PreparedStatement ps = stmt.getConnection().prepareStatement(sql);
        lastPrepared.set(ps);
        // Parameters are numbered from 1 as JDBC requires, and each is bound as text through
        // String.valueOf, so numbers and dates reach MySQL as their string form and a null
        // argument becomes the text "null".
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, String.valueOf(params[i]));
        }
        return ps;
    }

    /**
     * Rebuilds the in-memory filling from the paleta table: each row sets its level as occupied in
     * both the real and the temporary arrays of its Sector and lowers both capacities by one. For
     * example, a sector with capacity 5 and rows on regal 0 and 3 ends with levels 0 and 3 set and
     * capacity 3. The count drops once per row, so two rows on one level lower it twice.
     */
    public void loadSectorsFilling() {
        try {
            String sql = "SELECT idSektor,regal FROM " + Main.skladID + ".paleta";
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
                String sectorID = rs.getString("idSektor");
                int regalNum = rs.getInt("regal");

                // The sector is looked up by the idSektor stored in the row, so every sector named
                // in the table has to be present in Main.building.sectors.
                Sector sector = Main.building.sectors.get(sectorID);
                sector.levels[regalNum] = true;
                sector.capacity--;
                sector.tempLevels[regalNum] = true;
                sector.tempCapacity--;
            }

            // Must run after the loop, because getPalletsIDs executes on the same stmt and closes
            // rs.
            Main.pallets = getPalletsIDs();
        } catch (SQLException ex) {
            System.out.println("Chyba pri nacitani udaju z DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při načítání dat z DB.");
            System.exit(1);
        }
    }

    /**
     * Inicializuje DB skladu - tvori databazove tabulky.
     * Pokud jiz existuji, nedeje se nic
     */
    public final void inicSklad() {
        // The schema is assumed to exist until the probe below fails with the missing-object code.
        boolean schemaExists = true;

        // Probes the zbozi table; any other error code ends the process here without the error
        // dialog, while the missing-object code leads to creating everything below.
        try{
            String sql = "SELECT * FROM " + Main.skladID + ".zbozi";
            stmt.executeQuery(sql);
        }catch(SQLException ex){
            if (ex.getErrorCode() != DOESNT_EXISTS) {
                System.out.println("Chyba pri inic skladu v DB: " + ex.getMessage());
                System.exit(1);
            }
            schemaExists=false;
        }


        if (!schemaExists) {
            try {
                // Created without IF NOT EXISTS, so if the schema exists but zbozi does not, this
                // statement fails and the catch below ends the process.
                String sql = "CREATE SCHEMA " + Main.skladID;
                stmt.execute(sql);

                sql = "CREATE TABLE `" + Main.skladID + "`.`zbozi` (" +
                      "`EAN` bigint(20) NOT NULL, "+
                      "`nazev` varchar(45) NOT NULL, "+
                      "`netto` float NOT NULL, "+
                      "`cena` float NOT NULL, "+
                      "`frekvence` int(11) NOT NULL, "+
                      "PRIMARY KEY (`EAN`)) "+
                      "ENGINE=InnoDB DEFAULT CHARSET=utf8";
                stmt.execute(sql);

                // Created after zbozi because its EAN column has a foreign key into zbozi;
                // blokovano starts at 0 when not given.
                sql = "CREATE TABLE `" + Main.skladID + "`.`paleta` ("+
                      "`idPaleta` varchar(30) NOT NULL, "+
                      "`EAN` bigint(20) NOT NULL, "+
                      "`datumVyroby` datetime NOT NULL, "+
                      "`datumSpotreby` datetime NOT NULL, "+
                      "`idSektor` varchar(45) NOT NULL, "+
                      "`regal` int(11) NOT NULL, "+
                      "`vzdalenost` float DEFAULT NULL, "+
                      "`blokovano` bit(1) NOT NULL DEFAULT b'0', "+
                      "PRIMARY KEY (`idPaleta`), "+
                      "KEY `EANkey` (`EAN`), "+
                      "CONSTRAINT `EANkey` FOREIGN KEY (`EAN`) REFERENCES "+
                      "`zbozi` (`EAN`) ON DELETE NO ACTION ON UPDATE NO ACTION "+
                      ") ENGINE=InnoDB DEFAULT CHARSET=utf8";
                stmt.execute(sql);
            } catch (SQLException ex) {
                System.out.println("Chyba pri vytvareni DB skladu: " + ex.getMessage());
                Main.showSeriousErrorMessage("Chyba při vytváření DB.");
                System.exit(1);
            }
        }

        // Runs whether or not the tables were just created; for a fresh schema it finds no rows
        // and leaves sectors unchanged.
        loadSectorsFilling();
    }

    /**
     * Nacita ID vsech palet, ktere v databazi jsou.
     * @return Hash map obsahujici tyto ID
     */
    public Map<String, Boolean> getPalletsIDs() {
        try{
            String sql = "SELECT idPaleta FROM "+Main.skladID+".paleta";
            ResultSet rs = stmt.executeQuery(sql);
            Map<String, Boolean> pallets = new HashMap();

            while (rs.next()) {
                pallets.put(rs.getString("idPaleta"), true);
            }

            return pallets;
        } catch (SQLException ex) {
            System.out.println("Chyba pri nacitani id palet z DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
            // Never reached after System.exit, but the compiler requires a return value on this
            // path.
            return null;
        }
    }

   /**
    * Overi, zda paleta se zadanym ID jiz nejaka je vulozena ve skladu.
    * @param palletID id palety k overeni.
    * @return true pokud ano, jinak false.
    */
    public boolean checkPalletID(String palletID) {
        try{
            String sql = "SELECT idPaleta FROM "+Main.skladID+".paleta WHERE idPaleta = ?";
            ResultSet rs = prepare(sql, palletID).executeQuery();

            // idPaleta is the primary key, so the query returns at most one row and its presence
            // alone decides the answer.
            if (!rs.next()) {
                return false;
            }
            return true;
        } catch (SQLException ex) {
            System.out.println("Chyba pri overovani existence palety v DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
            return true;
        }
    }

    /**
     * Marks the pallet blocked in the table, in allBlockedPallets with its sector as the value,
     * and in the Pallet object itself. The in-memory changes are made before the update runs and
     * stay even when no row has that id, because the update count is not checked.
     */
    public void blockPallet(Pallet pallet) {
        try{
            String sql = "UPDATE "+Main.skladID+".paleta SET blokovano=1 WHERE idPaleta=?";
            PreparedStatement ps = prepare(sql, pallet.id);

            allBlockedPallets.put(pallet.id, pallet.sectorID);
            pallet.blocked = true;

            ps.executeUpdate();
        } catch (SQLException ex) {
            System.out.println("Chyba pri overovani existence palety v DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }
    }

    /**
     * Reverse of blockPallet: clears the flag in the table, drops the id from allBlockedPallets
     * and sets pallet.blocked to false.
     */
    public void unblockPallet(Pallet pallet) {
        try{
            String sql = "UPDATE "+Main.skladID+".paleta SET blokovano=0 WHERE idPaleta=?";
            PreparedStatement ps = prepare(sql, pallet.id);

            allBlockedPallets.remove(pallet.id);
            pallet.blocked = false;

            ps.executeUpdate();
        } catch (SQLException ex) {
            System.out.println("Chyba pri overovani existence palety v DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }
    }

    /**
     * Deletes every pallet row and empties allBlockedPallets; articles in zbozi and the Sector
     * arrays in memory are left as they are.
     */
    public void removeAllPallets() {
        try{
            String sql = "DELETE FROM "+Main.skladID+".paleta";

            allBlockedPallets.clear();

            stmt.executeUpdate(sql);
        } catch (SQLException ex) {
            System.out.println("Chyba pri mazani palet z DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }
    }

    /**
     * Ze sektoru vybere paletu se zadanym id.
     * Popripade i paletu z databaze odstrani.
     * @param palletID id palety.
     * @param remove zda ma byt odstanena.
     * @return pripravena paleta.
     */
    public Pallet pickPalletFromSector(String palletID, boolean remove) {
        // Stays null when no row matches, so callers get null for an unknown id.
        Pallet pallet = null;

        try{
            String sql = "SELECT * FROM " + Main.skladID + ".paleta INNER JOIN "
                    + Main.skladID + ".zbozi ON "
                    + Main.skladID + ".paleta.EAN = "
                    + Main.skladID + ".zbozi.EAN "
                    + "WHERE idPaleta = ?";

            ResultSet rs = prepare(sql, palletID).executeQuery();

            // Because idPaleta is the primary key, the loop body runs at most once.
            while(rs.next()){

                pallet = new Pallet(
                        FlowGenerator.getArticle( rs.getLong("paleta.ean") ),
                        rs.getString("idPaleta"),
                        rs.getDate("datumVyroby"),
                        rs.getDate("datumSpotreby"),
                        rs.getString("idSektor"),
                        rs.getInt("regal"),
                        rs.getInt("vzdalenost"),
                        rs.getBoolean("blokovano"));
            }

            // The delete runs even when no row was found, in which case the method still returns
            // null.
            if(remove){
                sql = "DELETE FROM " + Main.skladID + ".paleta WHERE idPaleta = ?";
                allBlockedPallets.remove(palletID);
                // Reads through prepare again, which closes the SELECT statement; that is fine
                // only because its rows were already read into pallet.
                prepare(sql, palletID).executeUpdate();
            }

        } catch (SQLException ex) {
            System.out.println("Chyba pri vyberu palety z DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }

        return pallet;
    }

    /**
     * Nahodne zvoli jednu neblokovanou paletu.
     * Zaroven ji zablokuje a prida do seznamu blokovani.
     * @return zvolena paleta, nebo null, pokud zadna neni k dispozici
     */
    public Pallet getRandomPallet(){
        String sql;
        try {
            // seed vznika pripojenim poradi volani za pevne cislo
            sql = "SELECT * FROM " + Main.skladID + ".paleta INNER JOIN "
                    + Main.skladID + ".zbozi ON "
                    + Main.skladID + ".paleta.EAN = "
                    + Main.skladID + ".zbozi.EAN "
                    + "WHERE blokovano=0 ORDER BY RAND(" + FlowGenerator.seedInt + rndOffset++ + ") LIMIT 1";

            Pallet pallet = null;
            ResultSet rs = stmt.executeQuery(sql);
            if (rs.next()) {
                // The object is built with blocked true because its row is blocked right after,
                // before the method returns.
                pallet = new Pallet(
                            FlowGenerator.getArticle(rs.getLong("paleta.ean")),
                            rs.getString("idPaleta"),
                            rs.getDate("datumVyroby"),
                            rs.getDate("datumSpotreby"),
                            rs.getString("idSektor"),
                            rs.getInt("regal"),
                            rs.getInt("vzdalenost"),
                            true
                        );

                sql = "UPDATE " + Main.skladID + ".paleta SET blokovano=1 WHERE idPaleta=?";
                // The prepared update does not disturb rs from stmt, but rs is no longer needed at
                // this point.
                prepare(sql, pallet.id).executeUpdate();

                allBlockedPallets.put(pallet.id, pallet.sectorID);
            }

            return pallet;
        } catch (SQLException ex) {
            System.out.println("Chyba pri vyberu palet z DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }

        // Reached only after System.exit in the catch, to satisfy the compiler.
        return null;
    }

    /**
     * Zvoli paletu s nejmensi vzdalenosti od vychodu zadaneho artiklu.
     * Zaroven ji zablokuje a prida do seznamu blokovani.
     * @param ean artikl pro ktery se zvolenou
     * @return aktualni nejblizsi paleta
     */
    public Pallet getClosestPallet(long ean){
        // Among unblocked pallets of the given article, takes the one with the smallest
        // vzdalenost, blocks it in the table and in allBlockedPallets, and returns it; returns
        // null when the article has no unblocked pallet.
        String sql;
        try {
            sql = "SELECT * FROM " + Main.skladID + ".paleta INNER JOIN "
                    + Main.skladID + ".zbozi ON "
                    + Main.skladID + ".paleta.EAN = "
                    + Main.skladID + ".zbozi.EAN "
                    + "WHERE paleta.ean = '" + ean
                    + "' AND blokovano=0 ORDER BY vzdalenost LIMIT 1";

            Pallet pallet = null;
            ResultSet rs = stmt.executeQuery(sql);
            // LIMIT 1 leaves at most one row; when several pallets share the smallest distance,
            // the database decides which one comes first.
            if (rs.next()) {
                pallet = new Pallet(
                            FlowGenerator.getArticle(rs.getLong("paleta.ean")),
                            rs.getString("idPaleta"),
                            rs.getDate("datumVyroby"),
                            rs.getDate("datumSpotreby"),
                            rs.getString("idSektor"),
                            rs.getInt("regal"),
                            rs.getInt("vzdalenost"),
                            true
                        );

                sql = "UPDATE " + Main.skladID + ".paleta SET blokovano=1 WHERE idPaleta=?";
                prepare(sql, pallet.id).executeUpdate();

                allBlockedPallets.put(pallet.id, pallet.sectorID);
            }

            return pallet;
        } catch (SQLException ex) {
            System.out.println("Chyba pri vyberu palet z DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }

        return null;
    }

    /**
     * Pro zadane ID sektoru dohleda vsechny palety, ktere se v nem nachazi.
     * @param sectorID ID sektoru, kde se hledaji palety
     * @return list nalezenych palet.
     */
    public List<Pallet> getPalletsFromSector(String sectorID) {

        // Returns every pallet stored under the given sector, blocked ones included, with the
        // blocked flag taken from the row; a sector with no pallets gives an empty list.
        try{
            String sql = "SELECT * FROM " + Main.skladID + ".paleta INNER JOIN "
                    + Main.skladID + ".zbozi ON "
                    + Main.skladID + ".paleta.EAN = "
                    + Main.skladID + ".zbozi.EAN "
                    + "WHERE idSektor = ?";

            // Each row is joined with its article row through EAN, and the Article object itself
            // comes from FlowGenerator by that EAN.
            List<Pallet> pallets = new ArrayList();
            Pallet pallet;
            ResultSet rs = prepare(sql, sectorID).executeQuery();
            while (rs.next()) {
                pallet = new Pallet(
                        FlowGenerator.getArticle(rs.getLong("paleta.ean")),
                        rs.getString("idPaleta"),
                        rs.getDate("datumVyroby"),
                        rs.getDate("datumSpotreby"),
                        rs.getString("idSektor"),
                        rs.getInt("regal"),
                        rs.getInt("vzdalenost"),
                        rs.getBoolean("blokovano")
                    );

                pallets.add(pallet);
            }

            return pallets;
        } catch (SQLException ex) {
            System.out.println("Chyba pri vyberu palet z DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }

        // Reached only after System.exit in the catch, to satisfy the compiler.
        return null;
    }

    /**
     * Vloží zadanou paletu do databaze do sektoru, ktery je v ni zadan.
     * @param pallet paleta k vložení
     */
    public void insertPalletToSector(Pallet pallet) {

        try{
            // The blocked flag is written into the SQL as the literal 0 or 1, while the other
            // seven values are bound as parameters.
            int blocked = pallet.blocked ? 1 : 0;
            // The VALUES order must match the paleta column order: idPaleta, EAN, datumVyroby,
            // datumSpotreby, idSektor, regal, vzdalenost, blokovano. An id that already exists
            // breaks the primary key and ends the process.
            String sql = "INSERT INTO " + Main.skladID + ".paleta VALUES ("
                    + "?, ?, ?, ?, ?, ?, ?, "
                    + blocked + ")";
            PreparedStatement ps = prepare(sql, pallet.id, pallet.article.ean, pallet.productDate,
                    pallet.bestBeforeDate, pallet.sectorID, pallet.level, pallet.distance);

            // Only a pallet inserted as blocked is added to allBlockedPallets, with its sector as
            // the value.
            if (pallet.blocked) {
                allBlockedPallets.put(pallet.id, pallet.sectorID);
            }

            ps.executeUpdate();
        } catch (SQLException ex) {
            System.out.println("Paletu se nepodarilo zaradit do databaze: " + pallet.id + " X " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }
    }

    /**
     * Odstrani z databaze paletu se zadanym id.
     * @param id id palety k odstraneni
     */
    public void removePallet(String id){
        // Drops the id from allBlockedPallets before deleting the row; an unknown id deletes
        // nothing and raises no error.
        try{
            String sql = "DELETE FROM "+Main.skladID+".paleta WHERE idPaleta = ?";

            allBlockedPallets.remove(id);

            prepare(sql, id).executeUpdate();
        } catch (SQLException ex) {
            System.out.println("Paletu se nepodarilo odstranit: " + id + " X " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }
    }

    /**
     * Values follow the zbozi column order EAN, nazev, netto, cena, frekvence. An article must be
     * inserted before any pallet that refers to its EAN, because of the foreign key on paleta, and
     * a duplicate EAN ends the process.
     */
    public void insertArticle(Article article) {

        try{
            String sql = "INSERT INTO " + Main.skladID + ".zbozi VALUES ("
                    +"?, ?, ?, ?, ?)";

            prepare(sql, article.ean, article.name, article.netto, article.price, article.frequencyCoef)
                    .executeUpdate();
        } catch (SQLException ex) {
            System.out.println("Artikl se nepodarilo zaradit do databaze: " + article.ean + " X " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }
    }

    public void removeArticle(long ean){
        try{
            // The ids of the article's pallets are read first so they can be removed from
            // allBlockedPallets before the rows disappear.
            ResultSet rs = prepare("SELECT idPaleta FROM " + Main.skladID + ".paleta WHERE EAN = ?", ean).executeQuery();
            while (rs.next()) {
                allBlockedPallets.remove(rs.getString(1));
            }
            // Pallets are deleted before the article because the foreign key with ON DELETE NO
            // ACTION refuses to delete a zbozi row that paleta rows still reference.
            String sql = "DELETE FROM " + Main.skladID + ".paleta WHERE EAN = '" + ean + "'";
            stmt.executeUpdate(sql);
            sql = "DELETE FROM " + Main.skladID + ".zbozi WHERE EAN = '" + ean + "'";
            stmt.executeUpdate(sql);
        } catch (SQLException ex) {
            System.out.println("Artikl se nepodarilo odstranit: " + ean + " X "+ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }
    }

    public boolean isArticlePresent(long ean) {
        try{
            String sql = "SELECT EAN FROM "+Main.skladID+".zbozi WHERE EAN = '" + ean + "'";
            // True as soon as one row comes back; EAN is the primary key of zbozi, so there is at
            // most one.
            ResultSet rs = stmt.executeQuery(sql);
            
            if(!rs.next()){
                return false;
            }
            return true;
        } catch (SQLException ex){
            System.out.println("Informace o artiklu se nepodarilo zjistit: " + ean + " X "+ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
            return true;
        }
    }

    public boolean isSectorUsed(String id) {
        String sql = "SELECT idSektor FROM "+ Main.skladID +".paleta WHERE idSektor = ?";

        try{
            // A single matching row is enough to report the sector as used, however many pallets
            // it holds.
            ResultSet rs = prepare(sql, id).executeQuery();

            if (!rs.next()) {
                return false;
            }
            return true;
        } catch (SQLException ex) {
            System.out.println("Chyba pri overovani pouziteho sektoru z DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
            return false;
        }
    }

    /**
     * Ziska z databaze seznam sektoru, ve kterych je alespon jedna paleta.
     * @return list sektoru
     */
    public List<String> getUsedSectors() {
        // DISTINCT lists each sector once even when it holds several pallets; with no pallets the
        // list stays empty.
        String sql = "SELECT DISTINCT idSektor FROM "+Main.skladID+".paleta";

        List<String> sectors = new ArrayList();

        try{
            ResultSet rs = stmt.executeQuery(sql);

            while (rs.next()) {
                sectors.add(rs.getString(1));
            }
        } catch (SQLException ex) {
            System.out.println("Chyba pri nacitani pouzitych sektoru z DB: " + ex.getMessage());
            Main.showSeriousErrorMessage("Chyba při práci s DB.");
            System.exit(1);
        }

        return sectors;
    }

    /**
     * Cancelling or closing the dialog ends the process; pressing OK returns the typed text, which
     * may be empty.
     */
    private String showPasswordDialog() {
        JPasswordField pwd = new JPasswordField();
        int action = JOptionPane.showConfirmDialog(null, pwd, "Zadejte heslo k databázi", JOptionPane.OK_CANCEL_OPTION);
        if(action == JOptionPane.CANCEL_OPTION || action == JOptionPane.CLOSED_OPTION){
            Main.showSeriousErrorMessage("Bez zadaného hesla nelze pokračovat.");
            System.exit(1);
            return null;
        }else
             return new String(pwd.getPassword());
   }

    /**
     * Order matters: the driver class is loaded, the connection and shared stmt are created, and
     * only then inicSklad runs, since it and everything it calls use stmt.
     */
    public DBProcessor(){
        try{
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection(DB_URL, DB_USER, showPasswordDialog());
            // The statement is created scroll-insensitive and updatable, and every stmt-based
            // query in this class runs on it.
            stmt = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
        }catch (Exception e){
            System.out.println("Chyba pri priprave databaze: " + e.getMessage());
            Main.showSeriousErrorMessage("Chyba při připravování DB.\nOvěřte, že jste zadali správné heslo a server s databází je spuštěn na příslušné adrese.");
            System.exit(1);
        }

        // Outside the try, so it runs only after a successful connection; a failure above has
        // already ended the process.
        inicSklad();
    }
}
