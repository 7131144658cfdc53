/*
 * Three constants, each holding a fixed string code that the constructor stores and getValue
 * returns.
 */
package br.com.alnevan.enumerations;

public enum TamanhoBobina {
    
    A58MM("0"),
    A80MM("1"),
    A80BMM("2");

    private String value;

    TamanhoBobina(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
