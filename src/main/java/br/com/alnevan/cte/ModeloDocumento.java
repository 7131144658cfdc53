/*
 * Enumerates the values the modeloDocumento request field accepts; XML text is the constant name,
 * and fromValue throws IllegalArgumentException for any other string.
 */
package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "modeloDocumento")
@XmlEnum
public enum ModeloDocumento {

    CTE,
    CTEOS;

    public String value() {
        return name();
    }

    public static ModeloDocumento fromValue(String v) {
        return valueOf(v);
    }

}
