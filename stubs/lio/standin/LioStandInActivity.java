// Stand-in for the payment app that answers lio:// requests: computes each reply from the request and sends it to the request's urlCallback.
package lio.standin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class LioStandInActivity extends Activity {
  /** Orders this stand-in has paid, by id, in payment order. */
  static final Map<String, JSONObject> ORDERS = new LinkedHashMap<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri uri = getIntent().getData();
    Object reply;
    try {
      String request = new String(Base64.decode(uri.getQueryParameter("request"), Base64.DEFAULT), StandardCharsets.UTF_8);
      reply = answer(uri.getHost(), request);
    } catch (Exception e) {
      reply = error(1, "Invalid request: " + e.getMessage());
    }
    Uri callback = Uri.parse(uri.getQueryParameter("urlCallback")).buildUpon()
        .appendQueryParameter("response", Base64.encodeToString(reply.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))
        .build();
    startActivity(new Intent(Intent.ACTION_VIEW, callback));
    finish();
  }

  private static Object answer(String method, String request) throws Exception {
    switch (method) {
      case "payment": {
        JSONObject payment = new JSONObject(request);
        long value = payment.optLong("value");
        if (value <= 0) return error(2, "Invalid value: " + value);
        JSONObject order = new JSONObject()
            .put("id", UUID.randomUUID().toString())
            .put("status", "PAID")
            .put("price", value)
            .put("paidAmount", value)
            .put("items", payment.optJSONArray("items") == null ? new JSONArray() : payment.getJSONArray("items"))
            .put("payments", new JSONArray().put(new JSONObject()
                .put("amount", value)
                .put("installments", payment.optInt("installments", 1))
                .put("paymentCode", payment.optString("paymentCode", "CREDITO_AVISTA"))));
        ORDERS.put(order.getString("id"), order);
        return order;
      }
      case "payment-reversal": {
        JSONObject cancel = new JSONObject(request);
        JSONObject order = ORDERS.get(cancel.optString("id"));
        if (order == null) return error(3, "Order not found: " + cancel.optString("id"));
        if (!"PAID".equals(order.getString("status"))) return error(4, "Order is " + order.getString("status"));
        long value = cancel.optLong("value", order.getLong("paidAmount"));
        if (value > order.getLong("paidAmount")) return error(5, "Value above the amount paid");
        order.put("paidAmount", order.getLong("paidAmount") - value);
        if (order.getLong("paidAmount") == 0) order.put("status", "CANCELED");
        return new JSONObject().put("id", order.getString("id")).put("canceledAmount", value).put("status", order.getString("status"));
      }
      case "orders": {
        JSONObject query = new JSONObject(request);
        JSONArray results = new JSONArray();
        for (JSONObject order : ORDERS.values()) {
          if (!query.has("status") || query.getString("status").equals(order.getString("status"))) results.put(order);
        }
        return new JSONObject().put("results", results).put("totalItems", results.length());
      }
      case "products": {
        // The payment products seen so far, with how often each was paid
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject order : ORDERS.values()) {
          String code = order.getJSONArray("payments").getJSONObject(0).getString("paymentCode");
          counts.put(code, counts.getOrDefault(code, 0) + 1);
        }
        JSONArray products = new JSONArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
          products.put(new JSONObject().put("code", entry.getKey()).put("count", entry.getValue()));
        }
        return products;
      }
      case "print": {
        JSONObject print = new JSONObject(request);
        File image = new File(print.getJSONArray("value").getString(0));
        if (!image.isFile()) return error(6, "File not found: " + image);
        return new JSONObject().put("operation", print.getString("operation")).put("printed", true).put("bytes", image.length());
      }
      default:
        return error(7, "Unknown method: " + method);
    }
  }

  private static JSONObject error(int code, String reason) {
    try {
      return new JSONObject().put("code", code).put("reason", reason);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
