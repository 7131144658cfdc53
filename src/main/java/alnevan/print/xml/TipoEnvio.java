/*
 * Lists the sending modes read from <tpEnvio>. DocumentoImpressao uses NORMAL when the element is
 * absent.
 */
package alnevan.print.xml;

public enum TipoEnvio {
    NORMAL,
    CONTINGENCIA_FS,
    CONTINGENCIA_FSDA,
    CONTINGENCIA_SCAN,
    CONTINGENCIA_DPEC
}
