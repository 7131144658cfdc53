/*
 * Checks that the DANFE template applies the item-per-page and description-width limits, and that
 * a BP-e gets no laser report.
 */
package alnevan.print;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import alnevan.print.xml.DocumentoImpressao;
import alnevan.print.xml.FilaImpressao;

public class ImpressaoTest {

    @Test
    public void modeloDoDANFELimitaItensPorPaginaEColunasDaDescricao() throws Exception {
        // Three items, plus a second document holding only an empty <dabpe>.
        String xml = "<filaImpressao><documento><danfe><emitente><nrCnpj>1</nrCnpj></emitente>"
                + "<numeroDocumentoFiscal>1</numeroDocumentoFiscal><serie>1</serie>"
                + "<item><descricao>Primeiro item</descricao></item><item><descricao>Segundo item</descricao></item>"
                + "<item><descricao>Terceiro item</descricao></item></danfe></documento>"
                + "<documento><dabpe/></documento></filaImpressao>";
        FilaImpressao fila = new Impressao().parseFilaImpressao(xml.getBytes(StandardCharsets.UTF_8));
        // "modelos" is resolved against the working directory. Both fills below reuse the template
        // compiled on the first call.
        Impressao impressao = new Impressao("modelos");
        DocumentoImpressao doc = fila.getDocumento().get(0);

        // With no limits set, both parameters are null and all three items fit on one page.
        assertEquals(1, impressao.gerarModeloLaser(doc).getPages().size());
        // Two items per page split the three items: two on page one and one on page two.
        doc.setNrMaxItens(2);
        doc.setNrMaxColunas(5);
        JasperPrint print = impressao.gerarModeloLaser(doc);
        assertEquals(2, print.getPages().size());
        String texto = "";
        // Joins the text of page two, each piece followed by "|", so a whole field value can be
        // matched exactly.
        for (Object e : print.getPages().get(1).getElements())
            if (e instanceof JRPrintText)
                texto += ((JRPrintText) e).getFullText() + "|";
        // Five columns cut "Terceiro item" to its first five characters.
        assertTrue(texto, texto.contains("|Terce|"));
        // The BP-e document matches no laser template, so null is expected.
        assertNull(impressao.gerarModeloLaser(fila.getDocumento().get(1)));
    }
}
