/*
 * Tracks a process-wide stack of live ShadowActivity objects in a static field, so every
 * ActivityStack reference shares the same entries. Callers push an activity and later pop it, and
 * each pop notifies the static removal listener. getTopActivity reads the most recently pushed
 * entry. finishAllActivities and isActivityExist loop over an array copy instead of the live
 * Stack.
 */
package app.base.ui;

import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.util2.EmptyUtils;

import java.util.Stack;

public class ActivityStack {
    /**
     * Created lazily by the first push, so every reader must handle null until then.
     */
    public static volatile Stack<ShadowActivity> activities;
    public static OnActivityRemovedListener removedListener;

    public static class Holder{
        public static final ActivityStack instance = new ActivityStack();

        public static ActivityStack getInstance() {
            return instance;
        }
    }

    public static final ActivityStack getInstance() {
        return ActivityStack.Holder.getInstance();
    }

    public void push(ShadowActivity activity){
        if(activities == null){
            activities = new Stack<ShadowActivity>();
        }
        activities.add(activity);
    }

    public void pop(ShadowActivity activity) {
        if(activities != null && activities.size() > 0){
            // Stack.remove drops the first entry equal to the argument. The listener still fires
            // when the activity was absent, as long as the stack was non-empty.
            activities.remove(activity);
            // Copied to a local so that a reassignment between the null check and the call cannot
            // leave a null to invoke.
            OnActivityRemovedListener listener = removedListener;
            if(listener != null){
                listener.onActivityRemoved(activity);
            }
        }
    }

    public ShadowActivity getTopActivity(){
        if(EmptyUtils.isNotEmpty(activities) && activities.size() > 0){
            return activities.lastElement();
        }
        return null;
    }

    public void finishAllActivities(){
        L.log("home destroy finishAllActivity");
        if (activities == null) {
            return;
        }
        try {
            // Loops over a snapshot, so entries popped from the Stack while activities finish do
            // not disturb the iteration.
            ShadowActivity[] acts = activities.toArray(new ShadowActivity[activities.size()]);
            for(ShadowActivity act : acts){
                if (act != null) {
                    act.finish();
                }
            }
            // Empties the stack after the loop, so entries that were not popped during finishing
            // are dropped too.
            activities.clear();
            System.gc();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isActivityExist(String clsName){
        if(EmptyUtils.isEmpty(activities)
                ||EmptyUtils.isEmpty(clsName)){
            return false;
        }

        try {
            ShadowActivity[] acts = activities.toArray(new ShadowActivity[activities.size()]);
            for (ShadowActivity act : acts) {
                if(act != null){
                    // Matches the exact fully qualified runtime class name. "Foo" does not match
                    // "app.Foo", and a subclass instance does not match its parent's name.
                    String actName = act.getClass().getName();
                    if(actName.equals(clsName)){
                        return true;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public interface OnActivityRemovedListener {
        void onActivityRemoved(ShadowActivity activity);
    }
}
