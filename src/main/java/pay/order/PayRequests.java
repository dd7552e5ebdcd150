/*
 * All builders except verifyOrder pick dbtId the same way: AppIds.getDbtId in the SDK app type,
 * otherwise UserAppHelper.getUmengAppKey. Order status, send status and verification uploads are
 * posted to the main activity's UI thread before PayUploader runs. The other calls go to PayHttp
 * from the calling thread. The user id comes from an encrypted login record in shared preferences,
 * and the game id falls back to "0".
 */
package pay.order;

import helper.AdvertisingInfo;
import helper.AppIds;
import helper.ChannelInfo;
import helper.CryptoUtil;
import logging.AppLogger;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.common.common.AppType;
import com.common.common.BaseActivityHelper;
import com.common.common.UserAppHelper;
import com.common.common.login.UserInfo;
import com.common.common.utils.CommonUtil;
import com.common.common.utils.DevicesUtils;
import com.common.common.utils.LocaleUtils;
import com.common.common.utils.SharedPreferencesUtil;
import com.common.pay.NetResultBean;
import com.common.pay.PayManagerCom;
import com.common.pay.PayNewOrderIn;
import com.common.pay.PayNewOrderOut;
import com.common.pay.PayQryFixOrderOut;
import com.common.pay.PayQryStatusIn;
import com.common.pay.PayQryStatusOut;
import com.common.pay.PayQueryFixOrderIn;
import com.common.pay.PaySendResultIn;
import com.common.pay.PayUpResultIn;
import com.common.pay.TestDeviceRequest;
import com.common.pay.UpPayResultIn;
import com.common.pay.VerifyOrderIn;
import com.common.pay.response.PayQryRefundProductOut;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import config.ConfigReader;
import game.GameInfo;
import group.GroupManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request beans for the pay server, fills in app and device identity, and hands each
 * one to PayHttp or PayUploader, whose results reach the given callback.
 */
public class PayRequests {

