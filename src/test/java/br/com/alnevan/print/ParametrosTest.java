package br.com.alnevan.print;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class ParametrosTest {

    @Test
    public void senhaGravadaCifradaELidaDecifrada() throws Exception {
        Parametros param = new Parametros();
        param.getWebService().setSenha("senha123");
        JAXBContext ctx = JAXBContext.newInstance(Parametros.class);
        StringWriter xml = new StringWriter();
        ctx.createMarshaller().marshal(param, xml);

        assertFalse(xml.toString().contains("senha123"));
        assertTrue(xml.toString().contains("<senha>"));
        Parametros lido = (Parametros) ctx.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertEquals("senha123", lido.getWebService().getSenha());
    }
}
