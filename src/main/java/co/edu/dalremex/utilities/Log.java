package co.edu.dalremex.utilities;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Appends lines to a per-application daily log file and echoes each step to standard output.
 */
public class Log {
	
	private FileWriter writer;
	private File file; //objeto que crear un nuevo fichero.
	private FileWriter fileWrite; //objeto que se encarga de la escritura en el fichero.
	private BufferedWriter bufferedWrite; //objeto que agrega buffer de escritura al fichero.
	private PrintWriter write; //objeto que escribe en el fichero.
	
	/**
	 * Metodo que se encarga de generar un log del servicio.
	 * @param app nombre de la aplicación que genero el log. (String)
	 * @param line linea a ingresar en el .log. (String)
	 */
	public void logInFile(String app, String line){
		// A null app name falls back to a fixed file name, so the line is still written.
		if(app == null) app = "UnamedUPBLogFile";
		
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");		
		Calendar calendario = Calendar.getInstance();
		
		try {
			System.out.println("("+calendario.getTime()+"): <Log:logInFile> (1/2) Starting the Log generation process.");
			 
			// The file name is the app name plus the current day in yyyy-MM-dd, so each day starts
			// a new file relative to the working directory.
			file = new File(app+" ("+dateFormat.format(date)+").log");                    
			// Append mode keeps the earlier lines of the same day and creates the file when it
			// does not exist.
			fileWrite = new FileWriter(file, true);                                        
			bufferedWrite = new BufferedWriter(fileWrite);
            write = new PrintWriter(bufferedWrite);
            	
    		//Se comprueba si el fichero donde se va a registrar la información existe; si no existe lo crea, si existe solo lo actualiza
    		if (line != null) {
    			if(!file.exists()){
    				file.createNewFile();
    				write.println(line);	
    			}else{
    				write.println(line);
    			}
    		}
            calendario = Calendar.getInstance();
            System.out.println("("+calendario.getTime()+"): <Log:logInFile> (*/*) Line: "+line);
            // Closing flushes the buffered line to disk. A null line still opens and closes the
            // file without writing.
            write.close();	
		}catch (IOException ex) {
			System.out.println("("+calendario.getTime()+"): <Log:logInFile> (1.5) XML generation process end whit errors.");
			System.out.println("("+calendario.getTime()+"): <Log:logInFile> (Errors) "+ex.getMessage());
		}finally{
			writer = null;
			calendario = null;
			date = null;
			bufferedWrite = null;
			fileWrite = null;
			file = null;
		}	
	}
}
