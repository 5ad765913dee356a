/*
 * Binds two MariaDB data sources into an in-memory Tomcat naming context and checks that both
 * UPBPools methods return working connections. It needs MariaDB on localhost:3306 with db_upbws
 * loaded.
 */
package co.edu.dalremex.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import org.apache.naming.ContextBindings;
import org.apache.naming.NamingContext;
import org.junit.jupiter.api.Test;
import org.mariadb.jdbc.MariaDbDataSource;

/**
 * Pruebas de los pools JNDI con el naming de Tomcat; MariaDB hace las veces de Oracle en jdbc/myoracle.
 */
class UPBPoolsTest {

	@Test
	void entregaConexionesDeLosPools() throws Exception {
		// These properties make a new InitialContext resolve java: names through Tomcat's factory,
		// which reads the context bound to the current thread.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.naming.java.javaURLContextFactory");
		System.setProperty(Context.URL_PKG_PREFIXES, "org.apache.naming");
		NamingContext contexto = new NamingContext(new Hashtable<>(), "upbws");
		// The sources end up as java:comp/env/jdbc/security and java:comp/env/jdbc/myoracle.
		Context jdbc = contexto.createSubcontext("comp").createSubcontext("env").createSubcontext("jdbc");
		String url = "jdbc:mariadb://localhost:3306/db_upbws?user=upbws&password=upbws";
		jdbc.bind("security", new MariaDbDataSource(url));
		jdbc.bind("myoracle", new MariaDbDataSource(url));
		ContextBindings.bindContext("upbws", contexto, null);
		// Must happen before the UPBPools calls; finally undoes it so no context stays on this
		// thread.
		ContextBindings.bindThread("upbws", null);
		try (Connection oracle = new UPBPools().connectPoolOracle();
				Connection security = new UPBPools().connectWSWhitelist()) {
			ResultSet uno = oracle.createStatement().executeQuery("SELECT 1");
			assertTrue(uno.next());
			assertEquals(1, uno.getInt(1));
			ResultSet tablas = security.createStatement().executeQuery("SHOW TABLES");
			List<String> nombres = new ArrayList<>();
			while (tablas.next()) {
				nombres.add(tablas.getString(1));
			}
			// containsAll allows extra tables; the message lists the tables found.
			assertTrue(nombres.containsAll(List.of("wsupbautht", "wsupblog")), nombres.toString());
		} finally {
			ContextBindings.unbindThread("upbws", null);
		}
	}
}
