/*
 * Stand-in for the club's web service and its exercise image host, for runs on this machine.
 * Start it from the project folder with `java stubs/GymService.java 8080` and point the app at it
 * with the Java system property kettclub.server=http://127.0.0.1:8080/.
 *
 * POST apiUsers.php?method=verifyStateOfClient     looks numSocio up in stubs/members.csv
 * POST apiUsers.php?method=sendRegisterCodeToClient makes a code for an active member's own email
 * GET  .../exercises/<folder>/<id>.png              answers stubs/images/<folder>/<id>.png
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GymService {

    private static final Path MEMBERS = Path.of("stubs", "members.csv");
    private static final Pattern IMAGE = Pattern.compile(".*/exercises/(\\w+)/(\\w+\\.png)");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", GymService::handle);
        server.start();
        System.out.println("Gym service stand-in on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher image = IMAGE.matcher(path);

        if (image.matches()) {
            Path file = Path.of("stubs", "images", image.group(1), image.group(2));
            if (Files.isRegularFile(file)) reply(exchange, 200, "image/png", Files.readAllBytes(file));
            else reply(exchange, 404, "text/plain", new byte[0]);
        } else if (path.endsWith("/apiUsers.php") && query.equals("method=verifyStateOfClient")) {
            String[] member = member(field(body, "numSocio"));
            String json;
            if (member == null) json = "{\"successVerifyStateOfClient\":0}";
            else if (!member[1].equals("1")) json = "{\"successVerifyStateOfClient\":2}";
            else if (member[2].isEmpty()) json = "{\"successVerifyStateOfClient\":3}";
            else json = "{\"successVerifyStateOfClient\":1,\"verifyStateOfClient\":[{\"email\":\"" + member[2] + "\"}]}";
            reply(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/apiUsers.php") && query.equals("method=sendRegisterCodeToClient")) {
            String[] member = member(field(body, "numSocio"));
            String email = field(body, "email");
            if (member != null && member[1].equals("1") && !member[2].isEmpty() && member[2].equalsIgnoreCase(email)) {
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                System.out.println("Registration code " + code + " sent to " + email + " (member " + member[0] + ")");
                reply(exchange, 200, "application/json", "{\"successSendRegisterCodeToClient\":1}".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 404, "application/json", "{\"successSendRegisterCodeToClient\":0}".getBytes(StandardCharsets.UTF_8));
            }
        } else {
            reply(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** The members.csv row of this number (number, active, email), or null. */
    private static String[] member(String numSocio) throws IOException {
        for (String line : Files.readAllLines(MEMBERS, StandardCharsets.UTF_8)) {
            String[] row = line.split(";", -1);
            if (!line.startsWith("#") && row.length == 3 && row[0].trim().equals(numSocio)) {
                return new String[] {row[0].trim(), row[1].trim(), row[2].trim()};
            }
        }
        return null;
    }

    /** A string or number field of the posted JSON object, or "" when it is missing. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1).trim() : "";
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
