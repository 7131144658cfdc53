package alnevan.print.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Fila enviada por um cliente: os documentos e se cada um escolhe a sua impressora (distribui).
 */
@XmlRootElement
public class FilaImpressao {

    /**
     * False when the element is absent.
     */
    private boolean distribui;
    /**
     * Named after the repeated documento element, so renaming the field changes the XML.
     */
    private List<DocumentoImpressao> documento = new ArrayList<DocumentoImpressao>();

    public List<DocumentoImpressao> getDocumento() {
        return documento;
    }

    public boolean isDistribui() {
        return distribui;
    }
}
