/*
 * Runs WSWhiteList.validarWSWhitelist against MariaDB; catalina.base selects the directory whose
 * Resources/UPBConnections.json configures the connection. The first test adds a credential row
 * for its own service, checks the granted and refused answers and the log row, then deletes its
 * rows. The second test expects an error answer both without a config file and with an unreachable
 * database, and that repeated failures do not pile up open file descriptors.
 */
package co.edu.dalremex.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import co.edu.dalremex.pojos.utilities.WSUtilities;

import com.google.gson.Gson;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.FileReader;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Pruebas de la lista blanca contra el MariaDB que prepara .ci/run (src/main/resources/db_upbws.sql).
 */
class WSWhiteListTest {
	private static final String SERVICIO = "prueba-junit";

	@TempDir
	Path dir;

	@AfterEach
	void restaurar() {
		// Cleared so that later tests do not inherit this test's directory.
		System.clearProperty("catalina.base");
	}

	@Test
	void validaUsuariosContraLaListaBlanca() throws Exception {
		// The working directory, so WSWhiteList and the direct connection below both use the
		// project's UPBConnections.json.
		System.setProperty("catalina.base", Path.of("").toAbsolutePath().toString());
		WSUtilities ws;
		try (FileReader r = new FileReader("Resources/UPBConnections.json")) {
			ws = new Gson().fromJson(r, WSUtilities.class);
		}
		try (Connection con = DriverManager.getConnection(ws.getUrlMariadb(), ws.getUsernameMariadb(), ws.getPasswordMariadb());
				Statement st = con.createStatement()) {
			// Removes rows left by an earlier run, so the service has only the row inserted next.
			st.executeUpdate("DELETE FROM wsupbautht WHERE wsupbautht_Service = '" + SERVICIO + "'");
			st.executeUpdate("INSERT INTO wsupbautht (wsupbautht_Service, wsupbautht_User, wsupbautht_Pass) VALUES ('" + SERVICIO + "', 'ana', 'clave')", Statement.RETURN_GENERATED_KEYS);
			ResultSet keys = st.getGeneratedKeys();
			keys.next();
			// Id of the new credential row, used to find the log row the call writes.
			String id = keys.getString(1);

			assertEquals("200: OK", new WSWhiteList().validarWSWhitelist("ana", "clave", SERVICIO));
			PreparedStatement log = con.prepareStatement("SELECT wsupblog_permitir FROM wsupblog WHERE wsupblog_wsupbautht_id = ?");
			log.setString(1, id);
			ResultSet rs = log.executeQuery();
			assertTrue(rs.next());
			assertEquals("200", rs.getString(1));

			assertEquals("401: No Autorizado", new WSWhiteList().validarWSWhitelist("ana", "otra", SERVICIO));
			assertEquals("401: No Autorizado", new WSWhiteList().validarWSWhitelist("nadie", "clave", SERVICIO));
			// Log rows go first because they point at the credential id.
			st.executeUpdate("DELETE FROM wsupblog WHERE wsupblog_wsupbautht_id = '" + id + "'");
			st.executeUpdate("DELETE FROM wsupbautht WHERE wsupbautht_Service = '" + SERVICIO + "'");
		}
	}

	@Test
	void sinConfiguracionOSinBaseDeDatosDevuelveElError() throws Exception {
		System.setProperty("catalina.base", dir.toString());
		// The empty directory has no config file; error answers start with _<.
		assertTrue(new WSWhiteList().validarWSWhitelist("ana", "clave", SERVICIO).startsWith("_<"));

		// Takes a free port and closes it, so the configured URL points where nothing should
		// listen.
		int puerto;
		try (ServerSocket s = new ServerSocket(0)) {
			puerto = s.getLocalPort();
		}
		Files.createDirectories(dir.resolve("Resources"));
		Files.writeString(dir.resolve("Resources/UPBConnections.json"), "{\"UrlMariadb\":\"jdbc:mariadb://localhost:" + puerto
				+ "/db_upbws\",\"UsernameMariadb\":\"upbws\",\"PasswordMariadb\":\"upbws\"}");
		UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		// One failing call before the baseline, so one-time setup is not counted as growth.
		assertTrue(new WSWhiteList().validarWSWhitelist("ana", "clave", SERVICIO).startsWith("_<"));
		long abiertos = os.getOpenFileDescriptorCount();
		for (int i = 0; i < 20; i++) {
			assertTrue(new WSWhiteList().validarWSWhitelist("ana", "clave", SERVICIO).startsWith("_<"));
		}
		// A leak of one descriptor per call would add about 20 over the loop, well past the margin
		// of 10.
		assertTrue(os.getOpenFileDescriptorCount() < abiertos + 10);// el archivo de configuracion se cierra en cada llamada
	}
}
