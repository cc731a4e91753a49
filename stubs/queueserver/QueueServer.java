/*
 * Stand-in for the queue web service that the app calls at ApiUrls.API_URL, which can't be had
 * here. It answers the app's five multipart POSTs under /webservices/ and serves the businesses'
 * logos under /uploads/users/, working on the seed data of stubs/seed.txt and the tickets made
 * since it started. Run it from the project's root: java stubs/queueserver/QueueServer.java 8080
 */
package queueserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueueServer {

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    // the seed rows by their first column: domain, category, field
    private final Map<String, List<String[]>> seed = new HashMap<>();
    /** The tickets made, each a map of its parts; its call id is its place in the list plus one. */
    public final List<Map<String, String>> tickets = new ArrayList<>();
    private final HttpServer server;
    private Map<String, String> request;

    public QueueServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs", "seed.txt"))) {
            String[] row = line.split("\\|", -1);
            seed.computeIfAbsent(row[0], kind -> new ArrayList<>()).add(row);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in queue server at http://127.0.0.1:" + new QueueServer(Integer.parseInt(args[0])).port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String file = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = null;
        if (path.startsWith("/webservices/") && exchange.getRequestMethod().equals("POST")) {
            request = parts(exchange);
            body = json(answer(file)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (path.startsWith("/uploads/users/") && find("domain", 4, file) != null) {
            body = Files.readAllBytes(Paths.get("stubs", file));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private Object answer(String endpoint) {
        if (endpoint.equals("getDomainIdFromSubdomain")) {
            String[] domain = find("domain", 2, in("subdomain"));
            return domain == null ? fail("No business has the subdomain " + in("subdomain"))
                    : ok("domainId", domain[1], "logo", domain[4]);
        }
        String[] domain = find("domain", 1, in("domainId"));
        Map<String, String> ticket = tickets.stream().filter(made -> made.get("callId").equals(in("callId"))
                && made.get("domainId").equals(in("domainId"))).findFirst().orElse(null);
        if (domain == null) {
            return fail("Unknown business");
        } else if (endpoint.equals("queue_data")) {
            List<Object> formfields = new ArrayList<>();
            for (String[] field : seed.get("field")) {
                if (field[2].equals(domain[1])) {
                    formfields.add(map("id", field[1], "domainId", field[2], "type", field[3], "title", field[4],
                            "options", field[5], "mandatory", field[6]));
                }
            }
            return ok("detail", map("Detail", map("name", domain[3])), "categories", tree("0", "0"),
                    "formfields", formfields, "notice_msg", domain[5]);
        } else if (endpoint.equals("queue_generate")) {
            return generate();
        } else if (ticket == null) {
            return fail("No such ticket");
        } else if (endpoint.equals("ticket_view")) {
            long ahead = tickets.subList(0, tickets.indexOf(ticket)).stream().filter(t ->
                    t.get("domainId").equals(in("domainId")) && t.get("status").equals("waiting")).count();
            Map<String, Object> callDetail = map("Call", ticket);
            String[] ids = {ticket.get("parent"), ticket.get("child"), ticket.get("subchild")};
            for (int i = 0; i < ids.length; i++) {
                if (!ids[i].equals("0")) {
                    callDetail.put("Cat" + (i + 1), map("name", find("category", 1, ids[i])[5]));
                }
            }
            return ok("callDetail", callDetail, "ticket_text_msg", "Tickets ahead of you: " + ahead,
                    "ticket_status", ticket.get("status"));
        } else if (!endpoint.equals("cancel_queue")) {
            return fail("Unknown request " + endpoint);
        } else if (!ticket.get("status").equals("waiting")) {
            return fail("This ticket is already " + ticket.get("status"));
        }
        ticket.put("status", "cancelled");
        return ok("message", "Ticket cancelled");
    }

    private Object generate() {
        String parent = in("parent");
        String child = in("child");
        String subchild = in("subchild");
        if (!categoryIn(parent, "0", "0") || !child.equals("0") && !categoryIn(child, parent, "0")
                || !subchild.equals("0") && (child.equals("0") || !categoryIn(subchild, parent, child))) {
            return fail("Unknown category");
        }
        if (in("name").isEmpty() || in("contact").isEmpty()) {
            return fail("Name and contact are required");
        }
        for (String[] field : seed.get("field")) {
            // formfields is a JSON object of field id to value
            if (field[2].equals(in("domainId")) && field[6].equals("1") && !in("formfields").matches(".*\"" + field[1] + "\":\"[^\"].*")) {
                return fail(field[4] + " is required");
            }
        }
        Map<String, String> ticket = new HashMap<>(request);
        ticket.put("callId", String.valueOf(tickets.size() + 1));
        ticket.put("token", String.valueOf(1 + tickets.stream().filter(t -> t.get("domainId").equals(in("domainId"))).count()));
        ticket.put("datetime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        ticket.put("status", "waiting");
        tickets.add(ticket);
        return ok("callId", ticket.get("callId"), "message", "Ticket " + ticket.get("token") + " made");
    }

    // the categories of the request's domain under parent and child, each with its own below it
    private List<Object> tree(String parent, String child) {
        List<Object> nodes = new ArrayList<>();
        for (String[] row : seed.get("category")) {
            if (row[2].equals(in("domainId")) && row[3].equals(parent) && row[4].equals(child)) {
                Map<String, Object> node = map("id", row[1], "domainId", row[2], "parent", row[3], "child", row[4], "name", row[5]);
                if (parent.equals("0")) {
                    nodes.add(map("Category", node, "Childcategory", tree(row[1], "0")));
                } else {
                    if (child.equals("0")) {
                        node.put("Subcategory", tree(parent, row[1]));
                    }
                    nodes.add(node);
                }
            }
        }
        return nodes;
    }

    private boolean categoryIn(String id, String parent, String child) {
        return seed.get("category").stream().anyMatch(row -> row[1].equals(id) && row[2].equals(in("domainId"))
                && row[3].equals(parent) && row[4].equals(child));
    }

    private String[] find(String kind, int column, String value) {
        return seed.get(kind).stream().filter(row -> row[column].equals(value)).findFirst().orElse(null);
    }

    private String in(String part) {
        return request.getOrDefault(part, "");
    }

    private static Map<String, Object> ok(Object... pairs) {
        Map<String, Object> answer = map(pairs);
        answer.put("status", "1");
        return answer;
    }

    private static Map<String, Object> fail(String message) {
        return map("status", "0", "message", message);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The text parts of a multipart/form-data body, by name. */
    private static Map<String, String> parts(HttpExchange exchange) throws IOException {
        Map<String, String> parts = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(part);
            if (start >= 0 && name.find() && name.start() < start && part.endsWith("\r\n")) {
                parts.put(name.group(1), part.substring(start + 4, part.length() - 2));
            }
        }
        return parts;
    }

    private static String json(Object value) {
        if (value instanceof Map || value instanceof List) {
            boolean isMap = value instanceof Map;
            StringJoiner joiner = new StringJoiner(",", isMap ? "{" : "[", isMap ? "}" : "]");
            for (Object item : isMap ? ((Map<?, ?>) value).entrySet() : (List<?>) value) {
                joiner.add(isMap ? json(((Map.Entry<?, ?>) item).getKey()) + ":" + json(((Map.Entry<?, ?>) item).getValue()) : json(item));
            }
            return joiner.toString();
        }
        StringBuilder text = new StringBuilder("\"");
        for (char c : String.valueOf(value).toCharArray()) {
            text.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return text.append('"').toString();
    }
}
