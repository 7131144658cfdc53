/*
 * Holds the application settings that JAXB reads from config/parametros.xml, plus binding state
 * that is never written to XML. With field access, JAXB fills the fields directly, so loading
 * fires no change events and the initializers here act as defaults for absent elements. Most
 * setters record the old value and notify PropertyChangeListeners through changeSupport. Main, the
 * web service clients and RegistraIP read the values through the getters.
 */
package br.com.alnevan.print;

import br.com.alnevan.print.adapter.CriptografiaDESAdapter;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jdesktop.observablecollections.ObservableList;

/**
 * Classe que define o schema para o arquivo XML de configuração
 */
@XmlRootElement
@XmlType(name = "Parametros", propOrder = {"armazenaDANFE", "pastaDANFE", "threadsImpressao", "buffer", "porta", "confirmaImpWs",
    "imprimeDANFE", "copias", "pastaModelo", "webService", "webServiceCTe", "dataBase", "impressoras", "nrMaxItens", "nrMaxColunas", "chaveNFe", "atualizaIpNFe", "chaveCTe", "atualizaIpCTe","timeout"})
@XmlAccessorType(XmlAccessType.FIELD)
public class Parametros implements Serializable {

    // Every non-transient field must appear in the propOrder list, which also fixes the XML
    // element order; JAXB rejects the class when a mapped field is missing from it.
    private boolean armazenaDANFE;
    private String pastaDANFE;
    // Sets both the number of ImprimirDocumento consumers and the size of their fixed pool;
    // Executors rejects values below 1.
    private int threadsImpressao;
    // Main uses it twice: as the ServerSocket backlog and as the BufferFila constructor argument.
    private int buffer;
    // TCP port the accept loop listens on.
    private int porta;
    private boolean confirmaImpWs;
    private boolean imprimeDANFE;
    private int copias;
    private String pastaModelo;
    // These default objects keep the getters non-null even when the XML omits these elements, so
    // RegistraIP's null checks pass unless a setter stores null.
    private WebService webService = new WebService();
    private WebService webServiceCTe = new WebService();
    private DataBase dataBase;
    // Left null by JAXB when the XML has no printers; getImpressoras creates the list on demand.
    private Collection<Impressora> impressoras;
    // These initial values stay when the XML omits the element, because JAXB only sets fields for
    // elements that are present.
    private Integer nrMaxItens = 24;
    private Integer nrMaxColunas = 37;
    // Key sent to registrarIp on each timer run when atualizaIpNFe is true.
    private String chaveNFe;
    private boolean atualizaIpNFe;
    private String chaveCTe;
    private boolean atualizaIpCTe;
    // Seconds. It is multiplied by 1000 for the socket read timeout, and it is the connection
    // timeout for any web service whose own timeout is null.
    private Integer timeout = 10;
    // Transient members are excluded from XML and must stay out of propOrder.
    @XmlTransient
    private ObservableList<Impressora> impressorasObserver;
    @XmlTransient
    private Impressora impressora;
    @XmlTransient
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public boolean isArmazenaDANFE() {
        return armazenaDANFE;
    }

    // Listeners get the property name with the old and new values, such as ("armazenaDANFE",
    // false, true).
    public void setArmazenaDANFE(boolean armazenaDANFE) {

        boolean oldValue = this.armazenaDANFE;
        this.armazenaDANFE = armazenaDANFE;

        changeSupport.firePropertyChange("armazenaDANFE", oldValue, armazenaDANFE);
    }

    public String getPastaDANFE() {
        return pastaDANFE;
    }

    public void setPastaDANFE(String pastaDANFE) {

        String oldValue = this.pastaDANFE;
        this.pastaDANFE = pastaDANFE;

        changeSupport.firePropertyChange("pastaDANFE", oldValue, pastaDANFE);

    }

    public int getThreadsImpressao() {
        return threadsImpressao;
    }

