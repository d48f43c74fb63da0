package cz.cuni.mff.kolage.optimalizaceskladu.objects;

import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;

import java.sql.Date;

public class Pallet extends SkladObject{
    public Article article;        //article na palete
    public boolean empty;       //prazdna nebo nechana tam
    public boolean blocked;        //zablokovana mrtvyma temi nebo jen temi
    public String sectorID;     //id sektoru u paletoveho mista nebo u prijmu
    public int level;           //kterym patrem
    public float distance;      //nejasna vmista if block nothing behind
    public Date productDate;    //od ktereho data je materiál na skladě
    public Date bestBeforeDate; //od kederho data je produkt expir date
    public String deliveryID;   //odkud pochazi palety
    /**
     * A stored pallet with an article. It starts unblocked at distance 0, with sectorID and level
     * left unset.
     */
    public Pallet(Article article, String id, Date productDate, Date bestBeforeDate){
        super(id,0,0,0,0);
        this.article=article;
        this.productDate=productDate;
        this.bestBeforeDate=bestBeforeDate;
        distance= 0;
        empty=false;
        blocked=false;
    }
    /**
     * Used when the sector slot, level, distance and blocked state are already known.
     */
    public Pallet(Article article,String id,Date productDate, Date bestBeforeDate,String sectorID,int level,float distance,boolean blocked){
        super(id,0,0,0,0);
        this.article=article;
        this.productDate=productDate;
        this.bestBeforeDate=bestBeforeDate;
        this.sectorID=sectorID;
        this.level=level;
        this.distance=distance;
        this.blocked=blocked;
        empty=false;
        }
    /**
     * An empty slot marker with no article and a null id, holding only its place within the
     * sector.
     */
    public Pallet(String sectorID, int level, float distance){
        super(null,0,0,0,0);
        this.sectorID=sectorID;
        this.level=level;
        this.distance=distance;
        empty=true;
        article=null;
    }
}
