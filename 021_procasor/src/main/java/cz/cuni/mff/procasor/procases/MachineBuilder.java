package cz.cuni.mff.procasor.procases;

import cz.cuni.mff.procasor.core.BranchStep;
import cz.cuni.mff.procasor.core.Semantics;
import cz.cuni.mff.procasor.core.TypeSentence;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseStep;
import cz.cuni.mff.procasor.core.helper.BranchStepHelper;
import cz.cuni.mff.procasor.core.helper.SemanticsHelper;
import cz.cuni.mff.procasor.gui.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds a tree-shaped machine from one use case. Included use cases become sub-machines, which
 * are built later by recursive calls through MachineToInclude.
 */
public class MachineBuilder {


	/**
	 * Builds the whole procase from given UseCase
	 */
	public static Machine createMachine(Machine machine, UseCase useCase, boolean useNesting) {

		// Connections are only collected here and performed at the end, so that marks used by
		// named addresses are all indexed before any of them is resolved.
		List taskList = new ArrayList();
		List machinesToInclude = new ArrayList();
		// Keys are the branch steps due in the current round; the Boolean value is never read.
		Map branchMap = new HashMap();
		// Every step of this use case maps to the machine being built; addStep looks its owning
		// machine up here.
		Map stepToMachineMap = new HashMap();

		Index index = new Index();
		// Starts at the machine's own level and grows by one for each round of branches.
		int level = machine.getLevel();

		// Create and fill map: stepToMachineMap.
		List stepList = useCase.getUseCaseUseCaseSteps().getUseCaseStep();
		Iterator it = stepList.iterator();
		while (it.hasNext()) {
			UseCaseStep step = (UseCaseStep) it.next();
			stepToMachineMap.put(step, machine);
		}
		it = useCase.getUseCaseBranchSteps().getBranchStep().iterator();
		while (it.hasNext()) {
			BranchStep step = (BranchStep) it.next();
			stepToMachineMap.put(step, machine);
		}

		// Connect initial state with first steps created
		List previousSteps = new ArrayList();
		// The start state is the only predecessor of the first step; the pre-state slot is left
		// null.
		previousSteps.add(new IndexItem(null, machine.getStart()));

		// Create Procase which is based only on UC steps
		Iterator ucsIterator = stepList.iterator();
		while (ucsIterator.hasNext()) {
			UseCaseStep step = (UseCaseStep) ucsIterator.next();
			// Main steps are chained in order: each call returns the post-states that the next
			// step connects from. An empty condition with forceCondition false gives unlabelled
			// links.
			previousSteps = addStep(  useCase, 
																step, 
																previousSteps, 
																null, 
																machine, 
																index, 
																stepToMachineMap, 
																taskList, 
																machinesToInclude, 
																"", 
																false, 
																useNesting,
																level);

			// All branch steps on this Use Case step must be completed.
			List branches = step.getUseCaseStepStepBranches();
			// Branches hanging on main steps are queued for the first branch round.
			Iterator it2 = branches.iterator();
			while (it2.hasNext()) {
				branchMap.put( it2.next(), new Boolean(true) );
			}
		}

		StateAddress endAddress = new EndAddress(machine);

		// Every open end of the main scenario gets an unlabelled link to the machine's end, and
		// its follower is set to the finish state.
		Iterator poIt = previousSteps.iterator();
		while (poIt.hasNext()) {
			IndexItem previous = (IndexItem) poIt.next();
			taskList.add(new BuilderTask(new VoidExpression(), new PreciseAddress(previous.getPostState()), endAddress));
			previous.setFollower(machine.getFinish());
		}

		// Insert branches to Procase
		List branchList = useCase.getUseCaseBranchSteps().getBranchStep();
		// Rounds go breadth-first: each round adds the branch steps queued by the previous one and
		// queues the children of the steps it adds. The loop stops after a round that queues
		// nothing.
		while ( branchMap.size() > 0 ) {

			level++;	// branches are deeper in the hierarchy	
			Map newBranchMap = new HashMap();	// Branchmap for the next iteration
			String condition = null;
			boolean forceCondition = false;
			List branchEnds = null;

			Iterator brIterator = branchList.iterator();
			// Labelled so that a condition whose parent is not indexed yet can be skipped.
			// Skipping leaves condition null, so the steps after it are not added.
			l1: while (brIterator.hasNext()) {

				BranchStep step = (BranchStep) brIterator.next();
				Semantics stepSemantics = (Semantics) step.getSentenceActiveSemantics();
				
				// Branch condition step
				if ( SemanticsHelper.getSentenceType( stepSemantics ) == SemanticsHelper.CONDITION ) {

					// Finish possible previous branch step condition to connect Procase with current
					if ( branchMap.containsKey(step) ) {
						// Closes the branch opened by the previous condition step; finishBranch
						// always returns null here.
						condition = finishBranch(condition, forceCondition, previousSteps, branchEnds, taskList);

						// Find out existing steps in Procase to connect with new branch step
						previousSteps = new ArrayList();
						branchEnds = new ArrayList();
						Iterator parIter = step.getBranchStepParent().iterator();
						while (parIter.hasNext()) {
							TypeSentence parent = (TypeSentence) parIter.next();
							// Null means no step with this mark has been indexed yet.
							List parentStates = index.getSteps( parent.getSentenceStepMark() );
							if (parentStates == null) {
								// The step which is parent of this has not been yet processed
								continue l1;
							}
							Iterator itt = parentStates.iterator();
							while (itt.hasNext()) {
								IndexItem parentState = (IndexItem) itt.next();

								// If extension -> connect from post-state of parentStep. Else pre-state.
								if ( BranchStepHelper.isTypeExtension( step ) ) {
									previousSteps.add(new IndexItem(null, parentState.getPostState()));		
								} else {
									previousSteps.add(new IndexItem(null, parentState.getPreState()));		
								}
								// branchEnds stays parallel to previousSteps: item i is where the
								// branch started from previousSteps item i rejoins. finishBranch
								// and step type 7 both rely on this pairing.
								branchEnds.add(parentState.getFollower());
							}
						}
						// A handler for an included use case's failure starts from one new dummy
						// state with no incoming link. The sub-machine reaches the handler through
						// its abort handler, which MachineToInclude sets.
						if (step.isBranchStepHandlesIncludedUseCaseFailure()) {
							previousSteps = new ArrayList();
							State dummy = new State("dummy", 0);
							machine.addState(dummy);
							previousSteps.add(new IndexItem(null, dummy));
						}
						condition = SemanticsHelper.doToken(
																	(Semantics)step.getSentenceActiveSemantics(), 
																	step );
						// Forces the condition onto the first link of the branch only; it is
						// cleared after the next step is added.
						forceCondition = true;
					} else {
						// A condition step that is not queued this round closes any open branch,
						// so the steps following it are skipped.
						condition = finishBranch(condition, forceCondition, previousSteps, branchEnds, taskList);
					}
				} else {
					// A non-condition step is added only while a queued branch is open.
					if (condition != null) {
						previousSteps = addStep(	useCase, 
																		step, 
																		previousSteps, 
																		branchEnds, 
																		machine, 
																		index, 
																		stepToMachineMap, 
																		taskList, 
																		machinesToInclude, 
																		condition, 
																		forceCondition, 
																		useNesting,
																		level);
						forceCondition = false;

						// Children of the added steps are queued for the next, deeper round.
						List branches = step.getBranchStepChildren();
						Iterator it2 = branches.iterator();
						while (it2.hasNext()) {
							newBranchMap.put(it2.next(), new Boolean(true));
						}
					}
				}
			}
			// Closes the last branch still open in this round.
			condition = finishBranch(condition, forceCondition, previousSteps, branchEnds, taskList);

			// Make the new Branchmap the current.
			branchMap = newBranchMap;
		}

		// Tasks run only after all rounds, so every mark a NamedAddress refers to is already in
		// the index.
		Iterator btIt = taskList.iterator();
		while (btIt.hasNext()) {
			BuilderTask task = (BuilderTask) btIt.next();
			task.perform(index);
		}

		// Sub-machines are built last, because their abort handlers are looked up by mark in this
		// index.
		Iterator miIt = machinesToInclude.iterator();
		while (miIt.hasNext()) {
			MachineToInclude m = (MachineToInclude) miIt.next();
			m.perform(index);
		}

		return machine;
	}


