package co.edu.dalremex.pojos.utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Objecto que contiene toda la informacion del un query esto incluye nombre, data, columnas y parametros
 */

public class Query {
    @SerializedName("Query")
    @Expose
    @XmlElement
    private String query;//Es el nombre de este Query
    @SerializedName("consulta")
    @Expose
    @XmlElement
    private String consulta;//Es la cadena de informacion referente a lo que hace el query
    /**
     * Counts are kept as text, as read from the JSON, and nothing here checks them against the
     * size of Parametros.
     */
    @SerializedName("NColumns")
    @Expose
    @XmlElement
    private String ncolumns;//numero de columnas que se va a obtentener
    @SerializedName("NParameters")
    @Expose
    @XmlElement
    private String nparameters;//numero de parametros que tiene el query
    /**
     * Stays null unless set or read from JSON; the four-argument constructor does not set it, and
     * toString then prints null.
     */
    @SerializedName("Parameters")
    @Expose
    @XmlElement
    public List<Parameter> Parametros = null;//lista donde se almacena los datos de cada uno de los parametros, cada parametro contiene nombre y el valor

    /**
     * JAXB needs a no-argument constructor to create instances.
     */
    public Query() {
    }

    /**
     * Objecto que almacena el supuesto archivo que se suministra
     *
     * @param query      nombre de este query
     * @param consulta   query que se hace la database
     * @param ncolumns   numero de columnas a obtener en este query
     * @param nparameters numero de parametros necesarios para este query
     */
    public Query(String query, String consulta, String ncolumns, String nparameters) {
        this.query = query;
        this.consulta = consulta;
        this.ncolumns = ncolumns;
        this.nparameters = nparameters;
    }

    /**
     * Getters are excluded from XML so each value is mapped once, through its annotated field
     * rather than both field and property.
     */
    @XmlTransient
    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @XmlTransient
    public String getConsulta() {
        return consulta;
    }

    public void setConsulta(String consulta) {
        this.consulta = consulta;
    }

    @XmlTransient
    public String getNcolumns() {
        return ncolumns;
    }

    public void setNcolumns(String ncolumns) {
        this.ncolumns = ncolumns;
    }

    @XmlTransient
    public String getNparameters() {
        return nparameters;
    }

    public void setNparameters(String nparameters) {
        this.nparameters = nparameters;
    }

    @Override
    public String toString() {
        return "Query{" +
                "query=" + query +
                ", consulta=" + consulta +
                ", ncolumns=" + ncolumns +
                ", nparameters=" + nparameters +
                ", Parametros=" + Parametros +
                '}';
    }
}
