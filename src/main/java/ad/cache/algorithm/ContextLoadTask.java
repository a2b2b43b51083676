package ad.cache.algorithm;

import android.content.Context;

/**
 * Defers CacheLoader.loadLocalSerialOf for one loader and context. It carries no rule.
 */
public class ContextLoadTask implements Runnable{

    public final CacheLoader owner;
    public final Context context;

    public ContextLoadTask(CacheLoader owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        CacheLoader.loadLocalSerialOf(owner, context);
    }
}
