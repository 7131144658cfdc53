package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for imprimir. It has the same shape as Confirmar except that usuario takes the
 * place of servidor, and element order follows propOrder.
 */
@XmlType(name = "imprimir", propOrder = {
    "cnpjEmitente",
    "nrDocumento",
    "nrSerie",
    "usuario",
    "modeloDocumento"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class Imprimir {

    // Null String fields are left out of the message, because field access binds each one
    // directly.
    protected String cnpjEmitente;
    protected String nrDocumento;
    // Being a primitive, nrSerie is always written and defaults to 0 when it is not set.
    protected short nrSerie;
    // This is the only field in which this wrapper differs from Confirmar, so it must stay in
    // fourth position to match propOrder.
    protected String usuario;
    // Written as the constant name, either CTE or CTEOS.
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
     * Gets the value of the usuario property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsuario() {
        return usuario;
    }

    /**
     * Sets the value of the usuario property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsuario(String value) {
        this.usuario = value;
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
