package co.edu.dalremex.pojos.utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Objecto que contiene toda la informacion del un query esto incluye nombre, data, columnas y parametros
 */

public class Query {
    @SerializedName("Query")
    @Expose
    private String query;//Es el nombre de este Query
    @SerializedName("consulta")
    @Expose
    private String consulta;//Es la cadena de informacion referente a lo que hace el query
    @SerializedName("NColumns")
    @Expose
    private String ncolumns;//numero de columnas que se va a obtentener
    @SerializedName("NParameters")
    @Expose
    private String nparameters;//numero de parametros que tiene el query
    @SerializedName("Parameters")
    @Expose
    public List<Parameter> Parametros = null;//lista donde se almacena los datos de cada uno de los parametros, cada parametro contiene nombre y el valor


    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getConsulta() {
        return consulta;
    }

    public void setConsulta(String consulta) {
        this.consulta = consulta;
    }

    public String getNcolumns() {
        return ncolumns;
    }

    public void setNcolumns(String ncolumns) {
        this.ncolumns = ncolumns;
    }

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
