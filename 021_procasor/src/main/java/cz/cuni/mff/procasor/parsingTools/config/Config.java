package cz.cuni.mff.procasor.parsingTools.config;

import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.ParseException;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class can return a path to a spcecified parsing tool. It finds out these tools by location
 * of the 'config.xml' resource; the Procasor folder is the parent of the folder containing it. If
 * the fullpath inner tag contains a 1 number, it means that every tool has its own fullpath from
 * root directory of system, that is defined in the 'config.xml' file.
 * 
 * 
 */
public class Config {
    /** Stores value of the path to the Procasor directory. */
    private static String procasor = null;

    /** Sroes value of the path to the Tokenizer relative in Procasor. */
    private static String tokenizer = "";

    /** Sroes value of the path to the Tagger relative in Procasor. */
    private static String tagger = "";

    /** Sroes value of the path to the Collins Parser relative in Procasor. */
    private static String collins = "";

    /** Sroes value of the path to the Added Words Counter realive in Procasor. */
    private static String addWrdCnt = "";

    /** Sroes value of the path to the Morphological analyser realive in Procasor. */
    private static String morph = "";

    /** Sroes value of the path to the Logs relative in Procasor. */
    private static String logs = "";

    /** This attribute contains the reference to the config.xml file. */
    private static File file;

    /** Complete path to config.xml file. */
    private static String mainPath = "";

    /** Determines if the fullpath to parsing tools is present in the config.xml file. */
    private static int fullpath = 0;
    
    /**
     * Returns fullpath to a tool with entered name on platform which is used.
     * 
     * @param tool
     *            special name of the tool ('Tokenizer', 'logs', ...)
     * @return the needed fullpath
     * @throws ParseException
     *             if problems with parsing occure
     */
    public static String returnPath(final String tool) throws ParseException {
        // find out the position of the Procasor folder in the hierarchy
        setMainPath();

        // for the first reading of the config.xml file
        // that is when tokenizer field is empty
        if (tokenizer == "") {
            // Reads config.xml while tokenizer still holds its initial value. If the file has no
            // Tokenizer element, the file is read again on every call.
            readXML();
        }

        // if we have wanted path to Procasor, return it
        if (tool.equals("Procasor")) {
            // Checked before fullpath, so "Procasor" always yields the derived folder, which ends
            // with "/".
            return procasor;
        }

        // if the path is not fullpath, because of this:
        // need to add Procasor in front of returned string
        if (fullpath == 0) {
            // Relative mode: the value is appended to procasor with no separator added. For
            // example, "/opt/app/" and "tools/tok" give "/opt/app/tools/tok". The tool keys differ
            // from the element names: "Collins Parser" reads CollinsParser and "logs" reads Logs.
            if (tool.equals("Tokenizer")) {
                return (procasor + tokenizer);
            }
            if (tool.equals("MXPostTagger")) {
                return (procasor + tagger);
            }
            if (tool.equals("Collins Parser")) {
                return (procasor + collins);
            }
            if (tool.equals("AddWordCnt")) {
                return (procasor + addWrdCnt);
            }
            if (tool.equals("MorphA")) {
                return (procasor + morph);
            }
            if (tool.equals("logs")) {
                return (procasor + logs);
            }
        } else {
            // Any non-zero fullpath value returns the configured paths exactly as written.
            if (tool.equals("Tokenizer")) {
                return tokenizer;
            }
            if (tool.equals("MXPostTagger")) {
                return tagger;
            }
            if (tool.equals("Collins Parser")) {
                return collins;
            }
            if (tool.equals("AddWordCnt")) {
                return addWrdCnt;
            }
            if (tool.equals("MorphA")) {
                return morph;
            }
            if (tool.equals("logs")) {
                return logs;
            }
        }
        // An unknown tool name returns "".
        return "";
    }

