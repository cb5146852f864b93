// Stand-in for the payment app that SitefPaykit starts by Intent (action ...msitef.ACTIVITY_CLISITEF).
// Rule: a payment (modalidade 2 debit, 3 credit) is APPROVED (CODRESP "0") when "valor" is a positive
// amount in cents up to 500000 (R$ 5.000,00); above that it is DECLINED (CODRESP "51", over the
// stand-in's limit); a missing or non-numeric "valor" gives CODRESP "-1". A cancellation (modalidade
// 123, 200, 210, 211) is APPROVED, once, when its "tipoCampos" carries the amount (147) and the NSU
// (516) of a payment this stand-in approved (it records each approval's amount in cents and NSU); one
// it did not approve is DECLINED (CODRESP "25", no such payment); without the amount or the NSU,
// CODRESP "-1". NSUs, the authorization code and the card's last digits are derived from the
// request's coupon number, amount and modality; both receipts carry the amount and the NSU.
package paykitcore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class PaymentAppStandIn extends Activity {
  static final long LIMIT_CENTS = 500000;
  /** The approved payments not yet cancelled: amount in cents + "|" + NSU. */
  private static final Set<String> APPROVED = new HashSet<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setResult(RESULT_OK, answer(getIntent()));
    finish();
  }

  static Intent answer(Intent request) {
    Intent result = new Intent();
    int modalidade = Integer.parseInt(request.getStringExtra("modalidade"));
    String cupom = String.valueOf(request.getStringExtra("numeroCupom"));
    boolean cancel = modalidade == 123 || modalidade >= 200;
    String cents;
    String code;
    if (cancel) {
      JSONObject campos = parse(request.getStringExtra("tipoCampos"));
      cents = campos.optString("147", "");
      code = !cents.matches("\\d+") || campos.optString("516", "").isEmpty() ? "-1"
          : APPROVED.remove(cents + "|" + campos.optString("516")) ? "0" : "25";
    } else {
      cents = String.valueOf(request.getStringExtra("valor"));
      code = !cents.matches("\\d+") || Long.parseLong(cents) == 0 ? "-1"
          : Long.parseLong(cents) > LIMIT_CENTS ? "51" : "0";
    }
    result.putExtra("CODRESP", code);
    if (!code.equals("0")) return result;

    // The NSU here is a hash of the coupon, amount and modality, so a repeated request gets the
    // same NSU and its approval is recorded only once in APPROVED, unlike a real host, which
    // numbers each transaction anew.
    long seed = Math.abs((long) (cupom + "|" + cents + "|" + modalidade).hashCode());
    String nsu = String.format(Locale.ROOT, "%06d", seed % 1000000);
    String nsuHost = String.format(Locale.ROOT, "%09d", (seed * 31 + 7) % 1000000000L);
    String last4 = String.format(Locale.ROOT, "%04d", seed % 10000);
    if (!cancel) APPROVED.add(cents + "|" + nsu);
    String brand = modalidade == 3 || modalidade == 210 ? "MASTERCARD" : "VISA ELECTRON";
    String parcelas = request.getStringExtra("numParcelas") != null ? request.getStringExtra("numParcelas") : "1";
    String valor = String.format(Locale.ROOT, "%d,%02d", Long.parseLong(cents) / 100, Long.parseLong(cents) % 100);
    String receipt = (cancel ? "CANCELAMENTO" : modalidade == 3 ? "CREDITO" : "DEBITO") + "\n"
        + brand + " ************" + last4 + "\n"
        + "VALOR: R$ " + valor + "\n"
        + (cancel ? "" : "PARCELAS: " + parcelas + "\n")
        + "CUPOM: " + cupom + "\nNSU: " + nsu + "\n";
    result.putExtra("COD_AUTORIZACAO", String.format(Locale.ROOT, "%06d", (seed / 7) % 1000000));
    result.putExtra("BANDEIRA", brand);
    result.putExtra("NUM_PARC", parcelas);
    result.putExtra("NSU_SITEF", nsu);
    result.putExtra("NSU_HOST", nsuHost);
    result.putExtra("VIA_CLIENTE", "VIA CLIENTE\n" + receipt);
    result.putExtra("VIA_ESTABELECIMENTO", "VIA ESTABELECIMENTO\n" + receipt);
    JSONObject campos = new JSONObject();
    put(campos, "131", "5");
    put(campos, "156", brand);
    put(campos, "1190", last4);
    put(campos, "2021", "************" + last4);
    result.putExtra("TIPO_CAMPOS", campos.toString());
    return result;
  }

  private static JSONObject parse(String json) {
    try {
      return json == null ? new JSONObject() : new JSONObject(json);
    } catch (Exception e) {
      return new JSONObject();
    }
  }

  private static void put(JSONObject json, String key, String value) {
    try {
      json.put(key, new JSONArray().put(value));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
