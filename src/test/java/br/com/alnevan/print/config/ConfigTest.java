/*
 * Opens the configuration window through Config.main on a temporary copy of config/parametros.xml,
 * drives it from the test thread and checks both the dialogs it shows and the file it saves. A
 * security manager installed for the class records System.exit statuses in saidas and vetoes them,
 * so a save or a load failure that ends the program ends neither the JVM nor the tests. Private
 * fields are reached by reflection through campo; plain changes run on the event thread through
 * naJanela, while clicks that may open a modal dialog go through clicar and are answered by
 * dialogo, which finds, reads and closes that dialog. After each test every window is disposed and
 * the recorded statuses are cleared.
 */
package br.com.alnevan.print.config;

import static org.junit.Assert.*;

import br.com.alnevan.enumerations.TamanhoBobina;
import br.com.alnevan.print.Impressora;
import br.com.alnevan.print.Parametros;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.xml.bind.JAXBContext;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A janela aberta como o main a abre (com a pasta da configuração como argumento), num display
 * (Xvfb na CI), sobre uma cópia de config/parametros.xml. As saídas do programa (System.exit) são
 * anotadas em vez de encerrar os testes.
 */
public class ConfigTest {

    /**
     * Exit statuses in call order; added from whatever thread calls System.exit, hence the
     * synchronized add, and read by the tests after polling.
     */
    static final List<Integer> saidas = new ArrayList<Integer>();
    Path pasta;
    File arquivo;