    /** Sets the path to the config.xml file and the Procasor path in the directory hierarchy. */
    private static void setMainPath() {
        // store path defined for procasor
        String resource = null;
        URL url;

        // The file is looked up at the classpath root. On failure, the fields keep the values from
        // any earlier call.
        url = Config.class.getResource("/config.xml");
        // no entry for MainPath
        if (url == null) {
            System.out.println("Couldnt find the config.xml file.");
            return;
        }
        try {
            resource = url.toURI().getPath();
        } catch (URISyntaxException e) {
            resource = null;
        }
        if (resource == null) {
            resource = url.getPath();
        }
        // take only the path to the Procasor folder
        int pos;
        // Two cuts strip the file name and then its folder. For example, "/a/b/conf/config.xml"
        // gives "/a/b/conf" and then "/a/b", so procasor is "/a/b/".
        pos = resource.lastIndexOf('/');
        String path = resource.substring(0, (pos));
        pos = path.lastIndexOf('/');
        path = path.substring(0, (pos));

        // store the path to the main directory
        mainPath = resource;
        procasor = path + "/";
        
        // set new file variable for actual main path
        file = new File(mainPath);
    }

    /**
     * Finds the configuration properties in the config.xml file. Uses the DocumentBuilder from the
     * javax.xml.parsers. This document is parsed too.
     * 
     * @throws ParseException
     *             If exceptions during working with DocumentBuilder occure.
     */
    private static void readXML() throws ParseException {
        try {
            // At first, create document builder
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // Parse the file
            Document doc = db.parse(file);
            // Get the root Document node
            Element root = doc.getDocumentElement();
            parseXML(root);
        } catch (Exception e) {
            System.out.println("Error " + e.getMessage());
            // Any failure in building or parsing is rethrown as a ParseException that carries the
            // current mainPath.
            throw new ParseException(
                    10,
                    "Config",
                    "setMainPath",
                    "Error: " + e.toString() + "\n"
                            + "\t Prossibly error in mainPath=" + mainPath + ".", null);
        }
    }

    /**
     * Parses a node and sets the path to parsing tools from it. The number '1' represents the
     * element type; a nodetype whose value corresponds to an Element will be returned.
     * 
     * @param root
     *            entry node for parsing
     */
    private static void parseXML(final Node root) {
        // Node.ELEMENT_NODE in the DOM standard.
        final int ELEMENT_TYPE = 1;
        NodeList nodes = root.getChildNodes();

        // Only direct children of the root are examined. Unknown element names are ignored, and a
        // repeated element overwrites the earlier value.
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);

            if (node.getNodeType() == ELEMENT_TYPE) {

                // if fullpath tag is read test the internal number
                // if it is 1 fullpaths are present in the config.xml
                if (node.getNodeName().equals("fullpath")) {
                    try {
                        // A non-integer value leaves fullpath unchanged, which is 0 unless set
                        // earlier. An element with no text child makes getValue return null, and
                        // the trim then throws, which readXML turns into a ParseException.
                        fullpath = Integer.parseInt(getValue(node).trim());
                    } catch (NumberFormatException e) {
                        System.out
                                .println("Error when reading the fullpath tag - wrong integer value.");
                    }

                // new opened tags with different names
                // and nodes with subnodes are included here
                } else if (node.getNodeName().equals("Tokenizer")) {
                        tokenizer = getValue(node).trim();
                } else if (node.getNodeName().equals("MXPostTagger")) {
                        tagger = getValue(node).trim();
                } else if (node.getNodeName().equals("CollinsParser")) {
                        collins = getValue(node).trim();
                } else if (node.getNodeName().equals("AddWordCnt")) {
                        addWrdCnt = getValue(node).trim();
                } else if (node.getNodeName().equals("MorphA")) {
                        morph = getValue(node).trim();
                } else if (node.getNodeName().equals("Logs")) {
                        logs = getValue(node).trim();
                }
            }
        }
    }

    /**
     * Returns the value-string of a node. The number '3' represents the node type; a nodetype
     * whose value corresponds to a Text will be returned.
     * 
     * @param root
     *            node from which to read the value of an element
     * @return the value contained in the node
     */
    private static String getValue(final Node root) {
        // Node.TEXT_NODE in the DOM standard.
        final int TEXT_TYPE = 3;
        NodeList nodes = root.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == TEXT_TYPE) {
                // Only the first text child is returned; text after a comment or a CDATA section
                // is not included.
                return node.getNodeValue();
            }
        }
        return null;
    }
}
