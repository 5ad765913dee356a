package co.edu.dalremex.connections;

import co.edu.dalremex.utilities.Log;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.Properties;

/**
 * Esta clase se encarga de realizar el envio de los archivos generados por los queries echos en la base de datos a otras maquinas por sftp
 */
public class Ftp {
    private Calendar calendario = Calendar.getInstance();// Instancia de calendario
    private Session session;// objeto donde se almacena la informacion e la session
    private Channel channel;// objeto donde se almacena la informacion del canal de comunicación entre este pc y el host remoto
    private ChannelSftp channelSftp;// se realiza la conexión al host remoto
    private JSch jsch = new JSch();// Se instancia la libreria jcraft
    private Properties config = new Properties();// se crea el objeto donde se va a manejar toda la informacion de configuracion de la conexion
    private File f;// se crea el objeto donde se almacena el archivo a transmitir al host FTP
    private FileInputStream fc;// Se convierte el archivo de texto a un objecto tipo streem:txt
    private Log log=new Log();// Objecto para el log de datos

    /**
     * Este metodo es el realiza todo el envio de datos del ftp
     *
     * @param app  nombre de la aplicacion a la que va a pertenecer el log
     * @param file ruta del archivo a enviar
     * @param host host donde va a terminar este archivo
     * @param port puerto del host donde va a terminar este archivo
     * @param user nombre de usuario para la conexion
     * @param pwd contraseña para la conexion
     * @param dir directorio remoto donde se deja el archivo
     * @return true si el archivo llego al host, false si el envio termino con errores
     */
    public boolean getFtpSended(String app, String file, String host, int port, String user, String pwd, String dir) {
        // Every failure, including host key rejection, a missing remote directory or an unreadable
        // local file, is caught below and turned into false, so callers see only the boolean and
        // the reason goes to the log of app.
        try {
            calendario=Calendar.getInstance();
            // Client and config are rebuilt on each call because the finally block sets them to
            // null, which keeps the same Ftp object reusable for later sends.
            jsch = new JSch();// Se instancia la libreria jcraft para este envio
            config = new Properties();// se crea la configuracion de la conexion de este envio
            log.logInFile(app, "("+calendario.getTime()+"): <Ftp:getFtpSended> (1/4) Starting the host information for sftp preparation.");
            session = jsch.getSession(user, host, port);// se agrega los datos para la conexion de la conexion
            session.setPassword(pwd);// Se agrega la información del password
            // Looked up under the home directory of the user running the process, as
            // .ssh/known_hosts.
            File knownHosts = new File(System.getProperty("user.home"), ".ssh" + File.separator + "known_hosts");// archivo de llaves de hosts conocidos del usuario
            if (knownHosts.isFile()) {
                // If the file is absent no keys are loaded, and with strict checking below every
                // host is then rejected and the send returns false.
                jsch.setKnownHosts(knownHosts.getAbsolutePath());// Se cargan las llaves de los hosts conocidos
            }
            // With "yes" an unknown or changed host key makes connect throw instead of adding the
            // key, so it must be set before connect.
            config.put("StrictHostKeyChecking", "yes");// Se exige la verificacion de la llave del host
            session.setConfig(config);// Se crea la información del config para pasarsela a la sessión
            session.connect();// Se conecta usando el password la sessión del objeto
            calendario=Calendar.getInstance();
            log.logInFile(app, "("+calendario.getTime()+"): <Ftp:getFtpSended> (2/4) Host connected.");
            channel = session.openChannel("sftp");// Se abre el canal de conexion del FTP
            channel.connect();// se conecta el canal
            calendario=Calendar.getInstance();
            log.logInFile(app, "("+calendario.getTime()+"): <Ftp:getFtpSended> (3/4) sftp channel opened and connected.");
            channelSftp = (ChannelSftp) channel;// se usa el canal como canal sftp
            // The directory is not created; if it does not exist cd throws and the send returns
            // false.
            channelSftp.cd(dir);// se define el directorio de transferencia
            f = new File(file);// se hace la conversion de la clase file a la clase File
            fc = new FileInputStream(f);// se hace la conversion de la clase file a la clase File(txt)
            // The remote name is the base name of the local path, e.g. /tmp/out/report.txt lands
            // as report.txt in dir; put's default mode overwrites a file of the same name.
            channelSftp.put(fc, f.getName());// se hace pasa el archivo al host ftp
            calendario=Calendar.getInstance();
            log.logInFile(app, "("+calendario.getTime()+"): <Ftp:getFtpSended> (4/4) File transfered successfully to host.");
            // Closing twice is harmless, since finally closes fc again.
            fc.close();// se cierra la referencia al objeto txt
            return true;
        } catch (Exception ex) {
            calendario=Calendar.getInstance();
            log.logInFile(app, "("+calendario.getTime()+"): <Ftp:getFtpSended> (6.5/7) FTP transfer process end whit errors.");
            log.logInFile(app, "("+calendario.getTime()+"): <Ftp:getFtpSended> (Errors) " + ex.getMessage());
            return false;
        } finally {
            // solo se cierra lo que alcanzo a abrirse
            if (channelSftp != null) {
                channelSftp.exit();// se termina el canal de trancferencia
            }
            if (channel != null) {
                channel.disconnect();// se desconecta el canal
            }
            if (session != null) {
                session.disconnect();// se desconecta la session
            }
            if (fc != null) {
                // Close errors are swallowed so they cannot replace the result or the logged
                // error.
                try { fc.close(); } catch (Exception ex1) { }// se cierra la referencia al objeto txt si el envio fallo
            }
            // se inicializa en null todos los objetos para liberar espacio de la memoria RAM
            calendario = null;
            config = null;
            jsch = null;
            f = null;
            fc = null;
        }
    }
}
