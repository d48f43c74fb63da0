package cz.cuni.mff.been.benchmarkmanager.plugins.simpletest;

import cz.cuni.mff.been.benchmarkmanager.ExperimentMetadata;
import cz.cuni.mff.been.benchmarkmanager.gui.IllegalScreenSequenceException;
import cz.cuni.mff.been.benchmarkmanager.gui.Input;
import cz.cuni.mff.been.benchmarkmanager.gui.Item;
import cz.cuni.mff.been.benchmarkmanager.gui.Option;
import cz.cuni.mff.been.benchmarkmanager.gui.RSLInput;
import cz.cuni.mff.been.benchmarkmanager.gui.Screen;
import cz.cuni.mff.been.benchmarkmanager.gui.Section;
import cz.cuni.mff.been.benchmarkmanager.gui.Select;
import cz.cuni.mff.been.benchmarkmanager.plugins.Configurator;
import cz.cuni.mff.been.benchmarkmanager.plugins.ConfiguratorException;
import cz.cuni.mff.been.common.IntegerInputValidator;
import cz.cuni.mff.been.common.id.SID;
import cz.cuni.mff.been.common.rsl.Condition;
import cz.cuni.mff.been.common.rsl.EqualsCondition;
import cz.cuni.mff.been.common.rsl.ParseException;
import cz.cuni.mff.been.common.rsl.ParserWrapper;
import cz.cuni.mff.been.resultsrepository.gui.CallbackRScripts;

import java.net.InetAddress;

/**
 * Two-screen wizard. The role screen is shown first, then the properties screen. Processing the
 * properties screen fills the experiment and ends the sequence.
 */
public class SimpleTestConfigurator extends Configurator
{
	/**
	 * Screen SIDs are these ordinals (TEST_PROPERTIES is 0, TEST_ROLE is 1), so reordering the
	 * constants changes every screen id and the lastScreen comparison.
	 */
	private enum ScreenID
	{
		TEST_PROPERTIES,
		TEST_ROLE
	}
	
	/**
	 * Ordinal of the most recently built screen, or -1 before any screen exists. getNextScreen
	 * rejects a processed screen whose id is greater than this.
	 */
	private int lastScreen = -1;
	
	/*default value for wait time*/
	private static final int DEFAULT_WAIT_TIME  = 5;
	/*default value for host count value*/
	private static final int DEFAULT_HOST_COUNT  = 1;
	/*default value for run count*/
	private static final int DEFAULT_RUN_COUNT   = 0;
	/*default value for binary count*/
	private static final int DEFAULT_BINARY_COUNT = 0;
	
	/*RSL for one host*/
	private Condition rslTestRole;
	/*wait time property*/
	private int waitTime;
	/*number of host*/
	private int hostCount;
	/*number of runs*/
	private int runCount;
	/*number of binaries*/
	private int binaryCount;
	/*exclusivity*/
	private String exclusivity;
	
	/**
	 * This method creates the first screen asking for the first RSL. 
	 */
	@Override
	public Screen getFirstScreen() throws ConfiguratorException
	{
		return createRoleScreen(ScreenID.TEST_ROLE, "Test");
	}


	/**
	 * @param processedScreen
	 * @return	the next screen, or null when the experiment has been created.
	 * @throws IllegalScreenSequenceException
	 */
	@Override
	public Screen getNextScreen(Screen processedScreen) throws IllegalScreenSequenceException, ConfiguratorException
	{
		// Input is read before the sequence check, so fields are already updated when that check
		// throws.
		getUserInput(processedScreen);
		
		// The SID value must be a Long. An id outside the enum range throws
		// ArrayIndexOutOfBoundsException when it is used as an index below.
		int id = ((Long)processedScreen.getSid().value()).intValue();
		if(id > lastScreen)
		{
			throw new IllegalScreenSequenceException("You jumped more than 1 screen forward");
		}
		
		ScreenID screenID = ScreenID.values()[id];
		
		switch(screenID)
		{
		case TEST_ROLE:
			return createTestPropertiesScreen();
			
		case TEST_PROPERTIES:
			createExperiment();
			// Null tells the caller the wizard is finished.
			return null;
		}
		
		// Reached only if a ScreenID constant has no case in the switch.
		throw new ConfiguratorException("Illegal screen: " + processedScreen.getSid());
	}