    // The pool in Main is sized once at startup, so changing this afterwards does not resize it.
    public void setThreadsImpressao(int threadsImpressao) {

        int oldValue = this.threadsImpressao;
        this.threadsImpressao = threadsImpressao;

        changeSupport.firePropertyChange("threadsImpressao", oldValue, threadsImpressao);
    }

    public int getBuffer() {
        return buffer;
    }

    public void setBuffer(int buffer) {

        int oldValue = this.buffer;
        this.buffer = buffer;

        changeSupport.firePropertyChange("buffer", oldValue, buffer);

    }

    public int getPorta() {
        return porta;
    }

    public void setPorta(int porta) {

        int oldValue = this.porta;
        this.porta = porta;

        changeSupport.firePropertyChange("porta", oldValue, porta);

    }

    public boolean isConfirmaImpWs() {
        return confirmaImpWs;
    }

    public void setConfirmaImpWs(boolean confirmaImpWs) {

        boolean oldValue = this.confirmaImpWs;
        this.confirmaImpWs = confirmaImpWs;

        changeSupport.firePropertyChange("confirmaImpWs", oldValue, confirmaImpWs);


    }

    public boolean isImprimeDANFE() {
        return imprimeDANFE;
    }

    public void setImprimeDANFE(boolean imprimeDANFE) {
        boolean oldValue = this.imprimeDANFE;
        this.imprimeDANFE = imprimeDANFE;


        changeSupport.firePropertyChange("imprimeDANFE", oldValue, imprimeDANFE);

    }


    public int getCopias() {
        return copias;
    }

    public void setCopias(int copias) {
        int oldValue = this.copias;
        this.copias = copias;

        changeSupport.firePropertyChange("copias", oldValue, copias);
    }

    public String getPastaModelo() {
        return pastaModelo;
    }

    public void setPastaModelo(String pastaModelo) {

        String oldValue = this.pastaModelo;
        this.pastaModelo = pastaModelo;

        changeSupport.firePropertyChange("pastaModelo", oldValue, pastaModelo);

    }

    public WebService getWebService() {
        return webService;
    }

    public void setWebService(WebService webService) {

        WebService oldValue = this.webService;
        this.webService = webService;

        // The event carries the replaced object, so listeners can compare the two settings
        // instances.
        changeSupport.firePropertyChange("webService", oldValue, webService);

    }

    public DataBase getDataBase() {
        return dataBase;
    }

    public void setDataBase(DataBase dataBase) {

        DataBase oldValue;
        oldValue = this.dataBase;
        this.dataBase = dataBase;

        changeSupport.firePropertyChange("dataBase", oldValue, dataBase);

    }

    // Never returns null: an empty ArrayList is created and stored on first access, without firing
    // an event.
    public Collection<Impressora> getImpressoras() {

        if (impressoras == null) {
            impressoras = new ArrayList<Impressora>();
        }
        return impressoras;
    }

    public void setImpressoras(Collection<Impressora> impressoras) {

        Collection<Impressora> oldValue = this.impressoras;
        this.impressoras = impressoras;

        changeSupport.firePropertyChange("impressoras", oldValue, impressoras);

    }

    // Listeners registered here receive events only from the setters that call changeSupport.
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {

        changeSupport.removePropertyChangeListener(listener);

    }

    // Kept in a separate field from impressoras; setting one does not change the other.
    public ObservableList<Impressora> getImpressorasObserver() {
        return impressorasObserver;
    }

    public void setImpressorasObserver(ObservableList<Impressora> impressorasObserver) {
        this.impressorasObserver = impressorasObserver;
    }

    public Impressora getImpressora() {
        return impressora;
    }

    // Transient selection that fires no change event.
    public void setImpressora(Impressora impressora) {
        this.impressora = impressora;
    }

    public WebService getWebServiceCTe() {
        return webServiceCTe;
    }

