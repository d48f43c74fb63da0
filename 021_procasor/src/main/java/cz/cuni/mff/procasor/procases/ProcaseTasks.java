package cz.cuni.mff.procasor.procases;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * This class provides access to all public Procasor functions.
 */
public class ProcaseTasks {

	/**
	 * There is no need to instantiate Procasor.
	 */
	private ProcaseTasks() {}
	
	/**
	 * This methods derives a procase notation from an UML use case. The returned procase
	 * is formated for easy reading. If the use case cannot be used for deriving a procase,
	 * an exception is thrown.
	 * @param useCase The use case to process.
	 * @return The procase, formated for easy reading.
	 * @throws ProcaseDerivationException When the procase could not be generated.
	 * @throws UseCaseUnfitException When the use case was unfit for processing.
	 */
	public static String generateProcase(UseCase useCase) throws ProcaseDerivationException, UseCaseUnfitException {
		// Passing an empty indentation leaves the printed lines without any prefix.
		return generateIndentedProcase(useCase, "");
	}
	
	/**
	 * This methods derives a procase notation from an UML use case. The returned procase
	 * is formated for easy reading and all lines are prefixed with given characters. If the use case cannot be used for deriving a procase,
	 * an exception is thrown.
	 * @param useCase The use case to process.
	 * @param indentation The indentation for the procase.
	 * @return The procase, formated for easy reading.
	 * @throws ProcaseDerivationException When the procase could not be generated.
	 * @throws UseCaseUnfitException When the use case was unfit for processing.
	 */
	public static String generateIndentedProcase(UseCase useCase, String indentation) throws ProcaseDerivationException, UseCaseUnfitException {
		// the fitness check
		List problems = FitnessChecker.checkUseCase(useCase);
		// The fitness check runs before any machine is built, so an unfit use case never reaches
		// MachineBuilder. All of its problems are reported together in the exception.
		if (problems.size() > 0)
			throw new UseCaseUnfitException(problems);

		// build and reduce the machine
		Machine machine = new Machine(null, 0);
		// This procase path passes true and then compacts the machine. The state machine exports
		// below pass false and linearize instead.
		MachineBuilder.createMachine(machine, useCase, true);
		machine.compact();
		
		// get the expression
		Expression procase = machine.finalExpression();
		// A null result means the machine could not be reduced to one expression.
		if (procase == null)
			throw new ProcaseDerivationException("Failed to reduce the FSM. Procase was not generated.");

		// convert to string and exit
		return procase.prettyPrint(indentation, false);
	}
	
	/**
	 * This method generates state machines for all processable use cases within the project at once.
	 * The use cases which cannot be processed are omitted (errors are reported in return string).
	 * @param project The project for which to generate the use case state machines. 
	 * @param writer The output writer.
	 * @return The error messages, if any (returns empty string if no errors occured).
	 * @throws IOException On writing problems.
	 */
	public static String generateUMLStateMachines(Project project, Writer writer) throws IOException {
		// Entity output is collected before anything is written, because the header embeds it
		// inside the model element ahead of all use cases.
		StringBuffer entityInfo = new StringBuffer();	// for entity info
		// An unfit use case adds its messages here and is skipped instead of aborting the export,
		// so one bad use case does not stop the others. Stays empty when every use case passes.
		StringBuffer problems = new StringBuffer();		// for collecting errors
		
		// write entity information
		List entityList = project.getProjectEntity().getEntity();
		Iterator i = entityList.iterator();
		while (i.hasNext()) {
			Entity entity = (Entity) i.next();
			entityInfo.append(UMLWriter.writeEntity(entity));
		}
		
		// write file header
		writer.write(
			"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
			"<XMI xmlns:UML=\"org.omg.xmi.namespace.UML\" xmi.version=\"1.2\">\n" +
			"\t<XMI.header>\n" +
			"\t\t<XMI.documentation>\n" +
			"\t\t\t<XMI.exporter>Procasor UML Writer</XMI.exporter>\n" +
			"\t\t\t<XMI.exporterVersion>1.0</XMI.exporterVersion>\n" +
			"\t\t</XMI.documentation>\n" +
			"\t</XMI.header>\n" +
			"\t<XMI.content>\n" +
			"\t\t<UML:Model xmi.id=\"Model_procasor\" name=\"Procasor model\">\n" +
			"\t\t\t<UML:Namespace.ownedElement>\n" +
			entityInfo +
			"\t\t\t</UML:Namespace.ownedElement>\n" +
			"\t\t</UML:Model>\n"
		);

		// for all entities...
		i = entityList.iterator();
		// The entity list is walked a second time. Every entity was already emitted in the header,
		// and only the use case machines are written now.
		while (i.hasNext()) {
			Entity entity = (Entity) i.next();

			// ... for all use case models ...
			List ucmList = entity.getEntityModels().getUseCaseModel();
			Iterator j = ucmList.iterator();
			while (j.hasNext()) {
				UseCaseModel model = (UseCaseModel) j.next();
			
				// ... for all use cases ...
				List ucList = model.getUseCaseModelUseCases().getUseCase();
				Iterator k = ucList.iterator();
				while (k.hasNext()) {
					UseCase useCase = (UseCase) k.next();

					// don't process unfit use cases
					List newProblems = FitnessChecker.checkUseCase(useCase);
					// Message format: "Unable to process use case X. The problems were:" followed
					// by one tab-indented line per problem.
					if (newProblems.size() > 0) {
						problems.append("Unable to process use case " + useCase.getUseCaseAcronym() + ". The problems were:\n");
						Iterator p = newProblems.iterator();
						while (p.hasNext()) {
							String problem = (String) p.next();
							problems.append("\t" + problem + "\n");
						}
						// Nothing is written for this use case. The XMI stays well formed because
						// the header and the closing tags do not depend on it.
						continue;
					}
					
					// derive and write a state machine
					Machine machine = new Machine(null, 0);
					MachineBuilder.createMachine(machine, useCase, false);
					machine.linearize();
					// The writer is neither flushed nor closed here; the caller owns it.
					writer.write(UMLWriter.writeUsecase(entity, useCase, machine));
				}
			}
		}

		// write file end
		writer.write(
			"\t</XMI.content>\n" +
			"</XMI>"
		);
		
		// return error messages
		return problems.toString();
	}

