/*
 * Outcome codes carried in RetImpressao's status; the XML text is exactly the constant name, read
 * back through valueOf.
 */
package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusImpressao")
@XmlEnum
public enum StatusImpressao {

    SUCESSO,
    CT_NAO_ENCONTRADO,
    ERRO_VALIDACAO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusImpressao fromValue(String v) {
        return valueOf(v);
    }

}
