/*
 * Holds transport document data filled by JAXB field binding. gerarModeloLaser passes the whole
 * object to the "DACTE" template with no row data.
 */
package alnevan.print.xml;

public class DACTE {

    private Emitente emitente;
    private Integer nrConhecimento;
    private Short nrSerie;

    public Emitente getEmitente() {
        return emitente;
    }

    public Integer getNrConhecimento() {
        return nrConhecimento;
    }

    public Short getNrSerie() {
        return nrSerie;
    }

    public static class Emitente {

        private String cnpj;

        public String getCnpj() {
            return cnpj;
        }
    }
}
