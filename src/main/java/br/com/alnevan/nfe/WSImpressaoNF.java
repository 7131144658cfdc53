/*
 * Service endpoint interface for three remote operations. imprimir and confirmar both send
 * cnpjEmitente, ieEmitente, nrDocumento and nrSerie plus one further string, and each gets a
 * RetImpressao back. registrarIp sends one string and gets a RetPadrao back. For each call the
 * runtime packs the arguments into the named request wrapper class, sends it with the declared
 * action, and unwraps the return element of the response wrapper. XmlSeeAlso pulls in
 * ObjectFactory so that every wrapper type is known to JAXB.
 */
package br.com.alnevan.nfe;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "WSImpressaoNF", targetNamespace = "http://www.alnevan.com.br/nfe")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface WSImpressaoNF {

    // Each WebParam name must match a field of Imprimir. Renaming a parameter without renaming its
    // field breaks the mapping of that argument.
    @WebMethod(action = "imprimir")
    @WebResult(targetNamespace = "")
    @Action(input = "imprimir", output = "http://www.alnevan.com.br/nfe/WSImpressaoNF/imprimirResponse")
    @RequestWrapper(localName = "imprimir", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Imprimir")
    @ResponseWrapper(localName = "imprimirResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ImprimirResponse")
    public RetImpressao imprimir(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "ieEmitente", targetNamespace = "")
        String ieEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario);

    // Differs from imprimir only in its fifth argument, servidor, and in its wrapper classes and
    // action.
    @WebMethod(action = "confirmar")
    @WebResult(targetNamespace = "")
    @Action(input = "confirmar", output = "http://www.alnevan.com.br/nfe/WSImpressaoNF/confirmarResponse")
    @RequestWrapper(localName = "confirmar", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Confirmar")
    @ResponseWrapper(localName = "confirmarResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ConfirmarResponse")
    public RetImpressao confirmar(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "ieEmitente", targetNamespace = "")
        String ieEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "servidor", targetNamespace = "")
        String servidor);

    // Single-argument call whose response wrapper yields a RetPadrao rather than a RetImpressao.
    @WebMethod(action = "registrarIp")
    @WebResult(targetNamespace = "")
    @Action(input = "registrarIp", output = "http://www.alnevan.com.br/nfe/WSImpressaoNF/registrarIpResponse")
    @RequestWrapper(localName = "registrarIp", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.RegistrarIp")
    @ResponseWrapper(localName = "registrarIpResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.RegistrarIpResponse")
    public RetPadrao registrarIp(
        @WebParam(name = "chave", targetNamespace = "")
        String chave);

}
