package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for confirmar. It holds a single element named return, which carries the
 * RetImpressao result.
 */
@XmlType(name = "confirmarResponse", propOrder = {
    "_return"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfirmarResponse {

    // The field is named _return because return is a Java keyword; @XmlElement maps it back to the
    // element name return.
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
