package alnevan.print;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import alnevan.print.exception.XMLException;
import alnevan.print.xml.DocumentoImpressao;
import alnevan.print.xml.FilaImpressao;
import alnevan.print.xml.TipoEnvio;

public class ImpressaoTest {

    @Test
    public void filaComDoisDocumentosELida() throws Exception {
        String xml = "<filaImpressao><distribui>true</distribui>"
                + "<documento><tpEnvio>CONTINGENCIA_FS</tpEnvio><nrCopias>2</nrCopias><formulario>TERMICA</formulario>"
                + "<danfe><emitente><nrCnpj>12345678000195</nrCnpj><ie>110042490114</ie></emitente>"
                + "<numeroDocumentoFiscal>123</numeroDocumentoFiscal><serie>1</serie>"
                + "<item><descricao>Parafuso</descricao><valor>1,00</valor></item></danfe></documento>"
                + "<documento><dacte><emitente><cnpj>98765432000198</cnpj></emitente>"
                + "<nrConhecimento>4567</nrConhecimento><nrSerie>2</nrSerie></dacte></documento></filaImpressao>";
        FilaImpressao fila = new Impressao().parseFilaImpressao(xml.getBytes(StandardCharsets.UTF_8));

        assertTrue(fila.isDistribui());
        assertEquals(2, fila.getDocumento().size());
        DocumentoImpressao danfe = fila.getDocumento().get(0);
        assertEquals(TipoEnvio.CONTINGENCIA_FS, danfe.getTpEnvio());
        assertEquals(2, danfe.getNrCopias());
        assertEquals(FormularioImpressao.TERMICA, danfe.getFormulario());
        assertEquals("12345678000195", danfe.getDanfe().getEmitente().getNrCnpj());
        assertEquals("110042490114", danfe.getDanfe().getEmitente().getIe());
        assertEquals(Integer.valueOf(123), danfe.getDanfe().getNumeroDocumentoFiscal());
        assertEquals(Short.valueOf((short) 1), danfe.getDanfe().getSerie());
        assertEquals("Parafuso", danfe.getDanfe().getItens().get(0).getDescricao());
        DocumentoImpressao dacte = fila.getDocumento().get(1);
        assertNull(dacte.getDanfe());
        assertEquals(TipoEnvio.NORMAL, dacte.getTpEnvio());
        assertEquals(1, dacte.getNrCopias());
        assertEquals("98765432000198", dacte.getDacte().getEmitente().getCnpj());
        assertEquals(Integer.valueOf(4567), dacte.getDacte().getNrConhecimento());
        assertEquals(Short.valueOf((short) 2), dacte.getDacte().getNrSerie());
    }

    @Test
    public void xmlInvalidoGeraXMLException() throws Exception {
        for (String xml : new String[]{"isto não é uma fila", "<filaImpressao><documento>", "<outra/>"}) {
            try {
                new Impressao().parseFilaImpressao(xml.getBytes(StandardCharsets.UTF_8));
                fail("aceitou: " + xml);
            } catch (XMLException ex) {
                assertTrue(ex.getMessage().startsWith("XML da fila de impressão inválido"));
            }
        }
    }

    @Test
    public void modeloDoDANFELimitaItensPorPaginaEColunasDaDescricao() throws Exception {
        String xml = "<filaImpressao><documento><danfe><emitente><nrCnpj>1</nrCnpj></emitente>"
                + "<numeroDocumentoFiscal>1</numeroDocumentoFiscal><serie>1</serie>"
                + "<item><descricao>Primeiro item</descricao></item><item><descricao>Segundo item</descricao></item>"
                + "<item><descricao>Terceiro item</descricao></item></danfe></documento>"
                + "<documento><dabpe/></documento></filaImpressao>";
        FilaImpressao fila = new Impressao().parseFilaImpressao(xml.getBytes(StandardCharsets.UTF_8));
        Impressao impressao = new Impressao("modelos");
        DocumentoImpressao doc = fila.getDocumento().get(0);

        assertEquals(1, impressao.gerarModeloLaser(doc).getPages().size());
        doc.setNrMaxItens(2);
        doc.setNrMaxColunas(5);
        JasperPrint print = impressao.gerarModeloLaser(doc);
        assertEquals(2, print.getPages().size());
        String texto = "";
        for (Object e : print.getPages().get(1).getElements())
            if (e instanceof JRPrintText)
                texto += ((JRPrintText) e).getFullText() + "|";
        assertTrue(texto, texto.contains("|Terce|"));
        assertNull(impressao.gerarModeloLaser(fila.getDocumento().get(1)));
    }
}
