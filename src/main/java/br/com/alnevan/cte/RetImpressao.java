package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Result type shared by imprimir, imprimirSrvPrint and confirmar, with msg written before status.
 */
@XmlType(name = "retImpressao", propOrder = {
    "msg",
    "status"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class RetImpressao {

    // Either field may be null when the element is absent from the response.
    protected String msg;
    // An unknown status value in a response cannot map to a StatusImpressao constant.
    protected StatusImpressao status;

    /**
     * Gets the value of the msg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Sets the value of the msg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsg(String value) {
        this.msg = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link StatusImpressao }
     *     
     */
    public StatusImpressao getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusImpressao }
     *     
     */
    public void setStatus(StatusImpressao value) {
        this.status = value;
    }

}
