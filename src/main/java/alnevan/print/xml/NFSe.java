/*
 * Holds service invoice data bound by JAXB fields. gerarModeloLaser passes the whole object to the
 * "NFSe" template.
 */
package alnevan.print.xml;

public class NFSe {

    private Prestador prestador;
    private Long nrNfse;

    public Prestador getPrestador() {
        return prestador;
    }

    public Long getNrNfse() {
        return nrNfse;
    }

    public static class Prestador {

        private String cpfCnpj;

        public String getCpfCnpj() {
            return cpfCnpj;
        }
    }
}
