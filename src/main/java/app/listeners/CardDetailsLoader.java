package app.listeners;

import android.os.Bundle;

import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo;
import com.lantefen.mobil.core.network.bexresponses.CardDetailResponse;

import java.util.UUID;

import org.json.JSONObject;

import app.dispatch.CardTaskRunnable;
import app.net.AppContextProvider;
import app.net.IotCardTask;
import logging.DebugLog;
import runtime.NullChecks;
import util.CodecUtils;
import util.Defaults;

public final class CardDetailsLoader implements Runnable {
    public final int caseId;
    public final ACardDetails details;

    public CardDetailsLoader(int caseId, ACardDetails details) {
        this.caseId = caseId;
        this.details = details;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        ACardDetails details = this.details;
        String first6Digits = null;
        switch (caseId) {
            case 0:
                {
                    Bundle bundle = ACardDetails.bundle;
                    NullChecks.checkParameter(details, "");
                    model.CardDetailsBinding binding = details.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding.cardSwitch.setOnCheckedChangeListener(null);
                    model.CardDetailsBinding binding1 = details.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding1.cardSwitch.setChecked(false);
                    model.CardDetailsBinding binding2 = details.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding2.cardSwitch.setOnCheckedChangeListener(details);
                    return;
                }
            case 1:
                {
                    Bundle bundle = ACardDetails.bundle;
                    NullChecks.checkParameter(details, "");
                    model.CardDetailsBinding binding = details.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding.cardSwitch.setOnCheckedChangeListener(null);
                    model.CardDetailsBinding binding1 = details.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding1.cardSwitch.setChecked(true);
                    model.CardDetailsBinding binding2 = details.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding2.cardSwitch.setOnCheckedChangeListener(details);
                    details.showProgress();
                    details.requestStatus(false);
                    return;
                }
            case 2:
                {
                    // Builds a hashed request for the card, sends it and hands the result to the UI thread
                    Bundle bundle = ACardDetails.bundle;
                    NullChecks.checkParameter(details, "");
                    model.ClientInfo resetFields = details.clientInfo;
                    CardsMWInfo cardsInfo = details.cardsInfo;
                    if (cardsInfo != null) {
                        first6Digits = cardsInfo.getFirst6Digits();
                    }
                    CardDetailResponse cardResponse = details.cardDetail;
                    NullChecks.checkNotNull(cardResponse);
                    String card_id = cardResponse.getCard_id();
                    model.ResultHolder labels = new model.ResultHolder(8);
                    try {
                        String nonce = CodecUtils.randomDigits();
                        StringBuilder builder = new StringBuilder();
                        String[] keys = Defaults.keys;
                        String payload = builder.insert(0, "").append(card_id).append((String) resetFields.customerId)
                                .append((String) resetFields.deviceId).append(nonce).append(Defaults.defaultKey()).append("")
                                .toString();
                        String payloadHash = CodecUtils.hashToBase64(payload);
                        String hashInput = new StringBuilder().insert(0, nonce).append(Defaults.defaultKey())
                                .append("").toString();
                        String hashOfInput = CodecUtils.hashToBase64(hashInput);
                        JSONObject json = new JSONObject();
                        json.put(model.ResultHolder.decode(""), "");
                        json.put(AppContextProvider.decode(""), (String) resetFields.channel);
                        json.put(model.ResultHolder.decode(""), first6Digits);
                        json.put(AppContextProvider.decode(""), card_id);
                        json.put(model.ResultHolder.decode(""), (String) resetFields.appVersion);
                        json.put(AppContextProvider.decode(""), (String) resetFields.customerId);
                        json.put(model.ResultHolder.decode(""), (String) resetFields.deviceId);
                        json.put(AppContextProvider.decode(""), nonce);
                        json.put(model.ResultHolder.decode(""), payloadHash);
                        json.put(AppContextProvider.decode(""), hashOfInput);
                        json.put(model.ResultHolder.decode(""), UUID.randomUUID().toString());
                        String requestBody = json.toString();
                        DebugLog.debug(new StringBuilder()
                                .insert(0, AppContextProvider.decode("")).append(requestBody)
                                .toString());
                        String responseBody = (String) new IotCardTask().execute(new String[]{requestBody, "", model.ResultHolder.decode("")})
                                .get();
                        DebugLog.debug(new StringBuilder()
                                .insert(0, AppContextProvider.decode(""))
                                .append(responseBody).toString());
                        JSONObject response = (JSONObject) new JSONObject(responseBody).get("");
                        JSONObject data = (JSONObject) response.get("");
                        String message = response.getString("");
                        int code = data.getInt("");
                        String description = data.getString("");
                        DebugLog.debug(new StringBuilder().insert(0, model.ResultHolder.decode("")).append(message).toString());
                        labels.setCode(code);
                        labels.message = description;
                        if (code == 0) {
                            labels.result = message;
                        }
                    } catch (Exception exception) {
                        DebugLog.debug(new StringBuilder()
                                .insert(0,
                                AppContextProvider.decode(""))
                                .append(exception.getMessage()).toString());
                        labels.setStatus("");
                        labels.message = new StringBuilder()
                                .insert(0, model.ResultHolder.decode(""))
                                .append(exception.getMessage()).toString();
                    }
                    details.runOnUiThread(new CardTaskRunnable(1, labels, details));
                    return;
                }
            default:
                {
                    Bundle bundle = ACardDetails.bundle;
                    NullChecks.checkParameter(details, "");
                    details.reload();
                    return;
                }
        }
    }
}
