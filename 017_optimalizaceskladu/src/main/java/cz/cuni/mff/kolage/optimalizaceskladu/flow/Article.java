package cz.cuni.mff.kolage.optimalizaceskladu.flow;

/**
 * Třída sloužící jako hlavní datový kontejner pro informace o zboží ve skladu.
 * Tato třída je použita v hlavní proměnné FlowGenerator.articles, která
 * zboží uchovává.
 */
public class Article {
    
    /** EAN zboží. */
    public long ean;
    public String name;
    
    /** Váha obsahu zboží. */
    public float netto;
    
    /** Cena zboží za kus. */
    public float price;
    
    /** Koeficient frekventovanosti zboží. */
    public int frequencyCoef;

    /**
     * Konstruktor třídy Article pro zvolené ean, název, váhu, cenu a koeficient
     * frekvence zboží.
     */
    public Article(long ean, String name, float netto, float price, int frequencyCoef)
    {
        this.ean = ean;
        this.name = name;
        this.netto = netto;
        this.price = price;
        // frequencyCoef is a relative weight. PathFinder divides it by the sum over all articles,
        // and ItemAddGUI limits it to 1 to 100.
        this.frequencyCoef = frequencyCoef;
    }
    
}
