package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for registrarIp. Unlike the printing operations, it returns RetPadrao, whose
 * status comes from StatusPadrao rather than StatusImpressao.
 */
@XmlType(name = "registrarIpResponse", propOrder = {
    "_return"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class RegistrarIpResponse {

    // The field name avoids the return keyword; @XmlElement restores the element name return.
    @XmlElement(name = "return")
    protected RetPadrao _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link RetPadrao }
     *     
     */
    public RetPadrao getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link RetPadrao }
     *     
     */
    public void setReturn(RetPadrao value) {
        this._return = value;
    }

}
