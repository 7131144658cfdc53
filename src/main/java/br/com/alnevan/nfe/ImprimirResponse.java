/*
 * Response body for imprimir, wrapping the RetImpressao that WSImpressaoNF.imprimir returns.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "imprimirResponse", propOrder = {
    "_return"
})
public class ImprimirResponse { 
    // Bound to the element name return, which the underscore keeps from clashing with the Java
    // keyword.
    @XmlElement(name = "return")
    protected RetImpressao _return;
    
    public RetImpressao getReturn() {
        return _return;
    }
   
    public void setReturn(RetImpressao value) {
        this._return = value;
    }

}
