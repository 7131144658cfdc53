/*
 * Checked exception for validation failures, with or without a message.
 */
package br.com.alnevan.print.config;

public class ValidacaoException extends Exception {
    public ValidacaoException() {
    }

    public ValidacaoException(String msg) {
        super(msg);
    }
}