	/**
	 * This method generates a state machines for a given use case. Information about the entity of the use case is still necessary
	 * for the parsers. The result is returned as a string full of a poor-man's UML format. If something
	 * goes wrong with the use case processing, an exception is thrown.
	 * @param entity The context entity.
	 * @param useCase The use case which to process.
	 * @return The generated free-text UML XML file.
	 * @throws UseCaseUnfitException When the use case was unfit for processing.
	 */
	public static String generateUMLStateMachine(Entity entity, UseCase useCase) throws UseCaseUnfitException {
		
		// write file header
		StringBuffer uml = new StringBuffer();	// string buffer
		// The header and entity are built before the fitness check. On an unfit use case, the
		// exception discards this partial buffer.
		uml.append(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
				"<XMI xmlns:UML=\"org.omg.xmi.namespace.UML\" xmi.version=\"1.2\">\n" +
				"\t<XMI.header>\n" +
				"\t\t<XMI.documentation>\n" +
				"\t\t\t<XMI.exporter>Procasor UML Writer</XMI.exporter>\n" +
				"\t\t\t<XMI.exporterVersion>1.0</XMI.exporterVersion>\n" +
				"\t\t</XMI.documentation>\n" +
				"\t</XMI.header>\n" +
				"\t<XMI.content>\n"
			);
		uml.append(
				"\t\t<UML:Model xmi.id=\"Model_procasor\" name=\"Procasor model\">\n" +
				"\t\t\t<UML:Namespace.ownedElement>\n"
			);
		uml.append(UMLWriter.writeEntity(entity));
		uml.append(
				"\t\t\t</UML:Namespace.ownedElement>\n" +
				"\t\t</UML:Model>\n"
			);
		
		// check if the use case is fit for processing
		List problems = FitnessChecker.checkUseCase(useCase);
		// Unlike the project-wide export, an unfit use case fails the whole call here instead of
		// being skipped.
		if (problems.size() > 0)
			throw new UseCaseUnfitException(problems);
		
		// derive and write a state machine
		Machine machine = new Machine(null, 0);
		MachineBuilder.createMachine(machine, useCase, false);
		machine.linearize();
		uml.append(UMLWriter.writeUsecase(entity, useCase, machine));
		
		// write file end
		uml.append(
			"\t</XMI.content>\n" +
			"</XMI>"
		);
		
		// return the final string
		return uml.toString();
	}
	
	/**
	 * This method generates behavior protocols for all connectors and the use cases
	 * within the provided usecasemodel.
	 * @param useCaseModel The use case model for which to generate the model.
	 * @return Well formatted string with all the behavior protocols for the given model.
	 * @throws UseCaseExpressionCorruptException When a use case expression was ill formed. 
	 */
	public static String generateBehaviorProtocol(UseCaseModel useCaseModel) throws UseCaseExpressionCorruptException {
		// Only delegates. The use case model is not fitness-checked here.
		return ModelExpressionTransformer.transformExpression(useCaseModel);
	}
}
