package unnamed;

import com.tencent.wework.choosecontact.api.ICommonChooseItemData;
import com.tencent.wework.foundation.annotation.Export;

import java.util.List;

/**
 * 选择结果监听器接口
 */
@Export(types = {"mail", "local"})
public interface ChooseResultListener<T extends ICommonChooseItemData>
{
    /**
     * 选择结果返回回调
     */
    void onChooseResult(int operateType, T data, List<T> preAdded,
            List<T> preDeleted, boolean isCanceled, boolean result, List<String> list);
}
