package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the confirmar operation. JAXB writes the child elements in exactly the
 * propOrder listed here, so reordering or renaming an entry changes the message on the wire.
 */
@XmlType(name = "confirmar", propOrder = {
    "cnpjEmitente",
    "nrDocumento",
    "nrSerie",
    "servidor",
    "modeloDocumento"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class Confirmar {

    // With field access, each field is bound directly, and a null String simply leaves its element
    // out of the message.
    protected String cnpjEmitente;
    protected String nrDocumento;
    // A primitive short can never be null, so nrSerie is always sent and defaults to 0 when it is
    // never set; values are limited to the range -32768 to 32767.
    protected short nrSerie;
    protected String servidor;
    // Serialized as the enum constant name, either CTE or CTEOS.
    protected ModeloDocumento modeloDocumento;

    /**
     * Gets the value of the cnpjEmitente property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    /**
     * Sets the value of the cnpjEmitente property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    /**
     * Gets the value of the nrDocumento property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrDocumento() {
        return nrDocumento;
    }

    /**
     * Sets the value of the nrDocumento property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    /**
     * Gets the value of the nrSerie property.
     * 
     */
    public short getNrSerie() {
        return nrSerie;
    }

    /**
     * Sets the value of the nrSerie property.
     * 
     */
    public void setNrSerie(short value) {
        this.nrSerie = value;
    }

    /**
     * Gets the value of the servidor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServidor() {
        return servidor;
    }

    /**
     * Sets the value of the servidor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServidor(String value) {
        this.servidor = value;
    }

    /**
     * Gets the value of the modeloDocumento property.
     * 
     * @return
     *     possible object is
     *     {@link ModeloDocumento }
     *     
     */
    public ModeloDocumento getModeloDocumento() {
        return modeloDocumento;
    }

    /**
     * Sets the value of the modeloDocumento property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModeloDocumento }
     *     
     */
    public void setModeloDocumento(ModeloDocumento value) {
        this.modeloDocumento = value;
    }

}
