/*
 * Client-side JAX-WS Service for the print web service, whose only port yields a WSImpressao
 * proxy. The class's static initializer parses a fixed local WSDL file URL once; a malformed URL
 * does not abort class loading but is kept and rethrown by any constructor that relies on that
 * default location. Constructors taking an explicit URL skip the stored location entirely, which
 * is the way to point the client at another WSDL.
 */
package br.com.alnevan.cte;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "servicecte", 
                  wsdlLocation = "file:/home/devuser/projetos/Comum/ServerPrint/wsdl/WSImpressaoCTe.wsdl",
                  targetNamespace = "http://www.alnevan.com.br/cte") 
public class Servicecte extends Service {

    private final static URL SERVICECTE_WSDL_LOCATION;
    private final static QName SERVICECTE_QNAME = new QName("http://www.alnevan.com.br/cte", "servicecte");
   
    /**
     * Holds the parse failure, or null, so it can surface per construction as a
     * WebServiceException instead of as an ExceptionInInitializerError when the class loads.
     */
    private static final WebServiceException SERVICECTE_EXCEPTION;

    static {
        URL url = null;
        WebServiceException e = null;
        
        try {
            url = new URL("file:/home/devuser/projetos/Comum/ServerPrint/wsdl/WSImpressaoCTe.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        
        SERVICECTE_WSDL_LOCATION = url;
        SERVICECTE_EXCEPTION = e;
    }

    public Servicecte() {
        super(__getWsdlLocation(), SERVICECTE_QNAME);
    }

    public Servicecte(WebServiceFeature ... features) {
        super(__getWsdlLocation(), SERVICECTE_QNAME, features);
    }

    /**
     * Passing a URL here never touches the stored default, so a bad built-in path does not matter
     * on this route.
     */
    public Servicecte(URL wsdlLocation) {
        super(wsdlLocation, SERVICECTE_QNAME);
    }

    public Servicecte(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICECTE_QNAME, features);
    }

    public Servicecte(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Servicecte(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    @WebEndpoint(name = "WSImpressaoPort")
    public WSImpressao getWSImpressaoPort() {
        // The port QName has to match a port in the loaded WSDL, otherwise getPort throws
        // WebServiceException.
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSImpressaoPort"), WSImpressao.class);
    }

    @WebEndpoint(name = "WSImpressaoPort")
    public WSImpressao getWSImpressaoPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSImpressaoPort"), WSImpressao.class, features);
    }

    /**
     * Called from constructor arguments before super runs, which is why the stored exception is
     * thrown here rather than checked afterwards.
     */
    private static URL __getWsdlLocation() {
        if (SERVICECTE_EXCEPTION!= null) {
            throw SERVICECTE_EXCEPTION;
        }
        return SERVICECTE_WSDL_LOCATION;
    }
}
