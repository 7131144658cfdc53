/*
 * Request body for registrarIp. It carries the single chave string that WSImpressaoNF.registrarIp
 * passes in, and JAXB binds that field directly and writes it as the only child element.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarIp", propOrder = {
    "chave"
})
public class RegistrarIp {  
    protected String chave;

    public String getChave() {
        return chave;
    }

    public void setChave(String value) {
        this.chave = value;
    }

}