    @BeforeClass
    public static void anotarSaidas() {
        // The empty checkPermission grants everything else, including the setSecurityManager(null)
        // in liberarSaidas; only exits are intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // setDefaultCloseOperation(EXIT_ON_CLOSE) também pergunta; só System.exit é anotado
                for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                    // System.exit reaches this check through Runtime.exit, so that frame tells a
                    // real exit from the check JFrame makes when EXIT_ON_CLOSE is set; a
                    // SecurityException there would escape setDefaultCloseOperation.
                    if (e.getClassName().equals("java.lang.Runtime") && e.getMethodName().equals("exit")) {
                        synchronized (saidas) {
                            saidas.add(status);
                        }
                        // The exception replaces the exit, so the JVM and the remaining tests keep
                        // running while the status stays recorded.
                        throw new SecurityException("saída " + status);
                    }
                }
            }
        });
    }

    @AfterClass
    public static void liberarSaidas() {
        System.setSecurityManager(null);
    }

    @After
    public void fechar() throws Exception {
        // Disposal runs on the event thread and is awaited, so no window, including a dialog a
        // test left open, is found by the searches in abrir and dialogo of the next test.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
        // Cleared so that saidas.get(0) in the next test sees only that test's exits.
        saidas.clear();
    }

    /** troca: pares de texto a trocar na cópia da configuração. */
    Config abrir(boolean comConfiguracao, String... troca) throws Exception {
        // Each call uses a new temporary folder; without comConfiguracao not even config/ is
        // created, which is the load-failure case.
        pasta = Files.createTempDirectory("janela");
        arquivo = pasta.resolve("config/parametros.xml").toFile();
        if (comConfiguracao) {
            arquivo.getParentFile().mkdirs();
            String texto = new String(Files.readAllBytes(new File("config/parametros.xml").toPath()), StandardCharsets.UTF_8);
            // troca is read in pairs of old and new text, and an odd length throws
            // ArrayIndexOutOfBoundsException at the last element; for example
            // {"<nome>LaserContingencia</nome>", ""} drops that element from the copy.
            for (int i = 0; i < troca.length; i += 2)
                texto = texto.replace(troca[i], troca[i + 1]);
            Files.write(arquivo.toPath(), texto.getBytes(StandardCharsets.UTF_8));
        }
        // The window can appear after main returns, so the frames are polled below.
        Config.main(new String[]{pasta.toString()});
        // Up to 100 polls of 100 ms, about 10 seconds, for a visible Config frame; null when none
        // appears, as when loading fails.
        for (int i = 0; i < 100; i++) {
            for (Frame f : Frame.getFrames())
                if (f instanceof Config && f.isVisible())
                    return (Config) f;
            Thread.sleep(100);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T campo(Config config, String nome) {
        try {
            // getDeclaredField finds only fields declared in Config itself, not inherited ones; a
            // missing name becomes IllegalStateException.
            Field f = Config.class.getDeclaredField(nome);
            f.setAccessible(true);
            // The cast is unchecked, so a wrong type fails only as ClassCastException where the
            // caller assigns the result.
            return (T) f.get(config);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static void naJanela(Runnable acao) throws Exception {
        // invokeAndWait runs the change on the event thread and returns after it, so the next step
        // sees it; an action that opened a modal dialog would block here until the dialog closed.
        SwingUtilities.invokeAndWait(acao);
    }

    /** Clica sem esperar: o clique pode abrir um diálogo modal. */
    static void clicar(Config config, String botao) throws Exception {
        AbstractButton b = campo(config, botao);
        // invokeLater returns at once; invokeAndWait would block the test thread while the modal
        // dialog waits for dialogo to close it.
        SwingUtilities.invokeLater(b::doClick);
    }

    /** A mensagem do diálogo que se abriu, que é então fechado. */
    static String dialogo() throws Exception {
        // Polls about 10 seconds for any visible JDialog; null on timeout, which makes a caller's
        // startsWith throw NullPointerException.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible()) {
                    // Assumes the content pane holds the JOptionPane as its first component; any
                    // other dialog fails the cast.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    SwingUtilities.invokeLater(w::dispose);
                    // Waiting until it is hidden keeps a following dialogo call from finding this
                    // same dialog again.
                    while (w.isVisible())
                        Thread.sleep(20);
                    return pane.getMessage().toString();
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    String salvo() throws Exception {
        return new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void abreOArquivoESalvaOQueFoiEditadoComSenhasCifradas() throws Exception {
        Config config = abrir(true);
        JTextComponent porta = campo(config, "txtPorta");
        JTextComponent senha = campo(config, "txtSenha");
        assertEquals("7070", porta.getText());
        assertEquals("senha123", senha.getText());

        naJanela(() -> {
            porta.setText("7171");
            senha.setText("nova-nfe");
            ((JTextComponent) campo(config, "txtSenhaCTe")).setText("nova-cte");
            ((JTextComponent) campo(config, "txtPastaModelo")).setText("/opt/modelos");
        });
        clicar(config, "btnSalvar");
        assertTrue(dialogo().startsWith("Configuração realizada com sucesso!"));
        // A second dialog follows the success message and is closed unread; by then the save must
        // have called System.exit(0).
        dialogo();
        assertEquals(Integer.valueOf(0), saidas.get(0));

        String xml = salvo();
        assertTrue(xml.contains("<porta>7171</porta>"));
        // The new passwords must not appear as plain text in the file, yet unmarshalling through
        // Parametros must give them back, so the stored form is reversed on reading.
        assertFalse(xml.contains("nova-nfe") || xml.contains("nova-cte"));
        Parametros lido = (Parametros) JAXBContext.newInstance(Parametros.class).createUnmarshaller().unmarshal(arquivo);
        assertEquals(7171, lido.getPorta());
        assertEquals("/opt/modelos", lido.getPastaModelo());
        assertEquals("nova-nfe", lido.getWebService().getSenha());
        assertEquals("nova-cte", lido.getWebServiceCTe().getSenha());
        assertEquals(2, lido.getImpressoras().size());
    }

    @Test
    public void salvarExigeAChaveComAtualizaIpEURLValida() throws Exception {
        Config config = abrir(true);
        String antes = salvo();
        naJanela(() -> ((AbstractButton) campo(config, "cbAtualizaIpNFe")).setSelected(true));
        clicar(config, "btnSalvar");
        // With the NF-e IP update checked and no key, saving must stop at this message.
        assertTrue(dialogo().startsWith("É necessário informar a chave de registro"));

        naJanela(() -> {
            ((JTextComponent) campo(config, "txtChaveNFe")).setText("CHAVE-NFE");
            ((JTextComponent) campo(config, "txtURLCTe")).setText("endereço sem protocolo");
        });
        clicar(config, "btnSalvar");
        // With the key filled, a CT-e URL without a protocol must be refused; after both refusals
        // the file is unchanged, nothing has exited and the window stays open.
        assertTrue(dialogo().startsWith("URL Inválida!"));
        assertEquals(antes, salvo());
        assertTrue(saidas.isEmpty());
        assertTrue(config.isVisible());
    }

    @Test
    public void adicionaMostraERemoveImpressoras() throws Exception {
        // a segunda impressora do arquivo, a que é removida, não tem nome
        Config config = abrir(true, "<nome>LaserContingencia</nome>", "");
        JTable tabela = campo(config, "tableImpressoras");
        // Index 2 of selTipoTamanho must be A80BMM, as the details dialog and the saved file below
        // require.
        naJanela(() -> {
            ((JComboBox<?>) campo(config, "selNomeImp")).setSelectedItem("Termica");
            ((JComboBox<?>) campo(config, "selTipoForm")).setSelectedIndex(4);
            ((JComboBox<?>) campo(config, "selTipoTamanho")).setSelectedIndex(2);
        });
        clicar(config, "btnAddPrinter");
        // The row is added on the event thread after clicar returns, so the count is polled for up
        // to 5 seconds: the two printers of the file plus Termica.
        for (int i = 0; i < 50 && tabela.getRowCount() < 3; i++)
            Thread.sleep(100);
        assertEquals(3, tabela.getRowCount());
        clicar(config, "btnAddPrinter");
        // Adding the same printer again must be refused.
        assertEquals("Essa impressora já foi adicionada", dialogo());

        naJanela(() -> ((AbstractButton) campo(config, "cbUsaBandNormal")).setSelected(false));
        clicar(config, "btnAddPrinter");
        // With the normal tray unchecked the add must be refused with this message.
        assertEquals("Bandeja normal: top não suportada pela impressora", dialogo());

        Rectangle linha = tabela.getCellRect(2, 0, true);
        // A press with clickCount 2 five pixels inside the first cell of row 2, the Termica row,
        // opens the details dialog; it is posted with invokeLater because that dialog is modal.
        SwingUtilities.invokeLater(() -> tabela.dispatchEvent(new MouseEvent(tabela, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, linha.x + 5, linha.y + 5, 2, false, MouseEvent.BUTTON1)));
        String detalhes = dialogo();
        assertTrue(detalhes, detalhes.startsWith("Impressora:\t Termica"));
        assertTrue(detalhes, detalhes.contains("Tamanho bobina: \tA80BMM"));

        // Row 1 is the printer whose name was removed from the copy.
        naJanela(() -> tabela.setRowSelectionInterval(1, 1));
        clicar(config, "btnRemovePrinter");
        // Removal also runs after clicar returns, so the count is polled down to 2 before saving.
        for (int i = 0; i < 50 && tabela.getRowCount() > 2; i++)
            Thread.sleep(100);
        clicar(config, "btnSalvar");
        dialogo();
        Parametros lido = (Parametros) JAXBContext.newInstance(Parametros.class).createUnmarshaller().unmarshal(arquivo);
        List<Impressora> impressoras = new ArrayList<Impressora>(lido.getImpressoras());
        // Only LaserNormal and Termica remain, in table order, and Termica keeps the roll size
        // chosen above.
        assertEquals(2, impressoras.size());
        assertEquals("LaserNormal", impressoras.get(0).getNome());
        assertEquals("Termica", impressoras.get(1).getNome());
        assertEquals(TamanhoBobina.A80BMM, impressoras.get(1).getTamanhoBobina());
    }

    @Test
    public void semArquivoDeConfiguracaoMostraOErroESai() throws Exception {
        abrir(false);
        assertTrue(dialogo().startsWith("Erro ao carregar o arquivo de configuracao"));
        // The exit may come after the dialog is closed, so the status is polled for up to 5
        // seconds; the failure must exit with 1.
        for (int i = 0; i < 50 && saidas.isEmpty(); i++)
            Thread.sleep(100);
        assertEquals(Integer.valueOf(1), saidas.get(0));
    }
}
