// Local stand-in for the Amazon S3 server: serves the files under a root folder (system property s3.bucket.dir,
// default stubs/bucket) path-style at http://127.0.0.1:<port>/<bucket>/<key>, GET and HEAD; 404 for a missing key.
package com.landaren.designsforcricutspace.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;

public final class LocalS3Server {
    private final HttpServer http;
    private final Path root;

    private LocalS3Server(File root) throws IOException {
        this.root = root.getCanonicalFile().toPath();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-s3");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on a free port and sets system property s3.endpoint, which AWSClient points its S3 client at. */
    public static LocalS3Server startAsS3Endpoint() {
        try {
            LocalS3Server s = new LocalS3Server(new File(System.getProperty("s3.bucket.dir", "stubs/bucket")));
            System.setProperty("s3.endpoint", s.endpoint());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String endpoint() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            boolean head = ex.getRequestMethod().equals("HEAD");
            Path file = root.resolve(ex.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] data = Files.readAllBytes(file);
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(200, head ? -1 : data.length);
            if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(data); }
        }
    }
}
