package cz.cuni.mff.kolage.optimalizaceskladu.flow;

import cz.cuni.mff.kolage.optimalizaceskladu.objects.Pallet;

/**
 * Tato třída obsahuje informace o jednom přesouvaném balíku.
 * Třída obsahuje samotnou instanci třídy Pallet a příznaky, zda jde o balík
 * vstupující do systému (příchozí), opouštějící systém (odchozí), nebo o manipulaci s paletou.
 */
public class Pack
{
    /** Řídící paleta balíku. */
    public Pallet pallet;
    
    /** Druhá paleta manipulace - pouze pokud paleta pallet není odchozí/příchozí. */
    public Pallet changePallet;
    
    /** Příznak zdali jde o příchozí balík. */
    public boolean incoming;
    
    /** Příznak zdali je balík ve fázi manipulace. */
    public boolean manipulating;
    
    /** -1 => Nemanipuluje se, jinak fáze manipulace (začíná od 0). */
    public int manipulatePhase;
    
    /** Vytvoření odchozího, nebo příchozího, balíku (= nejedná se o manipulaci). */
    public Pack(Pallet pallet,boolean incoming)
    {
        this.pallet = pallet;
        this.incoming = incoming;
        this.manipulating = false;
        this.changePallet = null;
        // Phase -1 together with manipulating set to false marks a plain incoming or outgoing
        // pack, with no second pallet.
        this.manipulatePhase = -1;
    }
    
    /** Vytvoření balíku pro manipulaci s paletou. */
    public Pack(Pallet pallet,Pallet upPallet)
    {
        this.pallet = pallet;
        this.changePallet = upPallet;
        this.incoming = false;
        this.manipulating = true;
        // A manipulation starts at phase 0, never counts as incoming, and keeps the second pallet
        // in changePallet.
        this.manipulatePhase = 0;
    }
}
