/*
 * Runs in one of two modes chosen by the first argument. In run mode it answers the simpletest
 * wizard for a single experiment, generates its tasks, and binds an experiment adapter in an RMI
 * registry created in this process. In browse mode it looks that adapter up on a given host and
 * port and prints what it serves. The run path goes configure, then binding, then an endless sleep
 * that keeps the exported object reachable. Any other argument shape prints usage and exits with
 * status 1.
 */
package cz.cuni.mff.been.benchmarkmanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import cz.cuni.mff.been.benchmarkmanager.gui.Item;
import cz.cuni.mff.been.benchmarkmanager.gui.Option;
import cz.cuni.mff.been.benchmarkmanager.gui.Role;
import cz.cuni.mff.been.benchmarkmanager.gui.Screen;
import cz.cuni.mff.been.benchmarkmanager.gui.Section;
import cz.cuni.mff.been.benchmarkmanager.gui.Select;
import cz.cuni.mff.been.benchmarkmanager.plugins.simpletest.SimpleTestConfigurator;
import cz.cuni.mff.been.benchmarkmanager.plugins.simpletest.SimpleTestGenerator;
import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.PEID;
import cz.cuni.mff.been.taskmanager.TaskDescriptor;

/**
 * Console start of the benchmark manager's part that is in this project (the service and its
 * web interface are not): configures an experiment with the simpletest plugin, answering its
 * wizard from standard input, generates the tasks and serves the experiment over RMI.
 *
 * <pre>
 * BenchmarkManagerConsole run &lt;plugin folder&gt; &lt;port&gt;   (answers on standard input)
 * BenchmarkManagerConsole browse &lt;host&gt; &lt;port&gt;
 * </pre>
 */
public class BenchmarkManagerConsole {

	/** Name of the experiments' adapter in the RMI registry. */
	public static final String BINDING = "experiments";

	public static void main(String[] args) throws Exception {
		if (args.length == 3 && args[0].equals("run")) {
			AnalysisMetadata analysis = configure(new File(args[1]), System.in, System.out);
			// createRegistry starts a registry inside this JVM on the given port, which must be
			// free. Browse clients use the same port, and rebind replaces any object already under
			// the name.
			Registry registry = LocateRegistry.createRegistry(Integer.parseInt(args[2]));
			registry.rebind(BINDING, new ExperimentAdapter(analysis));
			System.out.println("Serving the experiment on port " + args[2] + "; stop with Ctrl+C.");
			// Serves until the process is stopped.
			Thread.sleep(Long.MAX_VALUE);
		} else if (args.length == 3 && args[0].equals("browse")) {
			ExperimentEntityInterface experiments = (ExperimentEntityInterface)
					LocateRegistry.getRegistry(args[1], Integer.parseInt(args[2])).lookup(BINDING);
			browse(experiments, System.out);
		} else {
			System.err.println("Usage: BenchmarkManagerConsole run <plugin folder> <port> < answers");
			System.err.println("       BenchmarkManagerConsole browse <host> <port>");
			System.exit(1);
		}
	}

