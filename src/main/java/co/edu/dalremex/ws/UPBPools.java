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
		Context upbContext2 = (Context) upbContext.lookup("java:/comp/env");
		DataSource ds = (DataSource) upbContext2.lookup("jdbc/myoracle");

		Connection co1 = ds.getConnection();
		
		return co1;
	}
	
	public Connection connectWSWhitelist() throws NamingException, SQLException {
		Context upbContext = new InitialContext();
		Context upbContext2 = (Context) upbContext.lookup("java:/comp/env");
		DataSource ds = (DataSource) upbContext2.lookup("jdbc/security");

		Connection co1 = ds.getConnection();
		
		return co1;
	}
}
