package com.tencent.qqmail.utilities.fileextention;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.tencent.qqmail.utilities.fileextention.FileTypeHelper.FileType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileTypeHelperTest {
    private static FileType detect(String name) {
        return FileTypeHelper.INSTANCE.detectFileType(name);
    }

    @Test
    public void attachmentTypeFollowsItsSuffixWhateverTheCase() {
        assertEquals(FileType.PDF, detect("Report.PDF"));
        assertEquals(FileType.WORD, detect("/sdcard/mail/attach/plan.docx"));
        assertEquals(FileType.AUDIO, detect("Voice.AU"));
    }

    @Test
    public void earlierTypeWinsForASuffixListedUnderTwo() {
        assertEquals(FileType.FLASH, detect("intro.swf"));
    }

    @Test
    public void codeComesFromTheCodeExtensionsAndTheRestIsUnknown() {
        assertEquals(FileType.CODE, detect("build.SH"));
        assertEquals(FileType.UNKNOWN, detect("notes.qwerty"));
    }
}
