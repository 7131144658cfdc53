package alnevan.print.exception;

/**
 * XML da fila de impressão inválido.
 */
public class XMLException extends Exception {

    /**
     * Carries the parser message for XML that does not unmarshal.
     */
    public XMLException(String msg) {
        super(msg);
    }
}
