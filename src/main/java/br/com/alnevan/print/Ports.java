package br.com.alnevan.print;

import br.com.alnevan.cte.Servicecte;
import br.com.alnevan.cte.WSImpressao;
import br.com.alnevan.nfe.Servicenfe;
import br.com.alnevan.nfe.WSImpressaoNF;
import br.com.alnevan.util.ssl.OwnTrustManager;

import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Each load replaces the JVM-wide default HTTPS socket factory and hostname verifier. This affects
 * every HttpsURLConnection in the process, not only these ports.
 */
class Ports {

    public WSImpressao carregarPortCTE(Parametros param) throws Exception {
        //Definições para a validação de SSL: certificados validados pelos emissores confiáveis do Java
        TrustManager[] trustManagers = new TrustManager[]{new OwnTrustManager()};

        // Install the validating trust manager
        SSLContext sc = SSLContext.getInstance("SSL");
        // A null key manager array means no client certificate is offered.
        sc.init(null, trustManagers, new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

        // Host name verifier: only called when the certificate does not name the host, so it refuses
        HostnameVerifier hostVerifier = new HostnameVerifier() {

            @Override
            public boolean verify(String hostname, SSLSession session) {
                return false;
            }
        };

        // Install the host verifier
        HttpsURLConnection.setDefaultHostnameVerifier(hostVerifier);


        // Building the service reads the WSDL from the configured address, so a bad or unreachable
        // endereco fails here. The QName must match the service name in that WSDL.
        Servicecte service = new Servicecte(new URL(param.getWebServiceCTe().getEndereco()), new QName("http://www.alnevan.com.br/cte", "servicecte"));


        // The connect timeout uses the CTe service value if set, otherwise the general one, times
        // 1000. For example, null and 10 give 10000 ms. The property key is the JAX-WS reference
        // implementation's.
        WSImpressao port = service.getWSImpressaoPort();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getWebServiceCTe().getUsuario());
        ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getWebServiceCTe().getSenha());
        ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", (param.getWebServiceCTe().getTimeout() != null ? param.getWebServiceCTe().getTimeout() : param.getTimeout()) * 1000);

        return port;

    }

    public WSImpressaoNF carregarPortNFe(Parametros param) throws Exception {
        //Definições para a validação de SSL: certificados validados pelos emissores confiáveis do Java
        TrustManager[] trustManagers = new TrustManager[]{new OwnTrustManager()};

        // Install the validating trust manager
        SSLContext sc = SSLContext.getInstance("SSL");
        sc.init(null, trustManagers, new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

        // Host name verifier: only called when the certificate does not name the host, so it refuses
        HostnameVerifier hostVerifier = new HostnameVerifier() {

            @Override
            public boolean verify(String hostname, SSLSession session) {
                return false;
            }
        };

        // Install the host verifier
        HttpsURLConnection.setDefaultHostnameVerifier(hostVerifier);


        // Same steps as the CTe port, but using the NFe web service settings.
        Servicenfe service = new Servicenfe(new URL(param.getWebService().getEndereco()), new QName("http://www.alnevan.com.br/nfe", "servicenfe"));


        WSImpressaoNF port = service.getWSImpressaoNFPort();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getWebService().getUsuario());
        ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getWebService().getSenha());
        ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", (param.getWebService().getTimeout() != null ? param.getWebService().getTimeout() : param.getTimeout()) * 1000);

        return port;

    }
}
