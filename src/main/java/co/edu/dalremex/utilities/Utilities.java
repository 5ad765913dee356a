/*
 * Reads a JSON settings file from disk and maps it with Gson into a UtilitiesFile. Progress and
 * errors are written to standard output with a timestamp, not to a log file. The caller always
 * gets an object back: the parsed one, or a default-constructed one if no path was given or the
 * file could not be read.
 */
package co.edu.dalremex.utilities;

import co.edu.dalremex.pojos.utilities.UtilitiesFile;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;

public class Utilities {
	
	/**
	 * Método que se encarga de leer el archivo json de configuración.
	 * @param utilFile ruta de acceso al archivo json en el servidor. (String).
	 * @return u objeto con la configuracion del archivo json. (UtilitiesFile).
	 */
	public UtilitiesFile getUtilities(String utilFile){
		Calendar calendario = Calendar.getInstance();
		// Starts as an empty instance so that a null path or a failed read still returns a usable
		// object instead of null.
		UtilitiesFile u = new UtilitiesFile();
		Gson gson = new Gson();
		
		System.out.println("("+calendario.getTime()+"): <Utilities:getUtilities> (1/2) Starting to extract information from the utility file.");
		// A null path skips reading entirely and prints no end or error message.
		if (utilFile != null) {
			try {
				File fichero = new File(utilFile);				
				BufferedReader br = new BufferedReader(new FileReader(fichero));				
				u = gson.fromJson(br, UtilitiesFile.class);
				calendario = Calendar.getInstance();
				System.out.println("("+calendario.getTime()+"): <Utilities:getUtilities> (2/2) Information from the utility file extracted Succesull.");
				br.close();
				calendario = null;
				br = null;
				gson = null;
				fichero = null;
			} catch (FileNotFoundException ex) {
				// FileNotFoundException has to be caught before IOException because it is a
				// subclass of it, and both branches print the same two messages.
				calendario = Calendar.getInstance();
				System.out.println("("+calendario.getTime()+"): <Utilities:getUtilities> (1.5/2) Information extraction process ends with errors.");
				System.out.println("("+calendario.getTime()+"): <Utilities:getUtilities> (Errors) "+ex.getMessage());
				calendario = null;
				gson = null;
			} catch (IOException ex) {
				calendario = Calendar.getInstance();
				System.out.println("("+calendario.getTime()+"): <Utilities:getUtilities> (1.5/2) Information extraction process ends with errors.");
				System.out.println("("+calendario.getTime()+"): <Utilities:getUtilities> (Errors) "+ex.getMessage());
				calendario = null;
				gson = null;
			}
		}	
		return u;
	}
}
