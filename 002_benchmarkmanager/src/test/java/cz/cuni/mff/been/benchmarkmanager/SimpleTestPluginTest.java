/*
 * Exercises the simpletest plugin from end to end. The first test walks the wizard screen by
 * screen and checks that the values submitted to its items reach the experiment once getNextScreen
 * returns null. The second configures an analysis through the console with scripted answers,
 * checks the generated tasks and their checkpoints, then reads the same data back over RMI through
 * an ExperimentAdapter stub. The third checks that the config parser adapter resolves a DTD named
 * relative to a config file against the plugin folder.
 */
package cz.cuni.mff.been.benchmarkmanager;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cz.cuni.mff.been.benchmarkmanager.gui.IllegalScreenSequenceException;
import cz.cuni.mff.been.benchmarkmanager.gui.Input;
import cz.cuni.mff.been.benchmarkmanager.gui.RSLInput;
import cz.cuni.mff.been.benchmarkmanager.gui.Screen;
import cz.cuni.mff.been.benchmarkmanager.plugins.simpletest.SimpleTestConfigurator;
import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.PEID;
import cz.cuni.mff.been.taskmanager.TaskDescriptor;

public class SimpleTestPluginTest {

	private static final File PLUGIN = new File("plugins/simpletest");

	@Test
	public void wizardWalksItsScreensAndFillsTheExperiment() throws Exception {
		// The wizard fills this experiment, which the assertions at the end read back.
		ExperimentMetadata experiment = new ExperimentMetadata(new AID(1), new EID(1), "test", null, new PEID(1), "simpletest");
		SimpleTestConfigurator configurator = new SimpleTestConfigurator();
		configurator.setBenchmarkExperiment(experiment, false);

		Screen role = configurator.getFirstScreen();
		RSLInput rsl = (RSLInput) role.getSections()[0].getItems()[0];
		assertTrue(rsl.getValue().startsWith("name == \""), rsl.getValue());
		// Nothing lies before the first screen, so going back yields null.
		assertNull(configurator.getPreviousScreen(role));
		rsl.setValue("name == \"bench.example\"");
		// Text that does not parse is rejected by the RSL input itself, before any screen is
		// submitted.
		assertThrows(IllegalArgumentException.class, () -> rsl.setValue("name is bench"));

		Screen properties = configurator.getNextScreen(role);
		// The role screen has already been processed, so submitting it again is out of order.
		assertThrows(IllegalScreenSequenceException.class, () -> configurator.getNextScreen(role));
		Input waitTime = (Input) properties.getSections()[0].getItems()[0];
		assertThrows(IllegalArgumentException.class, () -> waitTime.setValue("soon"));
		// The rejected value left the default 5 in place.
		assertEquals("5", waitTime.getValue());
		waitTime.setValue("7");
		// Items are addressed by position in the first section; the assertions below expect items
		// 2 and 3 to become the exclusivity property and the binary count.
		properties.getSections()[0].getItems()[2].setValue("context exclusive");
		properties.getSections()[0].getItems()[3].setValue("2");
		// Going back from the properties screen yields a screen with SID 1.
		assertEquals(1L, configurator.getPreviousScreen(properties).getSid().value());

		// Null from getNextScreen ends the wizard; the experiment is checked only after that.
		assertNull(configurator.getNextScreen(properties));
		assertEquals("7", experiment.getProperty("wait.time"));
		assertEquals("context exclusive", experiment.getProperty("exclusivity"));
		assertEquals(2, experiment.getBinaryCount());
		assertEquals(0, experiment.getRunCount());
		assertTrue(experiment.getRole("Test").isBenchmarking());
		assertEquals(1, experiment.getRole("Test").getCount());
	}

