/*
 * Serves every kit endpoint from one MockWebServer, records each request body in lists a test
 * reads afterwards, and shapes the answers by two volatile switches that the test flips.
 */
package com.belrelia.paykit.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-ins for the kit's servers on one loopback server, answering from each request:
 * POST params/loader/configuration gives the configuration for the requested product and store, with
 * url_wspos pointing at this server's wspos/ (503 while configurationDown);
 * POST wspos/paykit/activation activates a store whose CNPJ has 14 digits ({message, id} derived from the
 * request), anything else gets 400; POST wspos/telemetria keeps the body and answers {}.
 */
public final class PaykitServers extends Dispatcher {
  /**
   * Static per class loader, so each Robolectric sandbox has one server that all its tests share.
   */
  private static PaykitServers shared;

  public final MockWebServer server = new MockWebServer();
  /**
   * dispatch runs on the server's threads while the test reads these lists, hence the synchronized
   * lists.
   */
  public final List<JSONObject> configurationRequests = Collections.synchronizedList(new ArrayList<>());
  public final List<JSONObject> activations = Collections.synchronizedList(new ArrayList<>());
  public final List<JSONObject> telemetry = Collections.synchronizedList(new ArrayList<>());
  public volatile boolean configurationDown;
  /** config_bypass_priritix to serve ("0" or "1"); null serves none (the kit's default, bypass on). */
  public volatile String bypassPriritix;

  /** The servers of this test JVM (one per Robolectric sandbox), started on first use. */
  public static synchronized PaykitServers shared() {
    // Synchronized with a lazy start, so concurrent first calls still start a single server; a
    // start failure becomes IllegalStateException.
    if (shared == null) {
      shared = new PaykitServers();
      shared.server.setDispatcher(shared);
      try {
        shared.server.start();
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    return shared;
  }

  public String parameterManagerUrl() {
    return server.url("/params/").toString();
  }

  public String wsposUrl() {
    return server.url("/wspos/").toString();
  }

  /**
   * Clears only the recorded bodies; configurationDown and bypassPriritix keep their values.
   */
  public void reset() {
    configurationRequests.clear();
    activations.clear();
    telemetry.clear();
  }

  @Override
  public MockResponse dispatch(RecordedRequest request) {
    try {
      String path = request.getPath();
      // Every body is parsed as JSON, so an empty or non-JSON body throws and ends as 400 from the
      // catch, not 404.
      JSONObject body = new JSONObject(request.getBody().readUtf8());
      if (path.endsWith("/params/loader/configuration")) {
        configurationRequests.add(body);
        // The request is recorded before the 503, so a test still sees the attempts made while the
        // server is down.
        if (configurationDown) return new MockResponse().setResponseCode(503);
        JSONArray parameters = new JSONArray()
            .put(parameter("url_wspos", wsposUrl(), "URL_TYPE"))
            .put(parameter("config_periodic_sync_value", "6", "NUMERIC"))
            .put(parameter("config_bypass_activation", "0", "BOOLEAN"))
            .put(parameter("config_brand", "equals", "STRING"))
            .put(parameter("config_skin", "{\"primary\":\"#0A7B3E\",\"onPrimary\":\"#FFFFFF\"}", "JSON"));
        // Added only when set, so null leaves the kit's default.
        if (bypassPriritix != null) parameters.put(parameter("config_bypass_priritix", bypassPriritix, "BOOLEAN"));
        return json(200, new JSONObject()
            .put("cnpj", body.opt("cnpj"))
            .put("identifier", body.opt("identifier"))
            .put("productCode", body.getString("productCode"))
            .put("configurationId", "cfg-" + body.getString("productCode") + "-" + body.optString("cnpj"))
            .put("manufacturer", body.optString("manufacturer"))
            .put("model", body.optString("model"))
            .put("parameters", parameters)
            .put("timestamp", String.valueOf(System.currentTimeMillis())));
      }
      if (path.endsWith("/wspos/paykit/activation")) {
        activations.add(body);
        String cnpj = body.optString("storeCnpj");
        // Exactly fourteen digits and nothing else are accepted, so a CNPJ with dots or a slash
        // gets 400.
        if (!cnpj.matches("\\d{14}")) return json(400, new JSONObject().put("message", "CNPJ inválido: " + cnpj));
        // The id is the hex hash of CNPJ, deviceId and paykitId joined, with missing ones as empty
        // strings, so repeating an activation gives the same id.
        String id = "ACT-" + Integer.toHexString((cnpj + body.optString("deviceId") + body.optString("paykitId")).hashCode());
        return json(200, new JSONObject().put("message", "Produto ativado para " + cnpj).put("id", id));
      }
      if (path.endsWith("/wspos/telemetria")) {
        telemetry.add(body);
        return json(200, new JSONObject());
      }
      return new MockResponse().setResponseCode(404);
    } catch (Exception e) {
      return new MockResponse().setResponseCode(400).setBody(String.valueOf(e));
    }
  }

  private static JSONObject parameter(String name, String value, String type) throws Exception {
    // path is always JSON null.
    return new JSONObject().put("name", name).put("value", value).put("type", type).put("path", JSONObject.NULL);
  }

  private static MockResponse json(int code, JSONObject body) {
    return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
  }
}
