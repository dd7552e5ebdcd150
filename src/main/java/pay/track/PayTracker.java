/*
 * Times the phases of a payment flow and reports each phase's duration as a pay performance event.
 * A begin method stores a start timestamp under the phase's event name. The matching finish method
 * builds a result map, and reportDuration emits the elapsed milliseconds with that map, then drops
 * the timestamp. Several phases also store an order id at begin and report at finish only when the
 * same id comes back, clearing it afterwards. A successful finishCreateOrder stores the id that
 * finishAllScene must match, and beginPrePayScene opens the all-scene, before-pay and
 * create-order-pre timers at once.
 */
package pay.track;

import util.TypeUtil;

import android.text.TextUtils;

import com.common.common.BaseActivityHelper;
import com.common.pay.PayStatisticUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//埋点
public class PayTracker {
    public static String afterPayEvent = "after_pay";
    public static String payResultEvent = "pay_result";
    public static String sendPropertyEvent = "send_property";

    public static String allSceneEvent = "all_scene";
    public static String beforePayEvent = "before_pay";
    public static String orderVerifyEvent = "order_verify";

    private static String enablePayPerfKey = "enable_pay_performance";
    public static String createOrderPreEvent = "create_order_pre";
    public static String createOrderEvent = "create_order";
    public static String callPaySdkApiEvent = "call_pay_sdk_api";

    /**
     * Holds one start time per event name, so beginning a phase again before it finishes
     * overwrites the earlier start.
     */
    private static ConcurrentHashMap<String, Long> durationStartMap = new ConcurrentHashMap<>();
    /**
     * Read once when the class is initialised. When it is off, nothing is recorded, so no event is
     * ever reported.
     */
    private static boolean performanceEnabled = TypeUtil.toInt(BaseActivityHelper.getOnlineConfigParams(enablePayPerfKey), 1) == 1;
    private static String pendingCreateOrderId = "";  //通过于判断支付场景执行是否成功
    private static String pendingPayResultId = "";
    private static String pendingOrderVerifyId = "";
    private static String pendingSendPropertyId = "";
    private static String pendingAfterPayId = "";

    public static void beginSendProperty(String orderId) {
        pendingSendPropertyId = orderId;
        recordStart(sendPropertyEvent);
    }

    public static void finishPayResult(boolean isSuc, String orderId) {
        // A null or different id reports nothing and keeps both the pending id and the timer. For
        // example, beginPayResult("A") then finishPayResult(true, "B") sends no event and leaves
        // "A" pending.
        if (orderId != null && TextUtils.equals(orderId, pendingPayResultId)) {
            Map<String, Object> result = new HashMap<>();
            if (isSuc) {
                result.put("result", "success");
            } else {
                result.put("result", "failed");
            }
            result.put("dbt_orderId", orderId);
            reportDuration(payResultEvent, result);
            pendingPayResultId = "";
        }
    }

    public static void beginCallPaySdkApi(){
        recordStart(callPaySdkApiEvent);
    }

    /**
     * Not gated on an order id. Only a success records the id for finishAllScene, and a failure
     * reports without an order id.
     */
    public static void finishCreateOrder(boolean isSuc, String orderId) {
        Map<String, Object> result = new HashMap<>();
        if (isSuc) {
            result.put("result", "success");
            result.put("dbt_orderId", orderId);
            pendingCreateOrderId = orderId;
        } else {
            result.put("result", "failed");  //暂不上传场景
        }
        reportDuration(createOrderEvent, result);
    }

    public static void beginOrderVerify(String orderId) {
        pendingOrderVerifyId = orderId;
        recordStart(orderVerifyEvent);
    }

    public static void finishOrderVerify(boolean isSuc, String orderId) {
        if (orderId != null && TextUtils.equals(orderId, pendingOrderVerifyId)) {
            Map<String, Object> result = new HashMap<>();
            if (isSuc) {
                result.put("result", "success");
            } else {
                result.put("result", "failed");
            }
            result.put("dbt_orderId", orderId);
            reportDuration(orderVerifyEvent, result);
            pendingOrderVerifyId = "";
        }
    }

