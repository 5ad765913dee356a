package co.edu.dalremex.pojos.utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Objecto que contiene la informacion de un parametro de un query: nombre y valor
 */

public class Parameter {
    /**
     * Gson reads and writes this field under the key "Name", and the value under "Value". Renaming
     * either key breaks existing configuration files.
     */
    @SerializedName("Name")
    @Expose
    private String name;//Es el nombre de este parametro
    @SerializedName("Value")
    @Expose
    private String value;//Es el valor de este parametro


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Parameter{" +
                "name=" + name +
                ", value=" + value +
                '}';
    }
}
