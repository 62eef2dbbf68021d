// Stand-in, not the web services: answers, inside this JVM and with no connection, the two https addresses the
// plug-in reaches: the update API, from the data file of resource ids and their latest versions (the system
// property standin.versions names another), and bStats' submissions, whose charts it prints.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.Properties;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.bukkit.Bukkit;

public final class WebApi extends URLStreamHandler {
    private static boolean installed;

    /** Makes this JVM's https addresses come here; once a JVM, as Java allows. */
    public static synchronized void install() {
        if (!installed) {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new WebApi() : null);
            installed = true;
        }
    }

    @Override
    protected URLConnection openConnection(URL url) {
        return new Connection(url);
    }

    private static final class Connection extends HttpsURLConnection {
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();

        Connection(URL url) {
            super(url);
        }

        /**
         * The body is given even without setDoOutput(true); HttpURLConnection throws
         * ProtocolException then.
         */
        @Override
        public OutputStream getOutputStream() {
            return body;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            String host = url.getHost().toLowerCase();
            if (host.equals("api.spigotmc.org") && url.getPath().equals("/legacy/update.php")) {
                String id = url.getQuery() == null ? "" : url.getQuery().replace("resource=", "");
                String version = versions().getProperty(id);
                if (version == null) {
                    throw new IOException("Server returned HTTP response code: 404 for URL: " + url);
                }
                return new ByteArrayInputStream(version.getBytes(StandardCharsets.UTF_8));
            }
            if (host.equals("bstats.org") && url.getPath().startsWith("/api/v2/data/")) {
                JsonObject service = new JsonParser().parse(new InputStreamReader(new GZIPInputStream(
                        new ByteArrayInputStream(body.toByteArray())), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("service");
                StringBuilder charts = new StringBuilder("service " + service.get("id"));
                for (JsonElement chart : service.getAsJsonArray("customCharts")) {
                    charts.append(", ").append(chart.getAsJsonObject().get("chartId").getAsString()).append('=')
                            .append(chart.getAsJsonObject().getAsJsonObject("data").get("value").getAsString());
                }
                Bukkit.getServer().show("bStats", "charts received", charts.toString());
                return new ByteArrayInputStream("{}".getBytes(StandardCharsets.UTF_8));
            }
            throw new UnknownHostException(url.getHost());
        }

        private static Properties versions() throws IOException {
            Properties versions = new Properties();
            String file = System.getProperty("standin.versions");
            try (InputStream in = file == null ? WebApi.class.getResourceAsStream("/versions.properties") : new FileInputStream(file)) {
                versions.load(in);
            }
            return versions;
        }

        /**
         * Opens nothing; a real connection reaches the host here, while this answer is made in
         * getInputStream.
         */
        @Override
        public void connect() {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        /**
         * Null, where a connected HttpsURLConnection gives the cipher suite's name.
         */
        @Override
        public String getCipherSuite() {
            return null;
        }

        @Override
        public Certificate[] getLocalCertificates() {
            return null;
        }

        /**
         * Null, where a real connection gives the server's certificate chain.
         */
        @Override
        public Certificate[] getServerCertificates() {
            return null;
        }
    }
}
