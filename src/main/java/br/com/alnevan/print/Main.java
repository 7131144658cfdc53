/*
 * Loads the settings from config/parametros.xml under the working directory, then runs a blocking
 * TCP server that turns each received payload into print work for a pool of consumers. main first
 * checks that the file exists. carregarParametros then unmarshals it into the shared parametros
 * field, and only after that does carregarMonitores read the field to start the IP registration
 * timer, the consumer tasks and the accept loop. Bytes from each connection are parsed by
 * Impressao and handed to one BufferFila that every ImprimirDocumento task shares. The accept loop
 * has no normal exit, so main returns only when the file is missing or an exception escapes.
 */
package br.com.alnevan.print;

import br.com.alnevan.util.Util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import alnevan.print.Impressao;
import alnevan.print.exception.ImpressaoException;
import alnevan.print.exception.XMLException;

/**
 * Classe de execução principal do aplicativo
 */
public class Main {

    private Logger logger = Logger.getLogger(getClass().getName());
    /**
     * Placeholder until carregarParametros replaces it; carregarMonitores reads this field, so it
     * must run after loading.
     */
    private Parametros parametros = new Parametros();
    /**
     * Version label appended to the waiting-for-connection log line.
     */
    private String versaoAPP = "5.07";

    /**
     * Método de leitura do arquivo de parâmetros
     * @return Objeto contendo os parâmetros
     * @throws java.lang.Exception Caso ocorra erro do sistema
     */
    private Parametros carregarParametros() throws Exception {

        // Only JAXB errors are rewrapped, with the full stack trace text in the message; a missing
        // or unreadable file raises the IOException from FileInputStream unchanged to the caller.
        try {
            String path = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "parametros.xml";
            JAXBContext ctx = JAXBContext.newInstance(Parametros.class);
            Unmarshaller unmarshaller = ctx.createUnmarshaller();
            try (InputStream arquivo = new FileInputStream(path)) {
                // The unmarshalled object replaces the field as well as being returned, which is
                // how carregarMonitores sees it.
                parametros = (Parametros) unmarshaller.unmarshal(arquivo);
            }
        } catch (JAXBException ex) {
            Writer w = new StringWriter();
            PrintWriter pw = new PrintWriter(w);
            ex.printStackTrace(pw);
            throw new Exception("Ocorreu um erro no parse do arquivo de configuração: " + w.toString());
        }

        return parametros;

    }

    /**
     * Starts the background work, then serves connections one at a time on the calling thread; it
     * ends only by an exception.
     */
    private void carregarMonitores() throws Exception {

        // The timer runs on its own thread from here on, independent of the accept loop below.
        RegistraIP.inicia(parametros);

        // instancia um pool de threads
        Executor pool = Executors.newFixedThreadPool(parametros.getThreadsImpressao());

        // instancia socket servidor com a porta e tamanho do buffer.
        ServerSocket server = new ServerSocket(parametros.getPorta(), parametros.getBuffer());

        //instancia a fila de buffer.
        BufferFila bufferFila = new BufferFila(parametros.getBuffer());

        //inicia as threads de servico da fila
        for (int count = 1; count <= parametros.getThreadsImpressao(); count++) {
            // Each task gets the same queue and settings; with threadsImpressao 3, three consumers
            // drain bufferFila while this thread only produces.
            pool.execute(new ImprimirDocumento(bufferFila, parametros));
        }

        logger.info("Aguardando conexão..." + versaoAPP);

        while (true) {
            // ficar escutando e esperar um socket
            Socket ss = null;
            try {
                ss = server.accept();
                // The timeout is configured in seconds; the default 10 gives a 10000 ms limit on
                // each blocking read, after which SocketTimeoutException drops the partial data.
                ss.setSoTimeout(parametros.getTimeout() * 1000);

                logger.info("Conectado à: " + ss.getInetAddress().getHostAddress());

                byte[] buffer = new byte[4096];
                BufferedInputStream bis = new BufferedInputStream(ss.getInputStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int bytesRead;

                // Reads until end of stream, so the sender must close or shut down its output;
                // every byte is held in memory before parsing.
                while ((bytesRead = bis.read(buffer)) > 0) {
                    baos.write(buffer, 0, bytesRead);
                    baos.flush();
                }

                //Se tiver algum dado será colocado na fila.
                if (baos.size() > 0) {
                    logger.fine("Documento XML Recebido = " + baos.toString());
                    // Parsing happens on the accept thread; a parse failure skips this payload
                    // without stopping the server.
                    bufferFila.Set(new Impressao().parseFilaImpressao(baos.toByteArray()));
                }

                baos.close();
                bis.close();

            } catch (SocketTimeoutException s) {
                logger.severe("Conexão encerrada devido a timeout");
            } catch (IOException ex) {
                logger.severe(ex.getMessage());
            } catch (ImpressaoException ex) {
                logger.severe(ex.getMessage());
            } catch (XMLException xe) {
                logger.severe(xe.getMessage());
            } catch (Exception ex) {
                // Any other failure is logged with its stack trace and the loop keeps accepting.
                logger.severe("Erro geral na leitura: " + ex.getMessage());
                logger.severe("Stack: " + Util.readStackTrace(ex));
            } finally {
                // Runs for every outcome, including timeouts and parse errors, so each connection
                // is closed before the next accept.
                if (ss != null)
                    ss.close();
            }
        }
    }

    public static void main(String[] args) {

        // Set before new Main() requests the first Logger, since LogManager reads this property
        // when it initializes.
        System.setProperty("java.util.logging.config.file", "logging.properties");
        System.setProperty("user.country", "BR");
        System.setProperty("user.language", "pt");
        System.setProperty("user.timezone", "America/Sao_Paulo");

        Main m = new Main();
        try {
            String pathParam = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "parametros.xml";
            File fileParam = new File(pathParam);

            // Without the configuration file, the program exits without logging anything.
            if (fileParam.exists()) {
                m.carregarParametros();
                m.carregarMonitores();
            }
        } catch (Exception ex) {
            // Exceptions that escape the accept loop, such as a failed port bind, end up here.
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
}
