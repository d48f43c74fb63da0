// Opens the Nabaztag controller on http://127.0.0.1:6080 with the basic listener; each console
// line starting with "say " is spoken by espeak-ng on every rabbit, "exit" closes the controller.
import cz.cuni.mff.ufal.volk.*;
import cz.cuni.mff.ufal.volk.boot.*;
import cz.cuni.mff.ufal.volk.events.*;
import cz.cuni.mff.ufal.volk.services.*;
import org.springframework.beans.factory.support.StaticListableBeanFactory;
org.apache.log4j.BasicConfigurator.configure();
org.apache.log4j.Logger.getRootLogger().setLevel(org.apache.log4j.Level.INFO);
var factory = new StaticListableBeanFactory();
factory.addBean(Services.SERVICES, new HashMap<String, Object>(Map.of(Services.TEXT_TO_SPEECH, new EspeakTextToSpeech("espeak-ng"))));
Services.setFactory(factory);
new java.io.File("target/work").mkdirs();
var controller = new NabaztagControllerImpl(List.of(new BasicNabaztagEventListener()));
controller.setListenerAddress("http://127.0.0.1:6080");
controller.setWorkingFolder("target/work");
controller.setBootCodeLoader(new BootCodeLoaderMock());
controller.open();
var reader = new ReaderInputProcessor(controller, "say ");
var in = new Scanner(System.in);
String line;
while (in.hasNextLine() && !(line = in.nextLine()).equals("exit")) reader.process(line);
controller.close();
/exit
