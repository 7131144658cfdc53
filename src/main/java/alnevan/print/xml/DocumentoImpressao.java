/*
 * Holds one queue entry: how it is sent, how many copies, which form it uses, and at most one of
 * the document types, which Impressao.gerarModeloLaser checks in a fixed order. JAXB fills it
 * through its fields, while the two page limits are set only by code.
 */
package alnevan.print.xml;

import javax.xml.bind.annotation.XmlTransient;

import alnevan.print.FormularioImpressao;

/**
 * Um documento da fila: só um dos tipos (danfe, dacte, nfse, damdfe, dabpe, documentoTeste) vem
 * preenchido.
 */
public class DocumentoImpressao {

    /**
     * These initial values remain when <tpEnvio> or <nrCopias> is absent, because JAXB only
     * overwrites fields whose elements are present.
     */
    private TipoEnvio tpEnvio = TipoEnvio.NORMAL;
    private int nrCopias = 1;
    private FormularioImpressao formulario;
    /**
     * Kept out of XML binding. The value is null until setNrMaxItens is called, and
     * gerarModeloLaser passes it to the template as is.
     */
    @XmlTransient
    private Integer nrMaxItens;
    @XmlTransient
    private Integer nrMaxColunas;
    /**
     * If more than one type is filled, gerarModeloLaser uses the first of danfe, dacte, nfse,
     * damdfe and documentoTeste, and ignores dabpe.
     */
    private DANFE danfe;
    private DACTE dacte;
    private NFSe nfse;
    private DAMDFE damdfe;
    private DABPE dabpe;
    private DocumentoTeste documentoTeste;

    public TipoEnvio getTpEnvio() {
        return tpEnvio;
    }

    public int getNrCopias() {
        return nrCopias;
    }

    public FormularioImpressao getFormulario() {
        return formulario;
    }

    public void setFormulario(FormularioImpressao formulario) {
        this.formulario = formulario;
    }

    public Integer getNrMaxItens() {
        return nrMaxItens;
    }

    public void setNrMaxItens(Integer nrMaxItens) {
        this.nrMaxItens = nrMaxItens;
    }

    public Integer getNrMaxColunas() {
        return nrMaxColunas;
    }

    public void setNrMaxColunas(Integer nrMaxColunas) {
        this.nrMaxColunas = nrMaxColunas;
    }

    public DANFE getDanfe() {
        return danfe;
    }

    public DACTE getDacte() {
        return dacte;
    }

    public NFSe getNfse() {
        return nfse;
    }

    public DAMDFE getDamdfe() {
        return damdfe;
    }

    public DABPE getDabpe() {
        return dabpe;
    }

    public DocumentoTeste getDocumentoTeste() {
        return documentoTeste;
    }
}
