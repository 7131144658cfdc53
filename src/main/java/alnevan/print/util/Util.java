package alnevan.print.util;

import org.apache.commons.lang3.StringUtils;

public class Util {

    /**
     * Completa o valor com zeros à esquerda até o tamanho informado.
     */
    public static String preencheZeroEsquerda(String valor, int tamanho) {
        // A longer value comes back unchanged and null stays null.
        return StringUtils.leftPad(valor, tamanho, '0');
    }

    /**
     * Formata o CNPJ (14 dígitos) como 00.000.000/0000-00; outro valor volta como veio.
     */
    public static String formatCNPJ(String cnpj) {
        // For example, 12345678000195 becomes 12.345.678/0001-95.
        if (cnpj == null || !cnpj.matches("\\d{14}")) {
            return cnpj;
        }
        return cnpj.replaceFirst("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})", "$1.$2.$3/$4-$5");
    }
}
