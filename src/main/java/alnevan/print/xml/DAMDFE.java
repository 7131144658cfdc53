/*
 * Holds manifest data filled by JAXB field binding. gerarModeloLaser passes the whole object to
 * the "DAMDFE" template with an empty data source.
 */
package alnevan.print.xml;

import javax.xml.bind.annotation.XmlType;

public class DAMDFE {

    private Emitente emitente;
    private Integer numero;
    private Integer serie;

    public Emitente getEmitente() {
        return emitente;
    }

    public Integer getNumero() {
        return numero;
    }

    public Integer getSerie() {
        return serie;
    }

    /**
     * Renamed so that JAXB does not see two XML types with the same default name.
     */
    @XmlType(name = "emitenteDAMDFE")
    public static class Emitente {

        private String cnpj;

        public String getCnpj() {
            return cnpj;
        }
    }
}
