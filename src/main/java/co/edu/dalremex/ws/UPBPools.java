/*
 * Opens JDBC connections from container-managed pools looked up through JNDI. Each method builds a
 * new InitialContext, and the caller owns the returned Connection and must close it.
 */
package co.edu.dalremex.ws;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class UPBPools {
	
	public Connection connectPoolOracle() throws NamingException, SQLException {
		Context upbContext = new InitialContext();
		// Resources declared for the web application live under java:/comp/env, so the pool name
		// is resolved relative to that context.
		Context envContext = (Context) upbContext.lookup("java:/comp/env");
		DataSource ds = (DataSource) envContext.lookup("jdbc/myoracle");

		return ds.getConnection();
	}
	
	public Connection connectWSWhitelist() throws NamingException, SQLException {
		Context upbContext = new InitialContext();
		Context envContext = (Context) upbContext.lookup("java:/comp/env");
		DataSource ds = (DataSource) envContext.lookup("jdbc/security");

		return ds.getConnection();
	}
}
