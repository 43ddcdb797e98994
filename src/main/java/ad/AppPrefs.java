/*
 * Shares three values through LazyValue holders, each built from a DownloadFactory provider and
 * read with getValue: the preferences store, a Gson instance, and the map type used for the
 * url_id_map JSON.
 */
package ad;

import android.content.SharedPreferences;

import lazy.LazyValue;

public abstract class AppPrefs {
   public static final LazyValue gsonHolder;
   public static final LazyValue mapTypeHolder;
   public static final LazyValue prefsHolder = new LazyValue(DownloadFactory.prefsProvider);

   static {
      DownloadFactory provider = DownloadFactory.gsonProvider;
      gsonHolder = new LazyValue(provider);
      provider = DownloadFactory.mapTypeProvider;
      mapTypeHolder = new LazyValue(provider);
   }

   /**
    * Casts the held value to SharedPreferences; the download-id map and the reward watch count are
    * both stored there.
    */
   public static SharedPreferences getPreferences() {
      return (SharedPreferences)prefsHolder.getValue();
   }
}