	/**
	 * Adds step to existing tree-shape machine.
	 */
	private static List addStep(
								UseCase useCase, 
								TypeSentence step, 
								List previousSteps, 
								List branchEnds, 
								Machine topMachine, 
								Index index, 
								Map stepToMachineMap, 
								List taskList, 
								List machinesToInclude, 
								String condition, 
								boolean forceCondition, 
								boolean useNesting,
								int level) {

		// Mark that machine that step will belong to.
		Machine machine = (Machine) stepToMachineMap.get(step);
		// One copy of the step is made for each item in previousSteps. The copies are returned in
		// the same order.
		Semantics stepSemantics = (Semantics) step.getSentenceActiveSemantics();
		int stepType = SemanticsHelper.getSentenceType( stepSemantics );

		// List of states which are post-states of this step.
		List theseStates =  new ArrayList();

		// For every previous state we create this state, because if the previous is reseat three times then
		// we will have three clones of this state (atm).
		for (int cloneNo = 0; cloneNo < previousSteps.size(); cloneNo++) {
		
			// Create states (or sub-machine if it is a nested use case) for current step. Also add this info to index.	
			Machine subMachine = null;
			Connectable preState;
			Connectable postState;
			if (stepType != SemanticsHelper.INCLUDE_USECASE) {

				// For mark 3 and three predecessors the states are pre_3/post_3, pre_3.1/post_3.1
				// and pre_3.2/post_3.2.
				StringBuffer stepName = new StringBuffer( step.getSentenceStepMark() );
				if (cloneNo > 0) {
					stepName.append( new StringBuffer().append(".").append(cloneNo).toString() );
				}	
				preState = new State("pre_" + stepName.toString(), level);
				postState = new State("post_" + stepName.toString(), level);
				machine.addState(preState);
				machine.addState(postState);
			} else {
				// An include step is one sub-machine serving as both pre- and post-state; its
				// contents are built later.
				subMachine = new Machine(machine, level);
				postState = subMachine;
				preState = subMachine;
			}
			
			// Address to add tasks with. In most cases it will be a Precise address. However, some types of steps 
			// work with addresses differently, for example goto and sub-machine.
			StateAddress preStateAddress = new PreciseAddress(preState);
			StateAddress postStateAddress = new PreciseAddress(postState);
			IndexItem indexItem = new IndexItem(preState, postState);
			// Every copy is registered under the same mark.
			index.addStep( step.getSentenceStepMark(), indexItem );

			switch (stepType) {
				case SemanticsHelper.REQUEST_RECEIVED:
				case SemanticsHelper.REQUEST_SENT:
				case SemanticsHelper.INTERNAL_ACTION:
					// Add a simple step
					String token = SemanticsHelper.doToken(stepSemantics, step);
					Expression expression = new AtomicExpression( token );
					taskList.add( new BuilderTask( expression, preStateAddress, postStateAddress) );
					break;
			
				case SemanticsHelper.GOTO:
					// Get name of the step we go to.
					TypeSentence targetStep = (TypeSentence) stepSemantics.getSemanticsGotoTarget();
					// Points at the target's pre-state and is resolved by mark only when the task
					// runs, so the target may be added later.
					StateAddress targetAddress = new NamedAddress(   targetStep.getSentenceStepMark(), true);
					taskList.add( new BuilderTask(new VoidExpression(), preStateAddress, targetAddress) );
					break;
				
				case SemanticsHelper.ABORT:
					if (Settings.isPrintAdvancedProcase()) {
						token = SemanticsHelper.doToken(stepSemantics, step);
						expression = new AtomicExpression( token );
						taskList.add( new BuilderTask( expression, preStateAddress, 
																			new EndAddress( topMachine) ) );
					} else {
						taskList.add( new BuilderTask( new VoidExpression(), preStateAddress, 
																			new EndAddress( topMachine) ) );
					}

					Expression conditionExpression;
					if (condition == null) {
						conditionExpression = new VoidExpression();
					} else {
						conditionExpression = new AtomicExpression(condition);
					}
					Machine thisMachine = topMachine;
					Connectable abortHandler = thisMachine.getAbortHandler();

					// Climbs from topMachine. While depth is above 0 and no abort handler is set,
					// each machine gets a link to its parent's end. The climb stops at the first
					// machine that has a handler, which is then linked to it, or at depth 0.
					while ( thisMachine.getDepth() > 0 && abortHandler == null ) {
						Machine upperMachine = thisMachine.getParentMachine();

						taskList.add(new BuilderTask(conditionExpression, new MachineAddress(thisMachine), 
																								new EndAddress(upperMachine) ));

						thisMachine = upperMachine;
						abortHandler = thisMachine.getAbortHandler();
					}
					if (abortHandler != null) {
						taskList.add(new BuilderTask(conditionExpression, new MachineAddress(thisMachine), 
																								new PreciseAddress(abortHandler)));
					}
					break;
					
				case SemanticsHelper.TERMINATE_USECASE:
					if (Settings.isPrintAdvancedProcase()) {
						token = SemanticsHelper.doToken(stepSemantics, step);
						expression = new AtomicExpression( token );
						taskList.add( new BuilderTask(expression, preStateAddress, 
																			new EndAddress( topMachine) ) );
					} else {
						taskList.add( new BuilderTask(new VoidExpression(), preStateAddress, 
																			new EndAddress( topMachine) ) );
					}
					break;
			
				case SemanticsHelper.TERMINATE_BRANCH:
					// Picks the branch end paired with this copy's predecessor, so branchEnds must
					// be non-null here.
					Connectable branchEnd = (Connectable) branchEnds.get(cloneNo);
					taskList.add(new BuilderTask(new VoidExpression(), preStateAddress, 
														new PreciseAddress(branchEnd)));
					break;

				case SemanticsHelper.INCLUDE_USECASE:

					// Check if this include step is handling the aborting of the whole sub-usecase.
					String abortHandlerMark = null;

					// Looks for a condition step that handles this include step's failure; the
					// branch step listed right after that condition is the handler.
					Iterator it2 = useCase.getUseCaseBranchSteps().getBranchStep().iterator();
					while (it2.hasNext()) {
						BranchStep handlerCandidate = (BranchStep) it2.next();
						if (SemanticsHelper.getSentenceType((Semantics)handlerCandidate.getSentenceActiveSemantics()) == SemanticsHelper.CONDITION) {
							if  (handlerCandidate.isBranchStepHandlesIncludedUseCaseFailure()) {
							
								Iterator it3 = handlerCandidate.getBranchStepParent().iterator();
								while (it3.hasNext()) {
									if (it3.next() == step) {
										// The handler is the first step following the condition step.
										BranchStep handler = (BranchStep) it2.next();
										abortHandlerMark =  handler.getSentenceStepMark();
									}
								}
							}
						}
					}

					// Store created machine for later. We cannot start building it because it might be its abort handler
					// that does not exist as a state yet (machine is created, but abort handler must be created from that 
					// usecase which is encapsulated by the machine).
					machine.addSubMachine( subMachine );
					machinesToInclude.add( new MachineToInclude(
																									subMachine, 
																									machine, 
																									(UseCase) step.getSentenceSubUseCase(), 
																									useNesting, 
																									abortHandlerMark) );

					subMachine.setName(step.getSentenceStepMark() + "_"  + ((UseCase) step.getSentenceSubUseCase()).getUseCaseAcronym());

					// State which is going to represent include step in this machine is the machine itself.
					preStateAddress = postStateAddress = new MachineAddress( subMachine );
					break;

				default:
					break;
			}

			// Add task based on its previous state.
			IndexItem previousState = (IndexItem) previousSteps.get(cloneNo);
			Expression expression;
			// The condition labels the incoming link only when it is forced, that is, on the first
			// step after a condition.
			if ( forceCondition && condition != null) {
				expression = new AtomicExpression( condition );
			} else {
				expression = new VoidExpression();
			}
			taskList.add(new BuilderTask(expression, new PreciseAddress(previousState.getPostState()), preStateAddress));
			// Recorded so a later branch starting from this predecessor can rejoin at this step.
			previousState.setFollower(preState);
			theseStates.add(indexItem);
		}
		return theseStates;
	}

	
	
