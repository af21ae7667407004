package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's update server (an outside server). GET /down/ver.txt answers
 * {@link #version}; GET /down/data.zip answers the folder {@link #dataFolder} (it holds
 * app/index.html) zipped, folders included; GET /down/app.apk answers {@link #apk}, which stands
 * for the new APK; GET /mgr/cid.php answers "ok". Each request's path
 * and query are kept in {@link #requests}. It listens on port 7500 of the address updates.example
 * resolves to, over HTTPS with the certificate in {@link #KEY_STORE} (the tests' JVM trusts it).
 */
public class UpdateServer {

    public static final String HOST = "updates.example";
    public static final File KEY_STORE = new File("stubs/standin/updates.p12");

    public String version = "1";
    public File dataFolder = new File("stubs/standin/updates");
    public byte[] apk = "stand-in for the new APK".getBytes(StandardCharsets.UTF_8);
    public final List<String> requests = new ArrayList<>();

    private HttpsServer server;

    public UpdateServer start() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(KEY_STORE)) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 7500), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        byte[] body;
        int status = 200;
        if (path.equals("/down/ver.txt")) {
            body = version.getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/down/data.zip")) {
            body = zip(dataFolder.toPath());
        } else if (path.equals("/down/app.apk")) {
            body = apk;
        } else if (path.equals("/mgr/cid.php")) {
            body = "ok".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = new byte[0];
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    private static byte[] zip(Path folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> paths = Files.walk(folder)) {
            for (Path p : (Iterable<Path>) paths.sorted()::iterator) {
                if (p.equals(folder)) {
                    continue;
                }
                String name = folder.relativize(p).toString().replace(File.separatorChar, '/');
                if (Files.isDirectory(p)) {
                    zip.putNextEntry(new ZipEntry(name + "/"));
                } else {
                    zip.putNextEntry(new ZipEntry(name));
                    zip.write(Files.readAllBytes(p));
                }
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
