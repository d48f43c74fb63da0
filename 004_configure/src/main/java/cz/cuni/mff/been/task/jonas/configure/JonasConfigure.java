/*
 * Prepares a JOnAS installation before it starts. It removes the autoloaded ctxroot.war, copies
 * the task's mysql-connector.jar into lib/ext, and rewrites files under conf. run does these steps
 * in a fixed order, and it stops at the first failure by throwing TaskException, so earlier steps
 * stay applied and later ones never run. jonas.properties is set to use only the MySQL datasource,
 * carol.properties and domain.xml get the JRMP port, MySQL.properties gets any supplied datasource
 * and pool values, and server.xml gets the HTTP port only when one is given.
 */
package cz.cuni.mff.been.task.jonas.configure;

import cz.cuni.mff.been.common.RegexSubstitute;
import cz.cuni.mff.been.common.anttasks.AntTaskException;
import cz.cuni.mff.been.common.anttasks.Copy;
import cz.cuni.mff.been.common.anttasks.Delete;
import cz.cuni.mff.been.task.Job;
import cz.cuni.mff.been.task.TaskException;
import cz.cuni.mff.been.task.TaskInitializationException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * This task contains actions which should be done with JOnAS before it starts.
 */
public class JonasConfigure extends Job {
   // Properties:
   // ... <param name="jonas.root"        required="yes"> root directory of the JOnAS installation 
   // ... <param name="jrmp.port"         required="no">  port for JRMP (by default 1097)
   // ... <param name="mysql.datasource.name" required="no">  datasource name for MySQL database
   // ... <param name="mysql.datasource.url"  required="no">  datasource URL for MySQL database
   // ... <param name="mysql.datasource.user" required="no">  datasource user name for MySQL database
   // ... <param name="mysql.maxconnpool" required="no">  maximum connection pool size for MySQL database
   // ... <param name="mysql.minconnpool" required="no">  minimum connection pool size for MySQL database
   // ... <param name="mysql.maxwaittime" required="no">  maximum waiting time for accessing a connection for MySQL database
   // ... <param name="http.port"         required="no">  port for HTTP (by default 9000)
   
   public final static String JONAS_ROOT = "jonas.root";
   /**
    * Task property keys read by run; only JONAS_ROOT is enforced by checkRequiredProperties, and
    * every other key may be absent.
    */
   public final static String JRMP_PORT = "jrmp.port";
   public final static String MYSQL_DATASOURCE_NAME = "mysql.datasource.name";
   public final static String MYSQL_DATASOURCE_URL = "mysql.datasource.url";
   public final static String MYSQL_DATASOURCE_USER = "mysql.datasource.user";
   public final static String MYSQL_MIN_CONNECTION_POOL = "mysql.minconnpool";
   public final static String MYSQL_MAX_CONNECTION_POOL = "mysql.maxconnpool";
   public final static String MYSQL_MAX_WAITTIME = "mysql.maxwaittime";
   public final static String HTTP_PORT = "http.port";

   // for domain.xml:
   // <jrmp:jrmp pendingRetryCount="1" retryWaitTime="1000" name="JRMPService">
   // <jrmp:jrmpServerProperties className="org.objectweb.carol.rmi.jrmp.server.JRMPServerImpl" isSSL="false" port="1099"/>
   // </jrmp:jrmp>    

   // filename: $JONAS_BASE/conf/jonas.properties  
   // property: jonas.service.dbm.datasources= MySQL,DerbyPool
   private final static String DATASOURCES_PROPERTY =
      "jonas.service.dbm.datasources";

   // filename: $JONAS_BASE/conf/MySQL.properties
   // properties: datasource.url, datasource.name, datasource.username, jdbc.minconpool, jdbc.maxconpool
   private final static String DATASOURCE_NAME_PROPERTY = "datasource.name";
   /**
    * Keys inside conf/MySQL.properties that run overwrites when the matching task property is
    * present.
    */
   private final static String DATASOURCE_URL_PROPERTY = "datasource.url";
   private final static String MAX_CONNPOOL_PROPERTY = "jdbc.maxconpool";
   private final static String MIN_CONNPOOL_PROPERTY = "jdbc.minconpool";
   private final static String MAX_CONN_WAIT_TIME ="jdbc.maxwaittime";
   private final static String DATASOURCE_USERNAME_PROPERTY = "datasource.username";

   // filename: $JONAS_BASE/conf/carol.properties
   // properties: carol.protocols, carol.jrmp.url
   // carol.protocols=jrmp
   // carol.jrmp.url=rmi://localhost:1097

   private final static String JRMP_URL_PROPERTY = "carol.jrmp.url";

   /**
    * Set at the start of run from the required jonas.root property; every deleted, copied or
    * edited path is built by appending File.separator pieces to it.
    */
   private String jonasRoot;
   /**
    * Default used when jrmp.port is absent; it is still written to carol.properties and
    * domain.xml, so those files are edited on every run.
    */
   private int jrmpPort = 1097;
      
