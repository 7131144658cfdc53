/*
 * Registers the IP key with the NFe and CTe web services on a schedule. inicia puts a new task on
 * its own Timer, which runs it at once and then every 300000 ms, or five minutes. Each run checks
 * the atualizaIp flags and calls registraIp through OperacoesFactory.
 */
package br.com.alnevan.print;

import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Logger;

public class RegistraIP extends TimerTask {

    private final Logger logger = Logger.getLogger(getClass().getName());
    private OperacoesFactory operacoes = null;
    private Parametros paramP = null;

    public static void inicia(Parametros param) {

        // new Timer() runs a non-daemon thread, which keeps the JVM alive.
        Timer timer = new Timer();
        timer.schedule(new RegistraIP(param), 0, 300000);

    }

    public RegistraIP(Parametros param) {
        paramP = param;
    }

    @Override
    public void run() {
        try {

            // Each service has its own try block, so an NFe failure still lets the CTe
            // registration run, and no exception leaves run, which would cancel the Timer.
            if (paramP.isAtualizaIpNFe() && paramP.getWebService() != null) {
                operacoes = OperacoesFactory.getInstance(OperacoesFactory.NFE, paramP);
                operacoes.registraIp(paramP.getChaveNFe());
            }
        } catch (Exception ex) {
            logger.severe("Ocorreu um erro ao atualizar o Ip. Erro : " + ex.getMessage());
        }
        try {
            if (paramP.isAtualizaIpCTe() && paramP.getWebServiceCTe() != null) {
                operacoes = OperacoesFactory.getInstance(OperacoesFactory.CTE, paramP);
                operacoes.registraIp(paramP.getChaveCTe());
            }

        } catch (Exception ex) {
            logger.severe("Ocorreu um erro ao atualizar o Ip. Erro : " + ex.getMessage());
        }
    }
}
