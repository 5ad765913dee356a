package co.edu.dalremex.mapp;

import co.edu.dalremex.utilities.Log;

import java.io.StringWriter;
import java.util.Calendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Clase que maneja la conversión de los POJOs a Xml
 */
public class Xml {
    private Calendar calendario = Calendar.getInstance();// Objecto para  el calendario
    private String result = null;// Objecto donde se retorna el xml generado
    private Log log = new Log();// Objecto para el log de datos
    private JAXBContext jaxbContext;// Objecto para crear la classe que modificara
    private Marshaller jaxbMarshaller;//Objecto para modificar el objeto y pasarlo a xml
    private StringWriter sw;// objecto para escribir el resultado final


    /**
     * Metodo que se encarga de realizar la conversión de un objecto a un documento xml
     * @param Obj Objeto que se desea convertir a xml
     * @return String xml contenido dentro del objecto
     * @throws JAXBException si el objecto no se puede convertir a xml
     */
    public String ObjectToXML(Object Obj) throws JAXBException {
        /*Metodo generico que sirve
        * para pasar cualquier objecto a un archivo xml*/
        jaxbContext = JAXBContext.newInstance(Obj.getClass());// Se crea una clase de mapeo
        // The context comes from the runtime class of Obj on every call, so a null Obj throws
        // NullPointerException, and a class JAXB cannot map makes marshal throw JAXBException.
        jaxbMarshaller = jaxbContext.createMarshaller();// Se crea el objecto que marshart el yml con  el formato establecido en el pojo
        // Adds line breaks and indentation to the returned text.
        jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);//Se da el formato para guardar un dato xml
        // A fresh writer per call keeps output from an earlier object out of this result.
        sw = new StringWriter();//Se crea el objecto donde se escribira el resultado
        jaxbMarshaller.marshal(Obj, sw);//Se obtiene el resultado
        result = sw.toString();//el reslutado se convierte en string para poder exportarlo
        return result;//se retorna el resultado del marshall del objecto
    }
}
