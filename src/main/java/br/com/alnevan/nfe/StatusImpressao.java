/*
 * Four outcome codes for a print request, marshalled by their constant names.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusImpressao")
@XmlEnum
public enum StatusImpressao {
    SUCESSO,
    NF_NAO_ENCONTRADA,
    ERRO_VALIDACAO,
    ERRO_GERAL;
    
    public String value() {
        return name();
    }
    
    /**
     * Delegates to Enum.valueOf, so an unmatched string throws IllegalArgumentException and a null
     * throws NullPointerException.
     */
    public static StatusImpressao fromValue(String v) {
        return valueOf(v);
    }

}
