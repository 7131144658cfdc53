/*
 * Printer-independent set of formatting actions, each returning the raw characters a layout writes
 * through send; the implementation decides the actual control sequences.
 */
package br.com.alnevan.print.termica.commands;

public interface Commands {

    char[] initialize();
    char[] condensed();
    char[] boldOn();
    char[] boldOff();
    char[] boldCondensed();
    char[] doubleHeigth();

    char[] alignLeft();
    char[] alignCenter();
    char[] alignRigth();

    char[] dot(int len);

    char[] newLine();

    char[] feedLine(int lines);
    char[] cutPaper();

    char[] qrCode(String url);

    char[] spaceRight(int value);
    char[] lineSpace(int value);

}
