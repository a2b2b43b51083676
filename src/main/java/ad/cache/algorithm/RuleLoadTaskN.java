package ad.cache.algorithm;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

/**
 * Runnable wrapper for AdCacheLoader2.startConcurrentLoad. The fields are final, so the rule is
 * fixed when the task is built.
 */
public class RuleLoadTaskN implements Runnable{

    public final AdCacheLoader2 owner;
    public final Context context;
    public final AdPlacementData.AdPlacementRule rule;

    public RuleLoadTaskN(AdCacheLoader2 owner, Context context, AdPlacementData.AdPlacementRule rule) {
        this.owner = owner;
        this.context = context;
        this.rule = rule;
    }

    @Override
    public void run() {
        AdCacheLoader2.startConcurrentLoad(owner, context, rule);
    }
}
