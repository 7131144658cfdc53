/*
 * Registry JAXB reads to build and name the request and response beans of the print service.
 * WSImpressao points at it through @XmlSeeAlso, so a JAXB context for that interface learns every
 * class created here. The no-argument factories give plain instances, while the overloads that
 * take a value wrap it in a JAXBElement carrying one of the QName constants below, which is how a
 * bean becomes a top-level element. The class holds no state besides those constants, so any
 * instance may be shared or recreated freely.
 */
package br.com.alnevan.cte;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * One QName per request or response wrapper, each pairing the package namespace with the
     * element's local name; RetPadrao and RetImpressao get none because they only ever appear
     * nested inside a response wrapper.
     */
    private final static QName _ConfirmarResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "confirmarResponse");
    private final static QName _ImprimirResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "imprimirResponse");
    private final static QName _RegistrarIp_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarIp");
    private final static QName _ImprimirSrvPrint_QNAME = new QName("http://www.alnevan.com.br/cte", "imprimirSrvPrint");
    private final static QName _RegistrarIpResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarIpResponse");
    private final static QName _Imprimir_QNAME = new QName("http://www.alnevan.com.br/cte", "imprimir");
    private final static QName _ImprimirSrvPrintResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "imprimirSrvPrintResponse");
    private final static QName _Confirmar_QNAME = new QName("http://www.alnevan.com.br/cte", "confirmar");

    /**
     * JAXB creates the registry reflectively, so this public no-argument constructor has to stay.
     */
    public ObjectFactory() {
    }

    public Confirmar createConfirmar() {
        return new Confirmar();
    }

    public RegistrarIpResponse createRegistrarIpResponse() {
        return new RegistrarIpResponse();
    }

    public Imprimir createImprimir() {
        return new Imprimir();
    }

    public ImprimirSrvPrintResponse createImprimirSrvPrintResponse() {
        return new ImprimirSrvPrintResponse();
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

    public ImprimirSrvPrint createImprimirSrvPrint() {
        return new ImprimirSrvPrint();
    }

    public RetPadrao createRetPadrao() {
        return new RetPadrao();
    }

    public RetImpressao createRetImpressao() {
        return new RetImpressao();
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "confirmarResponse")
    public JAXBElement<ConfirmarResponse> createConfirmarResponse(ConfirmarResponse value) {
        return new JAXBElement<ConfirmarResponse>(_ConfirmarResponse_QNAME, ConfirmarResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "imprimirResponse")
    public JAXBElement<ImprimirResponse> createImprimirResponse(ImprimirResponse value) {
        return new JAXBElement<ImprimirResponse>(_ImprimirResponse_QNAME, ImprimirResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarIp")
    public JAXBElement<RegistrarIp> createRegistrarIp(RegistrarIp value) {
        return new JAXBElement<RegistrarIp>(_RegistrarIp_QNAME, RegistrarIp.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "imprimirSrvPrint")
    public JAXBElement<ImprimirSrvPrint> createImprimirSrvPrint(ImprimirSrvPrint value) {
        return new JAXBElement<ImprimirSrvPrint>(_ImprimirSrvPrint_QNAME, ImprimirSrvPrint.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarIpResponse")
    public JAXBElement<RegistrarIpResponse> createRegistrarIpResponse(RegistrarIpResponse value) {
        return new JAXBElement<RegistrarIpResponse>(_RegistrarIpResponse_QNAME, RegistrarIpResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "imprimir")
    public JAXBElement<Imprimir> createImprimir(Imprimir value) {
        return new JAXBElement<Imprimir>(_Imprimir_QNAME, Imprimir.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "imprimirSrvPrintResponse")
    public JAXBElement<ImprimirSrvPrintResponse> createImprimirSrvPrintResponse(ImprimirSrvPrintResponse value) {
        return new JAXBElement<ImprimirSrvPrintResponse>(_ImprimirSrvPrintResponse_QNAME, ImprimirSrvPrintResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "confirmar")
    public JAXBElement<Confirmar> createConfirmar(Confirmar value) {
        return new JAXBElement<Confirmar>(_Confirmar_QNAME, Confirmar.class, null, value);
    }

}
