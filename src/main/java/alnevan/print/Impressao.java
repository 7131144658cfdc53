/*
 * Reads a print queue from XML bytes into a FilaImpressao with JAXB, and fills a JasperReports
 * template for one DocumentoImpressao at a time, choosing the template from whichever document
 * type is set. Templates are compiled from "<name>.jrxml" in pastaModelo on first use and then
 * kept in a map shared by every call on the same instance. Parsing never touches the template
 * folder, and the test creates an instance with the no-argument constructor only to parse.
 */
package alnevan.print;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import alnevan.print.exception.ImpressaoException;
import alnevan.print.exception.XMLException;
import alnevan.print.xml.DocumentoImpressao;
import alnevan.print.xml.FilaImpressao;

/**
 * Lê a fila de impressão recebida em XML e gera, a partir dos modelos JasperReports (.jrxml) da
 * pasta de modelos, o relatório de cada documento laser.
 */
public class Impressao {

    /**
     * Folder searched for "<name>.jrxml"; it stays null when the no-argument constructor is used.
     */
    private String pastaModelo;
    // Modelos já compilados, pelo nome do tipo de documento
    private final Map<String, JasperReport> modelos = new HashMap<String, JasperReport>();

    public Impressao() {
    }

    public Impressao(String pastaModelo) {
        this.pastaModelo = pastaModelo;
    }

    /**
     * A setup failure of JAXB becomes ImpressaoException, while bad XML becomes XMLException, so
     * callers can tell a broken environment from a broken queue.
     */
    public FilaImpressao parseFilaImpressao(byte[] xml) throws XMLException, ImpressaoException {
        JAXBContext ctx;
        try {
            ctx = JAXBContext.newInstance(FilaImpressao.class);
        } catch (JAXBException ex) {
            throw new ImpressaoException("Erro ao preparar a leitura da fila de impressão: " + mensagem(ex));
        }
        try {
            return (FilaImpressao) ctx.createUnmarshaller().unmarshal(new ByteArrayInputStream(xml));
        } catch (JAXBException ex) {
            throw new XMLException("XML da fila de impressão inválido: " + mensagem(ex));
        }
    }

    /**
     * Preenche o modelo do tipo do documento; null para um tipo que não tem modelo laser (BP-e).
     */
    public JasperPrint gerarModeloLaser(DocumentoImpressao doc) throws JRException {
        String modelo;
        Object documento;
        Collection<?> itens = null;
        // The first non-null type wins, checked in this order. Only DANFE supplies row data (its
        // items). A document with none of these five types, such as a BP-e, falls through to null.
        if (doc.getDanfe() != null) {
            modelo = "DANFE";
            documento = doc.getDanfe();
            itens = doc.getDanfe().getItens();
        } else if (doc.getDacte() != null) {
            modelo = "DACTE";
            documento = doc.getDacte();
        } else if (doc.getNfse() != null) {
            modelo = "NFSe";
            documento = doc.getNfse();
        } else if (doc.getDamdfe() != null) {
            modelo = "DAMDFE";
            documento = doc.getDamdfe();
        } else if (doc.getDocumentoTeste() != null) {
            modelo = "DocumentoTeste";
            documento = doc.getDocumentoTeste();
        } else {
            return null;
        }
        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("DOCUMENTO", documento);
        // Both limits stay null unless set through the setters, because they are not read from
        // XML. In the test, three items give one page with no limit and two pages with
        // NR_MAX_ITENS = 2.
        parametros.put("NR_MAX_ITENS", doc.getNrMaxItens());
        parametros.put("NR_MAX_COLUNAS", doc.getNrMaxColunas());
        // With no items, JREmptyDataSource supplies a single empty record, so the template's
        // detail band is still filled once.
        JRDataSource dados = itens != null ? new JRBeanCollectionDataSource(itens) : new JREmptyDataSource();
        return JasperFillManager.fillReport(getModelo(modelo), parametros, dados);
    }

    /**
     * Synchronized so that two threads asking for the same uncached template do not both compile
     * it and write the HashMap at the same time. Cached entries are never reloaded, so edits to a
     * .jrxml file take effect only in a new instance.
     */
    private synchronized JasperReport getModelo(String nome) throws JRException {
        JasperReport modelo = modelos.get(nome);
        if (modelo == null) {
            // If compilation throws, nothing is stored, and the next call tries again.
            modelo = JasperCompileManager.compileReport(new File(pastaModelo, nome + ".jrxml").getPath());
            modelos.put(nome, modelo);
        }
        return modelo;
    }

    /**
     * Prefers the linked exception's message, which holds the parser's own error when JAXB wraps
     * one, and otherwise uses JAXB's message.
     */
    private static String mensagem(JAXBException ex) {
        return ex.getLinkedException() != null ? ex.getLinkedException().getMessage() : ex.getMessage();
    }
}
