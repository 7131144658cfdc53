/*
 * Three constants, each holding a fixed string code that getValue returns unchanged.
 */
package br.com.alnevan.enumerations;

public enum Guilhotina {
    
    SEM_CORTE("0"),
    PARCIAL("1"),
    TOTAL("2");

    private String value;

    Guilhotina(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
