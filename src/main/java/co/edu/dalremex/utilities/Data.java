package co.edu.dalremex.utilities;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validation helpers that write each step they take to the application's log file through Log.
 */
public class Data {
	
	/**
	 * Kept as a field between calls; checkEmail always sets it before returning.
	 */
	private boolean result= false;

	private Calendar calendario = Calendar.getInstance();

	private Log log = new Log();	
	
	/**
	 * Metodo que se encarga de validar un email empleando expresiones regulares.
	 * @param app nombre de la aplicación que genero el log. (String)
	 * @param email email a validar. (String)
	 * @return  true o false. (Boolean)
	 */
	public boolean checkEmail(String app, String email){
		calendario = Calendar.getInstance();
		log.logInFile(app, "("+calendario.getTime()+"): <Data:checkEmail> (1/2) Starting to validate object null.");
		try{
			// Requires one '@' with at least one character on each side; because the groups are
			// greedy, "a@b@c" also matches.
			String regex = "^(.+)@(.+)$";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(email);
			result = matcher.matches();
			calendario = Calendar.getInstance();
			log.logInFile(app, "("+calendario.getTime()+"): <Data:checkEmail> (2/2) Ending  validation of object.");
		}catch(Exception ex){
			// A null email throws when it is matched, so it ends here and the method returns false
			// after logging the message.
			calendario = Calendar.getInstance();
			log.logInFile(app,"("+calendario.getTime()+"): <Data:checkEmail> (1.5/2) Validation generate some errors.");
			log.logInFile(app,"("+calendario.getTime()+"): <Data:checkEmail> (Errors) "+ex.getMessage());
			result = false;
		}
		return result;
	}

	/**
	 * Metodo que registra en el log el inicio y el fin de la validación de longitud de un String;
	 * no realiza ninguna comprobación sobre la cadena.
	 * @param app nombre de la aplicación que genero el log. (String)
	 * @param str string a evaluar. (String)
	 * @param length logitud del String a comprobar. (integer)
	 */
	public void checklength(String app, String str, int length){
		calendario = Calendar.getInstance();
		log.logInFile(app, "("+calendario.getTime()+"): <Data:checkEmail> (1/2) Starting to validate String Lenght.");
		try{
			calendario = Calendar.getInstance();
			log.logInFile(app, "("+calendario.getTime()+"): <Data:checkEmail> (2/2) Ending  validation of mail.");
		}catch(Exception ex){
			calendario = Calendar.getInstance();
			log.logInFile(app,"("+calendario.getTime()+"): <Data:checkEmail> (1.5/2) Validation generate some errors.");
			log.logInFile(app,"("+calendario.getTime()+"): <Data:checkEmail> (Errors) "+ex.getMessage());
		}
	}
}
