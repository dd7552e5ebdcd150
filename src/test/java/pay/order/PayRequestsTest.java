/*
 * Tests PayRequests against a local pay server whose URL reaches PayHttp through a system property
 * set before each test; the server is stopped after each test. Every call takes a Reply, whose
 * await drives the main looper until onSuccess or onFailed arrives, and sent() parses the JSON
 * body the server received at a path. The tests cover the new-order fields, the switch from unpaid
 * to paid after markPaid, retries of a failing upload, refund and report calls, and two failure
 * codes.
 */
package pay.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.common.common.utils.SharedPreferencesUtil;
import com.common.pay.NetResultBean;
import com.common.pay.PayNewOrderOut;
import com.common.pay.PayQryFixOrderOut;
import com.common.pay.PayQryStatusOut;
import com.common.pay.response.PayQryRefundProductOut;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.game.MainActivity;
import game.GameInfo;
import payserver.PayServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class PayRequestsTest {
    /**
     * The upload path, used both to make the server fail and to count the upload requests it
     * received.
     */
    private static final String UPLOAD = "/PayServer/pay/upPayResultNew.do";
    private PayServerStandIn server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = new PayServerStandIn();
        // Set before the activity is built, so any pay code run at startup already sees this
        // server.
        System.setProperty(PayHttp.SERVER_URL_PROPERTY, server.url());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject sent(String path) {
        // Only the first body received at the path is parsed.
        return JsonParser.parseString(server.received(path).get(0)).getAsJsonObject();
    }

    private void upPayStatus(Reply<NetResultBean> reply) {
        PayRequests.upPayStatus("ORD1", "1", "gpa.1", "ok", "rcpt", 1.99f, "USD", "1", 1, reply);
    }

    @Test
    public void newOrderCarriesTheAppValuesAndGetsItsNumber() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Stores an AES/CBC-encrypted, Base64 login record with userId u42 under login_user_info.
        // The expected userId field shows that the order reads this record back.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES"),
                new IvParameterSpec("0000000000000000".getBytes()));
        SharedPreferencesUtil.getInstance().putString(activity, "login_user_info",
                Base64.encodeToString(cipher.doFinal("{\"userId\":\"u42\"}".getBytes()), Base64.DEFAULT));
        // These game values reach the order only inside ext3, as URL-encoded JSON: gameName Fever,
        // an empty modelName and modelLevel 3.
        GameInfo.getInstance().set("Main", "Fever", "", 3);
        Reply<PayNewOrderOut> order = new Reply<>();
        // The last text argument, "a b&c", is expected in bizInfo URL-encoded as a+b%26c.
        PayRequests.submitNewOrder(activity, "p1", "Pack", "b", 1.99f, "gp", "e2", "a b&c", order);
        assertEquals("ORD1", order.await().value.orderNo);

        JsonObject in = sent("/PayServer/pay/v2/newOrder.do");
        String[][] expected = {{"dbtId", "dbt1024"}, {"gameId", "1024"}, {"pkg", "app.game"}, {"chnl", "googleplay"},
                {"appVer", "1.0.0"}, {"adid", "1024001"}, {"userId", "u42"}, {"ext1", "googlepay"}, {"bizInfo", "a+b%26c"}};
        for (String[] field : expected) {
            // The field name serves as the assertion message, so a failure names the field.
            assertEquals(field[0], field[1], in.get(field[0]).getAsString());
        }
        JsonObject ext3 = JsonParser.parseString(URLDecoder.decode(in.get("ext3").getAsString(), "UTF-8")).getAsJsonObject();
        assertEquals("Fever", ext3.get("gameName").getAsString());
        assertEquals("", ext3.get("modelName").getAsString());
        assertEquals(3, ext3.get("modelLevel").getAsInt());
    }

    @Test
    public void statusVerifyAndFixOrderAnswerUnpaidUntilMarkedPaid() throws Exception {
        Reply<PayNewOrderOut> order = new Reply<>();
        // Even with an empty last argument the order gets a number, and the status query reports
        // it unpaid.
        PayRequests.newOrder(activity, "p1", "Pack", "b", 1.99f, "gp", "", order);
        String orderNo = order.await().value.orderNo;
        Reply<PayQryStatusOut> status = new Reply<>();
        PayRequests.qryPayStatus(orderNo, status);
        assertEquals("unpaid", status.await().value.statuses.get(orderNo));
        Reply<NetResultBean> verify = new Reply<>();
        // verifyOrder returns the status in msg, and its request must carry clientId 104857600.
        PayRequests.verifyOrder("huawei", orderNo, "gpa.1", "p1", 1, "cred", 1, "u42", verify);
        assertEquals("unpaid", verify.await().value.msg);
        assertEquals("104857600", sent("/PayServer/payAuth/OrderToVerify").get("clientId").getAsString());

        // After markPaid the same order reads paid and is the only order the fix-order query
        // returns.
        server.markPaid(orderNo);
        status = new Reply<>();
        PayRequests.qryPayStatus(orderNo, status);
        assertEquals("paid", status.await().value.statuses.get(orderNo));
        Reply<PayQryFixOrderOut> fix = new Reply<>();
        PayRequests.queryFixOrder(activity, fix);
        assertEquals(List.of(orderNo), fix.await().value.orderNos);
    }

    @Test
    public void uploadThatFailsAtFirstIsTriedAgain() throws Exception {
        // The first two uploads fail and the third succeeds, so the reply is code 0 after three
        // requests.
        server.failNext(UPLOAD, 2);
        Reply<NetResultBean> upload = new Reply<>();
        upPayStatus(upload);
        assertEquals("0", upload.await().value.code);
        assertEquals(3, server.received(UPLOAD).size());
    }

    @Test
    public void refundsSendsAndReportsAreAnswered() throws Exception {
        server.addRefund("ORD7");
        Reply<PayQryRefundProductOut> refunds = new Reply<>();
        PayRequests.queryRefundProduct(activity, refunds);
        // Each of the four calls below must answer code 0, and afterwards ORD7 is gone from the
        // refund list.
        assertEquals(List.of("ORD7"), refunds.await().value.orderNos);
        Reply<NetResultBean> finish = new Reply<>();
        Reply<NetResultBean> send = new Reply<>();
        Reply<NetResultBean> resend = new Reply<>();
        Reply<NetResultBean> device = new Reply<>();
        PayRequests.upRefundProductResult("ORD7", finish);
        PayRequests.upSendStatus("ORD7", "1", "gpa.1", "ok", "rcpt", send);
        PayRequests.upResendResult("ORD7", "1", "", resend);
        PayRequests.reportTestDevice(device);
        for (Reply<NetResultBean> reply : List.of(finish, send, resend, device)) {
            assertEquals("0", reply.await().value.code);
        }
        refunds = new Reply<>();
        PayRequests.queryRefundProduct(activity, refunds);
        assertEquals(List.of(), refunds.await().value.orderNos);
    }

    @Test
    public void failuresEndInOnFailed() throws Exception {
        // No test base URL is set here.
        assertNull(PayRequests.getTestBaseUrl());
        // Ten failures in a row end the retries: the reply gets onFailed with the server's 500,
        // and the server saw exactly ten uploads.
        server.failNext(UPLOAD, 10);
        Reply<NetResultBean> upload = new Reply<>();
        upPayStatus(upload);
        assertEquals("500", upload.await().failCode);
        assertEquals(10, server.received(UPLOAD).size());

        // With the server stopped no response comes at all, and the failure code is -1.
        server.stop();
        Reply<PayQryStatusOut> status = new Reply<>();
        PayRequests.qryPayStatus("ORD1", status);
        assertEquals("-1", status.await().failCode);
    }
}
