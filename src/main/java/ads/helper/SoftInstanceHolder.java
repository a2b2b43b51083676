package ads.helper;

import e.s.e.e_2;

import java.lang.ref.SoftReference;

public class SoftInstanceHolder {

  public static SoftReference<e_2> instance;

  /**
   * Lazy creation with a second check under the lock. The soft reference lets the GC drop the
   * instance, and the next call then makes a new one.
   */
  public static e_2 getInstance() {
    e_2 converter;
    if (instance != null && (converter = instance.get()) != null) {
      return converter;
    }
    synchronized (SoftInstanceHolder.class) {
      if (instance == null || (converter = instance.get()) == null) {
        converter = new e_2();
        instance = new SoftReference<>(converter);
      }
      return converter;
    }
  }

}
