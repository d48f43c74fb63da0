package cz.cuni.mff.java.abaku.server;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Drzi jedinou tovarnu sezeni Hibernate, nastavenou souborem hibernate.cfg.xml.
 */
public class HibernateUtil {
    private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();

    /**
     * Otevre nove sezeni s databazi.
     * @return sezeni
     */
    public static Session getSession() {
        return sessionFactory.openSession();
    }

    /**
     * Uzavre tovarnu sezeni a spojeni s databazi.
     */
    public static void shutdown() {
        sessionFactory.close();
    }
}
