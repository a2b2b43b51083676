package ad.cache.algorithm;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

/**
 * Same shape as RuleLoadTask, but sends the captured rule to AdCacheLoader.loadConcurrently on
 * whichever thread runs it.
 */
public class RuleLoadTaskL implements Runnable{

    public final AdCacheLoader owner;
    public final Context context;
    public final AdPlacementData.AdPlacementRule rule;

    public RuleLoadTaskL(AdCacheLoader owner, Context context, AdPlacementData.AdPlacementRule rule) {
        this.owner = owner;
        this.context = context;
        this.rule = rule;
    }

    @Override
    public void run() {
        owner.loadConcurrently(context, rule);
    }
}
