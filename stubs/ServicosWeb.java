/*
 * Stand-in for the NF-e and CT-e web services (the real ones can't be had): publishes, on this
 * machine's loopback, the NF-e service (servicenfe, port WSImpressaoNFPort, at /nfe) and the CT-e
 * service (servicecte, port WSImpressaoPort, at /cte) through JAX-WS, with their WSDL at ?wsdl.
 * Only the operations that ServerPrint calls do work: confirmar records the confirmed document and
 * registrarIp records the caller's address for the key; each record is printed on a line.
 * Calls need HTTP basic credentials (the user and password given here); the WSDL does not.
 *
 * Usage, from the project root after the build:
 *   java -cp "target/classes:target/lib/*" stubs/ServicosWeb.java PORT USER PASSWORD
 */
import br.com.alnevan.cte.ModeloDocumento;
import br.com.alnevan.cte.WSImpressao;
import br.com.alnevan.nfe.WSImpressaoNF;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpPrincipal;
import com.sun.net.httpserver.HttpServer;
import com.sun.xml.ws.developer.JAXWSProperties;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceContext;

public class ServicosWeb {

    static void registra(String registro) {
        System.out.println(registro);
        System.out.flush();
    }

    static boolean vazio(String valor) {
        return valor == null || valor.trim().isEmpty();
    }

    static String ipDoChamador(WebServiceContext contexto) {
        HttpExchange troca = (HttpExchange) contexto.getMessageContext().get(JAXWSProperties.HTTP_EXCHANGE);
        return troca.getRemoteAddress().getAddress().getHostAddress();
    }

    @WebService(endpointInterface = "br.com.alnevan.nfe.WSImpressaoNF", targetNamespace = "http://www.alnevan.com.br/nfe",
            serviceName = "servicenfe", portName = "WSImpressaoNFPort")
    public static class ServicoNFe implements WSImpressaoNF {

        @Resource
        WebServiceContext contexto;

        public br.com.alnevan.nfe.RetImpressao imprimir(String cnpjEmitente, String ieEmitente, String nrDocumento, short nrSerie, String usuario) {
            throw new UnsupportedOperationException("imprimir: não usado pelo ServerPrint");
        }

        public br.com.alnevan.nfe.RetImpressao confirmar(String cnpjEmitente, String ieEmitente, String nrDocumento, short nrSerie, String servidor) {
            br.com.alnevan.nfe.RetImpressao ret = new br.com.alnevan.nfe.RetImpressao();
            if (vazio(cnpjEmitente) || vazio(nrDocumento)) {
                ret.setStatus(br.com.alnevan.nfe.StatusImpressao.ERRO_VALIDACAO);
                ret.setMsg("NF-e: emitente e número do documento são obrigatórios");
                return ret;
            }
            registra("confirmar NF-e emitente=" + cnpjEmitente + " ie=" + ieEmitente + " numero=" + nrDocumento
                    + " serie=" + nrSerie + " servidor=" + servidor);
            ret.setStatus(br.com.alnevan.nfe.StatusImpressao.SUCESSO);
            ret.setMsg("Impressão da NF-e " + nrDocumento + " série " + nrSerie + " do emitente " + cnpjEmitente + " confirmada");
            return ret;
        }

        public br.com.alnevan.nfe.RetPadrao registrarIp(String chave) {
            br.com.alnevan.nfe.RetPadrao ret = new br.com.alnevan.nfe.RetPadrao();
            if (vazio(chave)) {
                ret.setStatus(br.com.alnevan.nfe.StatusPadrao.ERRO_VALIDACAO);
                ret.setMsg("NF-e: a chave de registro é obrigatória");
                return ret;
            }
            String ip = ipDoChamador(contexto);
            registra("registrarIp NF-e chave=" + chave + " ip=" + ip);
            ret.setStatus(br.com.alnevan.nfe.StatusPadrao.SUCESSO);
            ret.setMsg("NF-e: IP " + ip + " registrado para a chave " + chave);
            return ret;
        }
    }

