package br.com.alnevan.print;

import static org.junit.Assert.*;

import br.com.alnevan.enumerations.ModeloTermica;
import br.com.alnevan.enumerations.TamanhoBobina;
import br.com.alnevan.enumerations.TipoImpressora;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.PrintQuality;
import javax.print.attribute.standard.Sides;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import alnevan.print.FormularioImpressao;
import alnevan.print.Impressao;

/**
 * Impressão laser nas filas do CUPS de stubs/impressoras.sh, pelo ImprimirDocumento como o Main o
 * inicia: uma BufferFila e os Parametros.
 */
public class ImprimirDocumentoTest {

    static final String DANFE = "<documento><danfe><emitente><nrCnpj>12345678000195</nrCnpj><ie>110042490114</ie></emitente>"
            + "<numeroDocumentoFiscal>123</numeroDocumentoFiscal><serie>1</serie>"
            + "<item><descricao>Parafuso sextavado</descricao><valor>12,50</valor></item></danfe></documento>";
    static final String BPE = "<documento><formulario>TERMICA</formulario><dabpe><numero>1501</numero><serie>7</serie>"
            + "<emitente><razaoSocial>VIACAO EXEMPLO</razaoSocial><cnpj>12345678000195</cnpj></emitente>"
            + "<viagem><origem>Porto Alegre</origem><destino>Caxias do Sul</destino><tipo>Convencional</tipo></viagem>"
            + "<totais><total>85,50</total><desconto>0,00</desconto><aPagar>85,50</aPagar><formaPagamento>Dinheiro</formaPagamento>"
            + "<pago>85,50</pago><troco>0,00</troco></totais><chaveAcesso>43261212345678000195630070000015011000015010</chaveAcesso>"
            + "<qrCode>https://qr.exemplo/bpe?ch=4326</qrCode></dabpe></documento>";
    static final String DACTE_FS = "<documento><tpEnvio>CONTINGENCIA_FS</tpEnvio><dacte><emitente><cnpj>98765432000198</cnpj></emitente>"
            + "<nrConhecimento>4567</nrConhecimento><nrSerie>2</nrSerie></dacte></documento>";

