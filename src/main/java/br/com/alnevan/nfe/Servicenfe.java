/*
 * JAX-WS service client that locates the printing service description and hands out WSImpressaoNF
 * proxies. The default WSDL URL is parsed once in a static block. Any parse failure is stored
 * rather than thrown, so the class still loads; the error only surfaces when a constructor without
 * an explicit URL asks for the default location. Constructors that take a URL skip that default
 * entirely. getWSImpressaoNFPort asks the base Service for a proxy bound to the named port.
 */
package br.com.alnevan.nfe;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "servicenfe", 
                  wsdlLocation = "file:/home/usuario/projetos/Comum/ServerPrint/wsdl/WSImpressaoNFe.wsdl",
                  targetNamespace = "http://www.alnevan.com.br/nfe") 
public class Servicenfe extends Service {
    private final static URL SERVICENFE_WSDL_LOCATION;
    private final static WebServiceException SERVICENFE_EXCEPTION;
    private final static QName SERVICENFE_QNAME = new QName("http://www.alnevan.com.br/nfe", "servicenfe");

    static {
        // Both locals start null, and exactly one of them is set below; the finals are then
        // assigned once from these, as a static final must be.
        URL url = null;
        WebServiceException e = null;
        
        try {
            url = new URL("file:/home/usuario/projetos/Comum/ServerPrint/wsdl/WSImpressaoNFe.wsdl");
        } catch (MalformedURLException ex) {
            // Wrapped in the unchecked WebServiceException so that a constructor can throw it
            // later without declaring a throws clause.
            e = new WebServiceException(ex);
        }
        
        SERVICENFE_WSDL_LOCATION = url;
        SERVICENFE_EXCEPTION = e;
    }

    public Servicenfe() {
        super(__getWsdlLocation(), SERVICENFE_QNAME);
    }

    public Servicenfe(WebServiceFeature ... features) {
        super(__getWsdlLocation(), SERVICENFE_QNAME, features);
    }

    public Servicenfe(URL wsdlLocation) {
        super(wsdlLocation, SERVICENFE_QNAME);
    }

    public Servicenfe(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICENFE_QNAME, features);
    }

    public Servicenfe(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Servicenfe(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    
    
    @WebEndpoint(name = "WSImpressaoNFPort")
    public WSImpressaoNF getWSImpressaoNFPort() {
        // The port QName must match a port in the service description, or getPort fails with a
        // WebServiceException.
        return super.getPort(new QName("http://www.alnevan.com.br/nfe", "WSImpressaoNFPort"), WSImpressaoNF.class);
    }

    @WebEndpoint(name = "WSImpressaoNFPort")
    public WSImpressaoNF getWSImpressaoNFPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.alnevan.com.br/nfe", "WSImpressaoNFPort"), WSImpressaoNF.class, features);
    }
    
    /**
     * On every call this throws the stored parse failure if there is one; otherwise it returns the
     * shared default URL.
     */
    private static URL __getWsdlLocation() {
        if (SERVICENFE_EXCEPTION != null) {
            throw SERVICENFE_EXCEPTION;
        }
        return SERVICENFE_WSDL_LOCATION;
    }

}
