/*
 * Backend stand-in (not the real backend): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers every path the app calls (see Api), bound to 127.0.0.1 only.
 * Its SMS gateway only logs codes (lastSmsCode reads them); its payment gateway leaves payments
 * unpaid until markPaid. Point the app at it with the system property backend.url = url().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class BackendServer {
    private final HttpServer http;
    private final String url;
    private final Api api;

    private BackendServer(HttpServer http) throws Exception {
        this.http = http;
        this.url = "http://127.0.0.1:" + http.getAddress().getPort();
        this.api = new Api(url);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT", the value for the backend.url property. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code the SMS gateway was asked to send to this phone (09xxxxxxxxx), or null. */
    public String lastSmsCode(String phone) {
        return api.sms.last(phone);
    }

    /**
     * Marks a payment of the payment gateway paid, given its URL (as the app opens it) or its id:
     * its amount goes to the wallet and the item it was for is bought. False if unknown or paid.
     */
    public boolean markPaid(String paymentUrl) {
        return api.markPaid(paymentUrl);
    }

    /** Sets the colour string the status of ticket id carries from now on, as staff enter it ("" too). */
    public void ticketStatusColor(int id, String color) {
        api.ticketStatusColor(id, color);
    }

    private void serve(HttpExchange x) throws IOException {
        Api.Reply r;
        try {
            r = api.handle(new Req(x));
        } catch (Api.Fail f) {
            r = new Api.Reply(f.status, "application/json; charset=utf-8", Api.obj("message", f.getMessage()).toString().getBytes("UTF-8"));
        }
        System.out.println(x.getRequestMethod() + " " + x.getRequestURI() + " " + r.status);
        x.getResponseHeaders().set("Content-Type", r.type);
        x.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(r.body);
        }
    }

    /** Runs the server: port from args[0] (default 8080); logs each request and SMS code to stdout. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + s.url() + " (run the app with -Dbackend.url=" + s.url() + ")");
        Thread.currentThread().join();
    }
}
