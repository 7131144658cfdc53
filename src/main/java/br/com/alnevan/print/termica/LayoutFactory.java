/*
 * Base for layouts. getFactory picks a subclass by the printer's roll size and attaches a Commands
 * implementation by printer model. Subclasses then write text and command sequences into one
 * in-memory stream through send and print, which behave the same.
 */
package br.com.alnevan.print.termica;

import br.com.alnevan.print.Impressora;
import br.com.alnevan.print.termica.commands.Commands;
import br.com.alnevan.print.termica.commands.ESCPOS;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import alnevan.print.xml.DocumentoImpressao;

public abstract class LayoutFactory {

    /**
     * Every send and print lands in this buffer, one per layout instance. The PrintStream turns
     * chars into bytes with its default charset.
     */
    protected ByteArrayOutputStream baos = new ByteArrayOutputStream();
    protected PrintStream printStream = new PrintStream(baos);
    protected Commands commands;

    public static LayoutFactory getFactory(Impressora impressora) {
        LayoutFactory layout = null;
        switch(impressora.getTamanhoBobina()){
            case A58MM:
                layout = new Layout58mm();
                break;
            case A80MM:
                layout = new Layout80Amm();
                break;
            case A80BMM:
                layout = new Layout80Bmm();
                break;
        }
        // commands is set only here, after construction, so layout constructors cannot use it.
        // ESCPOS is the only model handled.
        switch(impressora.getModeloTermica()){
            case ESCPOS:
                layout.commands = new ESCPOS();
                break;
        }
        return layout;
    }

    protected void send(char value){
        printStream.print(value);
    }

    protected void send(char[] value){
        printStream.print(value);
    }

    protected void send(String value){
        printStream.print(value);
    }

    protected void print(String value){
        printStream.print(value);
    }

    public abstract byte[] generate(DocumentoImpressao doc);

}
