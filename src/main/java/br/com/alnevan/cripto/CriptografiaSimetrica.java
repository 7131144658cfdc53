/*
 * Defines reversible text encryption with a string key: decriptar with the same key must return
 * what encriptar received.
 */
package br.com.alnevan.cripto;

public interface CriptografiaSimetrica {

    String encriptar(String texto, String chave) throws Exception;

    String decriptar(String texto, String chave) throws Exception;
}
