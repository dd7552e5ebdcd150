/*
 * Runs QuerySubsSender against a pay server the test starts, reached by setting the PayHttp URL
 * property before launch. The same query answers unpaid, then paid once the server marks the token
 * paid.
 */
package com.common.ad.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.game.MainActivity;
import pay.order.PayHttp;
import pay.order.Reply;
import payserver.PayServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class QuerySubsSenderTest {

    @Test
    public void querySubsAnswersUnpaidUntilMarkedPaid() throws Exception {
        PayServerStandIn server = new PayServerStandIn();
        System.setProperty(PayHttp.SERVER_URL_PROPERTY, server.url());
        Robolectric.buildActivity(MainActivity.class).setup();
        List<QuerySubsRequest.QueryItem> items = List.of(new QuerySubsRequest.QueryItem("vip.month", "tok1"));
        Reply<QuerySubsResponse> reply = new Reply<>();
        QuerySubsSender.querySubs(items, reply);
        assertEquals("unpaid", reply.await().value.statuses.get("vip.month"));
        String sent = server.received("/PayServer/publish/querySubStatus.do").get(0);
        // The first body recorded for that path must carry the dbtId and gameId fields shown.
        assertTrue(sent, sent.contains("\"dbtId\":\"dbt1024\"") && sent.contains("\"gameId\":\"1024\""));

        server.markPaid("tok1");
        // A fresh Reply for each query, so the second await waits on the second answer.
        reply = new Reply<>();
        QuerySubsSender.querySubs(items, reply);
        assertEquals("paid", reply.await().value.statuses.get("vip.month"));
        server.stop();
    }
}
