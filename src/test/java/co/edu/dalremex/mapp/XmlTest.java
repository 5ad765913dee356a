/*
 * Loads Resources/utilities.json, converts it with Xml.ObjectToXML and checks the element order
 * and values with a regex.
 */
package co.edu.dalremex.mapp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import co.edu.dalremex.pojos.utilities.UtilitiesFile;
import co.edu.dalremex.utilities.Utilities;

import org.junit.jupiter.api.Test;

class XmlTest {

	@Test
	void convierteLaConfiguracionAXml() throws Exception {
		UtilitiesFile u = new Utilities().getUtilities("Resources/utilities.json");

		String xml = new Xml().ObjectToXML(u);

		// (?s) lets .* span lines and \s* allows indentation; each parameter must appear as a
		// Parametros element nested inside queries.
		assertTrue(xml.matches("(?s).*<utilitiesFile>\\s*<local_dir>/tmp</local_dir>\\s*<url>.*"
				+ "<log_file_name>utilities</log_file_name>\\s*<loop_milis>60000</loop_milis>\\s*<queries>.*"
				+ "<Parametros>\\s*<name>servicio</name>\\s*<value>consulta</value>\\s*</Parametros>\\s*</queries>\\s*</utilitiesFile>\\s*"), xml);
	}
}
