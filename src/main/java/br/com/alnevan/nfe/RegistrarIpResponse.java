/*
 * Response body for registrarIp; unlike the two printing operations, it wraps a RetPadrao.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarIpResponse", propOrder = {
    "_return"
})
public class RegistrarIpResponse {
    // Bound to the element name return, with the underscore avoiding a clash with the Java
    // keyword.
    @XmlElement(name = "return")
    protected RetPadrao _return;

    public RetPadrao getReturn() {
        return _return;
    }
    
    public void setReturn(RetPadrao value) {
        this._return = value;
    }

}
