/*
 * Lazily builds one shared Gson and holds it only through a soft reference, so the collector may
 * reclaim it under memory pressure and a later getInstance call rebuilds it.
 */
package ads.helper;

import com.google.gson.Gson;

import java.lang.ref.SoftReference;

public class SoftInstanceHolder {

  public static SoftReference<Gson> instance;

  public static Gson getInstance() {
    Gson converter;
    if (instance != null && (converter = instance.get()) != null) {
      return converter;
    }
    synchronized (SoftInstanceHolder.class) {
      if (instance == null || (converter = instance.get()) == null) {
        converter = new Gson();
        instance = new SoftReference<>(converter);
      }
      return converter;
    }
  }

}
