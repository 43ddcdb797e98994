package ad;

import android.content.SharedPreferences;

import a4.c_2;

public abstract class AppPrefs {
   public static final c_2 gsonHolder;
   public static final c_2 mapTypeHolder;
   public static final c_2 prefsHolder = new c_2(DownloadFactory.prefsProvider);

   static {
      DownloadFactory provider = DownloadFactory.gsonProvider;
      gsonHolder = new c_2(provider);
      provider = DownloadFactory.mapTypeProvider;
      mapTypeHolder = new c_2(provider);
   }

   /**
    * url_id_map and watched_times share this one preferences object, fetched through prefsHolder
    * on every call.
    */
   public static SharedPreferences getPreferences() {
      return (SharedPreferences)prefsHolder.a();
   }
}
