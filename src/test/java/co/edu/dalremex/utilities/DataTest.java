/*
 * Checks Data.checkEmail on a valid address, on one without @ and on an empty string, and checks
 * what Data.checklength writes to its day log.
 */
package co.edu.dalremex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataTest {

	@Test
	void validaElEmail() {
		assertTrue(new Data().checkEmail("DataTest", "ana@upb.edu.co"));
		assertFalse(new Data().checkEmail("DataTest", "sin-arroba"));
		assertFalse(new Data().checkEmail("DataTest", ""));
	}

	@Test
	void checklengthSoloRegistraInicioYFin() throws Exception {
		// With the old log deleted, exactly two lines are expected even though abc is longer than
		// 2; the double space in the end line is matched literally.
		Files.deleteIfExists(LogTest.archivo("DataLengthTest"));

		new Data().checklength("DataLengthTest", "abc", 2);

		List<String> lineas = Files.readAllLines(LogTest.archivo("DataLengthTest"));
		assertEquals(2, lineas.size());
		assertTrue(lineas.get(0).endsWith("Starting to validate String Lenght."));
		assertTrue(lineas.get(1).endsWith("Ending  validation of mail."));
	}
}
