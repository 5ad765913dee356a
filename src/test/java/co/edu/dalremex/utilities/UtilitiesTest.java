/*
 * Writes a configuration JSON to the temp dir, parses it with Utilities.getUtilities and checks
 * each field, the query and its parameters; a missing file must still give an object.
 */
package co.edu.dalremex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import co.edu.dalremex.pojos.utilities.Parameter;
import co.edu.dalremex.pojos.utilities.Query;
import co.edu.dalremex.pojos.utilities.UtilitiesFile;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilitiesTest {

	@TempDir
	Path dir;

	@Test
	void leeElArchivoJsonDeConfiguracion() throws Exception {
		Path json = dir.resolve("utilities.json");
		// These keys (loop-milis, consulta, NColumns, Parameters and so on) are the JSON names the
		// parser must map; every value, numbers included, is a string.
		Files.writeString(json, "{\"Url\":\"jdbc:mariadb://localhost/db\",\"Username\":\"u\",\"Password\":\"p\","
				+ "\"Server\":\"sftp.local\",\"Port\":\"2222\",\"FtpUsername\":\"fu\",\"FtpPassword\":\"fp\","
				+ "\"FtpDir\":\"/in\",\"LocalDir\":\"/out\",\"LogFileName\":\"app\",\"loop-milis\":\"500\","
				+ "\"Queries\":[{\"Query\":\"q1\",\"consulta\":\"SELECT ?, ?\",\"NColumns\":\"2\",\"NParameters\":\"2\","
				+ "\"Parameters\":[{\"Name\":\"a\",\"Value\":\"1\"},{\"Name\":\"b\",\"Value\":\"2\"}]}]}");

		UtilitiesFile u = new Utilities().getUtilities(json.toString());

		// Joining with | lets one assertion show every field at once; a null field appears as the
		// text null.
		assertEquals("jdbc:mariadb://localhost/db|u|p|sftp.local|2222|fu|fp|/in|/out|app|500",
				String.join("|", u.getUrl(), u.getUsername(), u.getPassword(), u.getServer(), u.getPort(),
						u.getFtpusername(), u.getFtppassword(), u.getFtp_dir(), u.getLocal_dir(),
						u.getLog_file_name(), u.getLoop_milis()));
		Query q = u.getQueries().get(0);
		assertEquals("q1|SELECT ?, ?|2|2", String.join("|", q.getQuery(), q.getConsulta(), q.getNcolumns(), q.getNparameters()));
		// Index 1 expects the JSON order a, b to be kept.
		Parameter b = q.Parametros.get(1);
		assertEquals(2, q.Parametros.size());
		assertEquals("b=2", b.getName() + "=" + b.getValue());
	}

	@Test
	void sinArchivoDevuelveUnUtilitiesFileVacio() {
		// A missing file yields a UtilitiesFile with null fields, not an exception.
		UtilitiesFile u = new Utilities().getUtilities(dir.resolve("no-existe.json").toString());

		assertNull(u.getUrl());
		assertNull(u.getQueries());
	}
}
