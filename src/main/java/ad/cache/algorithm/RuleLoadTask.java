/*
 * Holds a loader, context and placement rule so CacheLoader.runGlobalRequest can run later on
 * whichever thread executes the task; the final fields fix all three when the task is built.
 */
package ad.cache.algorithm;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public class RuleLoadTask implements Runnable{

    public final CacheLoader owner;
    public final Context context;
    public final AdPlacementData.AdPlacementRule rule;

    public RuleLoadTask(CacheLoader
                                    owner, Context context, AdPlacementData.AdPlacementRule rule) {
        this.owner = owner;
        this.context = context;
        this.rule = rule;
    }

    @Override
    public void run() {
        CacheLoader.runGlobalRequest(owner, context, rule);
    }
}
