package app.util2;

import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class EmptyUtils {
    /**
     * Null, and anything with zero length or size, counts as empty. Any other object, including
     * types not listed here, counts as not empty. The static type at the call site picks the
     * overload; a String passed as Object gets the same answer here as from isEmpty(CharSequence).
     */
    public static boolean isEmpty(Object object) {
        // 为空
        if (object == null) {
            return true;
        }
        // 数组长度为零
        if (object.getClass().isArray() && Array.getLength(object) == 0) {
            return true;
        }
        // CharSequence 长度为零
        if (object instanceof CharSequence && object.toString().length() == 0) {
            return true;
        }
        // 集合元素为零
        if (object instanceof Collection && ((Collection) object).isEmpty()) {
            return true;
        }
        // Map 元素为零
        if (object instanceof Map && ((Map) object).isEmpty()) {
            return true;
        }
        // SimpleArrayMap 元素为零
        if (object instanceof SimpleArrayMap && ((SimpleArrayMap) object).isEmpty()) {
            return true;
        }
        // SparseArray 元素为零
        if (object instanceof SparseArray && ((SparseArray) object).size() == 0) {
            return true;
        }
        // SparseBooleanArray 元素为零
        if (object instanceof SparseBooleanArray && ((SparseBooleanArray) object).size() == 0) {
            return true;
        }
        // SparseIntArray 元素为零
        if (object instanceof SparseIntArray && ((SparseIntArray) object).size() == 0) {
            return true;
        }
        // SparseLongArray 元素为零
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 &&
                object instanceof SparseLongArray && ((SparseLongArray) object).size() == 0) {
            return true;
        }
        // LongSparseArray 元素为零
        if (object instanceof LongSparseArray && ((LongSparseArray) object).size() == 0) {
            return true;
        }
        // LongSparseArray 元素为零
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                object instanceof android.util.LongSparseArray && ((android.util.LongSparseArray) object).size() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }

    public static boolean isNotEmpty(CharSequence charSequence){
        return !isEmpty(charSequence);
    }

    public static boolean isNotEmpty(Collection collection){
        return !isEmpty(collection);
    }

    /**
     * Only null or zero length counts; whitespace-only text is not empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return null == str || str.toString().length() == 0;
    }

    public static boolean isEmpty(Collection collection){
        return collection==null || collection.isEmpty();
    }

}
