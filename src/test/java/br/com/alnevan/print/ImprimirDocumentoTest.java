package br.com.alnevan.print;

import static org.junit.Assert.*;

import br.com.alnevan.enumerations.ModeloTermica;
import br.com.alnevan.enumerations.TamanhoBobina;
import br.com.alnevan.enumerations.TipoImpressora;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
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
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import alnevan.print.FormularioImpressao;
import alnevan.print.Impressao;

/**
 * Impressão nas filas do CUPS de stubs/impressoras.sh, pelo ImprimirDocumento como o Main o inicia
 * (uma BufferFila e os Parametros), e as chamadas aos web services, no seu substituto.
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

    static final String NFSE = "<documento><nfse><prestador><cpfCnpj>11222333000181</cpfCnpj></prestador>"
            + "<nrNfse>2024000001</nrNfse></nfse></documento>";

    static Process servicos;
    static int portaServicos;
    static final List<String> registros = new ArrayList<String>();
    final List<String> log = new ArrayList<String>();
    final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord r) {
            synchronized (log) {
                log.add(r.getLevel() + " " + r.getMessage());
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
        Logger.getLogger(OperacoesFactory.class.getName()).addHandler(handler);
        pastaPDF = Files.createTempDirectory("pdf").toFile();
    }

    @After
    public void depois() throws Exception {
        Logger.getLogger(ImprimirDocumento.class.getName()).removeHandler(handler);
        Logger.getLogger(OperacoesFactory.class.getName()).removeHandler(handler);
        cups("cancel", "-a", "LaserNormal");
        cups("cupsenable", "LaserNormal");
    }

    /** O substituto dos web services (stubs/ServicosWeb.java), numa porta livre. */
    @BeforeClass
    public static void iniciarServicosWeb() throws Exception {
        try (ServerSocket livre = new ServerSocket(0)) {
            portaServicos = livre.getLocalPort();
        }
        servicos = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                "target/classes" + File.pathSeparator + "target/lib/*", "stubs/ServicosWeb.java",
                Integer.toString(portaServicos), "serverprint", "senha123").redirectErrorStream(true).start();
        BufferedReader saida = new BufferedReader(new InputStreamReader(servicos.getInputStream(), StandardCharsets.UTF_8));
        Thread leitor = new Thread(() -> {
            try {
                for (String linha; (linha = saida.readLine()) != null; )
                    synchronized (registros) {
                        registros.add(linha);
                    }
            } catch (Exception ex) {
            }
        });
        leitor.setDaemon(true);
        leitor.start();
        assertTrue(contem(registros, "Servicos publicados"));
    }

    @AfterClass
    public static void pararServicosWeb() {
        servicos.destroy();
    }

    static boolean contem(List<String> linhas, String texto) throws Exception {
        for (int i = 0; i < 300; i++) {
            synchronized (linhas) {
                for (String m : linhas)
                    if (m.contains(texto))
                        return true;
            }
            Thread.sleep(100);
        }
        return false;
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
        for (Parametros.WebService ws : new Parametros.WebService[]{param.getWebService(), param.getWebServiceCTe()}) {
            ws.setUsuario("serverprint");
            ws.setSenha("senha123");
        }
        param.getWebService().setEndereco("http://localhost:" + portaServicos + "/nfe?wsdl");
        param.getWebServiceCTe().setEndereco("http://localhost:" + portaServicos + "/cte?wsdl");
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
        for (int i = 0; i < 300; i++) {
            Thread.sleep(100);
            novos.clear();
            for (File f : pastaImpressos().listFiles()) {
                if (f.getName().startsWith(fila + "-") && !antes.contains(f))
                    novos.add(f);
            }
            if (novos.size() >= qtd)
                break;
        }
        return novos;
    }

    static List<File> existentes() throws Exception {
        return Arrays.asList(pastaImpressos().listFiles());
    }

    boolean logContem(String texto) throws Exception {
        return contem(log, texto);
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
    public void confirmaAImpressaoDoDANFEEDoDACTEAosServicos() throws Exception {
        Parametros param = parametros(false, impressora("LaserNormal", TipoImpressora.NORMAL),
                impressora("LaserContingencia", TipoImpressora.CONTINGENCIA));
        param.setConfirmaImpWs(true);
        imprimir(param, true, DANFE, DACTE_FS, NFSE);

        assertTrue(contem(registros, "confirmar NF-e emitente=12345678000195 ie=110042490114 numero=123 serie=1 servidor=Impresso em: LaserNormal"));
        assertTrue(contem(registros, "confirmar CTE emitente=98765432000198 numero=4567 serie=2 servidor=Impresso em: LaserContingencia"));
        assertTrue(logContem("INFO Impressão da NF-e 123 série 1 do emitente 12345678000195 confirmada"));
        assertTrue(logContem("INFO Impressão do CTE 4567 série 2 do emitente 98765432000198 confirmada"));
        assertTrue(logContem("O documento: 2024000001 foi impresso em: LaserNormal"));
        Thread.sleep(1000);
        synchronized (registros) {
            for (String r : registros)
                assertFalse(r, r.contains("2024000001"));
        }
    }

    @Test
    public void registraOIpNosDoisServicos() throws Exception {
        Parametros param = parametros(false);
        param.setAtualizaIpNFe(true);
        param.setChaveNFe("CHAVE-NFE");
        param.setAtualizaIpCTe(true);
        param.setChaveCTe("CHAVE-CTE");
        new RegistraIP(param).run();

        assertTrue(contem(registros, "registrarIp NF-e chave=CHAVE-NFE ip=127.0.0.1"));
        assertTrue(contem(registros, "registrarIp CT-e chave=CHAVE-CTE ip=127.0.0.1"));
        assertTrue(logContem("INFO NF-e: IP 127.0.0.1 registrado para a chave CHAVE-NFE"));
        assertTrue(logContem("INFO CT-e: IP 127.0.0.1 registrado para a chave CHAVE-CTE"));

        // O serviço de NF-e fora do ar não impede o registro no de CT-e
        Field portNFe = OperacoesNFEImpl.class.getDeclaredField("port");
        portNFe.setAccessible(true);
        portNFe.set(null, null);
        param.getWebService().setEndereco("http://localhost:1/nfe?wsdl");
        param.setChaveCTe("CHAVE-CTE-2");
        new RegistraIP(param).run();
        assertTrue(contem(registros, "registrarIp CT-e chave=CHAVE-CTE-2 ip=127.0.0.1"));
    }

    @Test
    public void respostaSemSucessoDosServicosERegistradaComoSevere() throws Exception {
        Parametros param = parametros(false);
        OperacoesFactory.getInstance(OperacoesFactory.NFE, param).registraIp("");
        String semEmitente = "<filaImpressao>" + DANFE.replace("12345678000195", "") + "</filaImpressao>";
        OperacoesFactory.getInstance(OperacoesFactory.NFE, param).confirmaImpWS(new Impressao()
                .parseFilaImpressao(semEmitente.getBytes(StandardCharsets.UTF_8)).getDocumento().get(0), impressora("LaserNormal", TipoImpressora.NORMAL));

        assertTrue(logContem("SEVERE NF-e: a chave de registro é obrigatória"));
        assertTrue(logContem("SEVERE NF-e: emitente e número do documento são obrigatórios"));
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
        // a pasta dos PDFs não existe: o erro de cada PDF não impede a impressão da fila
        Parametros param = parametros(true, comBandeja);
        param.setPastaDANFE(new File(pastaPDF, "inexistente").getPath());
        imprimir(param, true, DACTE_FS, DANFE, BPE);

        assertTrue(logContem("Não foi encontrada uma impressora para impressão do documento: 4567"));
        assertTrue(logContem("A bandeja normal: top não é suportada pela impressora"));
        assertTrue(logContem("Erro ao enviar o documento para impressão térmica"));
    }
}
