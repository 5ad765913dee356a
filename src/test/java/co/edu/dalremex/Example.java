package co.edu.dalremex;

import co.edu.dalremex.connections.Ftp;
import co.edu.dalremex.mapp.Xml;
import co.edu.dalremex.pojos.utilities.UtilitiesFile;
import co.edu.dalremex.utilities.Utilities;
import co.edu.dalremex.ws.WSWhiteList;

/**
 * Ejemplo de uso de la libreria: lee la configuracion, la muestra en xml, envia un archivo por sftp y valida un usuario en la lista blanca.
 * Argumentos: archivo json de configuracion, archivo a enviar, usuario, contraseña y servicio del servicio web.
 */
public class Example {
	/**
	 * Arguments in order: configuration JSON, file to send, user, password, service. Fewer than
	 * five throws ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args) throws Exception {
		UtilitiesFile u = new Utilities().getUtilities(args[0]);// Se lee el archivo json de configuracion
		System.out.println(new Xml().ObjectToXML(u));// Se muestra la configuracion en xml
		// The configured log name labels the log lines. A non-numeric Port in the configuration
		// throws here, before any connection is tried.
		new Ftp().getFtpSended(u.getLog_file_name(), args[1], u.getServer(), Integer.parseInt(u.getPort()), u.getFtpusername(), u.getFtppassword(), u.getFtp_dir());// Se envia el archivo por sftp
		System.out.println(new WSWhiteList().validarWSWhitelist(args[2], args[3], args[4]));// Se valida el usuario en la lista blanca
	}
}
