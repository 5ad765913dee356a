/*
 * Decides whether a user may call a named service by checking a username and password against a
 * table in a MariaDB database. Connection settings come from a JSON file under the servlet
 * container's base directory. Every decision is stored in a log table. The result is a text status
 * such as "200: OK" or "401: No Autorizado", with any SQL error message added in angle brackets.
 */
package co.edu.dalremex.ws;

import co.edu.dalremex.pojos.utilities.WSUtilities;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import co.edu.dalremex.utilities.Utilities;

public class WSWhiteList {
	/**
	 * Reads catalina.base/Resources/UPBConnections.json on every call. If the file cannot be read,
	 * it returns an empty WSUtilities, so the later connection attempt gets whatever that object's
	 * getters return.
	 */
	private WSUtilities getWSUtilities() {
		
		Gson gson = new Gson();
		WSUtilities u = new WSUtilities();
		File sourceDir = new File(System.getProperty("catalina.base"),"Resources");
		File sourceFile = new File(sourceDir, "UPBConnections.json");
		
		if (sourceFile != null) {
			try (BufferedReader br = new BufferedReader(new FileReader(sourceFile))) {
				u = gson.fromJson(br, WSUtilities.class);
			} catch (IOException ex) {
				Logger.getLogger(Utilities.class.getName()).log(Level.SEVERE, null, ex);
			}
		}		
		return u;
	}
	
	public String validarWSWhitelist(String username, String password, String service) {
		
        // These codes are only stages: "503" means no connection was made yet, and "400" means the
        // query failed. They never reach the caller, because the result is built from actividad,
        // which stays "_" until the very end.
        String permitir = "503";
        Connection con = null;
        String sql = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String seguimiento = "_";
        String error = "";
        String actividad = "_";
        String wsupbautht_Pass = "";
        String wsupbautht_Id = "";
        WSUtilities wsUtilities = getWSUtilities();
        		
		try{			
			con = DriverManager.getConnection(wsUtilities.getUrlMariadb(), wsUtilities.getUsernameMariadb(), wsUtilities.getPasswordMariadb());
			// Set right after the connection succeeds, so that an SQLException from here on leaves
			// "400" rather than "503".
			permitir = "400";
			seguimiento = "Hubo un error en la ejecución de la consulta";			
	    	
	    	sql = "SELECT wsupbautht_Id,wsupbautht_User,wsupbautht_Pass,wsupbautht_UpdateDate FROM db_upbws.wsupbautht WHERE wsupbautht_Service = ? AND wsupbautht_User = ?";
    		pstmt = con.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);			    		  	
    		pstmt.setString(1, service);	    		
    		pstmt.setString(2, username);
    		rs=pstmt.executeQuery();
    		
    		// If several rows match, the last one wins. If no row matches, the id stays "" and the
    		// request is refused.
    		while(rs.next()) {
    			wsupbautht_Pass = rs.getString("wsupbautht_Pass");
    			wsupbautht_Id = rs.getString("wsupbautht_Id");
    		}

    		// Solo se autoriza si el usuario existe para el servicio
    		if(!"".equals(wsupbautht_Id) && wsupbautht_Pass.equals(password)){
    			permitir = "200";
    			seguimiento = "OK";	    			
    		}else{
    			permitir = "401";
    			seguimiento = "No Autorizado";
    		}
    		
	    	// Runs for both approved and refused requests. A refused request for an unknown user
	    	// stores "" as its id.
	    	sql="INSERT INTO db_upbws.wsupblog (wsupblog_wsupbautht_id,wsupblog_permitir) VALUES (?,?)";
	    	pstmt = con.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);				    		
	    	pstmt.setString(1, wsupbautht_Id);
	    	pstmt.setString(2, permitir);
	    	pstmt.execute();
	    	actividad = permitir+": "+seguimiento;
	    	
		} catch (SQLException ex) {
			Logger.getLogger(WSWhiteList.class.getName()).log(Level.SEVERE, null, ex);
			error = ex.getMessage();
		}finally{
			try{if(rs!=null)rs.close();}catch(Exception ex1){}
			try{if(pstmt!=null)pstmt.close();}catch(Exception ex1){}
			try{if(con!=null)con.close();}catch(Exception ex1){}  
			try{if(wsupbautht_Pass!=null)wsupbautht_Pass=null;}catch(Exception ex1){}
			try{if(wsupbautht_Id!=null)wsupbautht_Id=null;}catch(Exception ex1){}
			try{if(sql!=null)sql=null;}catch(Exception ex1){}
		}

		// For example, if the connection fails, actividad is still "_" and the method returns
		// "_<message>". A successful check returns "200: OK" with no brackets.
		if(error != null && !error.equalsIgnoreCase("")){
			return actividad+"<"+error+">";
		}else{
			return actividad;
		}
	}
}
