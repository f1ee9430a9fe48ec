/*
 * Keeps each user's shop records in server lists and selects them by the stored "me" field, which
 * meId reads from meID or meId, or sets to 0 when both are missing. saveOrder checks every line of
 * an order before it moves any stock. Purchases add stock. Sales subtract it, and fail if the
 * summed quantity of repeated lines exceeds the stock. Totals are rounded to whole numbers. The
 * report routes filter and sort orders by day(), which turns a date into a yyyymmdd integer; a
 * malformed date gives -1.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The shop's books (/vas/...): categories, products, suppliers, purchases and sales, kept per user (meID). */
class ShopRoutes {

    static void register(StubServer s) {
        s.route("POST", "/vas/getProductCategory", call -> {
            int me = meId(call.json());
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : mine(s.list("vasCategories"), me)) {
                rows.add(StubServer.map("category_id", c.get("id").getAsInt(), "category_name", str(c, "name"), "description", str(c, "description"),
                        "me_id", me, "created_by", me, "created_date_time", str(c, "created"), "updated_by", me, "updated_date_time", str(c, "created")));
            }
            return StubServer.map("meID", me, "dataList", rows);
        });

        s.route("POST", "/vas/saveProductCategory", call -> {
            int me = meId(call.json());
            for (JsonObject sent : objects(call.json(), "dataList")) {
                String name = str(sent, "categoryName").trim();
                if (name.isEmpty()) return StubServer.map("ProductCategorySaved", "failure");
                if (find(s.list("vasCategories"), me, c -> str(c, "name").equalsIgnoreCase(name)) != null) continue;
                JsonObject c = owned(s, me);
                c.addProperty("name", name);
                c.addProperty("description", str(sent, "description"));
                s.list("vasCategories").add(c);
            }
            return StubServer.map("ProductCategorySaved", "success");
        });

        s.route("POST", "/vas/saveProductSetup", call -> {
            int me = meId(call.json());
            List<JsonObject> made = new ArrayList<>();
            for (JsonObject sent : objects(call.json(), "dataList")) {
                JsonObject p = owned(s, me);
                if (!fillProduct(s, me, p, sent)) return StubServer.map("ProductSetupSaved", "failure");
                for (JsonObject other : made) if (sameProduct(other, p)) return StubServer.map("ProductSetupSaved", "failure");
                if (find(s.list("vasProducts"), me, q -> sameProduct(q, p)) != null) return StubServer.map("ProductSetupSaved", "failure");
                made.add(p);
            }
            for (JsonObject p : made) s.list("vasProducts").add(p);
            return StubServer.map("ProductSetupSaved", made.isEmpty() ? "failure" : "success");
        });

        s.route("POST", "/vas/editProduct", call -> {
            JsonObject sent = call.json();
            int me = meId(sent);
            int id = (int) num(sent, "productID");
            JsonObject p = find(s.list("vasProducts"), me, q -> q.get("id").getAsInt() == id);
            JsonObject edited = p == null ? null : p.deepCopy();
            if (edited == null || !fillProduct(s, me, edited, sent)) return StubServer.map("ProductUpdateSucessFull", "failure");
            if (find(s.list("vasProducts"), me, q -> q != p && sameProduct(q, edited)) != null) return StubServer.map("ProductUpdateSucessFull", "failure");
            for (Map.Entry<String, JsonElement> e : edited.entrySet()) p.add(e.getKey(), e.getValue());
            return StubServer.map("ProductUpdateSucessFull", "success");
        });

