/*
 * JAXB registry for the operation messages. Its no-argument methods build empty instances of each
 * bound class, and its annotated methods declare the six top-level elements, wrapping a value in a
 * JAXBElement under the matching qualified name. WSImpressaoNF lists this class in XmlSeeAlso, and
 * that is how the JAXB context learns of every class referenced here. RetPadrao and RetImpressao
 * have factory methods but no element declaration, so they are bound only as types; in the shown
 * classes they occur inside the response wrappers.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {  
    /**
     * The qualified names share one namespace and are built once. Each one is passed into the
     * JAXBElement made by the matching declaration method below.
     */
    private final static QName _Confirmar_QNAME = new QName("http://www.alnevan.com.br/nfe", "confirmar");
    private final static QName _ConfirmarResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "confirmarResponse");
    private final static QName _ImprimirResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "imprimirResponse");
    private final static QName _RegistrarIp_QNAME = new QName("http://www.alnevan.com.br/nfe", "registrarIp");
    private final static QName _RegistrarIpResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "registrarIpResponse");
    private final static QName _Imprimir_QNAME = new QName("http://www.alnevan.com.br/nfe", "imprimir");

    /**
     * Plain constructors used by the unmarshaller and by callers; each returns a new object whose
     * fields are null, or zero for a short.
     */
    public Confirmar createConfirmar() {
        return new Confirmar();
    }

    public RegistrarIpResponse createRegistrarIpResponse() {
        return new RegistrarIpResponse();
    }
    
    public Imprimir createImprimir() {
        return new Imprimir();
    }

    public ConfirmarResponse createConfirmarResponse() {
        return new ConfirmarResponse();
    }
    
    public ImprimirResponse createImprimirResponse() {
        return new ImprimirResponse();
    }
    
    public RegistrarIp createRegistrarIp() {
        return new RegistrarIp();
    }
    
    public RetPadrao createRetPadrao() {
        return new RetPadrao();
    }
    
    public RetImpressao createRetImpressao() {
        return new RetImpressao();
    }
    
    /**
     * Wraps a Confirmar as the global confirmar element; the null scope argument marks the
     * declaration as global rather than local to another type.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "confirmar")
    public JAXBElement<Confirmar> createConfirmar(Confirmar value) {
        return new JAXBElement<Confirmar>(_Confirmar_QNAME, Confirmar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "confirmarResponse")
    public JAXBElement<ConfirmarResponse> createConfirmarResponse(ConfirmarResponse value) {
        return new JAXBElement<ConfirmarResponse>(_ConfirmarResponse_QNAME, ConfirmarResponse.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "imprimirResponse")
    public JAXBElement<ImprimirResponse> createImprimirResponse(ImprimirResponse value) {
        return new JAXBElement<ImprimirResponse>(_ImprimirResponse_QNAME, ImprimirResponse.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarIp")
    public JAXBElement<RegistrarIp> createRegistrarIp(RegistrarIp value) {
        return new JAXBElement<RegistrarIp>(_RegistrarIp_QNAME, RegistrarIp.class, null, value);
    }
    
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarIpResponse")
    public JAXBElement<RegistrarIpResponse> createRegistrarIpResponse(RegistrarIpResponse value) {
        return new JAXBElement<RegistrarIpResponse>(_RegistrarIpResponse_QNAME, RegistrarIpResponse.class, null, value);
    }

    /**
     * The element local name here must match the QName constant above and the request wrapper name
     * in WSImpressaoNF, or the request and its wrapper class no longer pair up.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "imprimir")
    public JAXBElement<Imprimir> createImprimir(Imprimir value) {
        return new JAXBElement<Imprimir>(_Imprimir_QNAME, Imprimir.class, null, value);
    }

}
