package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for registrarIp, which carries a single chave element.
 */
@XmlType(name = "registrarIp", propOrder = {
    "chave"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class RegistrarIp {

    // When null, the chave element is omitted from the request.
    protected String chave;

    /**
     * Gets the value of the chave property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChave() {
        return chave;
    }

    /**
     * Sets the value of the chave property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChave(String value) {
        this.chave = value;
    }

}
