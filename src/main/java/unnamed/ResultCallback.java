/*
 * Callback that receives one int result, annotated for export to mail and local.
 */
package unnamed;

import com.tencent.wework.foundation.annotation.Export;

@Export(types = {"mail", "local"})
public interface ResultCallback {
    void onResult(int i);
}