	@Override
	public CallbackRScripts getDefaultRScripts()
	{
		
		if (isRegression())
		{
			return new CallbackRScripts("", "", "", "", "");
		}
		else
		{
			return new CallbackRScripts("", "", "", "", "");
		}
	}
	
	
	@Override
	public Screen getPreviousScreen(Screen processedScreen) throws IllegalScreenSequenceException, ConfiguratorException
	{
		int id = ((Long)processedScreen.getSid().value()).intValue();
		ScreenID screenID = ScreenID.values()[id];
		
		switch(screenID)
		{
		case TEST_ROLE:
			return null;
			
		case TEST_PROPERTIES:
			// The role screen is rebuilt with the default host condition, so the earlier entry is
			// not shown. rslTestRole keeps its value until that screen is processed again.
			return createRoleScreen(ScreenID.TEST_ROLE, "Test");
		}
		
		throw new ConfiguratorException("Illegal screen: " + processedScreen.getSid());
	}
	
	/**
	 * @return	screen with the test properties
	 */
	private Screen createTestPropertiesScreen()
	{
		// Set before building, so this screen passes the id check when it comes back to
		// getNextScreen.
		lastScreen = ScreenID.TEST_PROPERTIES.ordinal();
		
		
		//waitTime
		IntegerInputValidator intValidator = new IntegerInputValidator();
		Input waitTimeInput = new Input("Wait time", String.valueOf(DEFAULT_WAIT_TIME), Input.Size.SMALL, intValidator);
		
		//host count value
		Input hostCountInput = new Input("Host count", String.valueOf(DEFAULT_HOST_COUNT), Input.Size.SMALL, intValidator);
		
		//Exclusivity
		Option[] exclusivityOptions = {
				new Option(SimpleTestGenerator.Exclusivity.NONE.toString(), SimpleTestGenerator.Exclusivity.NONE.toString()),
				new Option(SimpleTestGenerator.Exclusivity.CONTEXT_EXCLUSIVE.toString(), SimpleTestGenerator.Exclusivity.CONTEXT_EXCLUSIVE.toString()),
				new Option(SimpleTestGenerator.Exclusivity.EXCLUSIVE.toString(), SimpleTestGenerator.Exclusivity.EXCLUSIVE.toString())
		};
		// Index 0 preselects NONE. Option ids are the Exclusivity strings that SimpleTestGenerator
		// compares against.
		Select exclusivitySelect = new Select("Exclusivity", exclusivityOptions, 0);
		
		//number of binaries
		Input binaryCountInput = new Input("Binaries", String.valueOf(DEFAULT_BINARY_COUNT), Input.Size.SMALL, intValidator);
		
		//run count value
		Input runCountInput = new Input("Runs", String.valueOf(DEFAULT_RUN_COUNT), Input.Size.SMALL, intValidator);
		

		// processTestPropertiesScreen reads these items by position, so their order must stay as
		// listed.
		Section section = new Section(
				new Item[] {
						waitTimeInput,
						hostCountInput,
						exclusivitySelect,
						binaryCountInput,
						runCountInput
				}, 
				"Test properties", 
				"Configure parameters of this test"
		);
		
		return new Screen(new SID(ScreenID.TEST_PROPERTIES.ordinal()), new Section[] {section});
	}
	
