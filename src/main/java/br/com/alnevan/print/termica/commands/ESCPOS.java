/*
 * Implements Commands with ESC/POS sequences built from the ESC and GS control characters. Each
 * method returns a new array on every call.
 */
package br.com.alnevan.print.termica.commands;

import org.apache.commons.lang3.StringUtils;

public class ESCPOS implements Commands {

    private final char ESC = 27;
    private final char GS = 29;

    @Override
    public char[] initialize() {
        return new char[] {ESC, '@'}; //init printer
    }

    /**
     * ESC ! sets every print-mode bit at once, so condensed (1), boldCondensed (1 plus 8, which is
     * 9) and doubleHeigth (16) each replace the previous mode instead of adding to it. For
     * example, double height sent after condensed turns condensed off.
     */
    @Override
    public char[] condensed() {
        return new char[] {ESC, '!', 1};
    }

    @Override
    public char[] boldOn() {
        return new char[] {ESC, 'E', 1};
    }

    @Override
    public char[] boldOff() {
        return new char[] {ESC, 'E', 0};
    }

    @Override
    public char[] boldCondensed() {
        return new char[] {ESC, '!', 9};
    }

    @Override
    public char[] doubleHeigth() {
        return new char[] {ESC, '!', 16};
    }

    @Override
    public char[] alignLeft() {
        return new char[] {ESC, 'a', 0};
    }

    @Override
    public char[] alignCenter() {
        return new char[] {ESC, 'a', 1};
    }

    @Override
    public char[] alignRigth() {
        return new char[] {ESC, 'a', 2};
    }

    @Override
    public char[] dot(int len) {
        return StringUtils.repeat("", len).toCharArray();
    }

    @Override
    public char[] newLine() {
        return new char[] {'\n'};
    }

    @Override
    public char[] feedLine(int lines) {
        // The count is cast to a single char, so feedLine, spaceRight and lineSpace expect values
        // from 0 to 255.
        return new char[] {ESC, 'd', (char) lines};
    }

    @Override
    public char[] cutPaper() {
        return new char[] {GS, 'V', 0};
    }

    @Override
    public char[] qrCode(String url) {
        StringBuilder qr = new StringBuilder();
        qr.append(new char[] {GS, '(', 'k', 4, 0, '1', 'A', '2', 0}); // modelo 2
        qr.append(new char[] {GS, '(', 'k', 3, 0, '1', 'C', 6}); // tamanho do módulo

        // The store-data length covers the three bytes '1', 'P' and '0' plus the URL, with the
        // high length byte fixed at 0. A 50-character URL gives 53, and URLs of up to 252
        // characters fit.
        qr.append(String.valueOf(new char[] {GS, '(', 'k'}) +
                (char) (url.length() + 3) + (char) 0 + '1' + 'P' + '0' + url +
                String.valueOf(new char[] {GS, '(', 'k', 3, 0, '1', 'E', '0'}) // correção de erro
        );
        qr.append(new char[] {GS, '(', 'k', 3, 0, '1', 'Q', '0'}); // imprime
        return qr.toString().toCharArray();
    }

    @Override
    public char[] spaceRight(int value) {
        return new char[]{ESC, 32, (char) value};
    }

    @Override
    public char[] lineSpace(int value) {
        return new char[]{ESC, '3', (char) value};
    }

}
