package br.com.alnevan.print;

import java.util.logging.Logger;

import alnevan.print.xml.DocumentoImpressao;

public abstract class OperacoesFactory {

    public static final Integer NFE = 1;
    public static final Integer CTE = 2;
    protected static final Logger logger = Logger.getLogger(OperacoesFactory.class.getName());

    public static OperacoesFactory getInstance(Integer instance, Parametros param) {
        switch (instance) {
            case 1:
                return new OperacoesNFEImpl(param);
            case 2:
                return new OperacoesCTEImpl(param);
            default:
                return null;
        }
    }

    public abstract void confirmaImpWS(DocumentoImpressao doc, Impressora imp) throws Exception;

    public abstract void registraIp(String chave) throws Exception;
}
