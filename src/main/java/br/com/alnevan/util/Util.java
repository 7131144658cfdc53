package br.com.alnevan.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Util {

    // Chave da criptografia simétrica das senhas gravadas em parametros.xml
    private static final String CHAVE = "SrvPrint";

    /**
     * The full trace, causes included, as one string for the log.
     */
    public static String readStackTrace(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }

    public static String getKey() {
        return CHAVE;
    }
}
