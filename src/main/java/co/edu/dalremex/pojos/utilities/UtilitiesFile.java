/*
 * Holds the settings read from JSON through Gson key names or written to XML through JAXB: the
 * database connection, the SFTP target, the local and remote directories, the log file name, the
 * loop interval and the list of Query entries. Every scalar value is kept as a String, so callers
 * convert port and loop_milis themselves; Ftp.getFtpSended, for example, takes its port as an int.
 * The class makes no checks, so any field stays null when its key is missing from the input.
 */
package co.edu.dalremex.pojos.utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Objecto que contienen los datos de conexion de la base de datos, conexion al servidor FTP y el array list de los queries
 */
@XmlRootElement()
@XmlType(propOrder = {"local_dir", "url", "username","password","server","port","ftpusername","ftppassword","ftp_dir","log_file_name","loop_milis", "queries"})
public class UtilitiesFile {
    // The propOrder list above names these Java fields, not the JSON or XML keys, so renaming a
    // field means updating that list too, or JAXB rejects the class when it builds a context.
    @SerializedName("Url")
    @Expose
    @XmlElement
    private String url;
    @SerializedName("Username")
    @Expose
    @XmlElement
    private String username;
    @SerializedName("Password")
    @Expose
    @XmlElement
    private String password;
    @SerializedName("Server")
    @Expose
    @XmlElement
    private String server;
    @SerializedName("Port")
    @Expose
    @XmlElement
    private String port;
    @SerializedName("FtpUsername")
    @Expose
    @XmlElement
    private String ftpusername;
    @SerializedName("FtpPassword")
    @Expose
    @XmlElement
    private String ftppassword;
    @SerializedName("FtpDir")
    @Expose
    @XmlElement
    private String ftp_dir;
    @SerializedName("LocalDir")
    @Expose
    @XmlElement
    private String local_dir;
    @SerializedName("LogFileName")
    @Expose
    @XmlElement
    private String log_file_name;
    // This JSON key is hyphenated and lowercase, unlike the other keys, so a configuration file
    // must spell it exactly as "loop-milis" or the field stays null.
    @SerializedName("loop-milis")
    @Expose
    @XmlElement
    private String loop_milis;
    // Public and null by default; it stays null when the input has no "Queries" key, and the
    // eleven-argument constructor does not set it, so code that iterates it must check for null or
    // call setQueries first.
    @SerializedName("Queries")
    @Expose
    @XmlElement
    public List<Query> queries = null;

    // JAXB needs this no-argument constructor to create the object before it fills the fields.
    public UtilitiesFile() {
    }

    // The parameter order differs from the XML order (local_dir is ninth here but first in
    // propOrder), so positional calls must follow this signature.
    public UtilitiesFile(String url, String username, String password, String server, String port, String ftpusername, String ftppassword, String ftp_dir, String local_dir, String log_file_name, String loop_milis) {
        this.url = url;
        this.username = username;
        this.password = password;
        this.server = server;
        this.port = port;
        this.ftpusername = ftpusername;
        this.ftppassword = ftppassword;
        this.ftp_dir = ftp_dir;
        this.local_dir = local_dir;
        this.log_file_name = log_file_name;
        this.loop_milis = loop_milis;
    }

    // The getters are marked @XmlTransient so that JAXB maps only the annotated fields; otherwise
    // each value would appear both as a field and as a property.
    @XmlTransient
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    @XmlTransient
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    @XmlTransient
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    @XmlTransient
    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
    @XmlTransient
    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
    @XmlTransient
    public String getFtpusername() {
        return ftpusername;
    }

    public void setFtpusername(String ftpusername) {
        this.ftpusername = ftpusername;
    }
    @XmlTransient
    public String getFtppassword() {
        return ftppassword;
    }

    public void setFtppassword(String ftppassword) {
        this.ftppassword = ftppassword;
    }
    @XmlTransient
    public String getFtp_dir() {
        return ftp_dir;
    }

    public void setFtp_dir(String ftp_dir) {
        this.ftp_dir = ftp_dir;
    }
    @XmlTransient
    public String getLocal_dir() {
        return local_dir;
    }

    public void setLocal_dir(String local_dir) {
        this.local_dir = local_dir;
    }

    @XmlTransient
    public String getLog_file_name() {
        return log_file_name;
    }

    public void setLog_file_name(String log_file_name) {
        this.log_file_name = log_file_name;
    }
    @XmlTransient
    public List<Query> getQueries() {
        return queries;
    }


    public void setQueries(List<Query> queries) {
        this.queries = queries;
    }

    @XmlTransient
    public String getLoop_milis() {
        return loop_milis;
    }


    public void setLoop_milis(String loop_milis) {
        this.loop_milis = loop_milis;
    }

    // Joins every field, password values included, and renders the nested queries through
    // Query.toString.
    @Override
    public String toString() {
        return "UtilitiesFile{" +
                "url=" + url +
                ", username=" + username +
                ", password=" + password +
                ", server=" + server +
                ", port=" + port +
                ", ftpusername=" + ftpusername +
                ", ftppassword=" + ftppassword +
                ", ftp_dir=" + ftp_dir +
                ", local_dir=" + local_dir +
                ", log_file_name=" + log_file_name +
                ", loop_milis=" + loop_milis +
                ", queries=" + queries +
                '}';
    }
}