    public void setWebServiceCTe(WebService webServiceCTe) {

        WebService oldValue = this.webServiceCTe;
        this.webServiceCTe = webServiceCTe;

        changeSupport.firePropertyChange("webServiceCTe", oldValue, webServiceCTe);

    }

    public Integer getNrMaxItens() {
        return nrMaxItens;
    }

    public void setNrMaxItens(Integer nrMaxItens) {

        Integer oldValue = this.nrMaxItens;

        changeSupport.firePropertyChange("nrMaxItens", oldValue, nrMaxItens);

        this.nrMaxItens = nrMaxItens;

    }

    public Integer getNrMaxColunas() {
        return nrMaxColunas;
    }

    public void setNrMaxColunas(Integer nrMaxColunas) {
        this.nrMaxColunas = nrMaxColunas;
    }

    public String getChaveNFe() {
        return chaveNFe;
    }

    public void setChaveNFe(String chaveNFe) {

        String oldValue = this.chaveNFe;

        changeSupport.firePropertyChange("chaveNFe", oldValue, chaveNFe);


        this.chaveNFe = chaveNFe;
    }

    public boolean isAtualizaIpNFe() {
        return atualizaIpNFe;
    }

    public void setAtualizaIpNFe(boolean atualizaIpNFe) {

        boolean oldValue = this.atualizaIpNFe;
        this.atualizaIpNFe = atualizaIpNFe;

        changeSupport.firePropertyChange("atualizaIpNFe", oldValue, atualizaIpNFe);

    }

    public String getChaveCTe() {
        return chaveCTe;
    }

    public void setChaveCTe(String chaveCTe) {

        String oldValue = this.chaveCTe;

        changeSupport.firePropertyChange("chaveCTe", oldValue, chaveCTe);

        this.chaveCTe = chaveCTe;
    }

    public boolean isAtualizaIpCTe() {
        return atualizaIpCTe;
    }

    public void setAtualizaIpCTe(boolean atualizaIpCTe) {

        boolean oldValue = this.atualizaIpCTe;
        this.atualizaIpCTe = atualizaIpCTe;

        changeSupport.firePropertyChange("atualizaIpCTe", oldValue, atualizaIpCTe);

    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;

    }

    // Connection settings for one web service endpoint. Ports reads the address for the service
    // URL, and the user, password and timeout for the request context.
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class WebService {

        private String endereco;
        private String usuario;
        /**
         * Converted by CriptografiaDESAdapter between the XML text and this field, so the XML
         * holds the adapter's form while the getter returns the converted value.
         */
        @XmlJavaTypeAdapter(CriptografiaDESAdapter.class)
        private String senha;
        /**
         * Seconds; null falls back to Parametros.timeout, so null with the default 10 gives 10000
         * ms.
         */
        private Integer timeout;

        public String getEndereco() {
            return endereco;
        }

        public void setEndereco(String endereco) {
            this.endereco = endereco;
        }

        public String getUsuario() {
            return usuario;
        }

        public void setUsuario(String usuario) {
            this.usuario = usuario;
        }

        public String getSenha() {
            return senha;
        }

        public void setSenha(String senha) {

            this.senha = senha;

        }

        public Integer getTimeout() {
            return timeout;
        }

        public void setTimeout(Integer timeout) {
            this.timeout = timeout;
        }
    }

    // Still read and written in XML, because dataBase is listed in propOrder.
    @XmlAccessorType(XmlAccessType.FIELD)
    @Deprecated
    public static class DataBase {

        private String user;
        /**
         * Passes through the same adapter as the WebService password.
         */
        @XmlJavaTypeAdapter(CriptografiaDESAdapter.class)
        private String senha;
        private String url;
        private String driverClass;

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getSenha() {
            return senha;
        }

        public void setSenha(String senha) {
            this.senha = senha;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDriverClass() {
            return driverClass;
        }

        public void setDriverClass(String driverClass) {
            this.driverClass = driverClass;
        }
    }
}
