// Stands in for the pay server, a billing service outside this project: an HTTP server on this
// machine serving the paths that pay.order.PayRequests and QuerySubsSender name.
package payserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps orders in memory and answers each request from its body. Nothing is paid until the test
 * calls markPaid; the refund list holds what the test's addRefund put in it.
 */
public class PayServerStandIn {
    private final HttpServer server;
    private final Map<String, String> orderDevices = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Set<String> sent = new HashSet<>();
    private final List<String> refunds = new ArrayList<>();
    private final Map<String, List<String>> received = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();

    public PayServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Marks an order number or a subscription's purchase token paid. */
    public synchronized void markPaid(String id) {
        paid.add(id);
    }

    public synchronized void addRefund(String orderNo) {
        refunds.add(orderNo);
    }

    /** Answers the next count requests of path with HTTP 500. */
    public synchronized void failNext(String path, int count) {
        failures.put(path, count);
    }

    /** The bodies (queries for a GET) of the requests path got, in order. */
    public synchronized List<String> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, new ArrayList<>()));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery()
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
        int failing = failures.getOrDefault(path, 0);
        if (failing > 0) {
            failures.put(path, failing - 1);
            reply(exchange, 500, "{}");
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", "0");
        out.addProperty("msg", "ok");
        switch (path) {
            case "/PayServer/pay/v2/newOrder.do": {
                String orderNo = "ORD" + (orderDevices.size() + 1);
                orderDevices.put(orderNo, json(body).get("deviceId").getAsString());
                out.addProperty("orderNo", orderNo);
                break;
            }
            case "/PayServer/pay/qryOrderStatus.do": {
                Map<String, String> statuses = new HashMap<>();
                for (String orderNo : json(body).get("orderNos").getAsString().split(",")) {
                    statuses.put(orderNo, status(orderNo));
                }
                out.add("statuses", new Gson().toJsonTree(statuses));
                break;
            }
            case "/PayServer/pay/qryFixOrder.do": {
                List<String> orderNos = new ArrayList<>();
                String deviceId = json(body).get("deviceId").getAsString();
                for (Map.Entry<String, String> order : orderDevices.entrySet()) {
                    if (order.getValue().equals(deviceId) && paid.contains(order.getKey()) && !sent.contains(order.getKey())) {
                        orderNos.add(order.getKey());
                    }
                }
                out.add("orderNos", new Gson().toJsonTree(orderNos));
                break;
            }
            case "/PayServer/payAuth/OrderToVerify": {
                String status = status(json(body).get("orderNo").getAsString());
                out.addProperty("code", status.equals("paid") ? "0" : "1");
                out.addProperty("msg", status);
                break;
            }
            case "/PayServer/publish/querySubStatus.do": {
                Map<String, String> statuses = new HashMap<>();
                for (JsonElement item : json(body).getAsJsonArray("spList")) {
                    statuses.put(item.getAsJsonObject().get("productId").getAsString(),
                            status(item.getAsJsonObject().get("purchaseToken").getAsString()));
                }
                out.add("statuses", new Gson().toJsonTree(statuses));
                break;
            }
            case "/PayServer/refund/orderList":
                out.add("orderNos", new Gson().toJsonTree(refunds));
                break;
            case "/PayServer/refund/finish":
                refunds.remove(param(body, "orderNo"));
                break;
            case "/PayServer/pay/upSendResultNew.do":
                sent.add(json(body).get("orderNo").getAsString());
                break;
            case "/PayServer/pay/upPayResultNew.do":
            case "/PayServer/pay/upResendResult.do":
            case "/DbtEventStatServ/testDeviceConf/reportAddTestDeviceNew":
                break;
            default:
                reply(exchange, 404, "{}");
                return;
        }
        reply(exchange, 200, out.toString());
    }

    private String status(String id) {
        return paid.contains(id) ? "paid" : "unpaid";
    }

    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String param(String form, String name) {
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
