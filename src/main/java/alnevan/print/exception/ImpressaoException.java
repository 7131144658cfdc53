package alnevan.print.exception;

/**
 * Erro na geração ou no envio de um documento para impressão.
 */
public class ImpressaoException extends Exception {

    /**
     * Raised when JAXB cannot be prepared, unlike XMLException for bad input.
     */
    public ImpressaoException(String msg) {
        super(msg);
    }
}
