/*
 * Holds one configured printer: its name, the javax.print service it resolves to, and the page,
 * tray and thermal settings used when printing on it. The full constructor looks the service up by
 * name and, only when one is found, reads whether it accepts jobs and copies in every argument.
 * JAXB reads and writes the fields directly, skips the runtime-only ones, and converts Sides,
 * PrintQuality and MediaTray through adapters. Identity for equals and hashCode is the name alone.
 */
package br.com.alnevan.print;

import br.com.alnevan.enumerations.Guilhotina;
import br.com.alnevan.enumerations.ModeloTermica;
import br.com.alnevan.enumerations.TamanhoBobina;
import br.com.alnevan.enumerations.TipoImpressora;
import br.com.alnevan.print.adapter.MediaTrayAdapter;
import br.com.alnevan.print.adapter.PrintQualityAdapter;
import br.com.alnevan.print.adapter.SidesAdapter;

import java.util.Objects;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.Attribute;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.PrintQuality;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterState;
import javax.print.attribute.standard.PrinterStateReasons;
import javax.print.attribute.standard.Sides;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import alnevan.print.FormularioImpressao;

/**
 * XmlAccessType.FIELD makes JAXB work on the fields rather than the getters, so the field
 * annotations below decide what is saved and how.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Impressora {

    private String nome;
    /**
     * Null until the service is found and reports a PrinterIsAcceptingJobs attribute. After that
     * it is true only for ACCEPTING_JOBS. It is not kept in the XML.
     */
    @XmlTransient
    private Boolean ativa;
    /**
     * Resolved at runtime from nome and never serialized, so a printer loaded from XML has no
     * service until it is looked up again.
     */
    @XmlTransient
    private PrintService pService;
    /**
     * The javax.print attribute classes have no plain XML form, so each is converted through its
     * adapter.
     */
    @XmlJavaTypeAdapter(SidesAdapter.class)
    private Sides sideImpressao;
    @XmlJavaTypeAdapter(PrintQualityAdapter.class)
    private PrintQuality qualidadeImpressao;
    @XmlJavaTypeAdapter(MediaTrayAdapter.class)
    private MediaTray bandejaContingencia;
    @XmlJavaTypeAdapter(MediaTrayAdapter.class)
    private MediaTray bandejaNormal;
    private TipoImpressora tpImpressora;
    /**
     * Filled in by the code that compares printers' queue lengths when choosing one. It is not
     * persisted.
     */
    @XmlTransient
    private Integer qtdJobsQueued;		//Quantidade de impressões em fila
    @XmlTransient
    private PrinterState state;
    @XmlTransient
    private PrinterStateReasons stateReasons;
    private FormularioImpressao formulario;
    /**
     * When true, printing leaves the tray to the printer. When false, the matching bandeja field
     * is requested and must be supported by the service.
     */
    private boolean usarBandejaNormalDefault = true; //Valor default para usarBandejaNormal e Conting
    private boolean usarBandejaContingenciaDefault = true;
    private ModeloTermica modeloTermica;
    /**
     * The full constructor leaves these two null, so they are set only through the setters.
     */
    private TamanhoBobina tamanhoBobina;
    private Guilhotina guilhotina;

    /**
     * Used by JAXB and by callers that fill fields through the setters; the service stays
     * unresolved.
     */
    public Impressora() {
    }

    /**
     * Scans every installed service and returns the first whose name, upper-cased with backslashes
     * removed, equals the argument upper-cased with forward slashes removed, or null when none
     * match. For example, service \\SRV\HP and argument //srv/hp both reduce to SRVHP.
     */
    public PrintService FindPrintService(String impressora) {
        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        for (int i = 0; i < services.length; i++) {
            if (services[i].getName().toUpperCase().replace("\\", "").equals(impressora.toUpperCase().replace("/", "")))
                return services[i];
        }
        return null;
    }

    /**
     * All fields stay unset (ativa null, nome null) when no print service matches the name; equals
     * then compares the null name like any other.
     */
    public Impressora(String nomeImpressora,
                      Sides side,
                      PrintQuality printQuality,
                      MediaTray bandCont,
                      MediaTray bandNormal,
                      TipoImpressora tipoImp,
                      FormularioImpressao formulario,
                      Boolean usarBandNormalDefault,
                      Boolean usarBandContDefault,
                      ModeloTermica modeloTermica) {

        // Only forward slashes are stripped from the argument, so a name written with backslashes
        // matches only after they are turned into slashes, as the printing code does.
        pService = FindPrintService(nomeImpressora);
        if (pService != null) {
            //Ativa impressora
            for (Attribute attr : pService.getAttributes().toArray()) {
                if (attr.getClass().equals(PrinterIsAcceptingJobs.class))
                    ativa = attr == PrinterIsAcceptingJobs.ACCEPTING_JOBS;
            }
            this.sideImpressao = side;
            this.qualidadeImpressao = printQuality;
            this.bandejaContingencia = bandCont;
            this.bandejaNormal = bandNormal;
            this.tpImpressora = tipoImp;
            this.nome = nomeImpressora;
            this.formulario = formulario;
            // These two Boolean arguments are unboxed into boolean fields, so they must not be
            // null.
            this.usarBandejaContingenciaDefault = usarBandContDefault;
            this.usarBandejaNormalDefault = usarBandNormalDefault;
            this.modeloTermica = modeloTermica;
        }
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Boolean getAtiva() {
        return ativa;
    }

    public void setAtiva(Boolean ativa) {
        this.ativa = ativa;
    }

    public PrintService getPService() {
        return pService;
    }

    public void setPService(PrintService pService) {
        this.pService = pService;
    }

    public Sides getSideImpressao() {
        return sideImpressao;
    }

    public void setSideImpressao(Sides sideImpressao) {
        this.sideImpressao = sideImpressao;
    }

    public PrintQuality getQualidadeImpressao() {
        return qualidadeImpressao;
    }

    public void setQualidadeImpressao(PrintQuality qualidadeImpressao) {
        this.qualidadeImpressao = qualidadeImpressao;
    }

    public MediaTray getBandejaContingencia() {
        return bandejaContingencia;
    }

    public void setBandejaContingencia(MediaTray bandejaContingencia) {
        this.bandejaContingencia = bandejaContingencia;
    }

    public MediaTray getBandejaNormal() {
        return bandejaNormal;
    }

    public void setBandejaNormal(MediaTray bandejaNormal) {
        this.bandejaNormal = bandejaNormal;
    }

    public Integer getQtdJobsQueued() {
        return qtdJobsQueued;
    }

    public void setQtdJobsQueued(Integer qtdJobsQueued) {
        this.qtdJobsQueued = qtdJobsQueued;
    }

    public TipoImpressora getTpImpressora() {
        return tpImpressora;
    }

    public void setTpImpressora(TipoImpressora tpImpressora) {
        this.tpImpressora = tpImpressora;
    }

    public PrinterState getState() {
        return state;
    }

    public void setState(PrinterState state) {
        this.state = state;
    }

    public PrinterStateReasons getStateReasons() {
        return stateReasons;
    }

    public void setStateReasons(PrinterStateReasons stateReasons) {
        this.stateReasons = stateReasons;
    }

    public FormularioImpressao getFormulario() {
        return formulario;
    }

    public void setFormulario(FormularioImpressao formulario) {
        this.formulario = formulario;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Impressora) {
            Impressora other = (Impressora) obj;
            // Settings, service and state are ignored, and two null names count as equal.
            if (Objects.equals(this.getNome(), other.getNome()))
                return true;
            else
                return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only nome, matching equals: 97 * 7 + nome.hashCode(), or 679 when nome is null.
        int hash = 7;
        hash = 97 * hash + (this.nome != null ? this.nome.hashCode() : 0);
        return hash;
    }

    public boolean isUsarBandejaNormalDefault() {
        return usarBandejaNormalDefault;
    }

    public void setUsarBandejaNormalDefault(boolean usarBandejaNormalDefault) {
        this.usarBandejaNormalDefault = usarBandejaNormalDefault;
    }

    public boolean isUsarBandejaContingenciaDefault() {
        return usarBandejaContingenciaDefault;
    }

    public void setUsarBandejaContingenciaDefault(boolean usarBandejaContingenciaDefault) {
        this.usarBandejaContingenciaDefault = usarBandejaContingenciaDefault;
    }

    public ModeloTermica getModeloTermica() {
        return modeloTermica;
    }

    public void setModeloTermica(ModeloTermica modeloTermica) {
        this.modeloTermica = modeloTermica;
    }

    public TamanhoBobina getTamanhoBobina() {
        return tamanhoBobina;
    }

    public void setTamanhoBobina(TamanhoBobina tamanhoBobina) {
        this.tamanhoBobina = tamanhoBobina;
    }

    public Guilhotina getGuilhotina() {
        return guilhotina;
    }

    public void setGuilhotina(Guilhotina guilhotina) {
        this.guilhotina = guilhotina;
    }
}
