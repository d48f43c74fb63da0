/*
 * Demo entry point that builds a Czech grammar understander, parses two fixed Czech commands and
 * prints each resulting tree in Qtree form.
 */
package cz.cuni.mff.ufal.volk.nlp;

import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.il.Node;
import cz.cuni.mff.ufal.volk.services.Understander;

public class Main {
	
	public static void main(String[] args) {
		Understander<Text> u = new SwiplUnderstander("cs", "pl/nlu_simple_cs/sentence.pl");
		Node n1 = u.understand(new Text("cs", "mávni levým uchem"));
		Node n2 = u.understand(new Text("cs", "červeně rozsviť levé světýlko na bříšku"));
		System.out.println(n1.toQtree());
		System.out.println(n2.toQtree());
	}	
	
}