    @WebService(endpointInterface = "br.com.alnevan.cte.WSImpressao", targetNamespace = "http://www.alnevan.com.br/cte",
            serviceName = "servicecte", portName = "WSImpressaoPort")
    public static class ServicoCTe implements WSImpressao {

        @Resource
        WebServiceContext contexto;

        public br.com.alnevan.cte.RetImpressao imprimir(String cnpjEmitente, String nrDocumento, short nrSerie, String usuario, ModeloDocumento modelo) {
            throw new UnsupportedOperationException("imprimir: não usado pelo ServerPrint");
        }

        public br.com.alnevan.cte.RetImpressao imprimirSrvPrint(String chaveAcesso, String servidorImpressao) {
            throw new UnsupportedOperationException("imprimirSrvPrint: não usado pelo ServerPrint");
        }

        public br.com.alnevan.cte.RetImpressao confirmar(String cnpjEmitente, String nrDocumento, short nrSerie, String servidor, ModeloDocumento modelo) {
            br.com.alnevan.cte.RetImpressao ret = new br.com.alnevan.cte.RetImpressao();
            if (vazio(cnpjEmitente) || vazio(nrDocumento)) {
                ret.setStatus(br.com.alnevan.cte.StatusImpressao.ERRO_VALIDACAO);
                ret.setMsg("CT-e: emitente e número do documento são obrigatórios");
                return ret;
            }
            registra("confirmar " + modelo + " emitente=" + cnpjEmitente + " numero=" + nrDocumento
                    + " serie=" + nrSerie + " servidor=" + servidor);
            ret.setStatus(br.com.alnevan.cte.StatusImpressao.SUCESSO);
            ret.setMsg("Impressão do " + modelo + " " + nrDocumento + " série " + nrSerie + " do emitente " + cnpjEmitente + " confirmada");
            return ret;
        }

        public br.com.alnevan.cte.RetPadrao registrarIp(String chave) {
            br.com.alnevan.cte.RetPadrao ret = new br.com.alnevan.cte.RetPadrao();
            if (vazio(chave)) {
                ret.setStatus(br.com.alnevan.cte.StatusPadrao.ERRO_VALIDACAO);
                ret.setMsg("CT-e: a chave de registro é obrigatória");
                return ret;
            }
            String ip = ipDoChamador(contexto);
            registra("registrarIp CT-e chave=" + chave + " ip=" + ip);
            ret.setStatus(br.com.alnevan.cte.StatusPadrao.SUCESSO);
            ret.setMsg("CT-e: IP " + ip + " registrado para a chave " + chave);
            return ret;
        }
    }

    /** Basic authentication for the calls; the WSDL and its schemas (GET ?wsdl, ?xsd=N) go free. */
    static class Autenticador extends BasicAuthenticator {

        final String usuario;
        final String senha;

        Autenticador(String usuario, String senha) {
            super("ServerPrint");
            this.usuario = usuario;
            this.senha = senha;
        }

        @Override
        public Result authenticate(HttpExchange troca) {
            String consulta = troca.getRequestURI().getQuery();
            if ("GET".equals(troca.getRequestMethod()) && consulta != null && (consulta.equals("wsdl") || consulta.startsWith("xsd=")))
                return new Success(new HttpPrincipal("wsdl", getRealm()));
            return super.authenticate(troca);
        }

        @Override
        public boolean checkCredentials(String usuario, String senha) {
            return this.usuario.equals(usuario) && this.senha.equals(senha);
        }
    }

    public static void main(String[] args) throws Exception {
        HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        HttpContext nfe = servidor.createContext("/nfe");
        nfe.setAuthenticator(new Autenticador(args[1], args[2]));
        Endpoint.create(new ServicoNFe()).publish(nfe);
        HttpContext cte = servidor.createContext("/cte");
        cte.setAuthenticator(new Autenticador(args[1], args[2]));
        Endpoint.create(new ServicoCTe()).publish(cte);
        servidor.start();
        registra("Servicos publicados em http://localhost:" + args[0] + "/nfe e /cte");
    }
}
