/*
 * Runs as a consumer thread that takes print queues from a shared BufferFila and prints each
 * document on a configured printer. For each FilaImpressao, run can first export every document to
 * a PDF file. It then picks printers through GetImpressoraCandidata, which refreshes each
 * configured Impressora's service and keeps the accepting printer of the right kind with the
 * fewest queued jobs. enviarImpressora hands a document to ImprimeDoc, which routes thermal forms
 * to raw byte printing and other forms to a JasperReports print export, and can then confirm the
 * print to a web service. The Impressora objects from Parametros are shared and updated in place
 * during selection.
 */
package br.com.alnevan.print;

import br.com.alnevan.enumerations.TipoImpressora;
import br.com.alnevan.print.termica.LayoutFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.QueuedJobCount;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;

import alnevan.print.FormularioImpressao;
import alnevan.print.Impressao;
import alnevan.print.exception.ImpressaoException;
import alnevan.print.util.Util;
import alnevan.print.xml.DocumentoImpressao;
import alnevan.print.xml.FilaImpressao;
import alnevan.print.xml.TipoEnvio;

/**
 * run loops forever, so a thread running an instance never finishes on its own.
 */
public class ImprimirDocumento implements Runnable {

    //Parametros configurados
    private Parametros paramP = null;
    //Esse buffer contem a lista de objetos para a impressão
    private BufferFila buffer;
    /**
     * Builds the JasperReports layouts for both laser printing and PDF export from the model
     * folder in the parameters.
     */
    private Impressao impressao = null;
    /**
     * Replaced on each confirmation with the NFE or CTE operations chosen for that document.
     */
    private OperacoesFactory operacoes = null;

    private final Logger logger = Logger.getLogger(getClass().getName());


    public ImprimirDocumento(BufferFila bufferFila, Parametros paramPrint) {
        paramP = paramPrint;
        buffer = bufferFila;
        //Monta os modelos do jasper na pasta contida nos parametros do sistema
        impressao = new Impressao(paramPrint.getPastaModelo());
    }

