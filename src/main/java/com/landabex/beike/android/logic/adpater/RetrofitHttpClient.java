/*
 * Gives Retrofit connections that go through one OkHttp client with a small disk cache, fixed
 * timeouts and an SSL socket factory. That factory is built from a certificate bundled for the
 * current server environment. The constructor builds the client once, and openConnection sends
 * every request of this adapter through it. The SSL context sits in a static field, so all
 * instances share the one built on first use. trustAllHosts does not touch that client: it
 * replaces the HttpsURLConnection default socket factory, using loadBundledKeyStore and
 * findX509TrustManager.
 */
package com.landabex.beike.android.logic.adpater;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.AppEnvironment;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit.client.Request;
import retrofit.client.UrlConnectionClient;

public class RetrofitHttpClient extends UrlConnectionClient {

    private static final int SIZE_OF_CACHE = 1024;

    private final OkUrlFactory factory;

    private static final long CONNECT_TIMEOUT = 3 * 2 * 1000;
    private static final long READ_TIMEOUT = 3 * 1000;

    public RetrofitHttpClient() {
        this.factory = generateDefaultOkUrlFactory();
    }

    private OkUrlFactory generateDefaultOkUrlFactory() {
        OkHttpClient client = new OkHttpClient();
        // Both setup steps share one try block. If either one throws, the rest of the block is
        // skipped and only an error is logged. The timeouts below are still applied.
        try {
            client.setCache(new Cache(AppEnvironment.getAppContext().getCacheDir(), SIZE_OF_CACHE));
            client.setSslSocketFactory(getSslContext().getSocketFactory());
        } catch (Exception e) {
            com.landabex.beike.framework.component.log.Logger.error("Unable to set http cache");
        }

        client.setConnectTimeout(3000L, TimeUnit.MILLISECONDS);
        client.setReadTimeout(6000L, TimeUnit.MILLISECONDS);
        return new OkUrlFactory(client);
    }

    /**
     * Shared by every instance. Once it is non-null, getSslContext returns it without rebuilding,
     * so switching the environment later does not change the certificate in use.
     */
    public static SSLContext sslContext = null;

    // Trusts the certificate bundled for the current server environment.
    private SSLContext getSslContext() {
        if (sslContext != null) {
            return sslContext;
        }
        try {
            sslContext = SSLContext.getInstance("TLS");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream cert = null;
            // The rc environment reads its own raw certificate; every other environment, including
            // dev and pro, reads the server one.
            if (ServerConfig.NET_RC.equals(ServerConfig.getEnvType())) {
                cert = AppEnvironment.getAppContext().getResources().openRawResource(R.raw.rc);
            } else {
                cert = AppEnvironment.getAppContext().getResources().openRawResource(R.raw.server);
            }
            Certificate ca = cf.generateCertificate(cert);
            // An empty in-memory keystore holds just this one certificate under the alias "trust".
            // The trust manager built from it therefore treats that certificate as its only
            // anchor.
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust", ca);
            String keyAlgorithm = KeyManagerFactory.getDefaultAlgorithm();
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(keyAlgorithm);
            keyManagerFactory.init(keyStore, null);
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
            trustManagerFactory.init(keyStore);
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());
            cert.close();
        } catch (Exception e) {
            // Failures are printed, not rethrown, and the method returns whatever the field holds
            // at that point.
            e.printStackTrace();
        }
        return sslContext;
    }

    /**
     * UrlConnectionClient calls this for each request. Opening through the OkUrlFactory gives the
     * connection the cache, timeouts and SSL setup of the client built in the constructor.
     */
    @Override
    protected HttpURLConnection openConnection(Request request) throws IOException {
        URL url = new URL(request.getUrl());
        return factory.open(url);
    }

    // Installs a default socket factory that accepts server certificates trusted by the
    // platform or matching the certificate bundled for the current server environment.
    public static void trustAllHosts() {
        try {
            // A null keystore makes the factory use the platform's default trust store; the second
            // manager trusts only the bundled certificate.
            final X509TrustManager platformTrustManager = findX509TrustManager(null);
            final X509TrustManager bundledTrustManager = findX509TrustManager(loadBundledKeyStore());
            TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return platformTrustManager.getAcceptedIssuers();
                }

                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                    platformTrustManager.checkClientTrusted(chain, authType);
                }

                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                    // Platform trust is tried first. Only when it rejects the chain does the
                    // bundled manager decide. If that also rejects it, its CertificateException
                    // propagates and the handshake fails.
                    try {
                        platformTrustManager.checkServerTrusted(chain, authType);
                    } catch (CertificateException e) {
                        bundledTrustManager.checkServerTrusted(chain, authType);
                    }
                }
            }};

            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
            // This sets the process-wide default for HttpsURLConnection instances created
            // afterwards; instances created earlier keep their factory.
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            // On any failure, such as a missing certificate resource or no X509 trust manager, the
            // previous default stays in place.
            e.printStackTrace();
        }
    }

    /**
     * Opens the same environment-dependent certificate as getSslContext and wraps it in a fresh
     * keystore. The finally block closes the stream even when parsing fails, and exceptions go to
     * the caller.
     */
    private static KeyStore loadBundledKeyStore() throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream cert;
        if (ServerConfig.NET_RC.equals(ServerConfig.getEnvType())) {
            cert = AppEnvironment.getAppContext().getResources().openRawResource(R.raw.rc);
        } else {
            cert = AppEnvironment.getAppContext().getResources().openRawResource(R.raw.server);
        }
        try {
            Certificate ca = cf.generateCertificate(cert);
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust", ca);
            return keyStore;
        } finally {
            cert.close();
        }
    }

    /**
     * Initialising with null selects the platform's default trust store. The first
     * X509TrustManager returned is used, and IllegalStateException is thrown if there is none.
     */
    private static X509TrustManager findX509TrustManager(KeyStore keyStore) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
