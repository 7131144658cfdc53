package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for imprimir. Its single return element holds a RetImpressao.
 */
@XmlType(name = "imprimirResponse", propOrder = {
    "_return"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class ImprimirResponse {

    // Because return is a reserved word, the field is named _return and mapped back to the element
    // name here.
    @XmlElement(name = "return")
    protected RetImpressao _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link RetImpressao }
     *     
     */
    public RetImpressao getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link RetImpressao }
     *     
     */
    public void setReturn(RetImpressao value) {
        this._return = value;
    }

}
