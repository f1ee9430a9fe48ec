package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class OrderRoutes {
    static void register(StubServer s) {
        s.route("POST", "/sanilite/checkForPriceChange", call -> {
            List<Object> changed = new ArrayList<>();
            for (JsonElement e : cartLines(call.body)) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = HomeRoutes.item(s, HomeRoutes.number(line, "itemId", "productId", "newproductId"));
                String cartPrice = HomeRoutes.text(line, "unitPrice", "priceInr", "price", "sellingPrice");
                if (item == null || cartPrice.isEmpty()) continue;
                double price = item.get("sellingPrice").getAsDouble();
                if (price != Double.parseDouble(cartPrice)) {
                    changed.add(StubServer.map("newproductId", item.get("itemId").getAsLong(), "priceDifference", Math.round(price - Double.parseDouble(cartPrice)),
                            "newPrice", Math.round(price)));
                }
            }
            return changed;
        });
        s.route("POST", "/sanilite/saniPlaceOrder", call -> {
            JsonObject request = call.json();
            long customerId = HomeRoutes.number(request, "customerId");
            JsonArray details = new JsonArray();
            long orderId = s.nextId();
            if (request.has("orderDetails") && request.get("orderDetails").isJsonArray()) {
                for (JsonElement e : request.getAsJsonArray("orderDetails")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject item = HomeRoutes.item(s, HomeRoutes.number(line, "itemId"));
                    if (item == null) continue;
                    JsonObject detail = item.deepCopy();
                    detail.remove("itemId");
                    detail.remove("customerPrice");
                    detail.addProperty("orderdetailsid", s.nextId());
                    detail.addProperty("orderId", orderId);
                    detail.addProperty("orderDetailId", item.get("itemId").getAsLong());
                    detail.addProperty("itemOty", HomeRoutes.number(line, "itemOty", "quantity"));
                    detail.addProperty("unitPrice", line.has("unitPrice") ? line.get("unitPrice").getAsDouble() : item.get("sellingPrice").getAsDouble());
                    detail.addProperty("orderStatus", 0);
                    detail.addProperty("status", 0);
                    detail.addProperty("supplierAckStatus", 0);
                    details.add(detail);
                }
            }
            if (customerId == 0 || details.size() == 0) return StubServer.map("OrderSaved", "failure");
            JsonObject order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.addProperty("customerId", customerId);
            order.addProperty("orderPaymentMode", HomeRoutes.text(request, "orderPaymentMode"));
            order.addProperty("paymentId", HomeRoutes.text(request, "paymentId"));
            order.addProperty("orderAmount", request.has("orderAmount") ? request.get("orderAmount").getAsDouble() : 0);
            order.addProperty("orderCloseStatus", false);
            order.addProperty("dateTimeOfOrder", now());
            order.addProperty("buyCode", 1000 + s.random.nextInt(9000));
            order.add("orderDetails", details);
            s.list("orders").add(order);
            sendBuyCode(s, order);
            notify(s, customerId, "Your order " + orderId + " of Rs " + Math.round(order.get("orderAmount").getAsDouble()) + " is placed.");
            return StubServer.map("OrderSaved", "success");
        });
        s.route("POST", "/sanilite/orderHistory", call -> {
            long customerId = HomeRoutes.number(call.json(), "customerId");
            List<Object> orders = new ArrayList<>();
            for (JsonElement e : s.list("orders")) {
                if (e.getAsJsonObject().get("customerId").getAsLong() == customerId) orders.add(0, e);
            }
            return orders;
        });
        s.route("POST", "/sanimarkand/resendBuyCodeOrderHistory", call -> {
            JsonObject order = order(s, HomeRoutes.number(call.json(), "orderId", "orderID"));
            if (order == null) throw new IllegalArgumentException("no such order");
            sendBuyCode(s, order);
            return "";
        });
        s.route("GET", "/sanimarkand/notificationMessage", call -> {
            String userId = call.headers.containsKey("userid") ? call.headers.get("userid") : call.query.get("userId");
            List<Object> messages = new ArrayList<>();
            for (JsonElement e : s.list("notifications")) {
                if (userId == null || e.getAsJsonObject().get("userId").getAsString().equals(userId)) messages.add(0, e);
            }
            return StubServer.map("productsAcknowledged", messages);
        });
        s.route("POST", "/sanimarkand/updateReadStatusMessages", call -> {
            long messageId = HomeRoutes.number(call.json(), "messageId", "notificationID", "notificationId", "id");
            for (JsonElement e : s.list("notifications")) {
                if (e.getAsJsonObject().get("messageId").getAsLong() == messageId) {
                    e.getAsJsonObject().addProperty("readStatus", 1);
                    return StubServer.map("updateStatus", true);
                }
            }
            return StubServer.map("updateStatus", false);
        });
    }

    /** The lines of the cart that the body holds: the body itself when it is a list, else its first list member. */
    private static JsonArray cartLines(JsonElement body) {
        if (body != null && body.isJsonArray()) return body.getAsJsonArray();
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : body.getAsJsonObject().entrySet()) {
                if (member.getValue().isJsonArray()) return member.getValue().getAsJsonArray();
            }
        }
        return new JsonArray();
    }

    private static JsonObject order(StubServer s, long orderId) {
        for (JsonElement e : s.list("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsLong() == orderId) return e.getAsJsonObject();
        }
        return null;
    }

    private static void sendBuyCode(StubServer s, JsonObject order) {
        JsonObject user = AccountRoutes.user(s, order.get("customerId").getAsLong());
        String mobile = user == null ? "customer " + order.get("customerId").getAsLong() : HomeRoutes.text(user, "mobileNo");
        s.sms(mobile, "Buy code for order " + order.get("orderId").getAsLong() + ": " + order.get("buyCode").getAsInt());
    }

    /** Keeps a message for the user, as the server does when the user's orders and bids change. */
    static void notify(StubServer s, long userId, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("messageId", s.nextId());
        message.addProperty("userId", userId);
        message.addProperty("description", text);
        message.addProperty("createdDate", now());
        message.addProperty("readStatus", 0);
        s.list("notifications").add(message);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
