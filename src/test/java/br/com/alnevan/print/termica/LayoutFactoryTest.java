/*
 * Parses exemplos/bpe.xml with Impressao.parseFilaImpressao and renders its documents through
 * LayoutFactory for each TamanhoBobina with the ESCPOS model, then checks the text of the output.
 * gerar builds a minimal Impressora and decodes the bytes, bpes supplies the parsed documents, and
 * larguraDoTotal measures one line; the tests compare line widths, the placeholder for missing
 * seat and platform, and the passenger block across roll sizes.
 */
package br.com.alnevan.print.termica;

import static org.junit.Assert.*;

import br.com.alnevan.enumerations.ModeloTermica;
import br.com.alnevan.enumerations.TamanhoBobina;
import br.com.alnevan.print.Impressora;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import alnevan.print.Impressao;
import alnevan.print.xml.DocumentoImpressao;

/**
 * Os leiautes da térmica sobre os dois BP-e de exemplos/bpe.xml: o primeiro com passageiro, poltrona
 * e plataforma "Não informada"; o segundo sem passageiro, com poltrona e prefixo "Não informado".
 */
public class LayoutFactoryTest {

    static String gerar(TamanhoBobina bobina, DocumentoImpressao doc) {
        // Only roll size and thermal model are set; the factory picks the layout from them.
        Impressora imp = new Impressora();
        imp.setTamanhoBobina(bobina);
        imp.setModeloTermica(ModeloTermica.ESCPOS);
        // ISO-8859-1 maps each byte to one char, so string lengths below count output bytes,
        // control codes included.
        return new String(LayoutFactory.getFactory(imp).generate(doc), StandardCharsets.ISO_8859_1);
    }

    static List<DocumentoImpressao> bpes() throws Exception {
        // Reparsed on each call, so the tests share no parsed objects.
        return new Impressao().parseFilaImpressao(Files.readAllBytes(new File("exemplos/bpe.xml").toPath())).getDocumento();
    }

    static int larguraDoTotal(String saida) {
        // Splits on \n only; the length of the first line beginning with "Valor Total RS" is taken
        // as the layout width, and -1 means no such line.
        for (String linha : saida.split("\n"))
            if (linha.startsWith("Valor Total RS"))
                return linha.length();
        return -1;
    }

    @Test
    public void cadaBobinaTemASuaLargura() throws Exception {
        DocumentoImpressao doc = bpes().get(0);
        // 42, 64 and 56 characters: A58MM is the narrowest, and A80BMM is narrower than A80MM.
        assertEquals(42, larguraDoTotal(gerar(TamanhoBobina.A58MM, doc)));
        assertEquals(64, larguraDoTotal(gerar(TamanhoBobina.A80MM, doc)));
        assertEquals(56, larguraDoTotal(gerar(TamanhoBobina.A80BMM, doc)));
    }

    @Test
    public void poltronaEPlataformaNaoInformadasSaemComoNI() throws Exception {
        List<DocumentoImpressao> docs = bpes();
        for (TamanhoBobina bobina : new TamanhoBobina[]{TamanhoBobina.A58MM, TamanhoBobina.A80MM}) {
            assertTrue(gerar(bobina, docs.get(0)).contains("(Poltrona: 12 | Plataforma: NI)"));
            String segundo = gerar(bobina, docs.get(1));
            assertTrue(segundo.contains("(Poltrona: NI | Plataforma: 3)"));
            // The second document must also produce a line starting with NI and a space.
            assertTrue(segundo.contains("\nNI "));
        }
        // A80BMM differs: the missing platform stays blank instead of NI.
        assertTrue(gerar(TamanhoBobina.A80BMM, docs.get(0)).contains("(Poltrona: 12 | Plataforma: )"));
    }

    @Test
    public void passageiroPresenteOuAusente() throws Exception {
        List<DocumentoImpressao> docs = bpes();
        for (TamanhoBobina bobina : TamanhoBobina.values()) {
            String com = gerar(bobina, docs.get(0));
            String sem = gerar(bobina, docs.get(1));
            assertTrue(com.contains("Tipo desconto: Nao informado"));
            assertFalse(com.contains("Passageiro nao identificado"));
            assertTrue(sem.contains("Passageiro nao identificado"));
        }
        // A58MM ends the line after the RG, while A80MM puts the passenger's name on the same line
        // after " - ".
        assertTrue(gerar(TamanhoBobina.A58MM, docs.get(0)).contains("RG: 1234567890\n"));
        assertTrue(gerar(TamanhoBobina.A80MM, docs.get(0)).contains("RG: 1234567890 - MARIA DA SILVA"));
    }
}
