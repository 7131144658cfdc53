package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for imprimirSrvPrint. Unlike imprimir, this operation identifies the document by
 * chaveAcesso alone instead of by emitter, number and series.
 */
@XmlType(name = "imprimirSrvPrint", propOrder = {
    "chaveAcesso",
    "servidorImpressao"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class ImprimirSrvPrint {

    // Written first because it leads propOrder; when null, the element is omitted.
    protected String chaveAcesso;
    // Written second, after chaveAcesso; when null, the element is omitted.
    protected String servidorImpressao;

    /**
     * Gets the value of the chaveAcesso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChaveAcesso() {
        return chaveAcesso;
    }

    /**
     * Sets the value of the chaveAcesso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    /**
     * Gets the value of the servidorImpressao property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServidorImpressao() {
        return servidorImpressao;
    }

    /**
     * Sets the value of the servidorImpressao property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServidorImpressao(String value) {
        this.servidorImpressao = value;
    }

}
