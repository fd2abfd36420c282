// Stand-in for the SDK's back end and billing: HTTP on loopback, form fields in, JSON out.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackEnd {
    // Each user: id, account, password, phone, last SMS code sent.
    public static final String[][] USERS = {{"1001", "player1", "secret1", "13800000001", "123456"}};
    private static final Set<String> TOKENS = new HashSet<>();
    private static HttpServer server;

    public static synchronized void start(String url) throws IOException {
        if (server == null) {
            URI uri = URI.create(url);
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", BackEnd::handle);
            server.start();
        }
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&"))
            form.put(field.split("=")[0], URLDecoder.decode(field.substring(field.indexOf('=') + 1), UTF_8));
        String path = exchange.getRequestURI().getPath(), token = UUID.randomUUID().toString(), refusal = null;
        String[] user = null;
        for (String[] each : USERS)
            if (each[0].equals(form.get("user_id")) || each[1].equals(form.get("account")) || each[3].equals(form.get("phone")))
                user = each;
        JsonObject reply = new JsonObject();
        if (path.equals("/init"))
            reply.addProperty("verification_status", 1);
        else if (path.equals("/pay"))
            refusal = "Unpaid";
        else if (path.equals("/order") && !TOKENS.contains(form.get("token")))
            refusal = "Please log in";
        else if (path.equals("/order"))
            reply.addProperty("pay_order_id", token);
        else if (user == null)
            refusal = "No such user";
        else if (form.containsKey("code") && !user[4].equals(form.get("code")))
            refusal = "Wrong code";
        else {
            if (path.equals("/smsLogin")) {
                TOKENS.add(token);
                reply.addProperty("token", token);
                reply.addProperty("password", user[2]);
            }
            if (path.equals("/setPass"))
                user[2] = form.get("password");
            reply.addProperty("user_id", user[0]);
            reply.addProperty("account", user[1]);
            reply.addProperty("phone", user[3]);
        }
        reply.addProperty("status", refusal == null ? 1 : 0);
        reply.addProperty("return_msg", refusal);
        byte[] body = reply.toString().getBytes(UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
