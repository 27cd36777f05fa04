package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Stores float arrays per target and key.
 */
public class ValueStore {
  //Map store types values in arrays.
  public HashMap<Object, HashMap<String, float[]>> values;
  
  public ValueStore() {
    values = new HashMap<Object, HashMap<String, float[]>>();
  }
  
  /**
   * Get specific numeric index data from map.
   * 
   * @param target target object.
   * @param key value key.
   * @param index value index.
   * @return the stored value, or NaN if absent.
   */
  public float getValue(Object target, String key, int index) {
    // NaN for a missing target or key, a null array, or an index past the end. A negative index
    // throws.
    if (!values.containsKey(target))
      return Float.NaN;
    HashMap<String, float[]> gValues = values.get(target);
    if (gValues != null && gValues.containsKey(key)) {
      float[] valArray = gValues.get(key);
      if (valArray == null) {
        return Float.NaN;
      }
      return valArray.length > index? valArray[index] : Float.NaN;
    }
    return Float.NaN;
  }
  
  /**
   * Put numeric value to map.
   * 
   * @param target target object.
   * @param key value key.
   * @param index value index within value array.
   * @param val value.
   */
  public void putValue(Object target, String key, int index, float val) {
    if (!values.containsKey(target)) {
      // create
      HashMap<String, float[]> gValues = new HashMap<String, float[]>();
      // create array
      float[] valArray = new float[index + 1];
      valArray[index] = val;
      // put array
      gValues.put(key, valArray);
      values.put(target, gValues);
      return;
    }
    
    HashMap<String, float[]> gValues = values.get(target);
    // A fresh map never contains the key, so the branch below stores it under the target.
    if (gValues == null) {
      gValues = new HashMap<String, float[]>();
    }
    
    if (!gValues.containsKey(key)) {
      float[] valArray = new float[index + 1];
      valArray[index] = val;
      gValues.put(key, valArray);
      values.put(target, gValues);
    } else {
      float[] valArray = gValues.get(key);
      if (valArray == null) {
        valArray = new float[0];
      }
      if (valArray.length <= index) {
        // copyOf returns a new array that keeps the old values and zero-fills new slots, so it
        // must be put back.
        valArray = Arrays.copyOf(valArray, index + 1);
      }
      valArray[index] = val;
      gValues.put(key, valArray);
    }
  }
}
