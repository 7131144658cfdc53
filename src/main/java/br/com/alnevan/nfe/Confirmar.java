/*
 * Request body for the confirmar operation. WSImpressaoNF.confirmar names this class as its
 * request wrapper, so the JAX-WS runtime copies that method's five arguments into these fields and
 * marshals them. Field access means JAXB reads the fields directly, not the getters, and propOrder
 * fixes the order of the child elements in the message.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "confirmar", propOrder = {
    "cnpjEmitente",
    "ieEmitente",
    "nrDocumento",
    "nrSerie",
    "servidor"
})
public class Confirmar {  
    protected String cnpjEmitente;
    protected String ieEmitente;
    protected String nrDocumento;
    // As a primitive short, an unset series is marshalled as 0 and is never left out as a missing
    // element.
    protected short nrSerie;
    protected String servidor;

    public String getCnpjEmitente() {
        return cnpjEmitente;
    }
    
    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }
    
    public String getIeEmitente() {
        return ieEmitente;
    }
    
    public void setIeEmitente(String value) {
        this.ieEmitente = value;
    }
    
    public String getNrDocumento() {
        return nrDocumento;
    }
    
    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    public short getNrSerie() {
        return nrSerie;
    }
    
    public void setNrSerie(short value) {
        this.nrSerie = value;
    }
    
    public String getServidor() {
        return servidor;
    }
    
    public void setServidor(String value) {
        this.servidor = value;
    }

}
