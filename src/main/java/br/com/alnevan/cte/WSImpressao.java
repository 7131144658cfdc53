/*
 * Service endpoint interface for the print service, implemented at run time by the proxy from
 * Servicecte.getWSImpressaoPort. Each operation is document-wrapped: the runtime copies the
 * arguments into the named request wrapper bean, marshals it through the ObjectFactory registry,
 * then unwraps the response bean's return field as the method result. Three operations answer with
 * RetImpressao and registrarIp with RetPadrao, so callers check the status enum rather than rely
 * on exceptions for business failures.
 */
package br.com.alnevan.cte;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Listing ObjectFactory pulls all wrapper and result classes into the JAXB context the runtime
 * builds for this interface.
 */
@WebService(name = "WSImpressao", targetNamespace = "http://www.alnevan.com.br/cte")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface WSImpressao {


    // Each @WebParam name must match a field of the Imprimir wrapper, since the runtime maps
    // arguments to fields by name; nrSerie is a primitive short, so it always travels, with 0 when
    // unset. The empty result namespace leaves the return element unqualified.
    @WebMethod(action = "imprimir")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "imprimir", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.Imprimir")
    @ResponseWrapper(localName = "imprimirResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.ImprimirResponse")
    @Action(input = "imprimir", output = "http://www.alnevan.com.br/cte/WSImpressao/imprimirResponse")
    public RetImpressao imprimir(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario,
        @WebParam(name = "modeloDocumento", targetNamespace = "")
        ModeloDocumento modeloDocumento);


    // Takes only two strings, mapped by name to the two fields of ImprimirSrvPrint, and returns
    // the same RetImpressao shape as imprimir.
    @WebMethod(action = "imprimirSrvPrint")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "imprimirSrvPrint", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.ImprimirSrvPrint")
    @ResponseWrapper(localName = "imprimirSrvPrintResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.ImprimirSrvPrintResponse")
    @Action(input = "imprimirSrvPrint", output = "http://www.alnevan.com.br/cte/WSImpressao/imprimirSrvPrintResponse")
    public RetImpressao imprimirSrvPrint(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso,
        @WebParam(name = "servidorImpressao", targetNamespace = "")
        String servidorImpressao);


    // Unlike the other operations, @WebMethod gives no action here and the @Action input is a full
    // URI rather than the bare operation name, so the request carries a different action value.
    // The fourth parameter is servidor, matching the Confirmar wrapper field, not usuario as in
    // imprimir.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "confirmar", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.Confirmar")
    @ResponseWrapper(localName = "confirmarResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.ConfirmarResponse")
    @Action(input = "http://www.alnevan.com.br/cte/WSImpressao/confirmarRequest", output = "http://www.alnevan.com.br/cte/WSImpressao/confirmarResponse")
    public RetImpressao confirmar(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "servidor", targetNamespace = "")
        String servidor,
        @WebParam(name = "modeloDocumento", targetNamespace = "")
        ModeloDocumento modeloDocumento);


    // The reply is RetPadrao, whose status enum lacks CT_NAO_ENCONTRADO, so its handling differs
    // from the RetImpressao operations.
    @WebMethod(action = "registrarIp")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarIp", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.RegistrarIp")
    @ResponseWrapper(localName = "registrarIpResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.RegistrarIpResponse")
    @Action(input = "registrarIp", output = "http://www.alnevan.com.br/cte/WSImpressao/registrarIpResponse")
    public RetPadrao registrarIp(
        @WebParam(name = "chave", targetNamespace = "")
        String chave);

}
