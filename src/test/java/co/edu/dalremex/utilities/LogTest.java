/*
 * Checks that Log.logInFile appends each message as one line to the named app's daily file, and
 * that a null name falls back to UnamedUPBLogFile; other tests use archivo to find these files.
 */
package co.edu.dalremex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

public class LogTest {

	/** Archivo del dia donde Log escribe las lineas de la aplicacion app. */
	public static Path archivo(String app) {
		// Relative to the working directory; app LogTest gives LogTest (yyyy-MM-dd).log for
		// today's date.
		return Path.of(app + " (" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ").log");
	}

	@Test
	void agregaLineasAlArchivoDelDia() throws Exception {
		// Lines are appended, so old files are removed first.
		Files.deleteIfExists(archivo("LogTest"));
		Files.deleteIfExists(archivo("UnamedUPBLogFile"));

		new Log().logInFile("LogTest", "primera");
		new Log().logInFile("LogTest", "segunda");
		new Log().logInFile(null, "sin nombre");

		assertEquals(List.of("primera", "segunda"), Files.readAllLines(archivo("LogTest")));
		assertEquals(List.of("sin nombre"), Files.readAllLines(archivo("UnamedUPBLogFile")));
	}
}
