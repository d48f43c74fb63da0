package cz.cuni.mff.kolage.optimalizaceskladu.flow;

import cz.cuni.mff.kolage.optimalizaceskladu.objects.Pallet;

/**
 * Třída obsahující informace o jedné příchozí/odchozí zásilce zboží. Uchovávány jsou
 * informace o objemu a obsahu zásilky.
 */
public class Delivery
{
    /** ID zásilky. */
    public String id;
    
    /** Čas zásilky. */
    public long time;
    
    /** Palety příchozího zboží, u odchozí zásilky pole není vytvořeno. */
    public Pallet[] pallets;
    
    /** Pole EAN odchozího zboží, u příchozí zásilky pole není vytvořeno. */
    public long[] eans;
    
    /** Odchozí zásilka? */
    public boolean outgoing;
    
    /** Počet palet v zásilce. */
    public int palletNumber;
    
    public Delivery(String id,long time,boolean outgoing,int palletNumber)
    {
        this.id = id;
        this.time = time;
        this.outgoing = outgoing;
        this.palletNumber = palletNumber;
        // Only the array for the delivery's direction is allocated; the other stays null.
        // palletNumber sets its length, and its entries start as null or 0.
        if(!outgoing) pallets = new Pallet[palletNumber];
        else eans = new long[palletNumber];
    }
}
