/*
 * Holds two sets of database connection values, a URL, a user name and a password, one set for
 * Oracle and one for MariaDB. The values are filled from JSON, with each key given by
 * @SerializedName. Unlike UtilitiesFile it carries no JAXB annotations. Only the default
 * constructor exists, so the values come from Gson or from the setters, and any field left unset
 * stays null.
 */
package co.edu.dalremex.pojos.utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Objecto que contienen los datos de conexion a las bases de datos Oracle y MariaDB
 */

public class WSUtilities {
    /**
     * Each JSON key pairs the field with its engine suffix; for example "UrlOracle" maps to
     * urlOracle. A key spelled any other way leaves its field null.
     */
    @SerializedName("UrlOracle")
    @Expose
    private String urlOracle;
    @SerializedName("UrlMariadb")
    @Expose
    private String urlMariadb;
    @SerializedName("UsernameOracle")
    @Expose
    private String usernameOracle;
    @SerializedName("UsernameMariadb")
    @Expose
    private String usernameMariadb;
    @SerializedName("PasswordOracle")
    @Expose
    private String passwordOracle;
    @SerializedName("PasswordMariadb")
    @Expose
    private String passwordMariadb;

    public String getUrlOracle() {
        return urlOracle;
    }

    public void setUrlOracle(String urlOracle) {
        this.urlOracle = urlOracle;
    }

    public String getUrlMariadb() {
        return urlMariadb;
    }

    public void setUrlMariadb(String urlMariadb) {
        this.urlMariadb = urlMariadb;
    }

    public String getUsernameOracle() {
        return usernameOracle;
    }

    public void setUsernameOracle(String usernameOracle) {
        this.usernameOracle = usernameOracle;
    }

    public String getUsernameMariadb() {
        return usernameMariadb;
    }

    public void setUsernameMariadb(String usernameMariadb) {
        this.usernameMariadb = usernameMariadb;
    }

    public String getPasswordOracle() {
        return passwordOracle;
    }

    public void setPasswordOracle(String passwordOracle) {
        this.passwordOracle = passwordOracle;
    }

    public String getPasswordMariadb() {
        return passwordMariadb;
    }

    public void setPasswordMariadb(String passwordMariadb) {
        this.passwordMariadb = passwordMariadb;
    }

    /**
     * The text lists both passwords alongside the URLs and user names.
     */
    @Override
    public String toString() {
        return "UPBConnections{" +
                "urlOracle=" + urlOracle +
                ", urlMariadb=" + urlMariadb +
                ", usernameOracle=" + usernameOracle +
                ", usernameMariadb=" + usernameMariadb +
                ", passwordOracle=" + passwordOracle +
                ", passwordMariadb=" + passwordMariadb +
                '}';
    }
}
