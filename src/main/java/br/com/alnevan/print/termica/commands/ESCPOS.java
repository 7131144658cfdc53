package br.com.alnevan.print.termica.commands;

import org.apache.commons.lang3.StringUtils;

public class ESCPOS implements Commands {

    private final char ESC = 27;

    @Override
    public char[] initialize() {
        return new char[] {ESC, '@'}; //init printer
    }

    @Override
    public char[] condensed() {
        return new char[] {};
    }

    @Override
    public char[] boldOn() {
        return new char[] {};
    }

    @Override
    public char[] boldOff() {
        return new char[] {};
    }

    @Override
    public char[] boldCondensed() {
        return new char[] {};
    }

    @Override
    public char[] doubleHeigth() {
        return new char[] {};
    }

    @Override
    public char[] alignLeft() {
        return new char[] {};
    }

    @Override
    public char[] alignCenter() {
        return new char[] {};
    }

    @Override
    public char[] alignRigth() {
        return new char[] {};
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
        return new char[] {ESC, 'd', (char) lines};
    }

    @Override
    public char[] cutPaper() {
        return new char[] {};
    }

    @Override
    public char[] qrCode(String url) {
        StringBuilder qr = new StringBuilder();
        qr.append("");
        qr.append("");

        qr.append("" +
                (char) (url.length() + 3) + (char) 0 + '1' + 'P' + '0' + url + ""
        );
        qr.append("");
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
