/*
 * When the class is initialized, builds two identical tables that turn a QueryConditionType
 * constant's ordinal into a case number, 1 for IN through 6 for ONLY. Both arrays are sized from
 * values().length, so every ordinal is a valid index, and any constant not set here reads 0.
 */
package unnamed;

import com.tencent.tdocsdk.preload.WebNativeStorageEntityManager;

/**
 * Switch lookup tables mapping {@link WebNativeStorageEntityManager.QueryConditionType} ordinals
 * to case numbers.
 */
public final class QueryConditionSwitchMap {
  /**
   * Indexed by ordinal(): table[NOT_IN.ordinal()] is 2 and table[BOUND.ordinal()] is 5, whatever
   * the ordinals themselves are.
   */
  public static final int[] $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType =
      new int[WebNativeStorageEntityManager.QueryConditionType.values().length];
  /**
   * Blank final field, assigned once in the static block below; its entries equal the first
   * table's, but it is a separate array.
   */
  public static final int[] $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType$;

  static {
    // The six constants are read into locals once and reused to fill the second table.
    WebNativeStorageEntityManager.QueryConditionType in = WebNativeStorageEntityManager.QueryConditionType.IN;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType[in.ordinal()] = 1;
    WebNativeStorageEntityManager.QueryConditionType notIn = WebNativeStorageEntityManager.QueryConditionType.NOT_IN;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType[notIn.ordinal()] = 2;
    WebNativeStorageEntityManager.QueryConditionType lowerBound = WebNativeStorageEntityManager.QueryConditionType.LOWER_BOUND;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType[lowerBound.ordinal()] = 3;
    WebNativeStorageEntityManager.QueryConditionType upperBound = WebNativeStorageEntityManager.QueryConditionType.UPPER_BOUND;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType[upperBound.ordinal()] = 4;
    WebNativeStorageEntityManager.QueryConditionType bound = WebNativeStorageEntityManager.QueryConditionType.BOUND;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType[bound.ordinal()] = 5;
    WebNativeStorageEntityManager.QueryConditionType only = WebNativeStorageEntityManager.QueryConditionType.ONLY;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType[only.ordinal()] = 6;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType$ =
        new int[WebNativeStorageEntityManager.QueryConditionType.values().length];
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType$[in.ordinal()] = 1;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType$[notIn.ordinal()] = 2;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType$[lowerBound.ordinal()] = 3;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType$[upperBound.ordinal()] = 4;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType$[bound.ordinal()] = 5;
    $SwitchMap$com$tencent$tdocsdk$preload$WebNativeStorageEntityManager$QueryConditionType$[only.ordinal()] = 6;
  }
}
