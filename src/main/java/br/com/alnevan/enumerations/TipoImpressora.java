/*
 * Three constants, each carrying a fixed string code; getValue returns that code, not the constant
 * name.
 */
package br.com.alnevan.enumerations;

public enum TipoImpressora {
    
    NORMAL("0"),
    CONTINGENCIA("1"),
    NORMAL_CONTINGENCIA("2");

    private String value;

    TipoImpressora(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
