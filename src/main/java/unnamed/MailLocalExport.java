package unnamed;

import com.tencent.wework.foundation.annotation.Export;

/**
 * 用于标记local类需要导出的接口
 */

@Export(types = {"mail", "local"})
public interface MailLocalExport {

}