	/**
	 * Sets the branch ends as followers of the steps present in previousStates. Also creates tasks which will connect
	 * previous states with the branch ends. Returns null - it should be called on finishing the current branch step
	 * and the returned value is ready to be assigned to condition field. 
	 * @return	Null
	 */
	public static String finishBranch(
			String condition, 
			boolean forceCondition, 
			List previousStates, 
			List branchEnds, 
			List taskList) {
		
		// Pairs previousStates with branchEnds by position, so branchEnds needs at least as many
		// items. If no step was added after the condition, the condition is still forced and
		// labels a direct link to the branch end.
		if (condition != null) {
			Iterator ends = branchEnds.iterator();

			Expression expression;
			if ( forceCondition ) {
				expression = new AtomicExpression(condition);
			} else {
				expression = new VoidExpression();
			}

			Iterator previous = previousStates.iterator();
			while (previous.hasNext()) {

				IndexItem previousState = (IndexItem) previous.next();

				Connectable branchEnd = (Connectable) ends.next();

				// Connect branch and previous step
				taskList.add(new BuilderTask(expression, new PreciseAddress(previousState.getPostState()), 
						new PreciseAddress(branchEnd)));
				previousState.setFollower(branchEnd);
			}
			condition = null;
		}
		return condition;
	}
}