	@Test
	public void generatesTheTasksAndServesThemOverRmi() throws Exception {
		// Scripted console answers, one per line; their order must match the order in which the
		// console asks its questions.
		String answers = "\n1\n1\nexclusive\n2\n3\nbench.example\n";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AnalysisMetadata analysis = BenchmarkManagerConsole.configure(PLUGIN,
				new ByteArrayInputStream(answers.getBytes()), new PrintStream(out));
		ExperimentMetadata experiment = analysis.getExperiments()[0];

		TaskDescriptor[] tasks = experiment.getTasks();
		assertEquals(12, tasks.length);
		// Task 1 is exclusive and waits for task 0 to succeed.
		assertTrue(tasks[1].toString().contains(" exclusive ") && tasks[1].toString().endsWith("after=[success(" + tasks[0].getTaskTid() + ")]"));
		// Task 3 has no checkpoints to wait for.
		assertTrue(tasks[3].toString().endsWith("after=[]"));
		// the first binary waits for the waiter, its runs chain on finish
		assertTrue(tasks[4].toString().contains(" non-exclusive ") && tasks[4].toString().endsWith("after=[success(" + tasks[3].getTaskTid() + ")]"));
		// Task 6 waits for task 5 to finish, whatever its outcome.
		assertTrue(tasks[6].toString().endsWith("after=[finish(" + tasks[5].getTaskTid() + ")]"));
		assertTrue(tasks[8].toString().endsWith("after=[success(" + tasks[7].getTaskTid() + ")]"));
		assertTrue(tasks[0].toString().contains("host=(name == \"bench.example\")"));

		// Port 0 lets the registry take any free port.
		Registry registry = LocateRegistry.createRegistry(0);
		ExperimentAdapter adapter = new ExperimentAdapter(analysis);
		try {
			// The calls below go through the stub returned by toStub, as a remote client's would.
			ExperimentEntityInterface remote = (ExperimentEntityInterface) UnicastRemoteObject.toStub(adapter);
			ExperimentEntity entity = remote.getEntities()[0];
			assertEquals("simpletest", entity.getName());
			assertEquals("1-1", remote.getContext(entity.getId()));
			assertEquals("bench.example", entity.getBenchmarkRoles()[0].getSelectedHosts()[0]);
			BinaryEntityInterface binaries = remote.getSubentityInterface(entity.getId());
			assertEquals(2, binaries.getEntities().length);
			assertEquals("Binary 2", binaries.getEntity(new BID(2)).getName());
			// Binary 2 owns 4 of the 12 tasks.
			assertEquals(4, binaries.getTasks(new BID(2)).length);
			assertEquals(12, remote.getAllTasks(entity.getId()).length);
			// An unknown binary ID raises IllegalArgumentException instead of returning null.
			assertThrows(IllegalArgumentException.class, () -> binaries.getEntity(new BID(3)));
		} finally {
			// Forced unexport in finally, so neither the adapter nor the registry stays listening
			// after a failed assertion.
			UnicastRemoteObject.unexportObject(adapter, true);
			UnicastRemoteObject.unexportObject(registry, true);
		}
	}

	@Test
	public void configIsParsedWithItsDtdFromThePluginFolder(@TempDir Path tmp) throws Exception {
		Path config = tmp.resolve("config.xml");
		// The DOCTYPE names config.dtd next to the temporary file, where none exists; the test
		// relies on the adapter loading it from the plugin folder given below.
		Files.writeString(config, "<?xml version=\"1.0\"?>\n<!DOCTYPE benchmark SYSTEM \"config.dtd\">\n"
				+ "<benchmark name=\"other\" version=\" 2.1 \"/>\n");
		ConfigParserAdapter parser = new ConfigParserAdapter(PLUGIN.toURI().toString());
		SAXParserFactory.newInstance().newSAXParser().parse(Files.newInputStream(config), parser);
		assertEquals("other", parser.getBenchmarkName());
		// The version attribute " 2.1 " comes back trimmed.
		assertEquals("2.1", parser.getBenchmarkVersion());
		// A missing description reads as the empty string, not null.
		assertEquals("", parser.getBenchmarkDescription());

		// The same adapter is reused after reset() for the plugin's own config.
		parser.reset();
		SAXParserFactory.newInstance().newSAXParser().parse(new File(PLUGIN, "config.xml"), parser);
		assertEquals("simpletest", parser.getBenchmarkName());
		assertTrue(parser.getBenchmarkDescription().startsWith("Simple test of the environment"));
	}
}
