/*
 * Single-constant enum whose fixed string code is returned by getValue.
 */
package br.com.alnevan.enumerations;

public enum ModeloTermica {
    
    ESCPOS("0");

    private String value;

    ModeloTermica(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
