/*
 * Creates empty projects and writes or reads whole Project trees as XML files through JAXB, bound
 * to the cz.cuni.mff.procasor.core package. A successful save or load clears the InnerSettings
 * SAVE flag, which the editing helpers set on each change.
 */
package cz.cuni.mff.procasor.core.helper;

import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.impl.ProjectImpl;
import cz.cuni.mff.procasor.core.impl.TypeProjectImpl;
import cz.cuni.mff.procasor.gui.InnerSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Helping class to manage <code>Project</code> objects.
 */
public final class ProjectHelper {

    private ProjectHelper() {
        // static helper, no instances
    }

    /**
     * These paths begin with the platform separator, so they are fragments meant to be appended to
     * a base directory, such as "/projects" on Unix.
     */
    public static final String SAVE_LOCATION = 
        File.separator + "projects";
    public static final String IMPORT_LOCATION = 
        File.separator + "imports";
    public static final String FILE_EXTENSION = ".pro";
    public static final String FILE_DESCRIPTION = "PROCASOR file";	
	
    /**
     * Factory method to create a new (empty) Project object with given name and description.
     * 
     * @return New Project object.
     */
    public static Project createProject(String name, String description) {
        ProjectImpl project = new ProjectImpl();
        project.setProjectName(name);
        project.setProjectDescription(description);
        // The empty containers let helpers such as EntityHelper.save iterate and add entities
        // without null checks.
        project.setProjectEntity(new TypeProjectImpl.ProjectEntityTypeImpl());        
        project.setProjectConceptualObject(new TypeProjectImpl.ProjectConceptualObjectTypeImpl());
        return project;
    }
    
    
    /**
     * Save the project into a given file.
     */
    public static void save(Project project, String path)
    throws JAXBException, FileNotFoundException {
        // A null project leaves both the file and the SAVE flag untouched.
        if(project == null){
            return;
        }        
        JAXBContext jc;
        jc = JAXBContext.newInstance("cz.cuni.mff.procasor.core");
        Marshaller m = jc.createMarshaller();
        // This creates or truncates the file at path. A missing directory throws
        // FileNotFoundException before anything is marshalled.
        OutputStream os = new FileOutputStream(path);
        try {
            // If marshalling throws, the stream is still closed, and the SAVE flag keeps its value
            // because the later line is not reached.
            m.marshal(project, os);
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                // the data has already been written
            }
        }
        // The flag is cleared only after a complete write.
        InnerSettings.setSAVE(false);
    }
    

    /**
     * Load a project from the given file.
     */
    public static Project loadProject(File file) throws JAXBException{
        Project project = null;    
        JAXBContext jc;
        jc = JAXBContext.newInstance("cz.cuni.mff.procasor.core");
        Unmarshaller u = jc.createUnmarshaller();
        // read the file without DTDs and external entities
        // (the JAXB 1.0 unmarshaller reads SAX sources, not StAX readers)
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // JAXB matches elements by namespace URI, so the SAX reader must report namespaces.
            spf.setNamespaceAware(true);
            // Any file with a DOCTYPE declaration fails with a SAXException, which is rethrown
            // below as JAXBException.
            spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            XMLReader reader = spf.newSAXParser().getXMLReader();
            // The cast assumes the document's root element binds to Project.
            project = (Project) u.unmarshal(new SAXSource(reader, new InputSource(is)));
        } catch (IOException e) {
            // Wrapping I/O, parser-setup and SAX errors means callers handle only JAXBException.
            throw new JAXBException(e);
        } catch (ParserConfigurationException e) {
            throw new JAXBException(e);
        } catch (SAXException e) {
            throw new JAXBException(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // nothing left to read
                }
            }
        }
        // This is reached only on success. A freshly loaded project counts as having no unsaved
        // changes.
        InnerSettings.setSAVE(false);
        return project;
    }
}