    /**
     * Builds the fix-order query from the app id, channel, package, version name, device id and
     * stored user id. The context must be an Activity instance, because getUserId casts it.
     */
    public static void queryFixOrder(final Context context, final ResultCallback<PayQryFixOrderOut> payQryFixOrderOutResultCallback) {
        AppLogger.log("PayModule-PayManagerCom", "COMPayUtil---queryFixOrder");
        PayQueryFixOrderIn payResult = new PayQueryFixOrderIn();
        // SDK builds identify themselves with the id from AppIds, and any other app type uses the
        // app key. The same branch recurs in each builder below.
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            payResult.setDbtId(AppIds.getDbtId(UserAppHelper.curApp()));
        } else {
            payResult.setDbtId(UserAppHelper.getUmengAppKey());
        }
        payResult.setAppId(getAppGameId());
        payResult.setChnl(UserAppHelper.getAppChannel());
        payResult.setPkg(UserAppHelper.curApp().getPackageName());
        payResult.setAppVer(UserAppHelper.getVersionName(UserAppHelper.curApp()));
        payResult.setDeviceId(UserAppHelper.getDeviceId(false));
        payResult.setUserId(getUserId(context));  //登录后的唯一用户id，未登录传空字符串
        // The anonymous TypeToken subclass keeps the generic response type at runtime, so the
        // reply can be parsed into PayQryFixOrderOut rather than a raw map.
        PayHttp.sendRequest(payResult, "https://pay-server.example:8609", "/PayServer/pay/qryFixOrder.do",
                new TypeToken<PayQryFixOrderOut>() {}.getType(), payQryFixOrderOutResultCallback);
    }

    /**
     * Reports a payment outcome for an order, including receipt, amount, currency, product count
     * and order type, and stamps payDate with the time of this call.
     */
    public static void upPayStatus(final String orderNo, final String payStatus, final String platOrderNo,
                                   final String resMsg, String receipt, float amount, String currency, String orderType,
                                   int prodNum, final ResultCallback<NetResultBean> netResultBeanCallback) {
        AppLogger.log("PayModule-PayManagerCom", "COMPayUtil---upPayStatus");
        final PayUpResultIn payResult = new PayUpResultIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            payResult.setDbtId(AppIds.getDbtId(UserAppHelper.curApp()));
        } else {
            payResult.setDbtId(UserAppHelper.getUmengAppKey());
        }
        payResult.setOrderNo(orderNo);
        payResult.setPayStatus(payStatus);
        // Epoch milliseconds are turned into a decimal string by concatenation, so the server
        // receives text, not a number.
        payResult.setPayDate(System.currentTimeMillis() + "");
        payResult.setPlatOrderNo(platOrderNo);
        payResult.setResMsg(resMsg);

        payResult.setReceipt(receipt);
        payResult.setAmount(amount);
        payResult.setCurrency(currency);
        payResult.setProdNum(prodNum);
        payResult.setOrderType(orderType);

        // The bean is final so the Runnable can capture it. Nothing is sent until the UI thread
        // runs the task, so this method returns before the upload starts. getMainAct must return a
        // live activity here.
        UserAppHelper.getInstance().getMainAct().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayUploader.getInstance()
                        .upload(payResult, "https://pay-server.example:8609", "/PayServer/pay/upPayResultNew.do",
                                new TypeToken<NetResultBean>() {}.getType(), 10,
                                netResultBeanCallback);
            }
        });
    }

    /**
     * Delegates with an empty ext1, so the bizInfo sent for these orders is the URL-encoding of an
     * empty string, which is itself empty.
     */
    public static void newOrder(Context context, String prodId, String prodName, String body, float amount, String payChnl, String ext2, ResultCallback<PayNewOrderOut> newOrderCallback) {
        submitNewOrder(context, prodId, prodName, body, amount, payChnl, ext2, "", newOrderCallback);
    }

    /**
     * Sends a flat form map instead of a bean: orderNo, dbtId and deviceId, and no app id or user
     * id. HashMap iteration order means the parameters arrive in no fixed order.
     */
    public static void upRefundProductResult(String orderNo, final ResultCallback<NetResultBean> netResultBeanResultCallback) {
        AppLogger.log("PayModule-PayManagerCom", "COMPayUtil---upyRefundProductResult");
        final Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", orderNo);
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            params.put("dbtId", AppIds.getDbtId(UserAppHelper.curApp()));
        } else {
            params.put("dbtId", UserAppHelper.getUmengAppKey());
        }
        params.put("deviceId", UserAppHelper.getDeviceId(false));
        PayHttp.sendParams(params, "https://pay-server.example:8609", "/PayServer/refund/finish",
                new TypeToken<NetResultBean>() {}.getType(), netResultBeanResultCallback);
    }

    /**
     * orderNos is passed through as one string, unsplit and unvalidated. This request carries no
     * device id or user id.
     */
    public static void qryPayStatus(String orderNos, final ResultCallback<PayQryStatusOut> payQryStatusOutResultCallback) {
        AppLogger.log("PayModule-PayManagerCom", "COMPayUtil---qryPayStatus");
        final PayQryStatusIn payResult = new PayQryStatusIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            payResult.setDbtId(AppIds.getDbtId(UserAppHelper.curApp()));
        } else {
            payResult.setDbtId(UserAppHelper.getUmengAppKey());
        }
        payResult.setAppId(getAppGameId());
        payResult.setOrderNos(orderNos);
        PayHttp.sendRequest(payResult, "https://pay-server.example:8609", "/PayServer/pay/qryOrderStatus.do",
                new TypeToken<PayQryStatusOut>() {}.getType(), payQryStatusOutResultCallback);
    }

    /**
     * Asks for the refund order list with only dbtId and deviceId. It goes through
     * PayHttp.queryParams rather than the sendParams call used for finishing a refund.
     */
    public static void queryRefundProduct(Context context, final ResultCallback<PayQryRefundProductOut> payQryRefundProductOutResultCallback) {
        AppLogger.log("PayModule-PayManagerCom", "COMPayUtil---queryRefundProduct");
        final Map<String, String> params = new HashMap<String, String>();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            params.put("dbtId", AppIds.getDbtId(UserAppHelper.curApp()));
        } else {
            params.put("dbtId", UserAppHelper.getUmengAppKey());
        }
        params.put("deviceId", UserAppHelper.getDeviceId(false));
        PayHttp.queryParams(params, "https://pay-server.example:8609", "/PayServer/refund/orderList",
                new TypeToken<PayQryRefundProductOut>() {}.getType(), payQryRefundProductOutResultCallback);
    }



    /**
     * Reports the send status of an order, with finishDate stamped at call time. It is queued on
     * the UI thread in the same way as upPayStatus.
     */
    public static void upSendStatus(String orderNo, String status, String platOrderNo, String resMsg, String receipt,
                                    final ResultCallback<NetResultBean> payResultCallback) {
        AppLogger.log("PayModule-PayManagerCom", "COMPayUtil---upSendStatus");
        final PaySendResultIn payResult = new PaySendResultIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            payResult.setDbtId(AppIds.getDbtId(UserAppHelper.curApp()));
        } else {
            payResult.setDbtId(UserAppHelper.getUmengAppKey());
        }
        payResult.setAppId(getAppGameId());
        payResult.setOrderNo(orderNo);
        payResult.setStatus(status);
        payResult.setPlatOrderNo(platOrderNo);
        payResult.setFinishDate(System.currentTimeMillis() + "");
        payResult.setResMsg(resMsg);
        payResult.setReceipt(receipt);

        UserAppHelper.getInstance().getMainAct().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayUploader.getInstance()
                        .upload(payResult, "https://pay-server.example:8609", "/PayServer/pay/upSendResultNew.do",
                                new TypeToken<NetResultBean>() {}.getType(), 10,
                                payResultCallback);
            }
        });
    }

    /**
     * Sends to the base URL from getTestBaseUrl and a stat-service path, not the pay server.
     * Alongside the usual identity fields it carries the OAID.
     */
    public static void reportTestDevice(ResultCallback<NetResultBean> payResultCallback) {
        TestDeviceRequest request = new TestDeviceRequest();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            request.setDbtId(AppIds.getDbtId(UserAppHelper.curApp()));
        } else {
            request.setDbtId(UserAppHelper.getUmengAppKey());
        }
        request.setDeviceId(UserAppHelper.getDeviceId(false));
        request.setAppVer(UserAppHelper.getVersionName(UserAppHelper.curApp()));
        request.setPkg(UserAppHelper.curApp().getPackageName());
        request.setOaid(DevicesUtils.getOaid());
        PayHttp.sendToBaseUrl(request,
                getTestBaseUrl(),
                "/DbtEventStatServ/testDeviceConf/reportAddTestDeviceNew",
                new TypeToken<PayQryStatusOut>() {}.getType(), payResultCallback);
    }

    /**
     * Reports the result of a resend attempt: result, failMsg and order number, plus dbtId and the
     * app id.
     */
    public static void upResendResult(String orderNo, String result, String failMsg, final ResultCallback<NetResultBean> netResultBeanResultCallback) {
        AppLogger.log("PayModule-PayManagerCom", "COMPayUtil---upResendResult");
        final UpPayResultIn payResult = new UpPayResultIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            payResult.setDbtId(AppIds.getDbtId(UserAppHelper.curApp()));
        } else {
            payResult.setDbtId(UserAppHelper.getUmengAppKey());
        }
        payResult.setAppId(getAppGameId());
        payResult.setOrderNo(orderNo);
        payResult.setResult(result);
        payResult.setFailMsg(failMsg);
        PayHttp.sendRequest(payResult, "https://pay-server.example:8609", "/PayServer/pay/upResendResult.do",
                new TypeToken<NetResultBean>() {}.getType(), netResultBeanResultCallback);
    }

    /**
     * An absent or empty "login_user_info" entry yields null. Any exception from decryption or
     * JSON parsing is also swallowed and yields null, so callers see no difference between "never
     * logged in" and "record unreadable".
     */
    private static UserInfo loadUserInfo(Activity activity) {
        String decStr = SharedPreferencesUtil.getInstance().getString(activity, "login_user_info", "");
        if (!TextUtils.isEmpty(decStr)) {
            try {
                String jsonStr = CryptoUtil.decrypt(decStr, "REPLACE_WITH_KEY", "0000000000000000");
                return new Gson().fromJson(jsonStr, UserInfo.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Assembles the full new-order request: app, device, locale, channel and advertising
     * identifiers, the product fields, and encoded business and game context. It then posts it to
     * the v2 order endpoint with an API version.
     */
    public static void submitNewOrder(Context context, String prodId, String prodName, String body, float amount,
                                       String payChnl, String ext2, String ext1, ResultCallback<PayNewOrderOut> payNewOrderOutResultCallback) {
        PayNewOrderIn payResult = new PayNewOrderIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            payResult.setDbtId(AppIds.getDbtId(UserAppHelper.curApp()));
        } else {
            payResult.setDbtId(UserAppHelper.getUmengAppKey());
        }
        payResult.setGameId(getAppGameId());
        payResult.setAppVer(UserAppHelper.getVersionName(UserAppHelper.curApp()));
        payResult.setPkg(UserAppHelper.curApp().getPackageName());
        payResult.setChnl(UserAppHelper.getAppChannel());
        payResult.setModel(UserAppHelper.getMode());
        // SDK_INT becomes a plain string, so API level 33 is sent as "33".
        payResult.setOsVer(String.valueOf(Build.VERSION.SDK_INT));
        payResult.setDeviceId(UserAppHelper.getDeviceId(false));
        // getUserId needs the context to be an Activity, the same as in queryFixOrder.
        payResult.setUserId(getUserId(context));  //登录后的唯一用户id，未登录传空字符串
        payResult.setLang(LocaleUtils.getInstance().getLanguage(UserAppHelper.curApp()));
        payResult.setProdId(prodId);
        payResult.setProdName(prodName);
        payResult.setBody(body);
        payResult.setAmount(amount);
        payResult.setPayChnl(payChnl);
        payResult.setInstVer(BaseActivityHelper.getInstallVersion(UserAppHelper.curApp()));
        payResult.setAndroidId(UserAppHelper.getAndroidId());
        // The Ext1 field gets the platform key. The ext1 argument is not stored here; it becomes
        // bizInfo below.
        payResult.setExt1(PayManagerCom.getPlatKeyStatic());
        payResult.setExt2(ext2);
        payResult.setChnlFlag(ChannelInfo.getInstance().getChnlFlag());
        payResult.setChnlCountry(ChannelInfo.getInstance().getChnlCountry());
        payResult.setChnlAb(ChannelInfo.getInstance().getChnlAb());
        payResult.setChnlAzb(ChannelInfo.getInstance().getChnlAzb());
        payResult.setGaid(AdvertisingInfo.getInstance().getGaid());
        payResult.setAfid(AppIds.getAfid(context));
        payResult.setOaid(DevicesUtils.getOaid());
        payResult.setAdid(CommonUtil.getAdzConfigAppId());
        payResult.setChnl2Flag(ChannelInfo.getInstance().getChnl2Flag());


        // The raw ext1 value is logged before encoding, so the log shows readable text.
        AppLogger.log("PayModule-PayManagerCom", "businessInfo : " + ext1);
        try {
            // URLEncoder turns "a b&c" into "a+b%26c". A null ext1 makes encode throw; the
            // exception is caught and printed, and bizInfo is left unset, so the order is still
            // sent.
            payResult.setBizInfo(URLEncoder.encode(ext1, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //  ext3 参数
        try {
            // Blank or null names become "" so the JSON never carries null for them. modelLevel
            // goes in as returned. Key order in the JSON follows HashMap iteration, not insertion.
            Map<String, Object> params = new HashMap<>();
            params.put("mainGameName", TextUtils.isEmpty(GameInfo.getInstance().getMainGameName()) ? "" : GameInfo.getInstance().getMainGameName());
            params.put("gameName", TextUtils.isEmpty(GameInfo.getInstance().getGameName()) ? "" : GameInfo.getInstance().getGameName());
            params.put("modelName", !TextUtils.isEmpty(GameInfo.getInstance().getModelName()) ? GameInfo.getInstance().getModelName() : "");
            params.put("modelLevel", GameInfo.getInstance().getModelLevel());
            // The JSON is URL-encoded as well, so a value like {"gameName":"g"} arrives
            // percent-encoded. A failure here leaves ext3 unset without stopping the request.
            payResult.setExt3(URLEncoder.encode(new Gson().toJson(params), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        AppLogger.log("PayModule-PayManagerCom", "newOrder params : " + payResult);
        // "2.2" and "apiVer" are handed to sendVersioned as a version value and its parameter
        // name.
        PayHttp.sendVersioned(payResult,
                "https://pay-server.example:8609",
                "/PayServer/pay/v2/newOrder.do",
                new TypeToken<PayNewOrderOut>() {}.getType(), "2.2", "apiVer", payNewOrderOutResultCallback);
    }

    // Reverses the input, decodes it and reads the bytes as UTF-8; null on failure
    public static String decryptString(String str) {
        try {
            return new String(CryptoUtil.decode(CommonUtil.getReverseString(str)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null or empty game id maps to "0", so "" becomes "0" while "123" is returned unchanged.
     * Requests therefore never carry an empty app id.
     */
    public static String getAppGameId() {
        String gameId = CommonUtil.getGameId(UserAppHelper.curApp());
        return TextUtils.isEmpty(gameId) ? "0" : gameId;
    }

    /**
     * Unlike the other builders this sets no dbtId or app id. userId comes from the caller instead
     * of the stored login record, and the package name and group are added from the running app.
     */
    public static void verifyOrder(String chnl,
                                   String orderNo,
                                   String platOrderNo,
                                   String productId,
                                   int orderType,
                                   String credentials,
                                   int quantity,
                                   String userId,
                                   final ResultCallback<NetResultBean> callback) {

        AppLogger.log("PayModule-PayManagerCom", "COMPayUtil---verifyOrder");
        final VerifyOrderIn payResult = new VerifyOrderIn();
        payResult.setChnl(chnl);
        payResult.setOrderNo(orderNo);
        payResult.setPlatOrderNo(platOrderNo);
        payResult.setQuantity(quantity);
        payResult.setProductId(productId);
        payResult.setOrderType(orderType);
        payResult.setCredentials(credentials);
        payResult.setPkgName(UserAppHelper.curApp().getPackageName());
        payResult.setGroup(GroupManager.getInstance().getGroup());
        payResult.setUserId(userId);
        // contains is case-sensitive, so only a channel holding the lowercase text matches. Other
        // channels, and a null or empty chnl, leave clientId unset.
        if(!TextUtils.isEmpty(chnl) && chnl.contains("huawei")){
            payResult.setClientId(ConfigReader.getValue("HUAWEI_APP_ID","huawei_app_id", "HUAWEI_APP_ID"));
        }

        // Logging relies on the bean's toString, so what appears depends on VerifyOrderIn.
        AppLogger.log("PayModule-PayManagerCom", "verifyOrder params : " + payResult);
        UserAppHelper.getInstance().getMainAct().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the main activity's UI thread, like the uploads above.
                PayUploader.getInstance().upload(payResult, "https://pay-server.example:8609", "/PayServer/payAuth/OrderToVerify", new TypeToken<NetResultBean>() {}.getType(), 10, callback);
            }
        });
    }

    /**
     * Decodes the fixed encoded string through decryptString on every call and logs the result. If
     * decoding fails it returns null, and reportTestDevice passes that on as its base URL.
     */
    public static String getTestBaseUrl() {
        String url = decryptString("1YDN4ojbj5SbvNmL0NXZi9GZldnL5F2dlRXYn9yL6MHc0RHa");
        AppLogger.log("PayModule-PayManagerCom", "COMPayUtil---getTestBaseUrl:" + url);
        return url;
    }

    /**
     * The context is cast to Activity, so it must be one. A missing or unreadable login record, or
     * an empty userId, yields "", which is what queryFixOrder and submitNewOrder send for users
     * who are not logged in.
     */
    private static String getUserId(Context context) {
        UserInfo userInfo = loadUserInfo((Activity) context);

        if (userInfo == null || TextUtils.isEmpty(userInfo.userId))
            return "";
        return userInfo.userId;
    }

}
