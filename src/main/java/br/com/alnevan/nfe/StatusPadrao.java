package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Wire values are the constant names; this enum is the StatusImpressao set minus
 * NF_NAO_ENCONTRADA.
 */
@XmlType(name = "statusPadrao")
@XmlEnum
public enum StatusPadrao {

    /**
     * JAXB does not use the constant order. Renaming a constant changes what is sent and accepted.
     */
    SUCESSO,
    ERRO_VALIDACAO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for unknown names and NullPointerException for null.
     */
    public static StatusPadrao fromValue(String v) {
        return valueOf(v);
    }

}
