/*
 * Chooses the web service client by document type: getInstance maps NFE to OperacoesNFEImpl and
 * CTE to OperacoesCTEImpl, and each one implements print confirmation and IP registration.
 */
package br.com.alnevan.print;

import java.util.logging.Logger;

import alnevan.print.xml.DocumentoImpressao;

public abstract class OperacoesFactory {

    public static final int NFE = 1;
    public static final int CTE = 2;
    /**
     * Shared by both subclasses, so their messages log under this class's name.
     */
    protected static final Logger logger = Logger.getLogger(OperacoesFactory.class.getName());

    /**
     * Returns a new object on every call and null for any other code; a null code fails while
     * being unboxed for the switch.
     */
    public static OperacoesFactory getInstance(Integer instance, Parametros param) {
        switch (instance) {
            case NFE:
                return new OperacoesNFEImpl(param);
            case CTE:
                return new OperacoesCTEImpl(param);
            default:
                return null;
        }
    }

    public abstract void confirmaImpWS(DocumentoImpressao doc, Impressora imp) throws Exception;

    public abstract void registraIp(String chave) throws Exception;
}