   /**
    * Constructor of the JonasConfigure class
    * 
    * @throws TaskInitializationException 
    */
   public JonasConfigure() throws TaskInitializationException {
      // do nothing
   }

   /**
    * Reads task properties, then runs the delete, copy and file-edit steps; each read-modify-write
    * finishes before the next file is opened.
    */
   @Override
   protected void run() throws TaskException {
      // get JONAS_ROOT
      jonasRoot = getTaskProperty(JONAS_ROOT);
      logInfo("Jonas root: " + jonasRoot);
      
      // get JRMP port
      if(getTaskProperty(JRMP_PORT) != null) {
         // A non-numeric value makes Integer.valueOf throw NumberFormatException, which is
         // unchecked and leaves run before any file is touched.
         jrmpPort = Integer.valueOf(getTaskProperty(JRMP_PORT));
      
         logInfo("JRMP port: " + jrmpPort);         
      }

      // delete jonasRoot/webapps/autoload/ctxroot.war file
      try {
         // Runs first, so if the delete fails with AntTaskException no file has been changed yet.
         Delete.deleteFile(
            jonasRoot + File.separator + "webapps"
               + File.separator + "autoload" + File.separator + "ctxroot.war"
         );
      } catch(AntTaskException e) {
         throw new TaskException("Couldn't delete the " + jonasRoot + "/webapps/autoload/ctxroot.war file", e);
      }

      logInfo("webapps/autoload/ctxroot.war file deleted");
      
      // copy MySQL JDBC connector to the directory lib/ext
      try {
         // The connector jar is expected in this task's own directory, not under jonasRoot.
         String srcFile = getTaskDirectory() + File.separator + "mysql-connector.jar";
         String destDir = jonasRoot + File.separator + "lib" + File.separator + "ext";
         Copy.copyToDir(srcFile, destDir);
      } catch(AntTaskException e) {
         throw new TaskException("Couldn't copy the jdbc connector to the lib/ext directory", e);
      }
      
      logInfo("Jdbc connector copied to lib/ext directory");
      
      // set MySQL as a datasource
      Properties jonasProperties = new Properties();
      String path = jonasRoot + File.separator + "conf" + File.separator + "jonas.properties";
      File jonasPropertiesFile = new File(path);
      
      // Try-with-resources closes the input stream before the same file is reopened for writing
      // below.
      try (FileInputStream is = new FileInputStream(jonasPropertiesFile)) {
         jonasProperties.load(is);
      } catch(FileNotFoundException e) {
         throw new TaskException("File not found: " + path, e);
      } catch(IOException e) {
         throw new TaskException("Error occured while reading file: " + path, e);
      }

      // Replaces the whole list instead of adding to it, so a value like "MySQL,DerbyPool" becomes
      // just "MySQL".
      jonasProperties.setProperty(DATASOURCES_PROPERTY, "MySQL");
      
      try (FileOutputStream os = new FileOutputStream(jonasPropertiesFile)) {
         // Properties.store writes the whole file again with this header and a timestamp comment;
         // earlier comments and key order are not kept.
         jonasProperties.store(os, "This file is generated by BEEN");
      } catch(FileNotFoundException e) {
         throw new TaskException("File not found: " + path, e);
      } catch(IOException e) {
         throw new TaskException("Error occured while writing to file: " + path, e);
      }
      
      logInfo("Datasource set to MySQL in file: " + path);

      // edit JRMP port number
      Properties carolProperties = new Properties();
      path = jonasRoot + File.separator + "conf" + File.separator + "carol.properties";
      File carolPropertiesFile = new File(path);
      try (FileInputStream is = new FileInputStream(carolPropertiesFile)) {
         carolProperties.load(is);
      } catch(FileNotFoundException e) {
         throw new TaskException("File not found: " + path, e);
      } catch(IOException e) {
         throw new TaskException("Error occured while reading file: " + path, e);
      }

      carolProperties.setProperty(JRMP_URL_PROPERTY, "rmi://localhost:" + jrmpPort);
      
      String domainPath = jonasRoot + File.separator + "conf" + File.separator + "domain.xml";
      try {
         // Substitutes the pattern "1099" in domain.xml with the port, for example "1099" becomes
         // "1097". Any exception here is wrapped, and carol.properties is then left unwritten,
         // while jonas.properties is already changed.
         RegexSubstitute.substitute(domainPath, "1099", String.valueOf(jrmpPort));
      } catch (Exception e) {
         throw new TaskException("Cannot edit the file: " + domainPath, e);
      }
      
      // Stored only after the domain.xml edit succeeded, so the two files only diverge if this
      // write fails.
      try (FileOutputStream os = new FileOutputStream(carolPropertiesFile)) {
         carolProperties.store(os, "This file is generated by BEEN");
      } catch(FileNotFoundException e) {
         throw new TaskException("File not found: " + path, e);
      } catch(IOException e) {
         throw new TaskException("Error occured while writing to file: " + path, e);
      }      

      // Logged again even when jrmp.port was absent, showing the default that was written.
      logInfo("JRMP port: " + jrmpPort );

      // configure MySQL datasource
      Properties mysqlProperties = new Properties();
      // path is reused for this file, so the error messages below name MySQL.properties.
      path = jonasRoot + File.separator + "conf" + File.separator + "MySQL.properties";
      File mysqlPropertiesFile = new File(path);
      try (FileInputStream is = new FileInputStream(mysqlPropertiesFile)) {
         mysqlProperties.load(is);
      } catch(FileNotFoundException e) {
         throw new TaskException("File not found: " + path, e);
      } catch(IOException e) {
         throw new TaskException("Error occured while reading file: " + path, e);
      }

      // Each optional setting overrides the existing entry only when present; absent properties
      // keep whatever MySQL.properties already holds.
      String datasourceName = getTaskProperty(MYSQL_DATASOURCE_NAME);
      if(datasourceName != null) {
         logInfo("MySQL datasource name: " + datasourceName);
         mysqlProperties.setProperty(DATASOURCE_NAME_PROPERTY, datasourceName);
      }

      String datasourceUrl = getTaskProperty(MYSQL_DATASOURCE_URL);
      if(datasourceUrl != null) {
         logInfo("MySQL datasource URL: " + datasourceUrl);
         mysqlProperties.setProperty(DATASOURCE_URL_PROPERTY, datasourceUrl);
      }

      String datasourceUsername = getTaskProperty(MYSQL_DATASOURCE_USER);
      if(datasourceUsername != null) {
         logInfo("MySQL datasource user name: " + datasourceUsername);
         mysqlProperties.setProperty(DATASOURCE_USERNAME_PROPERTY, datasourceUsername);
      }
      
      // Pool sizes and wait time are copied as strings with no numeric check, so the file receives
      // exactly what the task was given.
      String maxConnPool = getTaskProperty(MYSQL_MAX_CONNECTION_POOL);
      if(maxConnPool != null) {
         logInfo("MySQL maximum connection pool size: " + maxConnPool);
         mysqlProperties.setProperty(MAX_CONNPOOL_PROPERTY, maxConnPool);
      }
      
      String minConnPool = getTaskProperty(MYSQL_MIN_CONNECTION_POOL);
      if(minConnPool != null) {
         logInfo("MySQL minimum connection pool size: " + minConnPool);
         mysqlProperties.setProperty(MIN_CONNPOOL_PROPERTY, minConnPool);
      }

      String maxWaitTime = getTaskProperty(MYSQL_MAX_WAITTIME);
      if(maxWaitTime != null) {
         logInfo("MySQL maximum connection wait time: " + maxWaitTime);
         mysqlProperties.setProperty(MAX_CONN_WAIT_TIME, maxWaitTime);
      }

      // Written back even when no MySQL property was supplied, which still rewrites the file
      // through Properties.store.
      try (FileOutputStream os = new FileOutputStream(mysqlPropertiesFile)) {
         mysqlProperties.store(os, "This file is generated by BEEN");
      } catch(FileNotFoundException e) {
         throw new TaskException("File not found: " + path, e);
      } catch(IOException e) {
         throw new TaskException("Error occured while writing to file: " + path, e);
      }
      
      logInfo("conf/MySQL.properties file modified");
      
      // set HTTP port
      String httpPort = getTaskProperty(HTTP_PORT);
      // server.xml is touched only when http.port is given; otherwise the HTTP connector keeps its
      // current port.
      if(httpPort != null) {
    	  logInfo("HTTP port: " + httpPort);
    	  
    	  String configPath = jonasRoot + File.separator + "conf" + File.separator + "server.xml";
    	  
    	  try {
			 // The pattern includes the literal connector prefix with port 9000. For example,
			 // http.port 8080 turns <Connector port="9000" into <Connector port="8080". A
			 // connector already moved off 9000 does not match this text.
			 RegexSubstitute.substitute(configPath, "<Connector port=\"9000\"", "<Connector port=\"" + httpPort + "\"");
		  } catch (Exception e) {
			 throw new TaskException("Cannot set the HTTP port in the file: " + configPath, e);		
		  }
      }
   }
    
   /**
    * Checks if all mandatory parameters are in task properties.
    */
   @Override protected void checkRequiredProperties() throws TaskException {
      // Only jonas.root is mandatory, because every path in run is derived from it; the other
      // parameters all have defaults or are skipped when absent.
      checkRequiredProperty(JONAS_ROOT);
   }
}
