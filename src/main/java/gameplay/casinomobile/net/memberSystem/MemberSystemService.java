/*
 * Sends member-system requests as JSON POSTs through the injected OkHttpClient and hands each
 * pipe-delimited text reply to ResponseParser. Both calls block on the calling thread, so callers
 * must stay off the Android main thread. A failed HTTP status gives null from createDepositOrder
 * and an empty list from getPayGroups.
 */
package gameplay.casinomobile.net.memberSystem;

import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Crypto;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MemberSystemService {
    //region Fields
    private final OkHttpClient httpClient;
    //endregion

    //region Constructors
    public MemberSystemService(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }
    //endregion

    //region Public Methods
    public DepositOrder createDepositOrder(String paymentMethod, BigDecimal amount, String token, String operator) throws IOException {
        // The amount is written with toPlainString both in the request field and in the hash
        // input, so the two always agree; for example a BigDecimal of 1E+2 becomes "100" rather
        // than "1E+2". The hash is the MD5 of operator, payment method, amount and a fixed suffix,
        // joined in that order with no separators.
        String json = String.format("{\"operatorId\":\"%s\", \"sessionToken\":\"%s\",\"payMethodId\":\"%s\",\"requestAmount\":\"%s\", \"hashToken\": \"%s\"}",
                operator,
                token,
                paymentMethod, amount.toPlainString(),
                Crypto.MD5(operator + paymentMethod + amount.toPlainString() + "HASH_SALT_PLACEHOLDER")
        );

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);

        Request request = new Request.Builder()
                .url(Configuration.DEPOSIT_PARAM_URL)
                .addHeader("User-Agent", "Mozilla/5.0 (Android)")
                .post(body).build();
        Response response = this.httpClient.newCall(request).execute();

        if (response.isSuccessful()) {
            DepositOrder order = ResponseParser.parseDepositOrder(response.body().string());
            // The reply carries only the order fields, so the requested method and amount are
            // copied onto the parsed order. A null from the parser, meaning an empty or short
            // reply, is returned as is.
            if (order != null) {
                order.paymentMethod = paymentMethod;
                order.amount = amount;
            }

            return order;
        }
        response.body().close();
        return null;
    }

    public List<PayGroup> getPayGroups(String memberCode, String operator) throws IOException {
        String json = String.format("{\"operatorId\":\"%s\", \"memberCode\":\"%s\"}",
                operator, memberCode);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);

        Request request = new Request.Builder()
                .url(Configuration.DEPOSIT_CHECK_URL)
                .addHeader("User-Agent", "Mozilla/5.0 (Android)")
                .post(body).build();

        Response response = this.httpClient.newCall(request).execute();
        if (response.isSuccessful()) {
            String content = response.body().string();
            return ResponseParser.parsePayGroups(content);
        }
        response.body().close();
        // An empty list rather than null, so to a caller a failed call looks the same as an
        // operator with no pay groups.
        return new ArrayList<>();
    }

    //endregion
}