    //Exporta o objeto para o formato PDF
    private void ExportToPDF(FilaImpressao fila) throws ImpressaoException {
        // Every document in the queue is exported before any printer is chosen. A failure here is
        // caught per document.
        for (DocumentoImpressao obj : fila.getDocumento()) {
            try {
                // The stored PDF uses the LASER_NOVO layout and its item limits whatever form the
                // document came with; the document's own form is put back for printing.
                FormularioImpressao formulario = obj.getFormulario();
                obj.setFormulario(FormularioImpressao.LASER_NOVO);
                if (obj.getFormulario() == FormularioImpressao.LASER_NOVO) {
                    obj.setNrMaxItens(paramP.getNrMaxItens());
                    obj.setNrMaxColunas(paramP.getNrMaxColunas());
                }
                JasperPrint jasper = impressao.gerarModeloLaser(obj);
                obj.setFormulario(formulario);
                // Stays empty only for a kind with no laser model (BP-e): gerarModeloLaser then
                // returns null and no file is written.
                String fileName = "";

                // coloca o nome do arquivo de acordo com o tipo de documento
                if (obj.getDanfe() != null) {
                    // The name is the issuer CNPJ followed by the document number and series,
                    // passed through Util.preencheZeroEsquerda with widths 9 and 3. NFS-e uses the
                    // provider's CPF/CNPJ and number only.
                    fileName = obj.getDanfe().getEmitente().getNrCnpj()
                                + Util.preencheZeroEsquerda(Integer.toString(obj.getDanfe().getNumeroDocumentoFiscal()),9)
                                + Util.preencheZeroEsquerda(Integer.toString(obj.getDanfe().getSerie()),3);
                } else if (obj.getDacte() != null) {
                    fileName = obj.getDacte().getEmitente().getCnpj()
                                + Util.preencheZeroEsquerda(Integer.toString(obj.getDacte().getNrConhecimento()),9)
                                + Util.preencheZeroEsquerda(Integer.toString(obj.getDacte().getNrSerie()),3);
                } else if (obj.getNfse() != null) {
                    fileName = obj.getNfse().getPrestador().getCpfCnpj()
                                + Util.preencheZeroEsquerda(Long.toString(obj.getNfse().getNrNfse()),9);
                } else if (obj.getDamdfe() != null) {
                    fileName = obj.getDamdfe().getEmitente().getCnpj()
                                + Util.preencheZeroEsquerda(Integer.toString(obj.getDamdfe().getNumero()),9)
                                + Util.preencheZeroEsquerda(Integer.toString(obj.getDamdfe().getSerie()),3);
                } else if(obj.getDocumentoTeste() !=null){
					// Each test document writes to teste.pdf, so every test export replaces the
					// file from the one before.
					fileName = "teste";
				}

                if (jasper != null) {
                    JRPdfExporter exporter = new JRPdfExporter();
                    exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasper);
                    exporter.setParameter(JRExporterParameter.OUTPUT_FILE, new File(paramP.getPastaDANFE() + "/" + fileName + ".pdf"));
                    exporter.exportReport();
                }
            } catch (JRException | JRRuntimeException ex) {
                // JasperReports errors, such as a PDF folder that cannot be written, are caught per
                // document; the loop moves on to the next one and the queue still prints.
                logger.severe(ex.getMessage());
            }
        }
    }

    /**
     * Uses the same matching as Impressora.FindPrintService: the service name loses its
     * backslashes, the argument loses its forward slashes, and both are upper-cased. It returns
     * the first match or null.
     */
    public static PrintService findPrintService(String impressora) {
        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        for (int i = 0; i < services.length; i++) {
            if (services[i].getName().toUpperCase().replace("\\", "").equals(impressora.toUpperCase().replace("/", "")))
                return services[i];
        }
        return null;
    }

    /**
     * Reads the QueuedJobCount the print service reports at this moment. It is the only load
     * measure used to compare printers.
     */
    private Integer GetQtdJobsQueued(PrintService pService) {
        return pService.getAttribute(QueuedJobCount.class).getValue();
    }

    /**
     * Re-resolves the service on every call, so a printer added or removed since the last queue is
     * taken into account. Backslashes in the configured name become forward slashes, which
     * findPrintService then strips: \\SRV\HP becomes //SRV/HP, and both sides reduce to SRVHP.
     */
    private void setPrintService(Impressora imp) {
        imp.setPService(findPrintService(imp.getNome().replace("\\", "/")));
        if (imp.getPService() != null) {
            // ativa changes only when the service reports PrinterIsAcceptingJobs. Otherwise it
            // keeps its previous value.
            for (Attribute attr : imp.getPService().getAttributes().toArray()) {
                if (attr.getClass().equals(PrinterIsAcceptingJobs.class))
                    imp.setAtiva(attr == PrinterIsAcceptingJobs.ACCEPTING_JOBS);
            }
        }
    }

    //helper que monta a lista de impressoras cadastradas
    private List<Impressora> GetImpressoras(Boolean impContingencia) {
        List<Impressora> listRet = new ArrayList<Impressora>();

        // Each call mutates the shared Impressora objects from Parametros, replacing their service
        // and ativa values.
        for (Impressora imp : paramP.getImpressoras()) {
            setPrintService(imp);
            // Readiness is read from the service attribute, not from ativa. A printer with no
            // service or without the attribute is skipped and logged.
            PrinterIsAcceptingJobs pAcceptingJobs = imp.getPService() != null
                    ? imp.getPService().getAttribute(PrinterIsAcceptingJobs.class) : null;
            if (pAcceptingJobs != null && pAcceptingJobs.equals(PrinterIsAcceptingJobs.ACCEPTING_JOBS)) {
                // A NORMAL_CONTINGENCIA printer qualifies for both lists, CONTINGENCIA only for
                // contingency and NORMAL only for normal.
                if (impContingencia && (imp.getTpImpressora().equals(TipoImpressora.CONTINGENCIA) ||
                        imp.getTpImpressora().equals(TipoImpressora.NORMAL_CONTINGENCIA)))
                    listRet.add(imp);
                if (!impContingencia && (imp.getTpImpressora().equals(TipoImpressora.NORMAL) ||
                        imp.getTpImpressora().equals(TipoImpressora.NORMAL_CONTINGENCIA)))
                    listRet.add(imp);
            } else
                logger.info("Printer " + imp.getNome() + " isn't accepting Jobs");
        }
        return listRet;
    }

    /**
     * Returns the accepting printer of the requested kind with the fewest queued jobs, or null
     * when none qualifies. The test is strictly less, so ties keep the earlier printer in
     * configuration order: counts 3, 1, 1 pick the second. The winning count is stored on the
     * shared Impressora.
     */
    private Impressora GetImpressoraCandidata(Boolean impContingencia) {
        Impressora impRet;
        List<Impressora> listRet = GetImpressoras(impContingencia);
        if (listRet.size() > 0) {
            impRet = listRet.get(0);
            impRet.setQtdJobsQueued(GetQtdJobsQueued(impRet.getPService()));
            // The first printer is compared with itself, which changes nothing because equal
            // counts never replace the current choice.
            for (Impressora imp : listRet) {
                Integer qtd = GetQtdJobsQueued(imp.getPService());
                if (qtd < impRet.getQtdJobsQueued()) {
                    impRet = imp;
                    impRet.setQtdJobsQueued(qtd);
                }
            }
            return impRet;
        } else
            return null;
    }

    /**
     * Builds the Jasper layout and sends it straight to the printer's service. Paper is always A4,
     * copies come from the document, and sides and quality come from the printer.
     */
    private void ImprimirLaser(DocumentoImpressao doc, Impressora imp) throws JRException, ImpressaoException {
        //Seta o tipo de formulario de acordo com o objeto Impressora
        doc.setFormulario(imp.getFormulario());
        // Only the LASER_NOVO layout gets the item and column limits from the parameters.
        if (doc.getFormulario() == FormularioImpressao.LASER_NOVO) {
            doc.setNrMaxItens(paramP.getNrMaxItens());
            doc.setNrMaxColunas(paramP.getNrMaxColunas());
        }

        JasperPrint jasper = impressao.gerarModeloLaser(doc);
        PrintRequestAttributeSet printRequestAttributeSet = new HashPrintRequestAttributeSet();
        printRequestAttributeSet.add(MediaSizeName.ISO_A4);
        printRequestAttributeSet.add(new Copies(doc.getNrCopias()));
        printRequestAttributeSet.add(imp.getSideImpressao());
        printRequestAttributeSet.add(imp.getQualidadeImpressao());
        //Verifica se o envio é de contigência - nesse caso, adiciona a bandeja de contingência nas propriedades da impressão
        if ((doc.getTpEnvio().equals(TipoEnvio.CONTINGENCIA_FS) || doc.getTpEnvio().equals(TipoEnvio.CONTINGENCIA_FSDA)) &&
                !imp.isUsarBandejaContingenciaDefault()) {
            // A tray is requested only when the printer is set not to use its default. An
            // unsupported tray stops this document with ImpressaoException before any export, and
            // the caller logs it.
            if (!imp.getPService().isAttributeValueSupported(imp.getBandejaContingencia(), null, null))
                throw new ImpressaoException("A bandeja de contingência: " + imp.getBandejaContingencia() + " não é suportada pela impressora");
            printRequestAttributeSet.add(imp.getBandejaContingencia());
            logger.info("Bandeja de impressão: " + imp.getBandejaContingencia());

        }
        //Se for envio normal - adiciona a bandeja padrão do objeto imp
        if ((doc.getTpEnvio().equals(TipoEnvio.NORMAL) || doc.getTpEnvio().equals(TipoEnvio.CONTINGENCIA_SCAN)
                || doc.getTpEnvio().equals(TipoEnvio.CONTINGENCIA_DPEC))
                && !imp.isUsarBandejaNormalDefault()) {
            // NORMAL, SCAN and DPEC sends follow the same rule with the normal tray. Any other
            // send type adds no tray and leaves the choice to the printer.
            if (!imp.getPService().isAttributeValueSupported(imp.getBandejaNormal(), null, null))
                throw new ImpressaoException("A bandeja normal: " + imp.getBandejaNormal() + " não é suportada pela impressora");
            printRequestAttributeSet.add(imp.getBandejaNormal());
            logger.info("Bandeja de impressão: " + imp.getBandejaNormal());

        }

        PrintServiceAttributeSet printServiceAttributeSet = new HashPrintServiceAttributeSet();
        printServiceAttributeSet.add(new PrinterName(imp.getNome(), null));

        // The service is passed directly, and both dialogs are turned off so the job runs
        // unattended on this worker thread.
        JRPrintServiceExporter exporter = new JRPrintServiceExporter();
        exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasper);
        exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, printRequestAttributeSet);
        exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE_ATTRIBUTE_SET, imp.getPService().getAttributes());
        exporter.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, Boolean.FALSE);
        exporter.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, Boolean.FALSE);
        exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, imp.getPService());
        exporter.exportReport();
    }

    /**
     * Generates raw bytes with the layout the factory picks for this printer and sends them as one
     * job, with AUTOSENSE leaving the format to the service. Every failure, including layout
     * generation, becomes an ImpressaoException carrying the cause's message.
     */
    private void ImprimirTermica(DocumentoImpressao doc, Impressora imp) throws ImpressaoException {
        try {
            byte[] data = LayoutFactory.getFactory(imp).generate(doc);
            PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
            aset.add(new JobName("Bpe.Print", null));
            InputStream is = new ByteArrayInputStream(data);
            Doc docTermica = new SimpleDoc(is, DocFlavor.INPUT_STREAM.AUTOSENSE, null);
            DocPrintJob docPrint = imp.getPService().createPrintJob();
            docPrint.print(docTermica, aset);
        } catch (Exception ex) {
            throw new ImpressaoException("Erro ao enviar o documento para impressão térmica. " + ex.getMessage());
        }
    }

    /**
     * Chooses by the document's own form, not the printer's: only a TERMICA document takes the
     * thermal path. The constant is on the left, so a null form falls through to laser printing.
     */
    private void ImprimeDoc(DocumentoImpressao doc, Impressora imp) throws IOException, JRException, ImpressaoException {
        if (FormularioImpressao.TERMICA.equals(doc.getFormulario())) {
            ImprimirTermica(doc, imp);
        } else {
            ImprimirLaser(doc, imp);
        }
    }

    @Override
    public void run() {
        // Each pass blocks in Get until a queue arrives.
        while (true) {
            try {
                // Any failure in a pass, such as a null item or an object that is not a
                // FilaImpressao, is caught below and logged, and the loop goes back to waiting.
                FilaImpressao objFila = (FilaImpressao) buffer.Get();
                //Caso o parametro armazenar DANFE seja sim - armazena o objeto JPrint em PDF
                if (paramP.isArmazenaDANFE())
                    ExportToPDF(objFila);
                //Imprimir o documento na Impressora
                if (objFila.isDistribui()) {
                    // Distributed queues choose a printer per document, so queue counts are reread
                    // each time and documents can spread across printers.
                    for (DocumentoImpressao doc : objFila.getDocumento()) {
                        // Every send type other than NORMAL is routed to contingency printers.
                        Impressora impCand = GetImpressoraCandidata(doc.getTpEnvio() != TipoEnvio.NORMAL);
                        enviarImpressora(doc, impCand);
                    }
                } else {
                    // Otherwise both candidates are chosen once, so the whole queue goes to at
                    // most one normal and one contingency printer.
                    Impressora impCandNormal = GetImpressoraCandidata(false);
                    Impressora impCandCont = GetImpressoraCandidata(true);

                    for (DocumentoImpressao doc : objFila.getDocumento()) {
                        Impressora impCand = null;
                        if (doc.getTpEnvio() == TipoEnvio.NORMAL)
                            impCand = impCandNormal;
                        else
                            impCand = impCandCont;
                        enviarImpressora(doc, impCand);
                    }
                }
            } catch (Exception ex) {
                logger.severe("Erro ao exportar o documento: " + br.com.alnevan.util.Util.readStackTrace(ex));
            }
        }
    }

    /**
     * Prints one document on the given printer and logs the outcome. Checked print errors are
     * caught and logged here, so in run the next document is still tried.
     */
    public void enviarImpressora(DocumentoImpressao doc, Impressora impCand) {
        try {
            Integer nrDocumento = null;
            // The number appears only in log messages. The first fiscal document present supplies
            // it, a test document uses 99999, and otherwise it stays null.
            if (doc.getDanfe() != null)
                nrDocumento = doc.getDanfe().getNumeroDocumentoFiscal();
            else if (doc.getDacte() != null)
                nrDocumento = doc.getDacte().getNrConhecimento();
            else if (doc.getNfse() != null)
                nrDocumento = doc.getNfse().getNrNfse().intValue();
            else if (doc.getDamdfe() != null)
                nrDocumento = doc.getDamdfe().getNumero();
            else if (doc.getDabpe() != null)
                nrDocumento = doc.getDabpe().getNumero();
			else if(doc.getDocumentoTeste() !=null)
				nrDocumento = 99999;

            if (impCand != null) {
                logger.info("Enviando o documento: " + nrDocumento + " para impressora: " + impCand.getNome() + "...");
                //Imprimir o documento
                ImprimeDoc(doc, impCand);
                logger.info("O documento: " + nrDocumento + " foi impresso em: " + impCand.getNome());
                //Avisa o Web Service que o cupom foi impresso
                try {

                    // Only NF-e and CT-e prints are confirmed. A failed confirmation is logged on
                    // its own and does not count as a print failure.
                    if (paramP.isConfirmaImpWs()) {
                        if (doc.getDanfe() != null) {
                            operacoes = OperacoesFactory.getInstance(OperacoesFactory.NFE, paramP);
                            operacoes.confirmaImpWS(doc, impCand);

                        } else if (doc.getDacte() != null) {
                            operacoes = OperacoesFactory.getInstance(OperacoesFactory.CTE, paramP);
                            operacoes.confirmaImpWS(doc, impCand);
                        }

                    }
                } catch (Exception ex) {
                    logger.severe("Erro ao confirmar impressão do documento: " + ex.getMessage());
                }
            } else
                logger.severe("Não foi encontrada uma impressora para impressão do documento: " + nrDocumento);
        } catch (ImpressaoException ex) {
            // ImpressaoException messages, such as an unsupported tray or a thermal send error,
            // are logged as they are.
            logger.severe(ex.getMessage());
        } catch (JRException jrx) {
            logger.severe("Erro ao exportar o obj JPrint (JRException): " + jrx.getMessage());
        } catch (IOException exIo) {
            logger.severe("Erro ao exportar o obj (IOException): " + exIo.getMessage());
        }
    }


}