	/**
	 * Reads the plugin's configuration, walks its wizard with the answers read from input (an
	 * empty line keeps the shown value), selects the hosts of the benchmarking roles (one line,
	 * comma separated) and generates the tasks.
	 */
	static AnalysisMetadata configure(File pluginFolder, InputStream input, PrintStream out) throws Exception {
		// config.xml in the plugin folder is parsed through the adapter, which receives the
		// folder's URI. The benchmark name, version and description printed below come from that
		// parse, so they are valid only after it.
		ConfigParserAdapter config = new ConfigParserAdapter(pluginFolder.toURI().toString());
		SAXParserFactory.newInstance().newSAXParser().parse(new File(pluginFolder, "config.xml"), config);
		out.println("Plugin " + config.getBenchmarkName() + " " + config.getBenchmarkVersion()
				+ ": " + config.getBenchmarkDescription());

		// The analysis, experiment and plugin IDs are fixed at 1: the console builds a single
		// analysis with a single experiment named after the benchmark.
		AnalysisMetadata analysis = new AnalysisMetadata(new AID(1), "console");
		ExperimentMetadata experiment = new ExperimentMetadata(analysis.getID(), new EID(1),
				config.getBenchmarkName(), config.getBenchmarkDescription(), new PEID(1), config.getBenchmarkName());
		analysis.addExperiment(experiment);

		BufferedReader in = new BufferedReader(new InputStreamReader(input));
		SimpleTestConfigurator configurator = new SimpleTestConfigurator();
		// The experiment is set on the configurator before the first screen is requested; the
		// regression flag is false because a plain AnalysisMetadata is used.
		configurator.setBenchmarkExperiment(experiment, analysis.isRegression());
		// Screens are walked until getNextScreen returns null, each item answered in turn. Answers
		// on input must therefore follow the order of screens, sections and items.
		for (Screen screen = configurator.getFirstScreen(); screen != null; screen = configurator.getNextScreen(screen)) {
			for (Section section : screen.getSections()) {
				out.println("== " + section.getTitle() + (section.getDescription() == null ? "" : ": " + section.getDescription()));
				for (Item item : section.getItems()) {
					answer(item, in, out);
				}
			}
		}
		// Default R scripts are taken after the wizard, once every item holds its answer.
		experiment.setScripts(configurator.getDefaultRScripts());

		List<Role> roles = new ArrayList<Role>();
		for (StandardRole role : experiment.getRoles()) {
			if (role.isBenchmarking()) {
				String[] hosts = new String[role.getCount()];
				out.print("Hosts of role " + role.getName() + " (" + hosts.length + ", comma separated): ");
				String line = in.readLine();
				// The split drops blanks around commas, and a null or blank line gives no names.
				String[] given = line == null || line.trim().isEmpty() ? new String[0] : line.trim().split("\\s*,\\s*");
				// Slots beyond the given names get this machine's host name, and extra names are
				// ignored. For a role of 3 hosts and the line "a, b", the hosts are a, b and the
				// local host name.
				for (int i = 0; i < hosts.length; i++) {
					hosts[i] = i < given.length ? given[i] : InetAddress.getLocalHost().getHostName();
				}
				out.println(String.join(", ", hosts));
				roles.add(new Role(role, hosts));
			}
		}
		experiment.setUserHosts(roles.toArray(new Role[roles.size()]));

		TaskDescriptor[] tasks = new SimpleTestGenerator().generateTasks(experiment);
		// Marked dispatched right after generation; here the tasks are only printed.
		experiment.setStatus(EntityStatus.DISPATCHED);
		out.println(tasks.length + " tasks:");
		for (TaskDescriptor task : tasks) {
			out.println("  " + task);
		}
		return analysis;
	}

	private static void answer(Item item, BufferedReader in, PrintStream out) throws Exception {
		while (true) {
			// Shows the current value in brackets and, for a select, the option IDs it accepts.
			out.print(item.getLabel() + " [" + item.getValue() + "]");
			if (item instanceof Select) {
				out.print(" (one of:");
				for (Option option : ((Select) item).getOptions()) {
					out.print(" \"" + option.getId() + "\"");
				}
				out.print(")");
			}
			out.print(": ");
			String line = in.readLine();
			// End of input or a blank line keeps the current value, so a short answer file leaves
			// the remaining items at their shown values instead of blocking.
			if (line == null || line.trim().isEmpty()) {
				out.println(item.getValue());
				return;
			}
			// An IllegalArgumentException from setValue means the item rejected the answer; its
			// message is printed and the loop asks again with the next input line.
			try {
				item.setValue(line.trim());
				out.println(item.getValue());
				return;
			} catch (IllegalArgumentException e) {
				out.println();
				out.println("Rejected: " + e.getMessage());
			}
		}
	}

	/**
	 * Prints the served experiments with their binaries and tasks.
	 */
	static void browse(ExperimentEntityInterface experiments, PrintStream out) throws Exception {
		// Each experiment is printed with its context, counts and task number from the remote
		// interface, then its benchmarking roles and binaries. Each binary is fetched again by ID
		// for its name and status and is followed by its task IDs.
		for (ExperimentEntity experiment : experiments.getEntities()) {
			EID eid = experiment.getId();
			out.println("Experiment " + eid + " \"" + experiment.getName() + "\" (" + experiment.getStatus()
					+ "), context " + experiments.getContext(eid) + ", binaries " + experiment.getBinaryCount()
					+ ", runs " + experiment.getRunCount() + ", " + experiments.getTasks(eid).length + " tasks");
			for (Role role : experiment.getBenchmarkRoles()) {
				out.println("  role " + role.getName() + " on " + String.join(", ", role.getSelectedHosts()));
			}
			BinaryEntityInterface binaries = experiments.getSubentityInterface(eid);
			for (BinaryEntity listed : binaries.getEntities()) {
				BID bid = listed.getId();
				BinaryEntity binary = binaries.getEntity(bid);
				out.println("  " + binary.getName() + " (" + binary.getStatus() + "), context " + binaries.getContext(bid));
				for (TaskDescriptor task : binaries.getTasks(bid)) {
					out.println("    " + task.getTaskTid());
				}
			}
		}
	}
}
