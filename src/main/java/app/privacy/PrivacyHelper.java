/*
 * Static front for two privacy services taken from the ServiceLocator registry. PrivacyProvider
 * runs the dialog flows: showing the privacy screen, entering and reopening the confirm page, and
 * teardown. PrivacyBaseProvider answers the permission queries and opens the policy, terms and
 * filing pages. Both are fetched lazily and kept in static fields once found. When a provider is
 * absent, the queries return fixed defaults, the navigation calls do nothing, and the flows
 * complete the delegate at once.
 */
package app.privacy;

import logging.AppLogger;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.common.common.managers.PrivacyDelegate;
import com.common.route.privacy.PrivacyBaseProvider;
import com.common.route.privacy.PrivacyProvider;

import routing.ServiceLocator;

public class PrivacyHelper {

    /**
     * Each field stays null until a registry lookup returns a provider.
     */
    private static  PrivacyBaseProvider baseProvider;
    private static  PrivacyProvider privacyProvider;




    /**
     * Only onDestroy is forwarded, and the cached reference is kept, so later calls reuse the same
     * provider instance.
     */
    public static  void destroy(){

        AppLogger.log("COM-PrivacyHelper","method onDestroy");
        PrivacyProvider  privacyProvider  =getPrivacyProvider();
        if (privacyProvider!=null){
            privacyProvider.onDestroy();
        }

    }
    public static  void showPrivacy(Context activity, PrivacyDelegate privacyDelegate){
        AppLogger.log("COM-PrivacyHelper","method showPrivacy");
        PrivacyProvider privacyProvider = getPrivacyProvider();
        if (privacyProvider == null){
            if (privacyDelegate!=null){
                // With no provider, the flow finishes immediately with code 1.
                privacyDelegate.onComplete(1,"PrivacyManagerTest");
            }
            return ;
        }
        privacyProvider.showPrivacy(activity,privacyDelegate);

    }



    /**
     * Does nothing when no base provider is registered.
     */
    public static   void  gotoAppFilingGovWeb(){
        AppLogger.log("COM-PrivacyHelper","method gotoPrivacyPolicyStatic");
        PrivacyBaseProvider baseProvider = getPrivacyBaseProvider();
        if (baseProvider !=null){
            baseProvider.gotoAppFilingGovWeb();
        }


    }


    /**
     * Opens the privacy policy for the given activity through the base provider, and does nothing
     * without one.
     */
    @JavascriptInterface
    public static  void  gotoPrivacyPolicyStatic(Activity activity){
        AppLogger.log("COM-PrivacyHelper","method gotoPrivacyPolicyStatic");
        PrivacyBaseProvider baseProvider = getPrivacyBaseProvider();
        if (baseProvider !=null){
            baseProvider.gotoPrivacyPolicy(activity);
        }

    }


    /**
     * With no provider, false is returned, meaning no privacy screen is reported as shown.
     */
    public static   boolean isShowPrivacy(Context context){
        AppLogger.log("COM-PrivacyHelper","method isShowPrivacy");
        PrivacyBaseProvider baseProvider = getPrivacyBaseProvider();
        if (baseProvider !=null){
          return   baseProvider.isShowPrivacy(context);
        }
        return false;
    }


    public static   void  reopenConfirmPage(){
        AppLogger.log("COM-PrivacyHelper","method reopenConfirmPage");
        PrivacyProvider privacyProvider = getPrivacyProvider();
        if (privacyProvider!=null){
            privacyProvider.reopenConfirmPage();
        }
    }


    @JavascriptInterface
    public static  void  gotoTermsServiceStatic(Activity activity){
        AppLogger.log("COM-PrivacyHelper","method gotoTermsServiceStatic");
        PrivacyBaseProvider baseProvider = getPrivacyBaseProvider();
        if (baseProvider !=null){
            baseProvider.gotoTermsService(activity);
        }

    }

    /**
     * The background flag is lost if no base provider is registered at the time of the call.
     */
    public static void setAppEnterBackgroundState(boolean isBackgroundState){

        PrivacyBaseProvider baseProvider = getPrivacyBaseProvider();
        if (baseProvider !=null){
            baseProvider.setAppEnterBackgroundState(isBackgroundState);
        }
    }


    /**
     * Defaults to false, so with no provider neither collection nor error logging counts as
     * allowed.
     */
    public static boolean isAllowCollectUserInfoNorLogError(){
        PrivacyBaseProvider baseProvider = getPrivacyBaseProvider();
        if (baseProvider != null){
            return  baseProvider.isAllowCollectUserInfoNorLogError();
        }

        return false;

    }

    /**
     * Defaults to false, so user info is not collected without a provider.
     */
    public static  boolean allowCollectUserInfo(){
        PrivacyBaseProvider baseProvider = getPrivacyBaseProvider();
        if (baseProvider != null){
            return  baseProvider.allowCollectUserInfo();
        }
        return  false;
    }

    public static  void  enterConfirmPage(Context context, PrivacyDelegate privacyDelegate){
        AppLogger.log("COM-PrivacyHelper","method enterConfirmPage");
        PrivacyProvider  privacyProvider = getPrivacyProvider();
        if (privacyProvider == null){
            if (privacyDelegate!=null){
                // This fallback completes with code 0 and a success message, while showPrivacy
                // uses code 1.
                privacyDelegate.onComplete(0,"返回成功");
            }
            return ;
        }
        privacyProvider.enterConfirmPage(context,privacyDelegate);

    }




    /**
     * Only a non-null result is cached, so while no provider is registered, every call repeats the
     * lookup.
     */
    private static PrivacyBaseProvider getPrivacyBaseProvider() {
        if (baseProvider == null){
            baseProvider = ServiceLocator.getRegistry().get(PrivacyBaseProvider.class);
        }
        return baseProvider;
    }


    private static PrivacyProvider getPrivacyProvider() {
        if (privacyProvider == null){
            privacyProvider = ServiceLocator.getRegistry().get(PrivacyProvider.class);
        }
        return privacyProvider;
    }


    /**
     * Whether the user's age may be handed to the ad platforms; with no provider it may not.
     */
    public static boolean canReturnAge() {
        PrivacyBaseProvider baseProvider = getPrivacyBaseProvider();
        if (baseProvider != null){
            return  baseProvider.canReturnAge();
        }
        return false;
    }

    /**
     * The default here is true: missing configuration means the occasion is limited.
     */
    public static boolean isOccasionLimited() {
        PrivacyBaseProvider baseProvider = getPrivacyBaseProvider();
        if (baseProvider != null){
            return  baseProvider.getOccasionLimitation();
        }
        return true;
    }


}
