/*
 * Maps flag bits to type codes: when hasFlag finds 2 the code 10 is added, for 1 the code 2, and
 * for 4 the code 5, in that order.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;

public class TypeFlagUtils {
    public static int[] getTypesFromFlags(int flag) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (WwUtil.hasFlag(flag, 2)) {
            arrayList.add(Integer.valueOf(10));
        }
        if (WwUtil.hasFlag(flag, 1)) {
            arrayList.add(2);
        }
        if (WwUtil.hasFlag(flag, 4)) {
            arrayList.add(5);
        }
        // If no bit matched, all three codes are returned in the same order, so the result is
        // never empty.
        if (arrayList.isEmpty()) {
            arrayList.add(10);
            arrayList.add(2);
            arrayList.add(5);
        }
        return WwUtil.toIntArray(arrayList);
    }
}
