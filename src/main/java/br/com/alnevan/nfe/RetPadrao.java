/*
 * Result of registrarIp: a message string and a status value, bound by field access and written in
 * propOrder sequence with msg first.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retPadrao", propOrder = {
    "msg",
    "status"
})
public class RetPadrao {
    protected String msg;
    // Same shape as RetImpressao, but typed with StatusPadrao instead of StatusImpressao.
    protected StatusPadrao status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

    public StatusPadrao getStatus() {
        return status;
    }

    public void setStatus(StatusPadrao value) {
        this.status = value;
    }

}
