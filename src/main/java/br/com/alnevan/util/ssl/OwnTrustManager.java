/*
 * Delegates X.509 certificate checks to the JVM's default trust manager, built once in the
 * constructor. Every method forwards its arguments unchanged, so acceptance depends entirely on
 * the default trust store.
 */
package br.com.alnevan.util.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Valida os certificados dos web services pelos emissores confiáveis do Java (cacerts).
 */
public class OwnTrustManager implements X509TrustManager {

    private final X509TrustManager padrao;

    public OwnTrustManager() throws GeneralSecurityException {
        // getDefaultAlgorithm is normally PKIX, whose factory returns an X509TrustManager first.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the JVM default trust store:
        // javax.net.ssl.trustStore if set, otherwise cacerts.
        tmf.init((KeyStore) null);
        padrao = (X509TrustManager) tmf.getTrustManagers()[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Any CertificateException from the delegate passes straight to the caller.
        padrao.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        padrao.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return padrao.getAcceptedIssuers();
    }
}
