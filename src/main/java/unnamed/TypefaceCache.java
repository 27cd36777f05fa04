/*
 * Caches Typefaces loaded from assets, keyed by asset path, so each path is created from an
 * AssetManager once and then shared.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    public static final  HashMap<String, Typeface> TYPEFACE_MAP=new HashMap<>();
    public static Typeface loadTypeface(AssetManager assetManager,String path){
            Typeface typeface=null;
            // The lookup and the insert happen under one lock on the map, so two threads asking
            // for the same new path cannot both create it. Nothing here removes entries.
            synchronized (TYPEFACE_MAP){
                if(TYPEFACE_MAP.containsKey(path)){
                    typeface=TYPEFACE_MAP.get(path);
                }else {
                    typeface=Typeface.createFromAsset(assetManager,path);
                    TYPEFACE_MAP.put(path,typeface);
                }
            }
          return typeface;
    }

}
