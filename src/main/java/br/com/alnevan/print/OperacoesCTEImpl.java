/*
 * Confirms DACTE prints and registers the IP key through the CTe web service, reporting the
 * service's status only in the log. Both operations go through getPort, which builds the SOAP port
 * once via Ports.carregarPortCTE and keeps it in a static field, so every instance shares it.
 */
package br.com.alnevan.print;

import br.com.alnevan.cte.ModeloDocumento;
import br.com.alnevan.cte.RetImpressao;
import br.com.alnevan.cte.RetPadrao;
import br.com.alnevan.cte.StatusImpressao;
import br.com.alnevan.cte.StatusPadrao;
import br.com.alnevan.cte.WSImpressao;

import alnevan.print.xml.DocumentoImpressao;

public class OperacoesCTEImpl extends OperacoesFactory {

    private Parametros param;
    /**
     * Shared by all instances; a failed build leaves it null, so the next call retries.
     */
    private static WSImpressao portWSCte = null;

    public OperacoesCTEImpl(Parametros param) {
        this.param = param;
    }

    //confirma a impressão do DACTE via WS
    @Override
    public void confirmaImpWS(DocumentoImpressao doc, Impressora imp) throws Exception {

        RetImpressao confImpCTe = null;
        if (doc.getDacte() != null) {
            // Sent only when the document has a DACTE. The number goes as its int value in
            // decimal, so 1234 becomes "1234", and the note carries the printer name.
            confImpCTe = getPort(param).confirmar(doc.getDacte().getEmitente().getCnpj(),
                    Integer.toString(doc.getDacte().getNrConhecimento().intValue()),
                    doc.getDacte().getNrSerie(),
                    "Impresso em: " + imp.getNome(), ModeloDocumento.CTE);
            // A non-success status is logged, not thrown.
            if (confImpCTe.getStatus() == StatusImpressao.SUCESSO) {
                logger.info(confImpCTe.getMsg());
            } else {
                logger.severe(confImpCTe.getMsg());
            }
        }
    }

    @Override
    public void registraIp(String chave) throws Exception {

        RetPadrao ret = getPort(param).registrarIp(chave);
        if (ret.getStatus() == StatusPadrao.SUCESSO) {
            logger.info(ret.getMsg());
        } else {
            logger.severe(ret.getMsg());
        }
    }

    private static WSImpressao getPort(Parametros param) throws Exception {

        // The Parametros of the first successful call configure the port; later arguments are
        // ignored.
        if (portWSCte == null) {
            try {
                portWSCte = new Ports().carregarPortCTE(param);
            } catch (Exception e) {
                throw new Exception("Erro ao carregar o WebService " + e.getMessage());
            }
        }
        return portWSCte;

    }
}
