// Stand-in for Baidu OCR SDK's com.baidu.ocr.sdk.OCR, the client of Baidu's remote text
// recognition service. That service can't be reached here, so the stand-in reads the words that
// the picture itself carries: the comment of the JPEG file (its COM segments), one "key: value"
// line each. ID cards, driving and vehicle licences get them as the service's JSON,
// {"words_result": {key: {"words": value}}}; a bank card gets them as the fields of its result
// (bankCardNumber, bankName, bankCardType), the keys naming the fields. The stand-in knows no
// field names of its own and makes none up: a picture that carries no words is reported as
// "nothing recognised". The token request is granted (the sign-in to the service is not rebuilt).
// Results and errors are delivered on the main thread, as the real client does.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.ResponseResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {

    /** The image was read but nothing was recognised in it. */
    private static final int ERROR_NOTHING_RECOGNISED = 2;
    /** No image file, or the file doesn't exist or can't be read. */
    private static final int ERROR_IMAGE_MISSING = 3;

    private static OCR instance;

    private final Gson gson = new Gson();

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        final AccessToken token = new AccessToken(UUID.randomUUID().toString());
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(token);
            }
        });
    }

    /** The licence the camera screen's on-device quality check needs; none is granted here. */
    public String getLicense() {
        return "";
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        recognizeWords(params.getImageFile(), new IDCardResult(), listener);
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeWords(params.getImageFile(), new OcrResponseResult(), listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeWords(params.getImageFile(), new OcrResponseResult(), listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        Map<String, String> words = read(params.getImageFile(), listener);
        if (words != null) {
            String json = gson.toJson(words);
            BankCardResult result = gson.fromJson(json, BankCardResult.class);
            result.setJsonRes(json);
            deliver(listener, result);
        }
    }

    /** Hands on the words as the service's {"words_result": {key: {"words": value}}}. */
    private <T extends ResponseResult> void recognizeWords(File image, T result, OnResultListener<T> listener) {
        Map<String, String> words = read(image, listener);
        if (words != null) {
            JsonObject fields = new JsonObject();
            for (Map.Entry<String, String> word : words.entrySet()) {
                JsonObject value = new JsonObject();
                value.addProperty("words", word.getValue());
                fields.add(word.getKey(), value);
            }
            JsonObject json = new JsonObject();
            json.add("words_result", fields);
            json.addProperty("words_result_num", words.size());
            result.setJsonRes(json.toString());
            deliver(listener, result);
        }
    }

    /** The "key: value" lines the picture carries, or null after reporting the error. */
    private Map<String, String> read(File image, OnResultListener<?> listener) {
        String comment;
        try {
            comment = image == null ? null : jpegComment(image);
        } catch (IOException e) {
            comment = null;
        }
        if (comment == null) {
            deliverError(listener, ERROR_IMAGE_MISSING, "Image file not readable: " + image);
            return null;
        }
        Map<String, String> words = new LinkedHashMap<>();
        for (String line : comment.split("\\r?\\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                words.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        if (words.isEmpty()) {
            deliverError(listener, ERROR_NOTHING_RECOGNISED, "Nothing recognised in the picture");
            return null;
        }
        return words;
    }

    /** The text of the JPEG's COM segments, "" when it has none. */
    private static String jpegComment(File image) throws IOException {
        DataInputStream in = new DataInputStream(new FileInputStream(image));
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try {
            if (in.readUnsignedShort() != 0xFFD8) {
                return "";
            }
            while (true) {
                int marker = in.readUnsignedShort();
                if (marker == 0xFFDA || marker == 0xFFD9 || (marker & 0xFF00) != 0xFF00) {
                    break;
                }
                byte[] segment = new byte[in.readUnsignedShort() - 2];
                in.readFully(segment);
                if (marker == 0xFFFE) {
                    text.write(segment);
                    text.write('\n');
                }
            }
        } catch (EOFException ignored) {
            // a cut-off file: what was read stands
        } finally {
            in.close();
        }
        return new String(text.toByteArray(), StandardCharsets.UTF_8);
    }

    private <T> void deliver(final OnResultListener<T> listener, final T result) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    private void deliverError(final OnResultListener<?> listener, int code, String message) {
        if (listener == null) {
            return;
        }
        final OCRError error = new OCRError(code, message);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
