/*
 * Runs Main as a separate JVM in a temporary folder holding an edited copy of
 * config/parametros.xml and logging.properties, then talks to it only through its TCP port and
 * reads its merged output from a log file. iniciar starts the process, enviar delivers one payload
 * per connection, and espera polls the log for an expected line, so every check after startup goes
 * through the log. The second test starts the same command in an empty folder and expects a quick,
 * silent exit with status 0.
 */
package br.com.alnevan.print;

import static org.junit.Assert.*;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * O servidor como o README o inicia: Main numa pasta com config/parametros.xml (o que vem com o
 * projeto, noutra porta e pastas) e logging.properties, recebendo filas pela porta.
 */
public class MainTest {

    static Process iniciar(Path pasta, File log) throws Exception {
        String cp = new File("target/classes").getAbsolutePath() + File.pathSeparator + new File("target/lib").getAbsolutePath() + "/*";
        // Uses the java binary of the JVM running the tests; the working directory is the
        // temporary folder, so Main finds config/ and logging.properties there, and stderr is
        // merged into the log that espera reads.
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp, "br.com.alnevan.print.Main")
                .directory(pasta.toFile()).redirectErrorStream(true).redirectOutput(log).start();
    }

    static void enviar(int porta, byte[] dados) throws Exception {
        // Closing the socket at the end of the try ends the payload, so each call is one
        // connection carrying exactly the bytes given.
        try (Socket s = new Socket("localhost", porta); OutputStream out = s.getOutputStream()) {
            out.write(dados);
        }
    }

    static boolean espera(File log, String texto) throws Exception {
        // 600 polls of 100 ms give about 60 seconds; each pass rereads the whole log, so a line is
        // found whenever it was written relative to earlier waits.
        for (int i = 0; i < 600; i++) {
            if (new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains(texto))
                return true;
            Thread.sleep(100);
        }
        // A timeout gives false, which the callers turn into a failed assertTrue.
        return false;
    }

    @Test
    public void recebeFilasPelaPortaImprimeEGuardaOsPDFs() throws Exception {
        Path pasta = Files.createTempDirectory("servidor");
        Path pdf = Files.createDirectory(pasta.resolve("pdf"));
        int porta;
        // Port 0 asks the system for a free port; the socket is closed at once so the server
        // process can bind that port.
        try (ServerSocket livre = new ServerSocket(0)) {
            porta = livre.getLocalPort();
        }
        // Each replace needs the exact text of the shipped file, otherwise it changes nothing and
        // the server keeps the shipped value; the model folder is made absolute because the server
        // runs in the temporary folder.
        String config = new String(Files.readAllBytes(new File("config/parametros.xml").toPath()), StandardCharsets.UTF_8)
                .replace("<porta>7070</porta>", "<porta>" + porta + "</porta>")
                .replace("<pastaModelo>modelos</pastaModelo>", "<pastaModelo>" + new File("modelos").getAbsolutePath() + "</pastaModelo>")
                .replace("<pastaDANFE>pdf</pastaDANFE>", "<pastaDANFE>" + pdf + "</pastaDANFE>");
        Files.createDirectory(pasta.resolve("config"));
        Files.write(pasta.resolve("config/parametros.xml"), config.getBytes(StandardCharsets.UTF_8));
        Files.copy(new File("logging.properties").toPath(), pasta.resolve("logging.properties"));
        File log = pasta.resolve("servidor.log").toFile();
        Process servidor = iniciar(pasta, log);
        try {
            // Nothing is sent before the startup line appears, so the connection is not attempted
            // before the server listens.
            assertTrue(espera(log, "Aguardando conexão...5.07"));
            // Invalid input goes first: the server must log it and keep accepting, or the queue
            // sent next would not be printed.
            enviar(porta, "isto não é uma fila".getBytes(StandardCharsets.UTF_8));
            assertTrue(espera(log, "XML da fila de impressão inválido"));
            // Job files present before the queue is sent; trabalhos later gets this list with the
            // printer name and a count of 1, and the first file it returns must begin with the
            // PostScript header %!PS.
            List<File> antes = ImprimirDocumentoTest.existentes();
            enviar(porta, Files.readAllBytes(new File("exemplos/fila.xml").toPath()));

            assertTrue(espera(log, "O documento: 123 foi impresso em: LaserNormal"));
            assertTrue(espera(log, "O documento: 4567 foi impresso em: LaserContingencia"));
            assertTrue(espera(log, "O documento: 2024000001 foi impresso em: LaserNormal"));
            assertTrue(espera(log, "O documento: 89 foi impresso em: LaserNormal"));
            assertTrue(espera(log, "O documento: 99999 foi impresso em: LaserNormal"));
            String[] pdfs = pdf.toFile().list();
            // File.list gives no fixed order, so the names are sorted before comparing; after
            // sorting, pdfs[1] is the file whose text is checked below.
            Arrays.sort(pdfs);
            assertArrayEquals(new String[]{"112223330001812024000001.pdf", "12345678000195000000123001.pdf",
                "55666777000144000000089003.pdf", "98765432000198000004567002.pdf", "teste.pdf"}, pdfs);
            File trabalho = ImprimirDocumentoTest.trabalhos("LaserNormal", antes, 1).get(0);
            assertTrue(new String(Files.readAllBytes(trabalho.toPath()), StandardCharsets.ISO_8859_1).startsWith("%!PS"));
            String texto = new PdfTextExtractor(new PdfReader(pdf.resolve(pdfs[1]).toString())).getTextFromPage(1);
            assertTrue(texto, texto.contains("12345678000195") && texto.contains("Arruela lisa M8"));
        } finally {
            // The server does not stop by itself, so it is destroyed even when an assertion fails.
            servidor.destroy();
        }
    }

    @Test
    public void semArquivoDeConfiguracaoTerminaSemNada() throws Exception {
        Path pasta = Files.createTempDirectory("semconfig");
        File log = pasta.resolve("servidor.log").toFile();
        Process servidor = iniciar(pasta, log);
        // With no config folder and no logging.properties, Main must end within 30 seconds with
        // status 0 and write nothing to stdout or stderr.
        assertTrue(servidor.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, servidor.exitValue());
        assertEquals(0, log.length());
    }
}
