// Local stand-in for the Amazon S3 server: serves the files under a root folder (system property s3.bucket.dir,
// default stubs/bucket) path-style at http://127.0.0.1:<port>/<bucket>/<key>, GET (with Range) and HEAD.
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
import java.security.MessageDigest;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalS3Server {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private final HttpServer http;
    private final Path root;

    private LocalS3Server(File root, int port) throws IOException {
        this.root = root.getCanonicalFile().toPath();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-s3");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static LocalS3Server start() { return start(new File(System.getProperty("s3.bucket.dir", "stubs/bucket"))); }

    public static LocalS3Server start(File root) { return start(root, 0); }

    public static LocalS3Server start(File root, int port) {
        try {
            return new LocalS3Server(root, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts the server and sets system property s3.endpoint, which AWSClient points its S3 client at. */
    public static LocalS3Server startAsS3Endpoint() {
        LocalS3Server s = start();
        System.setProperty("s3.endpoint", s.endpoint());
        return s;
    }

    public String endpoint() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Serves until killed: args [port] [root]; prints the endpoint. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : System.getProperty("s3.bucket.dir", "stubs/bucket"));
        System.out.println(start(dir, port).endpoint());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) { error(ex, 405, "MethodNotAllowed"); return; }
            Path file = root.resolve(ex.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) { error(ex, 404, "NoSuchKey"); return; }
            byte[] data = Files.readAllBytes(file);
            int from = 0, to = data.length - 1, status = 200;
            String range = ex.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : RANGE.matcher(range.trim());
            if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) from = Math.max(0, data.length - Integer.parseInt(m.group(2))); // last n bytes
                else {
                    from = Integer.parseInt(m.group(1));
                    if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
                }
                if (from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                    error(ex, 416, "InvalidRange");
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            }
            String name = file.getFileName().toString();
            ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                    : name.endsWith(".zip") ? "application/zip" : "application/octet-stream");
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            int length = to - from + 1;
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            if (method.equals("HEAD")) { ex.sendResponseHeaders(status, -1); return; }
            ex.sendResponseHeaders(status, length);
            try (OutputStream out = ex.getResponseBody()) { out.write(data, from, length); }
        }
    }

    private static void error(HttpExchange ex, int status, String code) throws IOException {
        byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code></Error>").getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        if (ex.getRequestMethod().equals("HEAD")) { ex.sendResponseHeaders(status, -1); return; }
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
