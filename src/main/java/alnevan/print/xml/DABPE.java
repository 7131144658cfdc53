/*
 * Holds the BP-e ticket data, bound from XML by JAXB through its fields, as set for the whole
 * package. The object has only getters, so its values come only from unmarshalling. It nests an
 * issuer, a list of trip legs, totals with their fare components, and the passenger.
 * Impressao.gerarModeloLaser has no branch for it and returns null for a document that carries
 * only a BP-e.
 */
package alnevan.print.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bilhete de passagem eletrônico (BP-e), impresso na térmica.
 */
public class DABPE {

    /**
     * Boxed, so the value stays null when the element is missing instead of becoming 0.
     */
    private Integer numero;
    private Short serie;
    private Emitente emitente;
    /**
     * Each repeated <viagem> element becomes one entry. The list starts empty, so it is not null
     * when the XML has none.
     */
    @XmlElement(name = "viagem")
    private List<Viagem> viagens = new ArrayList<Viagem>();
    private Totais totais;
    private Passageiro passageiro;
    private String chaveAcesso;
    /**
     * Dates, times and amounts in this class are kept as the text received, with no parsing or
     * checking.
     */
    private String dataEmissao;
    private String protocolo;
    private String dataAutorizacao;
    private String qrCode;
    private String informacaoContribuinte;

    public Integer getNumero() {
        return numero;
    }

    public Short getSerie() {
        return serie;
    }

    public Emitente getEmitente() {
        return emitente;
    }

    public List<Viagem> getViagens() {
        return viagens;
    }

    public Totais getTotais() {
        return totais;
    }

    public Passageiro getPassageiro() {
        return passageiro;
    }

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public String getDataEmissao() {
        return dataEmissao;
    }

    public String getProtocolo() {
        return protocolo;
    }

    public String getDataAutorizacao() {
        return dataAutorizacao;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getInformacaoContribuinte() {
        return informacaoContribuinte;
    }

    /**
     * JAXB needs distinct XML type names for the nested classes called Emitente. This one, DANFE's
     * and DAMDFE's are renamed, and DACTE's keeps the default name.
     */
    @XmlType(name = "emitenteDABPE")
    public static class Emitente {

        private String razaoSocial;
        private String cnpj;
        private String ie;
        private String logradouro;
        private String numero;
        private String bairro;
        private String municipio;
        private String uf;

        public String getRazaoSocial() {
            return razaoSocial;
        }

        public String getCnpj() {
            return cnpj;
        }

        public String getIe() {
            return ie;
        }

        public String getLogradouro() {
            return logradouro;
        }

        public String getNumero() {
            return numero;
        }

        public String getBairro() {
            return bairro;
        }

        public String getMunicipio() {
            return municipio;
        }

        public String getUf() {
            return uf;
        }
    }

    /**
     * One trip leg. All fields are free text, printed as received.
     */
    public static class Viagem {

        private String origem;
        private String destino;
        private String dataEmbarque;
        private String horaEmbarque;
        private String poltrona;
        private String plataforma;
        private String prefixo;
        private String linha;
        private String tipo;

        public String getOrigem() {
            return origem;
        }

        public String getDestino() {
            return destino;
        }

        public String getDataEmbarque() {
            return dataEmbarque;
        }

        public String getHoraEmbarque() {
            return horaEmbarque;
        }

        public String getPoltrona() {
            return poltrona;
        }

        public String getPlataforma() {
            return plataforma;
        }

        public String getPrefixo() {
            return prefixo;
        }

        public String getLinha() {
            return linha;
        }

        public String getTipo() {
            return tipo;
        }
    }

    /**
     * One fare component as a name and value pair, both strings.
     */
    public static class Componente {

        private String nome;
        private String valor;

        public String getNome() {
            return nome;
        }

        public String getValor() {
            return valor;
        }
    }

    public static class Totais {

        /**
         * Each repeated <componente> element inside <totais> adds one entry, and the list stays
         * empty when there are none.
         */
        @XmlElement(name = "componente")
        private List<Componente> componentes = new ArrayList<Componente>();
        private String total;
        private String desconto;
        /**
         * With field access, the XML element is named after this field, <aPagar>, whatever the
         * getter's name is.
         */
        private String aPagar;
        private String formaPagamento;
        private String pago;
        private String troco;

        public List<Componente> getComponentes() {
            return componentes;
        }

        public String getTotal() {
            return total;
        }

        public String getDesconto() {
            return desconto;
        }

        /**
         * The getter's unusual casing has no effect on binding, because JAXB reads the field
         * directly.
         */
        public String getaPagar() {
            return aPagar;
        }

        public String getFormaPagamento() {
            return formaPagamento;
        }

        public String getPago() {
            return pago;
        }

        public String getTroco() {
            return troco;
        }
    }

    /**
     * Passenger identification and any discount type, all kept as text.
     */
    public static class Passageiro {

        private String tipoDocumento;
        private String documento;
        private String nome;
        private String tipoDesconto;

        public String getTipoDocumento() {
            return tipoDocumento;
        }

        public String getDocumento() {
            return documento;
        }

        public String getNome() {
            return nome;
        }

        public String getTipoDesconto() {
            return tipoDesconto;
        }
    }
}
