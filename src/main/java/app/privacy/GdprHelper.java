/*
 * Wraps consent queries and consent dialogs around a GDPRProvider that is looked up from the
 * ServiceLocator registry on every call and never cached. When no provider is registered, each
 * method falls back to a fixed answer. Personal ads, EEA data collection and UMP count as allowed,
 * the state code is 0, and the location counts as outside the EEA with consent unsatisfied. The
 * two dialog methods complete the delegate at once, and listener registration is dropped.
 */
package app.privacy;

import android.content.Context;

import com.common.route.privacy.GDPRProvider;
import com.common.route.privacy.NewGDPRDelegate;
import com.common.route.privacy.UmpResultListener;

import routing.ServiceLocator;

public class GdprHelper {



    /**
     * With no provider, personal ads are allowed.
     */
    public static  boolean isAllowShowPersonalAds(Context activity){
        GDPRProvider gdprProvider = ServiceLocator.getRegistry().get(GDPRProvider.class);
        if (gdprProvider == null){
            return true;
        }
        return gdprProvider.isAllowShowPersonalAds(activity);
    }


    public static  void  initGdpr(Context activity){

        GDPRProvider gdprProvider = ServiceLocator.getRegistry().get(GDPRProvider.class);
        if (gdprProvider == null){
            return ;
        }
        gdprProvider.init(activity);
    }


    /**
     * 0 is the fallback code, and any other code comes from the provider.
     */
    public static  int getGdprStateCode(Context activity){
        GDPRProvider gdprProvider = ServiceLocator.getRegistry().get(GDPRProvider.class);
        if (gdprProvider == null){
            return  0;
        }
       return gdprProvider.getGDPRStateCode(activity);
    }


    /**
     * With no provider, data collection counts as allowed.
     */
    public static  boolean  canCollectDataInEea(Context activity){
        GDPRProvider gdprProvider = ServiceLocator.getRegistry().get(GDPRProvider.class);
        if (gdprProvider == null){
            return true;
        }

        return  gdprProvider.canCollectDataInEEA(activity);
    }

    /**处于的区域 true == (欧洲）EEA国家/地区或未知
     *
     * @return  true == (欧洲）EEA国家/地区或未知
     */
    public static  boolean  isLocationInEeaOrUnknown(){
        GDPRProvider gdprProvider = ServiceLocator.getRegistry().get(GDPRProvider.class);
        if (gdprProvider == null){
            // Without a provider the region counts as known and outside the EEA.
            return  false;
        }


        return gdprProvider.locationInEeaOrUnknown();
    }


    /**
     * This fallback is false, unlike the permissive defaults of the other queries.
     */
    public static  boolean  isGdprSatisfied(){
        GDPRProvider gdprProvider = ServiceLocator.getRegistry().get(GDPRProvider.class);
        if (gdprProvider == null){
            return  false;
        }

        return gdprProvider.isSatisfiedGDPREngagement();
    }


    public static void showGdprInLauncher(Context activity, NewGDPRDelegate newGdprDelegate){

        GDPRProvider gdprProvider = ServiceLocator.getRegistry().get(GDPRProvider.class);
        if (gdprProvider == null){
            // The delegate still completes at once with -1, 1 and a fixed message, so the caller's
            // flow continues without a dialog. A null delegate is skipped.
            if (newGdprDelegate !=null){
                newGdprDelegate.onComplete(-1,1,"默认不需要GDPR");
            }
            return ;
        }
        gdprProvider.showGDPRInLauncher(activity,newGdprDelegate);

    }

    /**
     * showNumber and flag are passed through to the provider untouched.
     */
    public static  void showGdprInApp(Context activity,int showNumber,String flag,NewGDPRDelegate newGdprDelegate){
        GDPRProvider gdprProvider = ServiceLocator.getRegistry().get(GDPRProvider.class);
        if (gdprProvider == null){
            if (newGdprDelegate !=null){
                newGdprDelegate.onComplete(-1,1,"默认不需要GDPR");
            }
            return ;
        }
        gdprProvider.showGDPRInApp(activity,showNumber,flag,newGdprDelegate);

    }

    public static boolean  isUmpEnabled(){

        GDPRProvider gdprProvider = ServiceLocator.getRegistry().get(GDPRProvider.class);
        if (gdprProvider == null){
            // With no provider, UMP counts as enabled.
            return  true;
        }

        return  gdprProvider.isUseUmp();
    }

    public static void  setUmpResultListener(UmpResultListener umpResultListener){
        GDPRProvider gdprProvider = ServiceLocator.getRegistry().get(GDPRProvider.class);
        // The listener is silently dropped when no provider exists, so it will never be called.
        if (gdprProvider == null){
            return   ;
        }
         gdprProvider.setUmpResultListener(umpResultListener);
    }


}
