/*
 * Holds invoice data bound from XML by JAXB fields. It is the only document type whose list
 * (itens) becomes the report's row data in gerarModeloLaser, so the template iterates one row per
 * item.
 */
package alnevan.print.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

public class DANFE {

    private Emitente emitente;
    private Integer numeroDocumentoFiscal;
    private Short serie;
    /**
     * Each repeated <item> element adds one entry. The list starts empty, so the data source gets
     * zero rows rather than a null.
     */
    @XmlElement(name = "item")
    private List<Item> itens = new ArrayList<Item>();

    public Emitente getEmitente() {
        return emitente;
    }

    public Integer getNumeroDocumentoFiscal() {
        return numeroDocumentoFiscal;
    }

    public Short getSerie() {
        return serie;
    }

    public List<Item> getItens() {
        return itens;
    }

    @XmlType(name = "emitenteDANFE")
    public static class Emitente {

        /**
         * The element here is <nrCnpj>, unlike <cnpj> in the other documents' issuers.
         */
        private String nrCnpj;
        private String ie;

        public String getNrCnpj() {
            return nrCnpj;
        }

        public String getIe() {
            return ie;
        }
    }

    /**
     * Read by JRBeanCollectionDataSource through its getters, so template fields must match these
     * property names.
     */
    public static class Item {

        private String descricao;
        private String valor;

        public String getDescricao() {
            return descricao;
        }

        public String getValor() {
            return valor;
        }
    }
}