    private static void reportDuration(String eventName, Map<String, Object> resultMap) {
        // Without a recorded start, because tracking is off or the phase already finished, the
        // call does nothing.
        if (performanceEnabled && durationStartMap.containsKey(eventName)) {
            long startTime = durationStartMap.get(eventName);
            long deltaTime = System.currentTimeMillis() - startTime;
            // A non-positive delta, such as after the device clock moves back, is not sent, but
            // the start is still removed below. Example: start 1000 and now 1250 give _duration_ms
            // 250.
            if (deltaTime > 0) {  //处理一下自己时间的问题
                HashMap<String, Object> map = new HashMap<>();
                map.put("action", eventName);
                map.put("_duration_ms", deltaTime);
                map.putAll(resultMap);
                PayStatisticUtil.payPerformanceEvent(map);
            }
            // Removing the start means a second finish for the same phase reports nothing until a
            // new begin.
            durationStartMap.remove(eventName);
        }
    }

    //表示支付流程开始
    public static void beginPrePayScene() {
        recordStart(allSceneEvent);
        recordStart(beforePayEvent);
        recordStart(createOrderPreEvent);   //pay内createorder前逻辑
    }

    public static void finishSendProperty(boolean isSuc, String orderId) {
        if (orderId != null && TextUtils.equals(orderId, pendingSendPropertyId)) {
            Map<String, Object> result = new HashMap<>();
            if (isSuc) {
                result.put("result", "success");
            } else {
                result.put("result", "failed");
            }
            result.put("dbt_orderId", orderId);
            reportDuration(sendPropertyEvent, result);
            pendingSendPropertyId = "";
        }
    }

    public static void beginCreateOrder(){
        recordStart(createOrderEvent);
    }

    /**
     * Adds dbt_orderId even when orderId is null or empty, unlike finishAllScene and
     * finishBeforePay.
     */
    public static void finishCallPaySdkApi(boolean isSuc,String orderId){
        Map<String, Object> result = new HashMap<>();
        if (isSuc) {
            result.put("result", "success");
        } else {
            result.put("result", "failed");  //暂不上传场景
        }
        result.put("dbt_orderId", orderId);
        reportDuration(callPaySdkApiEvent, result);
    }

    public static void finishCreateOrderPre(){
        // The event carries only action and _duration_ms.
        reportDuration(createOrderPreEvent,new HashMap<>());
    }

    public static void finishAfterPay(boolean isSuc, String orderId) {
        if (orderId != null && TextUtils.equals(orderId, pendingAfterPayId)) {
            Map<String, Object> result = new HashMap<>();
            if (isSuc) {
                result.put("result", "success");
            } else {
                result.put("result", "failed");
            }
            result.put("dbt_orderId", orderId);
            reportDuration(afterPayEvent, result);
            pendingAfterPayId = "";
        }
    }

    public static void beginAfterPay(String orderId) {
        pendingAfterPayId = orderId;
        recordStart(afterPayEvent);
    }


    private static void recordStart(String event) {
        if (performanceEnabled) {
            durationStartMap.put(event, System.currentTimeMillis());
        }
    }

    public static void beginPayResult(String orderId) {
        pendingPayResultId = orderId;
        recordStart(payResultEvent);
    }

    public static void finishAllScene(boolean isSuc, String orderId,String failScene) {
        // Both values start as empty strings, so a flow that fails before an order exists can
        // still report by passing "". For example, finishAllScene(false, "", scene) matches and
        // sends fail_scene with no dbt_orderId, while a null orderId does not match "".
        if (TextUtils.equals(orderId, pendingCreateOrderId)) {
            Map<String, Object> result = new HashMap<>();
            if (isSuc) {
                result.put("result", "success");
            } else {
                result.put("result", "failed");
                result.put("fail_scene", failScene);
            }
            if (!TextUtils.isEmpty(orderId)) {
                result.put("dbt_orderId", orderId);
            }
            reportDuration(allSceneEvent, result);
            // Reset to empty so the next flow starts from the same matchable state.
            pendingCreateOrderId = "";
        }
    }

    public static void finishBeforePay(boolean isSuc, String orderId,String failScene) {
        // Unlike finishAllScene, reports whatever orderId is passed, without matching a stored id.
        Map<String, Object> result = new HashMap<>();
        if (isSuc) {
            result.put("result", "success");
        } else {
            result.put("result", "failed");
            result.put("fail_scene", failScene);
        }
        if (!TextUtils.isEmpty(orderId)) {
            result.put("dbt_orderId", orderId);
        }
        reportDuration(beforePayEvent, result);
    }



}