        s.route("POST", "/vas/getSearchProduct", call -> {
            int me = meId(call.json());
            String name = str(call.json(), "productName").toLowerCase();
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : mine(s.list("vasProducts"), me)) {
                if (str(p, "productName").toLowerCase().contains(name)) rows.add(productRow(p, me));
            }
            return StubServer.map("meID", me, "dataList", rows);
        });

        s.route("POST", "/sanilite/vas/getCategoryWiseProduct", call -> {
            int me = meId(call.json());
            List<Object> groups = new ArrayList<>();
            for (JsonObject c : mine(s.list("vasCategories"), me)) {
                List<Object> products = new ArrayList<>();
                for (JsonObject p : mine(s.list("vasProducts"), me)) {
                    if (p.get("categoryID").getAsInt() == c.get("id").getAsInt()) products.add(productRow(p, me));
                }
                groups.add(StubServer.map("categoryName", str(c, "name"), "productList", products));
            }
            return StubServer.map("dataList", groups);
        });

        s.route("POST", "/vas/getSearchSeller", call -> {
            int me = meId(call.json());
            String name = str(call.json(), "sellerName").toLowerCase();
            List<Object> rows = new ArrayList<>();
            for (JsonObject seller : mine(s.list("vasSellers"), me)) {
                if (str(seller, "name").toLowerCase().contains(name)) rows.add(sellerRow(seller, me));
            }
            return StubServer.map("meID", me, "dataList", rows);
        });

        s.route("POST", "/vas/saveSellerMaster", call -> {
            int me = meId(call.json());
            List<JsonObject> sent = objects(call.json(), "dataList");
            for (JsonObject one : sent) {
                if (str(one, "sellerName").trim().isEmpty() || str(one, "primaryContactNo").trim().isEmpty()) {
                    return StubServer.map("SellerMasterSaved", "failure");
                }
            }
            for (JsonObject one : sent) {
                JsonObject seller = find(s.list("vasSellers"), me, x -> str(x, "name").equalsIgnoreCase(str(one, "sellerName").trim())
                        && str(x, "primary").equals(str(one, "primaryContactNo").trim()));
                if (seller == null) {
                    seller = owned(s, me);
                    s.list("vasSellers").add(seller);
                }
                fillSeller(seller, one);
            }
            return StubServer.map("SellerMasterSaved", sent.isEmpty() ? "failure" : "success");
        });

        s.route("POST", "/vas/editSeller", call -> {
            JsonObject sent = call.json();
            int me = meId(sent);
            int id = (int) num(sent, "sellerID");
            JsonObject seller = find(s.list("vasSellers"), me, x -> x.get("id").getAsInt() == id);
            if (seller == null || str(sent, "sellerName").trim().isEmpty()) return StubServer.map("SellerUpdateSucessFull", "failure");
            fillSeller(seller, sent);
            return StubServer.map("SellerUpdateSucessFull", "success");
        });

        s.route("POST", "/vas/savePurchaseOrder", call ->
                StubServer.map("PurchaseOrderSaved", saveOrder(s, call.json(), "vasPurchases", "sellerId", "orderDate", "paidAmount", 1)));

        s.route("POST", "/vas/saveSalesOrder", call ->
                StubServer.map("SalesOrderSaved", saveOrder(s, call.json(), "vasSales", "customerId", "saleDate", "receiveAmount", -1)));

        s.route("POST", "/vas/getDateWiseReceivables", call -> totals(orders(s, call.json(), "vasSales")));
        s.route("POST", "/vas/getDateWisePaybles", call -> totals(orders(s, call.json(), "vasPurchases")));

        s.route("POST", "/vas/getDateWiseReceivablesDetails", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : orders(s, call.json(), "vasSales")) {
                rows.add(StubServer.map("saleDate", str(o, "date"), "customerName", partyName(s, o.get("me").getAsInt(), "vasSales", o.get("partyId").getAsInt()),
                        "totalAmt", o.get("total").getAsInt(), "paidAmt", o.get("paid").getAsInt(), "balanceAmt", balance(o)));
            }
            return rows;
        });

        s.route("POST", "/vas/getDateWisePayblesDetails", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : orders(s, call.json(), "vasPurchases")) {
                rows.add(StubServer.map("purchaseDate", str(o, "date"), "sellerName", partyName(s, o.get("me").getAsInt(), "vasPurchases", o.get("partyId").getAsInt()),
                        "totalAmt", o.get("total").getAsInt(), "paidAmt", o.get("paid").getAsInt(), "balanceAmt", balance(o)));
            }
            return rows;
        });
    }

    /** Stores an order of the user, moving each product's stock by sign times the quantity; answers "success" or "failure". */
    private static String saveOrder(StubServer s, JsonObject sent, String list, String partyKey, String dateKey, String paidKey, int sign) {
        int me = meId(sent);
        int party = (int) num(sent, partyKey);
        String date = str(sent, dateKey);
        double paid = num(sent, paidKey);
        List<JsonObject> lines = objects(sent, "productList");
        if (partyName(s, me, list, party) == null || day(date) < 0 || Double.isNaN(paid) || paid < 0 || lines.isEmpty()) return "failure";
        double total = 0;
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject line : lines) {
            int id = (int) num(line, "productId");
            double quantity = num(line, "quantity");
            JsonObject p = find(s.list("vasProducts"), me, q -> q.get("id").getAsInt() == id);
            if (p == null || !(quantity > 0)) return "failure";
            double moved = quantity;
            for (int i = 0; i < products.size(); i++) if (products.get(i) == p) moved += num(lines.get(i), "quantity");
            if (sign < 0 && p.get("stockQuantity").getAsDouble() < moved) return "failure";
            products.add(p);
            double price = num(line, "totalPrice");
            total += Double.isNaN(price) ? quantity * num(line, "pricePerUnit") : price;
        }
        for (int i = 0; i < products.size(); i++) {
            JsonObject p = products.get(i);
            p.addProperty("stockQuantity", p.get("stockQuantity").getAsDouble() + sign * num(lines.get(i), "quantity"));
        }
        JsonObject order = owned(s, me);
        order.addProperty("partyId", party);
        order.addProperty("date", date);
        order.addProperty("total", Math.round(total));
        order.addProperty("paid", Math.round(paid));
        s.list(list).add(order);
        return "success";
    }

    /** The name of the user's customer (sales) or supplier (purchases) with that id, or null. */
    private static String partyName(StubServer s, int me, String list, int id) {
        if (list.equals("vasPurchases")) {
            JsonObject seller = find(s.list("vasSellers"), me, x -> x.get("id").getAsInt() == id);
            return seller == null ? null : str(seller, "name");
        }
        for (JsonElement e : s.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("customerId").getAsInt() == id && c.get("userId").getAsInt() == me) {
                return (str(c, "custFirstName") + " " + str(c, "custMiddleName") + " " + str(c, "custLastName")).replaceAll(" +", " ").trim();
            }
        }
        return null;
    }

    /** The user's orders dated within the request's fromDate..toDate, in date order. */
    private static List<JsonObject> orders(StubServer s, JsonObject request, String list) {
        int from = day(str(request, "fromDate"));
        int to = day(str(request, "toDate"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : mine(s.list(list), meId(request))) {
            int d = day(str(o, "date"));
            if (d >= from && d <= to) found.add(o);
        }
        found.sort(Comparator.comparingInt(o -> day(str(o, "date"))));
        return found;
    }

    private static Map<String, Object> totals(List<JsonObject> orders) {
        int ordered = 0, realized = 0, outstanding = 0;
        for (JsonObject o : orders) {
            ordered += o.get("total").getAsInt();
            realized += o.get("paid").getAsInt();
            outstanding += balance(o);
        }
        return StubServer.map("orderedAmt", ordered, "realizedAmt", realized, "outstandingAmt", outstanding);
    }

    private static int balance(JsonObject order) {
        return Math.max(0, order.get("total").getAsInt() - order.get("paid").getAsInt());
    }

    /** A date written "yyyy-M-d" or "yyyy-MM-dd" as yyyymmdd, or -1. */
    private static int day(String date) {
        String[] parts = date.trim().split("-");
        try {
            return parts.length == 3 ? Integer.parseInt(parts[0]) * 10000 + Integer.parseInt(parts[1]) * 100 + Integer.parseInt(parts[2]) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Copies a sent product into p; false when a required field is missing or the category is not the user's. */
    private static boolean fillProduct(StubServer s, int me, JsonObject p, JsonObject sent) {
        int category = (int) num(sent, "categoryID");
        String[] texts = {"productName", "productCompany", "productBrand", "productUOM"};
        for (String key : texts) {
            if (str(sent, key).trim().isEmpty()) return false;
            p.addProperty(key, str(sent, key).trim());
        }
        p.addProperty("description", str(sent, "description"));
        for (String key : new String[]{"recordedLevel", "sellingPricePerUnit", "stockQuantity"}) {
            double value = num(sent, key);
            if (Double.isNaN(value) || value < 0) return false;
            p.addProperty(key, value);
        }
        p.addProperty("categoryID", category);
        return find(s.list("vasCategories"), me, c -> c.get("id").getAsInt() == category) != null;
    }

    private static boolean sameProduct(JsonObject a, JsonObject b) {
        return str(a, "productName").equalsIgnoreCase(str(b, "productName")) && str(a, "productBrand").equalsIgnoreCase(str(b, "productBrand"))
                && str(a, "productCompany").equalsIgnoreCase(str(b, "productCompany"));
    }

    private static Map<String, Object> productRow(JsonObject p, int me) {
        return StubServer.map("productID", p.get("id").getAsInt(), "categoryID", p.get("categoryID").getAsInt(),
                "productName", str(p, "productName"), "description", str(p, "description"), "productCompany", str(p, "productCompany"),
                "productBrand", str(p, "productBrand"), "productUOM", str(p, "productUOM"),
                "recordedLevel", Math.round(p.get("recordedLevel").getAsDouble()),
                "sellingPricePerUnit", Math.round(p.get("sellingPricePerUnit").getAsDouble()),
                "stockQuantity", Math.round(p.get("stockQuantity").getAsDouble()), "meID", me);
    }

    private static void fillSeller(JsonObject seller, JsonObject sent) {
        seller.addProperty("name", str(sent, "sellerName").trim());
        seller.addProperty("type", str(sent, "sellerType"));
        seller.addProperty("contactPerson", str(sent, "contact_person"));
        seller.addProperty("primary", str(sent, "primaryContactNo").trim());
        seller.addProperty("secondary", str(sent, "secondaryContactNo"));
        seller.addProperty("address", str(sent, "address"));
    }

    private static Map<String, Object> sellerRow(JsonObject seller, int me) {
        return StubServer.map("seller_id", seller.get("id").getAsInt(), "me_id", me, "seller_name", str(seller, "name"),
                "seller_type", str(seller, "type"), "contact_person", str(seller, "contactPerson"),
                "primary_contact_no", str(seller, "primary"), "secondary_contact_no", str(seller, "secondary"), "address", str(seller, "address"),
                "created_by", me, "created_date_time", str(seller, "created"), "updated_by", me, "updated_date_time", str(seller, "created"));
    }

    /** A new record of the user with a fresh id. */
    private static JsonObject owned(StubServer s, int me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId());
        o.addProperty("me", me);
        o.addProperty("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return o;
    }

    private static List<JsonObject> mine(JsonArray all, int me) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) if (e.getAsJsonObject().get("me").getAsInt() == me) found.add(e.getAsJsonObject());
        return found;
    }

    private static JsonObject find(JsonArray all, int me, java.util.function.Predicate<JsonObject> test) {
        for (JsonObject o : mine(all, me)) if (test.test(o)) return o;
        return null;
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> found = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) if (e.isJsonObject()) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static int meId(JsonObject o) {
        double me = num(o, "meID", "meId");
        return Double.isNaN(me) ? 0 : (int) me;
    }

    /** The first of the keys that is present, as text ("" when none is). */
    static String str(JsonObject o, String... keys) {
        for (String key : keys) if (o.has(key) && !o.get(key).isJsonNull()) return o.get(key).getAsString();
        return "";
    }

    /** The first of the keys that is present, as a number (NaN when none is or it is not a number). */
    static double num(JsonObject o, String... keys) {
        try {
            return Double.parseDouble(str(o, keys).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