    final List<String> log = new ArrayList<String>();
    final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord r) {
            synchronized (log) {
                log.add(r.getMessage());
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    File pastaPDF;

    @Before
    public void antes() throws Exception {
        Logger.getLogger(ImprimirDocumento.class.getName()).addHandler(handler);
        pastaPDF = Files.createTempDirectory("pdf").toFile();
    }

    @After
    public void depois() throws Exception {
        Logger.getLogger(ImprimirDocumento.class.getName()).removeHandler(handler);
        cups("cancel", "-a", "LaserNormal");
        cups("cupsenable", "LaserNormal");
    }

    static Impressora impressora(String nome, TipoImpressora tipo) {
        Impressora imp = new Impressora();
        imp.setNome(nome);
        imp.setTpImpressora(tipo);
        imp.setFormulario(FormularioImpressao.LASER_NOVO);
        imp.setSideImpressao(Sides.ONE_SIDED);
        imp.setQualidadeImpressao(PrintQuality.NORMAL);
        return imp;
    }

    Parametros parametros(boolean armazenaPDF, Impressora... impressoras) {
        Parametros param = new Parametros();
        param.setPastaModelo("modelos");
        param.setPastaDANFE(pastaPDF.getPath());
        param.setArmazenaDANFE(armazenaPDF);
        param.setImpressoras(new ArrayList<Impressora>(Arrays.asList(impressoras)));
        return param;
    }

    /** Inicia um ImprimirDocumento e entrega a ele a fila com os documentos. */
    static void imprimir(Parametros param, boolean distribui, String... documentos) throws Exception {
        BufferFila buffer = new BufferFila(10);
        Thread t = new Thread(new ImprimirDocumento(buffer, param));
        t.setDaemon(true);
        t.start();
        String xml = "<filaImpressao><distribui>" + distribui + "</distribui>" + String.join("", documentos) + "</filaImpressao>";
        buffer.Set(new Impressao().parseFilaImpressao(xml.getBytes(StandardCharsets.UTF_8)));
    }

    static String cups(String... comando) throws Exception {
        Process p = new ProcessBuilder(comando).redirectErrorStream(true).start();
        String saida = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return saida;
    }

    /** A pasta em que o backend das filas grava os trabalhos. */
    static File pastaImpressos() throws Exception {
        String saida = cups("lpstat", "-v", "LaserNormal");
        return new File(saida.substring(saida.indexOf("impressora:") + "impressora:".length()).trim());
    }

    /** Os trabalhos novos de uma fila, esperando até que sejam pelo menos qtd. */
    static List<File> trabalhos(String fila, List<File> antes, int qtd) throws Exception {
        List<File> novos = new ArrayList<File>();
        for (int i = 0; i < 300 && novos.size() < qtd; i++) {
            Thread.sleep(100);
            novos.clear();
            for (File f : pastaImpressos().listFiles()) {
                if (f.getName().startsWith(fila + "-") && !antes.contains(f))
                    novos.add(f);
            }
        }
        return novos;
    }

    static List<File> existentes() throws Exception {
        return Arrays.asList(pastaImpressos().listFiles());
    }

    boolean logContem(String texto) throws Exception {
        for (int i = 0; i < 300; i++) {
            synchronized (log) {
                for (String m : log)
                    if (m.contains(texto))
                        return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void imprimeCadaDocumentoNaFilaDoSeuTipoEGuardaOPDF() throws Exception {
        List<File> antes = existentes();
        imprimir(parametros(true, impressora("LaserNormal", TipoImpressora.NORMAL),
                impressora("LaserContingencia", TipoImpressora.CONTINGENCIA)), true, DANFE, DACTE_FS);

        List<File> normal = trabalhos("LaserNormal", antes, 1);
        List<File> contingencia = trabalhos("LaserContingencia", antes, 1);
        assertEquals(1, normal.size());
        assertEquals(1, contingencia.size());
        assertTrue(new String(Files.readAllBytes(normal.get(0).toPath()), StandardCharsets.ISO_8859_1).startsWith("%!PS"));
        assertTrue(logContem("O documento: 4567 foi impresso em: LaserContingencia"));

        File danfe = new File(pastaPDF, "12345678000195000000123001.pdf");
        File dacte = new File(pastaPDF, "98765432000198000004567002.pdf");
        assertTrue(danfe.exists() && dacte.exists());
        String texto = new PdfTextExtractor(new PdfReader(danfe.getPath())).getTextFromPage(1);
        assertTrue(texto, texto.contains("12345678000195") && texto.contains("Parafuso sextavado"));
    }

    @Test
    public void imprimeOBPeNaTermicaEmESCPOSMesmoGuardandoPDF() throws Exception {
        Impressora termica = impressora("Termica", TipoImpressora.NORMAL);
        termica.setFormulario(FormularioImpressao.TERMICA);
        termica.setModeloTermica(ModeloTermica.ESCPOS);
        termica.setTamanhoBobina(TamanhoBobina.A80MM);
        List<File> antes = existentes();
        imprimir(parametros(true, termica), true, BPE);

        List<File> impressos = trabalhos("Termica", antes, 1);
        assertEquals(1, impressos.size());
        String bytes = new String(Files.readAllBytes(impressos.get(0).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(bytes.startsWith("\u001b@"));
        assertTrue(bytes.contains("VIACAO EXEMPLO"));
        assertTrue(bytes.contains("Origem: Porto Alegre"));
        assertTrue(bytes.contains("Destino: Caxias do Sul"));
        assertTrue(bytes.contains("43261212345678000195630070000015011000015010"));
        assertTrue(bytes.contains("\u001d(k!\u00001P0https://qr.exemplo/bpe?ch=4326"));
        assertTrue(bytes.endsWith("\u001dV\u0000"));
    }

    @Test
    public void distribuiEscolheAImpressoraPorDocumentoSenaoUmaVezPorFila() throws Exception {
        // LaserNormal parada retém os trabalhos: depois do primeiro documento ela tem um na fila
        cups("cupsdisable", "LaserNormal");
        Impressora normal = impressora("LaserNormal", TipoImpressora.NORMAL);
        Impressora ambas = impressora("LaserContingencia", TipoImpressora.NORMAL_CONTINGENCIA);

        List<File> antes = existentes();
        imprimir(parametros(false, normal, ambas), true, DANFE, DANFE);
        assertEquals(1, trabalhos("LaserContingencia", antes, 1).size());

        cups("cancel", "-a", "LaserNormal");
        antes = existentes();
        log.clear();
        imprimir(parametros(false, normal, ambas), false, DANFE, DANFE);
        assertTrue(logContem("O documento: 123 foi impresso em: LaserNormal"));
        Thread.sleep(3000);
        assertEquals(0, trabalhos("LaserContingencia", antes, 0).size());
        assertEquals(2, cups("lpstat", "-o", "LaserNormal").trim().split("\n").length);
    }

    @Test
    public void semImpressoraDoTipoOuComBandejaNaoSuportadaRegistraOErro() throws Exception {
        Impressora comBandeja = impressora("LaserNormal", TipoImpressora.NORMAL);
        comBandeja.setUsarBandejaNormalDefault(false);
        comBandeja.setBandejaNormal(MediaTray.TOP);
        imprimir(parametros(false, comBandeja), true, DACTE_FS, DANFE, BPE);

        assertTrue(logContem("Não foi encontrada uma impressora para impressão do documento: 4567"));
        assertTrue(logContem("A bandeja normal: top não é suportada pela impressora"));
        assertTrue(logContem("Erro ao enviar o documento para impressão térmica"));
    }
}
