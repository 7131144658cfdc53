/*
 * Result of imprimir and confirmar: a free-text message plus a StatusImpressao, bound by field
 * access and written msg first.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retImpressao", propOrder = {
    "msg",
    "status"
})
public class RetImpressao {  
    protected String msg;
    // The status travels in the message as the StatusImpressao constant name.
    protected StatusImpressao status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }
       
    public StatusImpressao getStatus() {
        return status;
    }

    public void setStatus(StatusImpressao value) {
        this.status = value;
    }

}
