package cz.cuni.mff.procasor.procases;

import cz.cuni.mff.procasor.core.Entity;
import cz.cuni.mff.procasor.core.Project;
import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;
import cz.cuni.mff.procasor.core.helper.ProjectHelper;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBException;

/**
 * A simple driver for basic Procasor testing. Reads the project
 * from the file projects/exampleProject.pro and prints out procases
 * for all use cases in the project.
 */
public class ProcaseTest {

	/**
	 * Test driver for Procasor project use case traversal.
	 * @param args Not used.
	 * @throws IOException On file processing errors.
	 * @throws ProcaseDerivationException When the procase could not be generated.
	 * @throws UseCaseUnfitException When the use case is not processable.
	 * @throws JAXBException When the project file is ill formated.
	 */
	public static void main(String[] args) throws IOException, ProcaseDerivationException, UseCaseUnfitException, JAXBException {
		// The relative path is resolved against the working directory.
		Project project = ProjectHelper.loadProject(new File("projects/exampleProject.pro"));
		
		List entityList = project.getProjectEntity().getEntity();
		Iterator i = entityList.iterator();
		while (i.hasNext()) {
			Entity entity = (Entity) i.next();
			
			List ucmList = entity.getEntityModels().getUseCaseModel();
			Iterator j = ucmList.iterator();
			while (j.hasNext()) {
				UseCaseModel model = (UseCaseModel) j.next();
				
				List ucList = model.getUseCaseModelUseCases().getUseCase();
				Iterator k = ucList.iterator();
				while (k.hasNext()) {
					UseCase useCase = (UseCase) k.next();
					System.out.println(useCase.getUseCaseName());
					// generateProcase throws on the first unfit use case, which ends the whole
					// run. Use cases already printed stay on the console.
					System.out.println(ProcaseTasks.generateProcase(useCase));
					// The blank line separates one use case's output from the next.
					System.out.println();
				}
			}
		}
	}
}
