/*
 * Builds a subscription-status query from the caller's item list plus identifiers of the running
 * app and device, then passes it to PayHttp with the response type and the caller's callback. The
 * single static method keeps no state between calls.
 */
package com.common.ad.googlepay;

import helper.AppIds;

import pay.order.PayRequests;

import android.os.Build;

import com.common.common.AppType;
import com.common.common.BaseActivityHelper;
import com.common.common.UserAppHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import pay.order.PayHttp;
import pay.order.ResultCallback;

public class QuerySubsSender {
    public static void querySubs(List<QuerySubsRequest.QueryItem> spList, ResultCallback<QuerySubsResponse> callback) {
        QuerySubsRequest querySubsRequest = new QuerySubsRequest();
        querySubsRequest.setPkg(UserAppHelper.curApp().getPackageName());
        querySubsRequest.setSpList(spList);
        // SDK-type apps fill the dbtId field from AppIds; every other type puts the Umeng app key
        // in that same field.
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            querySubsRequest.setDbtId(AppIds.getDbtId(UserAppHelper.curApp()));
        } else {
            querySubsRequest.setDbtId(UserAppHelper.getUmengAppKey());
        }
        querySubsRequest.setGameId(PayRequests.getAppGameId());
        querySubsRequest.setAppVer(UserAppHelper.getVersionName(UserAppHelper.curApp()));
        querySubsRequest.setChnl(UserAppHelper.getAppChannel());
        querySubsRequest.setModel(UserAppHelper.getMode());
        // The OS version is sent as the numeric API level, such as "30", not as a release name.
        querySubsRequest.setOsVer(String.valueOf(Build.VERSION.SDK_INT));
        querySubsRequest.setDeviceId(UserAppHelper.getDeviceId(false));
        querySubsRequest.setInstVer(BaseActivityHelper.getInstallVersion(UserAppHelper.curApp()));
        // The anonymous TypeToken subclass keeps QuerySubsResponse as a runtime Type, which
        // Gson-style parsing needs to build that class from the reply.
        PayHttp.sendRequest(querySubsRequest, "https://payserver.example:8609", "/PayServer/publish/querySubStatus.do", new TypeToken<QuerySubsResponse>() {
                }.getType(),
                callback);
    }
}
