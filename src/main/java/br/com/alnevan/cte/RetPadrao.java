package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Result type of registrarIp. It has the same layout as RetImpressao but a narrower status enum.
 */
@XmlType(name = "retPadrao", propOrder = {
    "msg",
    "status"
})
@XmlAccessorType(XmlAccessType.FIELD)
public class RetPadrao {

    // Either field may be null when its element is missing from the response.
    protected String msg;
    // A status string outside StatusPadrao does not bind to any constant.
    protected StatusPadrao status;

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
     *     {@link StatusPadrao }
     *     
     */
    public StatusPadrao getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusPadrao }
     *     
     */
    public void setStatus(StatusPadrao value) {
        this.status = value;
    }

}