	/**
	 * Creates a screen asking for the host restrictions of a role,
	 * prefilled with the local host name.
	 * 
	 * @param sid
	 * @param roleName
	 * @return
	 */
	private Screen createRoleScreen(ScreenID sid, String roleName)
	{
		lastScreen = sid.ordinal();
		
		Condition condition = null;
		try
		{
			// Prefills the RSL with the local canonical host name. Any failure falls back to a
			// fixed placeholder name.
			condition = new EqualsCondition("name", InetAddress.getLocalHost().getCanonicalHostName());
		}
		catch (Exception e)
		{
			condition = new EqualsCondition("name", "some.cool.host.com");
		}
		
		//Input
		RSLInput rsl = new RSLInput("Host restrictions", condition.toString());
		
		Section section = new Section(
				new Item[] {rsl},
				roleName + " role",
				null
		);
		
		return new Screen(new SID(sid.ordinal()), new Section[] {section});
	}
	
	/**
	 * Reads the values entered on the given screen.
	 * 
	 * @param screen
	 * @throws ConfiguratorException
	 */
	private void getUserInput(Screen screen) throws ConfiguratorException
	{
		int id = ((Long)screen.getSid().value()).intValue();
		
		ScreenID screenID = ScreenID.values()[id];
		
		switch(screenID)
		{
		case TEST_ROLE:
			rslTestRole = processRoleScreen(screen);
			break;
		case TEST_PROPERTIES:
			processTestPropertiesScreen(screen);
			break;
		default:
			throw new ConfiguratorException("Illegal screen: " + screen.getSid());
		}
	}
	
	/**
	 * Parses the RSL entered on a role screen.
	 * 
	 * @param screen
	 * @return
	 */
	private Condition processRoleScreen(Screen screen)
	{
		Section[] sections = screen.getSections();
		// A role screen has one section whose only item is the RSLInput.
		RSLInput rsl = (RSLInput)sections[0].getItems()[0];

		Condition condition = null;
		try
		{
			condition = ParserWrapper.parseString(rsl.getValue());
		}
		catch (ParseException e)
		{
			// With assertions disabled, a parse failure leaves the role condition null.
			assert(false) : "RSL from RSLInput is invalid";
			return null;
		}
		
		return condition;
	}
	
	/**
	 * Reads the test properties from the screen.
	 * 
	 * @param screen
	 */
	private void processTestPropertiesScreen(Screen screen)
	{
		
		Section section = screen.getSections()[0];
		
		Input input = (Input)section.getItems()[0];
		// Non-integer text throws NumberFormatException here.
		waitTime = Integer.valueOf(input.getValue());
		
		input = (Input)section.getItems()[1];
		hostCount = Integer.valueOf(input.getValue());
		
		Select exclusivitySelect = (Select)section.getItems()[2];
		// The selected id is an Exclusivity string, for example "context exclusive".
		exclusivity = exclusivitySelect.getSelectedId();
		
		input = (Input)section.getItems()[3];
		binaryCount = Integer.valueOf(input.getValue());
		
		input = (Input)section.getItems()[4];
		runCount = Integer.valueOf(input.getValue());
	}
	
	/**
	 * Fills the benchmark experiment with the collected values.
	 * 
	 * @throws ConfiguratorException
	 */
	private void createExperiment() throws ConfiguratorException
	{
		
		ExperimentMetadata experiment = getBenchmarkExperiment();
		
		//Some properties
		experiment.setBinaryCount(binaryCount);
		experiment.setRunCount(runCount);
		
		//Role
		experiment.addBenchmarkingRole(SimpleTestGenerator.TEST_ROLE, rslTestRole, hostCount);
				
		//Properties (if any)
		experiment.setProperty(SimpleTestGenerator.WAIT_TIME, String.valueOf(waitTime));
		// Stored as the display string; the generator maps it back by string equality.
		experiment.setProperty(SimpleTestGenerator.EXCLUSIVITY, exclusivity);
		
		// Echoes the collected values to standard output.
		System.out.println("Wait time: " + waitTime);
		System.out.println("Test role: " + rslTestRole);
		System.out.println("Exclusivity: " + exclusivity);
	}
}
