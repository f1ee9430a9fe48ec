package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The shop's customers (/ekutirgateway/...): types from the seed, customers kept per user (userId). */
class CustomerRoutes {
    private static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.route("GET", "/ekutirgateway/fetchCustomerTypes/{app_code}", call -> StubServer.map("customerType", s.list("customerTypes")));

        s.route("POST", "/ekutirgateway/getCustomers/{app_code}/{page_no}", call -> {
            int user = (int) ShopRoutes.num(call.json(), "userId");
            int page = Integer.parseInt(call.path.get("page_no"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement c : s.list("customers")) {
                if (c.getAsJsonObject().get("userId").getAsInt() == user) mine.add(c.getAsJsonObject());
            }
            int from = Math.min(page * PAGE_SIZE, mine.size());
            int to = Math.min(from + PAGE_SIZE, mine.size());
            return StubServer.map("status", status("CUSTOMERS_FETCHED"), "customers", new ArrayList<>(mine.subList(from, to)),
                    "lastPage", to >= mine.size());
        });

        s.route("POST", "/ekutirgateway/register/customer", call -> {
            JsonObject sent = call.json();
            String problem = problem(s, sent, 0);
            if (problem != null) return reply(problem, null);
            JsonObject customer = sent.deepCopy();
            customer.addProperty("customerId", s.nextId());
            s.list("customers").add(customer);
            return reply(null, customer);
        });

        s.route("POST", "/ekutirgateway/editCustomer/{app_code}", call -> {
            JsonObject sent = call.json();
            int id = (int) ShopRoutes.num(sent, "customerId");
            JsonObject customer = null;
            for (JsonElement c : s.list("customers")) {
                JsonObject o = c.getAsJsonObject();
                if (o.get("customerId").getAsInt() == id && o.get("userId").getAsInt() == (int) ShopRoutes.num(sent, "userId")) customer = o;
            }
            String problem = customer == null ? "No such customer." : problem(s, sent, id);
            if (problem != null) throw new IllegalArgumentException(problem);
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                if (!e.getKey().equals("customerId") && !e.getKey().equals("userId")) customer.add(e.getKey(), e.getValue());
            }
            return reply(null, customer);
        });
    }

    /** What is wrong with a sent customer (names, a 10-digit number not held by another of the user's customers), or null. */
    private static String problem(StubServer s, JsonObject sent, int id) {
        if (ShopRoutes.str(sent, "custFirstName").trim().isEmpty() || ShopRoutes.str(sent, "custLastName").trim().isEmpty()) return "Enter the customer's name.";
        String phone = ShopRoutes.str(sent, "custPhoneNumber");
        if (!phone.matches("[1-9][0-9]{9}")) return "Enter a valid mobile number.";
        for (JsonElement c : s.list("customers")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("customerId").getAsInt() != id && o.get("userId").getAsInt() == (int) ShopRoutes.num(sent, "userId")
                    && ShopRoutes.str(o, "custPhoneNumber").equals(phone)) return "A customer with this mobile number already exists.";
        }
        return null;
    }

    private static Map<String, Object> reply(String problem, JsonObject customer) {
        return StubServer.map("status", problem == null ? status("CUSTOMER_SAVED") : status("CUSTOMER_NOT_SAVED"),
                "requestValidation", StubServer.map("succesfullyValidated", problem == null,
                        "listOfValidationMessagesWithCodes", problem == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(problem))),
                "customer", customer);
    }

    private static Map<String, Object> status(String code) {
        return StubServer.map("statusCode", code);
    }
}
