/*
 * Request body for the imprimir operation, filled by the runtime from the five arguments of
 * WSImpressaoNF.imprimir. It has the same shape as Confirmar except that the fifth element is
 * usuario. JAXB binds the fields directly and writes them in propOrder sequence.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "imprimir", propOrder = {
    "cnpjEmitente",
    "ieEmitente",
    "nrDocumento",
    "nrSerie",
    "usuario"
})
public class Imprimir {    
    protected String cnpjEmitente;
    protected String ieEmitente;
    protected String nrDocumento;
    // A primitive short cannot be null, so an unset series goes out as 0 rather than being
    // omitted.
    protected short nrSerie;
    protected String usuario;

    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    public String getIeEmitente() {
        return ieEmitente;
    }

    public void setIeEmitente(String value) {
        this.ieEmitente = value;
    }

    public String getNrDocumento() {
        return nrDocumento;
    }

    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    public short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(short value) {
        this.nrSerie = value;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String value) {
        this.usuario = value;
    }

}
