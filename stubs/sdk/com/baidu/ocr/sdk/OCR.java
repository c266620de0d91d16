// Stand-in for Baidu OCR SDK's com.baidu.ocr.sdk.OCR, the client of Baidu's remote text
// recognition service. That service can't be reached here, so nothing is ever recognised: the
// token request and every recognition report an OCRError to onError (on the main thread, as the
// real client does), and the screens fall back to their own manual-entry path. No recognised text
// is ever made up.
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

import java.io.File;

public class OCR {

    /** The recognition service can't be reached, so no token is granted. */
    private static final int ERROR_SERVICE_UNAVAILABLE = 1;
    /** The image was read but nothing was recognised in it. */
    private static final int ERROR_NOTHING_RECOGNISED = 2;
    /** No image file, or the file doesn't exist. */
    private static final int ERROR_IMAGE_MISSING = 3;

    private static OCR instance;


    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        deliverError(listener, ERROR_SERVICE_UNAVAILABLE, "The text recognition service is unavailable");
    }

    /** The licence the camera screen's on-device quality check needs; none is granted here. */
    public String getLicense() {
        return "";
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        recognize(params.getImageFile(), listener);
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params.getImageFile(), listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params.getImageFile(), listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        recognize(params.getImageFile(), listener);
    }

    private void recognize(File image, OnResultListener<?> listener) {
        if (image == null || !image.isFile()) {
            deliverError(listener, ERROR_IMAGE_MISSING, "Image file not found: " + image);
        } else {
            deliverError(listener, ERROR_NOTHING_RECOGNISED,
                    "Nothing recognised: the text recognition service is unavailable");
        }
    }

    private void deliverError(final OnResultListener<?> listener, int code, String message) {
        if (listener == null) {
            return;
        }
        final OCRError error = new OCRError(code, message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
