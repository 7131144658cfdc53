/*
 * Response body for confirmar, holding the single RetImpressao that WSImpressaoNF.confirmar hands
 * back to the caller.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "confirmarResponse", propOrder = {
    "_return"
})
public class ConfirmarResponse {
    // Bound to the element name return; the underscore only keeps the field name legal in Java.
    @XmlElement(name = "return")
    protected RetImpressao _return;

    public RetImpressao getReturn() {
        return _return;
    }

    public void setReturn(RetImpressao value) {
        this._return = value;
    }

}
