package alnevan.print.xml;

/**
 * Página de teste da impressora: não tem dados, a sua presença na fila basta.
 */
public class DocumentoTeste {
}
