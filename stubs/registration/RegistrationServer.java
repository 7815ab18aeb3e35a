/*
 * Stand-in for the vendor's registration (licence) server, which can't be had here. It serves
 * POST /Home/Register with the form fields pid, uid, guid and scode that RegistrationClient sends,
 * and, being a licence server, it always refuses: it holds no keys, makes none and accepts none.
 * A well-formed request gets "false;0;<detail>" (status 0: the serial key does not exist), the
 * detail naming the request's own fields; anything else gets 400.
 *
 * Start it on this machine: java stubs/registration/RegistrationServer.java [port]  (default 8089), then point
 * the app at it with -Dregistration.url=http://127.0.0.1:<port>/Home/Register.
 */
package registration;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class RegistrationServer {
   public static HttpServer start(int port) throws IOException {
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      server.createContext("/Home/Register", RegistrationServer::register);
      server.start();
      return server;
   }

   static void register(HttpExchange exchange) throws IOException {
      Map<String, String> form = new HashMap<>();
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      for(String pair : body.split("&")) {
         int eq = pair.indexOf('=');
         if(eq > 0) {
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
         }
      }
      String pid = form.get("pid"), uid = form.get("uid"), guid = form.get("guid"), scode = form.get("scode");
      boolean wellFormed = "POST".equals(exchange.getRequestMethod()) && pid != null && pid.matches("\\d+")
            && uid != null && !uid.isEmpty() && guid != null && !guid.isEmpty() && scode != null && scode.length() == 16;
      byte[] reply = (wellFormed ? "false;0;no key " + scode + " for product " + pid + ", user " + uid + ", device " + guid : "").getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(wellFormed ? 200 : 400, reply.length == 0 ? -1 : reply.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(reply);
      }
   }

   public static void main(String[] args) throws IOException {
      int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
      start(port);
      System.out.println("registration stand-in on http://127.0.0.1:" + port + "/Home/Register");
   }
}
