/*
 * Confirms DANFE prints and registers the IP key through the NFe web service, logging the returned
 * status message. The SOAP port is created lazily by Ports.carregarPortNFe and cached in a static
 * field shared across instances.
 */
package br.com.alnevan.print;

import br.com.alnevan.nfe.RetImpressao;
import br.com.alnevan.nfe.RetPadrao;
import br.com.alnevan.nfe.StatusImpressao;
import br.com.alnevan.nfe.StatusPadrao;
import br.com.alnevan.nfe.WSImpressaoNF;

import alnevan.print.xml.DocumentoImpressao;

public class OperacoesNFEImpl extends OperacoesFactory {

    /**
     * Null until the first successful build; a failed build leaves it null, so later calls retry.
     */
    private static WSImpressaoNF port = null;
    private Parametros param;

    public OperacoesNFEImpl(Parametros param) {
        this.param = param;
    }

    //confirma a impressão da DANFE via WS
    @Override
    public void confirmaImpWS(DocumentoImpressao doc, Impressora imp) throws Exception {

        RetImpressao confImpNFe = null;

        if (doc.getDanfe() != null) {
            // Runs only when the document carries a DANFE. Unlike the CTe call, it sends the
            // emitter's IE and no model argument, and the number goes as its int value in decimal.
            confImpNFe = getPort(param).confirmar(doc.getDanfe().getEmitente().getNrCnpj(), doc.getDanfe().getEmitente().getIe(),
                    Integer.toString(doc.getDanfe().getNumeroDocumentoFiscal().intValue()),
                    doc.getDanfe().getSerie(),
                    "Impresso em: " + imp.getNome());
            if (confImpNFe.getStatus() == StatusImpressao.SUCESSO) {
                logger.info(confImpNFe.getMsg());
            } else {
                logger.severe(confImpNFe.getMsg());
            }
        }
    }

    @Override
    public void registraIp(String chave) throws Exception {

        RetPadrao ret = getPort(param).registrarIp(chave);
        // A failed registration status is only logged; callers see an exception only when the call
        // itself fails.
        if (ret.getStatus() == StatusPadrao.SUCESSO) {
            logger.info(ret.getMsg());
        } else {
            logger.severe(ret.getMsg());
        }
    }

    private static WSImpressaoNF getPort(Parametros param) throws Exception {
        // Settings from the first caller are kept for the life of the process.
        if (port == null) {
            try {
                port = new Ports().carregarPortNFe(param);
            } catch (Exception e) {
                throw new Exception("Erro ao carregar o WebService " + e.getMessage());
            }
        }
        return port;
    }
}
